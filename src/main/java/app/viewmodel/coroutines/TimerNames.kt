package app.viewmodel.coroutines

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** [TimerViewModel.runAfterDelay] as Kotlin suspends on it. */
suspend fun TimerViewModel.runAfterDelay(): Any? = suspendCoroutineUninterceptedOrReturn { TimerViewModel.runAfterDelay(this, it) }
