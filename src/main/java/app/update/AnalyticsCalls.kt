package app.update

// Stand-in until the operation log (Analytics, the start's) has them: the calls MeterController makes of it.
fun Analytics.Companion.instance() = getInstance()
fun Analytics.logEvent(tag: String, message: String) = log(tag, message)
fun Analytics.logInfo(message: String) = log("xInfo", message)
fun Analytics.Companion.tracker() = getInstance()
