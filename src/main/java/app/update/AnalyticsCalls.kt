package app.update

/** The info line MeterController writes to the operation log. */
fun Analytics.logInfo(message: String) = write(message)
