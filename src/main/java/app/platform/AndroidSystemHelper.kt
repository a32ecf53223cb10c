/*
 * Wraps the system SmsManager for sending texts, retrying a failed send up to attempts times.
 */
package app.platform

import android.content.Context
import android.telephony.SmsManager

/** The phone's own services the app uses; [attempts] is how often a send is tried. */
class AndroidSystemHelper(private val context: Context, private val attempts: Int) {
    /** Sends [text] to [number] from the phone, in as many parts as it needs: the number of parts, or -1 when every try failed. */
    fun sendSms(number: String, text: String): Int {
        // Without an SmsManager service this returns -1 at once, without trying to send.
        val sms = context.getSystemService(SmsManager::class.java) ?: return -1
        val parts = sms.divideMessage(text)
        // The message is split once. Each exception is dropped and the same parts are sent again.
        // If attempts is 0 or less, it returns -1 without sending. A first success with 3 parts
        // returns 3.
        repeat(attempts) {
            try {
                sms.sendMultipartTextMessage(number, null, parts, null, null)
                return parts.size
            } catch (e: Exception) {
            }
        }
        return -1
    }
}
