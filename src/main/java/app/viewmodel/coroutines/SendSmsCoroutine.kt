/*
 * Sends msg.element to the trip's customer phone number, either from the device through
 * AndroidSystemHelper or through the company API with retry, chosen by the driver's
 * sendSmsViaXFirma flag. Each path logs an analytics event and a tagged log line carrying an error
 * flag; on error the call waits one second and then shows a long toast.
 */
package app.viewmodel.coroutines

import android.os.Bundle
import android.widget.Toast
import app.platform.AndroidSystemHelper
import app.update.Analytics
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import pl.seldetix.ralteria.R
import pl.seldetix.ralteria.viewmodels.AppViewModel
import taxi.api.setTag
import taxi.api.SendSmsWithRetry
import taxi.api.SmsSendRequest
import ralteria.commonModels.XDriver
import ralteria.commonModels.XTrip

suspend fun AppViewModel.sendSmsCoroutine(
    driver: XDriver,
    AppViewModel: AppViewModel,
    stateV: XTrip,
    msg: Ref.ObjectRef<String>
) {
    var err: Boolean
    val number = stateV.customerPhoneNumber

    if (!driver.sendSmsViaXFirma) {

        val helper = AndroidSystemHelper(AppViewModel, 2)
        val res: Int = helper.sendSms(number, msg.element)
        // A negative result from the helper counts as a failure, while zero or any positive value
        // counts as sent.
        err = res < 0
        AppViewModel.analytics().logEvent(
            "send_sms", Bundle().apply {
                putString("error", err.toString())
            })
        Analytics.logTagged(
            Analytics.getDefaultLogger(),
            "sendSMS" + if (err) " ERR" else "",
            "via:phone res:" + res + " phone:" + number + " message:" + msg.element
        )
    } else {
        val client = AppViewModel.apiClient()
        val l1 = AppViewModel.loginState.get()
        val request = SmsSendRequest(
            client.firmId, l1.driver.idDriver, number,
            msg.element
        )
        // An existing tag is kept; otherwise the client's shared request counter supplies the next
        // number, which is also passed to the retry sender.
        var nr = request.tag
        if (nr.isEmpty())
            nr = client.requestCounter.incrementAndGet().toString()
        request.setTag(nr)

        var res =
            withContext(Dispatchers.IO) {
                SendSmsWithRetry(client, request, nr)
            }
        // Failure means a null reply or any non-empty label, so a label of "x" still sets err to
        // true.
        err = res == null || res.label != ""
        AppViewModel.analytics().logEvent(
            "send_sms_via_xfirma", Bundle().apply {
                putString("error", err.toString())
            })
        Analytics.logTagged(
            Analytics.getDefaultLogger(),
            "sendSMS" + if (err) " ERR" else "",
            "via:xFirma phone:" + number + " message:" + msg.element
        )
    }
    if (err) {
        delay(1000)
        Toast.makeText(AppViewModel, R.string.podanie_dojazdu_nie_wyslano_sms, Toast.LENGTH_LONG)
            .show()
    }
}
