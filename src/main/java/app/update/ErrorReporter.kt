package app.update

import com.google.android.gms.tasks.OnFailureListener
import com.mapbox.common.movement.GoogleActivityRecognition
import io.sentry.IScope
import io.sentry.ScopeCallback
import io.sentry.SentryLevel
import io.sentry.util.LazyEvaluator

/**
 * Callback around [message]: a Sentry [ScopeCallback], an [OnFailureListener] and a
 * [LazyEvaluator.Evaluator] that returns [message].
 *
 * [kind] selects the scope configuration:
 * - 0: tag the scope with the SMS text (line breaks replaced by " | ") and set the level to ERROR
 * - any other: set [message] as the scope's transaction
 */
internal class ErrorReporter(
    private val message: String,
    private val kind: Int
) : ScopeCallback, OnFailureListener, LazyEvaluator.Evaluator<Any> {
    override fun run(scope: IScope) {
        // Only kind 0 tags and raises the level; every other value just names the transaction.
        when (kind) {
            0 -> {
                // Tag values are single-line, so line breaks become " | ".
                scope.setTag("sms-text", message.replace("\n", " | "))
                scope.setLevel(SentryLevel.ERROR)
            }

            else -> scope.setTransaction(message)
        }
    }

    override fun evaluate(): Any {
        return message
    }

    override fun onFailure(error: Exception) {
        // Failures from a Google task are logged with message as context.
        GoogleActivityRecognition.Companion.logFailure(message, error)
    }
}
