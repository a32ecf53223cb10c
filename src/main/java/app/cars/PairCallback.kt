package app.cars

import android.app.Activity
import androidx.activity.result.ActivityResult
import ralteria.commonModels.Address
import ralteria.commonModels.AddressType

/** Passes the address on only when the flag is set; the event always counts as handled. */
fun addressPairCallback(callback: (Address) -> Unit): (Boolean, Address) -> Boolean = { enabled, address ->
    if (enabled) callback(address)
    true
}

/** The same under the name app/factory/ActionTask.kt calls it by. */
fun PairCallback(callback: (Address) -> Unit) = addressPairCallback(callback)

/**
 * Turns typed text into an address of type Name without any lookup.
 */
fun addressByNameCallback(callback: (Address) -> Unit): (String) -> Unit = {
    callback(Address(name = it, type = AddressType.Name))
}

/** Hands the first recognized phrase of a successful speech input to the callback. */
fun speechResultCallback(callback: (String) -> Unit): (ActivityResult) -> Unit = { result ->
    if (result.resultCode == Activity.RESULT_OK) {
        // An absent intent, a missing results list or an empty one leaves the callback uncalled;
        // an empty list throws on get(0) instead.
        result.data
            ?.getStringArrayListExtra("android.speech.extra.RESULTS")
            ?.get(0)
            ?.let { callback(it) }
    }
}
