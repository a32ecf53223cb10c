/*
 * Routes one incoming record to the handling for its concrete type and answers it through the
 * session sender. Responses are matched to pending requests by revision, and handshake runs
 * inline. Close, trip edits, BLIK status and the remaining record kinds run as jobs on the main
 * dispatcher. The NIP, phone and BLIK branches first check that the current trip has a start date
 * (otherwise WrongPage) and that the record names the same trip UID (otherwise WrongUID), and only
 * then check their own fields. Each reply is sent together with the original record.
 */
package app.handlers

import app.model.serial.AddressRecord
import app.model.serial.ContactRecord
import app.model.serial.CounterRecord
import app.model.serial.BaseRecord
import app.model.serial.DefaultRecord
import app.model.serial.EmptyRecord
import app.model.serial.IndexedRecord
import app.model.serial.LabelRecord
import app.model.serial.LevelRecord
import app.model.serial.NameRecord
import app.model.serial.NamedRecord
import app.model.serial.OptionalRecord
import app.model.serial.PathRecord
import app.model.serial.TaggedRecord
import app.model.serial.XPanelAck
import app.model.serial.XPanelBlikGetStatusAck
import app.model.serial.XPanelBlikStatus
import app.model.serial.XPanelResponse
import app.model.serial.XPanelResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope
import pl.seldetix.ralteria.viewmodels.AppViewModel
import taxi.api.PaymentStatus2 as PaymentStatus

/**
 * Holds exactly one record to route, plus the sender used for replies and the hub that owns
 * pending requests, the engine and closing.
 */
