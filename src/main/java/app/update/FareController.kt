package app.update

/** The meter under the name its coroutines use. */
typealias FareController = MeterController

/** The meter's current price state, as its coroutines read it. */
val MeterController.state get() = getState()

suspend fun MeterController.tickLoop() = pollCoroutine()
suspend fun MeterController.fetchStartLocation() = setAddressList()
