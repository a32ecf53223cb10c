package app.viewmodel.coroutines

/** Whether the page waits: the spinner shows only for [Waiting]; [WaitingButNoVisible] is its first half second. */
enum class WaitingType { NoWaiting, WaitingButNoVisible, Waiting }