class RequestRouter(
    private val next: SessionSender,
    private val context: ConnectionHub,
    private val record: BaseRecord,
) {
    /**
     * coroutineScope waits for every job launched in route, so invoke suspends until the
     * main-thread handlers finish, and their failures surface to the caller.
     */
    suspend operator fun invoke() = coroutineScope { route() }

    /**
     * Declared on CoroutineScope so each launch below becomes a child of the scope opened in
     * invoke.
     */
    suspend fun CoroutineScope.route() {
        // The first matching branch wins, so the order matters if one record type is a subtype of
        // another.
        when (record) {
            is XPanelResponse -> {
                (context.pendingRequests[record.revision] ?: return).c(record)
            }

            is IndexedRecord -> {
                // Runs in the caller's coroutine, not on the main dispatcher, so routing does not
                // move on until handshake returns.
                context.handshake(record, next)
            }

            is LevelRecord -> {
                // no action for this record
            }

            is OptionalRecord -> {
                // The reply is sent before closing is scheduled, so it goes out ahead of the
                // shutdown.
                next.sendMessage(DefaultRecord(), record)
                launch(Dispatchers.Main) { context.doClose() }
            }

            is EmptyRecord -> {
                launch(Dispatchers.Main) { request(record, next, context) }
            }

            is CounterRecord -> {
                launch(Dispatchers.Main) { action(record, next, context) }
            }

            is NamedRecord -> {
                launch(Dispatchers.Main) {
                        with(context.engine) {
                            val appViewModel = viewModel as AppViewModel
                            // Only digits are kept: "123-456-78-90" becomes "1234567890", ten
                            // characters, and is accepted. Any other digit count yields WrongNip.
                            val floats = record.label.filter { it.isDigit() }
                            val result = appViewModel.currentTrip()

                            val ack = if (!result.hasStartTripDate()) {
                                XPanelAck(XPanelResult.WrongPage)
                            } else if (result.uidTrip != record.title) {
                                XPanelAck(XPanelResult.WrongUID)
                            } else if (floats.length != 10) {
                                XPanelAck(XPanelResult.WrongNip)
                            } else {
                                // The trip is read again here rather than reused from result when
                                // building the copy that gets stored.
                                appViewModel.updateTrip(appViewModel.currentTrip().copy(customerNIP = floats))
                                onTripChanged(false)
                                XPanelAck()
                            }

                            next.sendMessage(ack, record)
                        }
                }
            }

            is ContactRecord -> {
                launch(Dispatchers.Main) {
                        with(context.engine) {
                            val phoneNumber = record.avatarUrl.trim()
                            val appViewModel = viewModel as AppViewModel
                            val result = appViewModel.currentTrip()
                            val hasPermisson = appViewModel.settings.current().config.allowSecretPhoneNumber

                            val ack = if (!result.hasStartTripDate()) {
                                XPanelAck(XPanelResult.WrongPage)
                            } else if (result.uidTrip != record.nickname) {
                                XPanelAck(XPanelResult.WrongUID)
                            } else if (phoneNumber.isNotEmpty() && !hasPermisson && !record.verified) {
                                XPanelAck(XPanelResult.Error)
                            } else if (result.customerPhoneNumber == phoneNumber && result.isSecretCustomerPhoneNumber == !record.verified) {
                                XPanelAck()
                            } else {
                                // The number is marked secret only when it is unverified and
                                // non-empty, so clearing it also clears the secret flag.
                                appViewModel.updateTrip(appViewModel.currentTrip().copy(isSecretCustomerPhoneNumber = !record.verified && phoneNumber.isNotEmpty(), customerPhoneNumber = phoneNumber))
                                onTripChanged(false)
                                XPanelAck()
                            }

                            next.sendMessage(ack, record)
                        }
                }
            }

            is TaggedRecord -> {
                // The reply is whatever the engine's handleTagged returns. Path and address
                // records follow the same pattern with their own engine handlers.
                launch(Dispatchers.Main) {
                    with(context.engine) {
                        next.sendMessage(
                            handleTagged(record),
                            record
                        )
                    }
                }
            }

            is PathRecord -> {
                launch(Dispatchers.Main) {
                        with(context.engine) {
                            next.sendMessage(
                                handlePath(record),
                                record
                            )
                        }
                }
            }

            is AddressRecord -> {
                launch(Dispatchers.Main) {
                        with(context.engine) {
                            next.sendMessage(
                                handleAddress(record),
                                record
                            )
                        }
                }
            }

            is LabelRecord -> {
                launch(Dispatchers.Main) {
                        with(context.engine) {
                            val appViewModel = viewModel as AppViewModel
                            val result = appViewModel.currentTrip()
                            val ack = if (!result.hasStartTripDate()) {
                                XPanelBlikGetStatusAck(result = XPanelResult.WrongPage)
                            } else if (result.uidTrip != record.text) {
                                XPanelBlikGetStatusAck(result = XPanelResult.WrongUID)
                            } else if (!result.blikPaymentAvailable ) {
                                XPanelBlikGetStatusAck(result = XPanelResult.Error)
                            } else if (appViewModel.blikPayment().status() == PaymentStatus.Error) {
                                // The payment's error message is passed along as resultText, so
                                // the panel can show why the payment failed.
                                XPanelBlikGetStatusAck(result = XPanelResult.Error, resultText = appViewModel.blikPayment().errorMessage.value)
                            } else {
                                // Maps the payment status to the panel's status set. SmsSent has
                                // no panel equivalent and is reported as Unknown.
                                val blikStatus = when(appViewModel.blikPayment().status()) {
                                    PaymentStatus.Paid -> XPanelBlikStatus.Paid
                                    PaymentStatus.Canceled -> XPanelBlikStatus.Canceled
                                    PaymentStatus.SmsWait -> XPanelBlikStatus.WaitingForConfirmation
                                    PaymentStatus.Registered -> XPanelBlikStatus.Registered
                                    PaymentStatus.Unknown -> XPanelBlikStatus.Unknown
                                    PaymentStatus.SmsSent -> XPanelBlikStatus.Unknown
                                    PaymentStatus.Error -> XPanelBlikStatus.Unknown
                                }
                                XPanelBlikGetStatusAck(result = XPanelResult.Ok, status = blikStatus)
                            }
                            next.sendMessage(ack, record)
                        }
                }
            }

            is NameRecord -> {
                // Name records are handed to handleNameRecord on the main dispatcher, with the
                // same sender and hub.
                launch(Dispatchers.Main) { handleNameRecord(record, next, context) }
            }
        }
    }

}
