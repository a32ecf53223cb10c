/*
 * Passes the speech recognizer's best match to onResult and ignores every other outcome.
 */
package speech

import android.app.Activity
import android.speech.RecognizerIntent
import androidx.activity.result.ActivityResult

/** The speech recognizer's answer (kind 2): its best match goes to [onResult]; a cancelled recognition hands on nothing. */
class SpeechResultHandler(val onResult: (Any?) -> Any?, val kind: Int) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        // A missing intent, a missing extra or an empty match list skips onResult as well.
        result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()?.let { onResult(it) }
    }
}
