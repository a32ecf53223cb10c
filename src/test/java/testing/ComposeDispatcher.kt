/*
 * Is called before each test's app starts, so that the test's first composition is not left
 * waiting.
 */
package testing

import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Compose's main-thread dispatcher (AndroidUiDispatcher.Main, one for the JVM) posts one message (and one frame) at a
 * time and waits for it. A Compose state write as an earlier test ended (such as MeterControllerTest's, on the main
 * thread, with no looper run after it) posts a message that Robolectric's reset drops, and the dispatcher would wait for
 * it ever after, so that no later composition runs. This clears that wait and posts again.
 */
fun resumeComposeDispatcher() {
    val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    // Both private flags are read and written through reflection.
    val waits = listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").map { name ->
        AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
    }
    if (waits.any { it.getBoolean(main) }) {
        waits.forEach { it.setBoolean(main, false) }
        // Posting an empty block after clearing the flags schedules a fresh dispatch on the main
        // looper.
        main.dispatch(EmptyCoroutineContext) {}
    }
}
