/*
 * Each extension reads or writes a single existing member and adds no state of its own.
 */
package app.update

import app.viewmodel.coroutines.AccountViewModel
import ralteria.commonModels.XDriver
import taxi.api.BaseRequest
import taxi.api.LoginResult
import taxi.api.PaymentStatus2

// Names the BLIK registration coroutines use for the checker, the request id, and the signed-in driver.
fun PaymentStatusChecker.setStatus(value: PaymentStatus2) { status = value }
fun PaymentStatusChecker.setMessage(value: String) { message = value }
/**
 * Registering is the same value as SmsSent, so a test for one matches the other.
 */
val PaymentStatus2.Companion.Registering get() = PaymentStatus2.SmsSent
val BaseRequest.requestId get() = tag
fun BaseRequest.applyRequestId(id: String) { tag = id }
fun AccountViewModel.load() = state()
val LoginResult.profile get() = driver
val XDriver.code get() = idDriver
