/*
 * Runs a fare meter whose price lives in one DrogomierzPrice value held in Compose state and
 * replaced through setState. initialize, startTrip, resume and resumeAfterAppRestart launch
 * pollCoroutine, which every second recomputes the price and persists it to settings. Waiting time
 * is tracked by waitStart and folded into paidWaitingTimeInMSeconds on each recompute.
 * chooseTariff picks tariff 1 to 4 from an in-town flag and a time-of-day window. close cancels
 * both jobs.
 */
package app.update

import androidx.compose.runtime.mutableStateOf
import app.handlers.*
import app.models.*
import app.ui.settings.applyDiscount
import app.ui.settings.currentDateTime
import app.ui.settings.elapsedSince
import app.ui.settings.roundDownTo
import app.ui.settings.roundNearestTo
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.update.MeterHost as AppViewModel
import taxi.api.*
import ralteria.commonModels.*

class MeterController(val viewModel: AppViewModel) {

  // Kept in Compose state, so every setState is seen by whatever reads getState during
  // composition.
  private val state = mutableStateOf(DrogomierzPrice())
  // 0 means not waiting; otherwise it is the moment from which waiting not yet billed is counted.
  var waitStart: Long = 0
  // When a debounced waiting change was first requested; 0 when none is pending.
  var pendingSince: Long = 0
  // Time of the last persist to settings, used by pushState to throttle writes.
  var lastUpdate: Long = 0
  var restored: Boolean = false
  // Start of the 3 s grace period that pollCoroutine checks before asking for waiting.
  var resumedAt: Long = System.currentTimeMillis()

  var mainJob: Job? = null
  var secondaryJob: Job? = null
  var manualTariff: Boolean = false
  var tariffs: PolygonAreaSet = PolygonAreaSet(emptyList())

  suspend fun pollCoroutine() {
    while (true) {
      val current = getState()
      // After 3 s of running with no GPS update (or none since a resume), waiting is asked for
      // through the 1200 ms debounce, so it flips only after consecutive ticks agree.
      if (current.state == PriceState.Works && System.currentTimeMillis() - resumedAt > 3000) {
        restored = true
        // With ticks 1 s apart, the first call only records pendingSince, the next one (1000 ms
        // later) is still under 1200 ms, and the change lands on the tick after that.
        setWaiting(true, full = false)
      }
      updatePrice()
      // Not forced, so settings are written at most once per 5 s from this loop.
      pushState(false)
      delay((1).seconds)
    }
  }
  suspend fun sequenceCoroutine() {
    setAddressList()
    // The address list must be filled first, because the quote reads it back from state.
    viewModel.quoteService().sendRateQuote(viewModel.quoteRequest.current(), getState().addressList, emptyList(), (viewModel.connection.hub as ConnectionHub).hasConnectedSession(), true)
  }



  fun updatePrice() {
    // Without a price list there is nothing to price.
    val priceList = getState().priceList ?: return
    // With tracking active, the tariff follows the urban polygons: the live position is used while
    // not Works, and while Works only a valid last GPS fix.
    if (isPriceTrackingActive()) {
      if (getState().state != PriceState.Works) {
        chooseTariff(tariffs.isInside(viewModel.priceGps().location))
      } else if (getState().lastGPS.isValid()) {
        chooseTariff(tariffs.isInside(getState().lastGPS))
      }
    } else if (isInUrbanAreaAllowed()) {
      val current = getState().currentTariff
      chooseTariff(current in arrayOf(1, 2))
    }

    // Despite the name, this is the total waiting in seconds: time already billed plus the
    // interval still running since waitStart.
    val freeSeconds = (getState().paidWaitingTimeInMSeconds + if (isWaiting()) System.currentTimeMillis() - waitStart else 0L) / 1000
    val drogomierz = priceList.xDrogomierz
    val freeTimePeriod = freeSeconds - drogomierz.initialPeriodForFree
    val roundUpPriceTo2 = drogomierz.upfrontPaymentForPeriod
    // Charged waiting time is rounded up to whole paid periods
    val chargedTime = (((freeTimePeriod + roundUpPriceTo2 - 1) / roundUpPriceTo2) * roundUpPriceTo2).takeIf { it > 0 } ?: 0
    // Example: 180 s at an hourly rate of 40 gives 2.0.
    val timeAmount = chargedTime * priceList.hourlyRate / 3600.0


    val surcharges = viewModel.currentTrip().surcharges.sumOf { it.price }

    val initialPrice = when (drogomierz.priceRoundingWithStartPriceType) {
      RoundingPriceTypeWithStartPrice.StartPricePlusDistanceAndTime -> priceList.startingPrice + getState().distancePrice
      RoundingPriceTypeWithStartPrice.DistanceAndTime -> getState().distancePrice
    }
    val value = initialPrice + timeAmount
    val d = drogomierz.roundUpPriceTo
    // Type 1 rounds down, type 2 rounds to the nearest step, and any other value rounds up.
    val roundedPrice = when(drogomierz.priceRoundingType) {
      1 -> roundDownTo(value, d)
      2 -> roundNearestTo(value, d)
      else -> {
        // Round up to a multiple of d, computed in thousandths
        val req = (d * 1000).toLong()
        // Example: value 12.341 with d 0.5 gives req 500, (12341+499)/500 = 25, 25*500/1000 =
        // 12.5. A d of 0 leaves the value unrounded.
        if (req != 0L) ((((value * 1000).toLong() + req - 1) / req) * req) / 1000.0 else value
      }
    }
    // The starting price is the minimum when it is part of the rounded amount, otherwise it is added on top
    val price = when (drogomierz.priceRoundingWithStartPriceType) {
      // Example: a start price of 8 with a rounded 6.5 shows 8.
      RoundingPriceTypeWithStartPrice.StartPricePlusDistanceAndTime -> if (getState().distancePrice + timeAmount <= 0 || roundedPrice < priceList.startingPrice) priceList.startingPrice else roundedPrice
      RoundingPriceTypeWithStartPrice.DistanceAndTime -> priceList.startingPrice + roundedPrice
    }

    // Paid waiting absorbs the running interval here; resetting waitStart below keeps the next
    // call from counting it twice.
    setState(
      getState().copy(
        price = price,
        surchargesPrice = surcharges,
        totalPrice = applyDiscount(surcharges + price, surcharges, viewModel.currentTrip().percentageDiscount, viewModel.currentTrip().quotaDiscount, drogomierz.roundPriceAfterDiscountTo),
        paidWaitingTimeInMSeconds = getState().paidWaitingTimeInMSeconds + if (isWaiting()) System.currentTimeMillis() - waitStart else 0L,
        lastTime = currentDateTime(),
      )
    )

    // Logged only once a trip id exists.
    if (viewModel.currentTrip().uidTrip.isNotEmpty()) {
      Analytics.instance().logEvent("xD PRICE", "uidTrip:" + viewModel.currentTrip().uidTrip + ", price:" + getState())
    }
    if (isWaiting()) {
      waitStart = System.currentTimeMillis()
    }
  }


  // Cancelling before relaunching keeps a single poll loop and a single address/quote job.
  fun initialize(full: Boolean, manualTariffMode: Boolean) {
    Analytics.instance().logEvent("xD", "init clearAll:" + full)
    waitStart = 0
    pendingSince = 0
    lastUpdate = 0
    manualTariff = manualTariffMode
    setState(DrogomierzPrice())
    if (full) {
      viewModel.clearAll()
    }
    mainJob?.cancel(null)
    mainJob = viewModel.scope.launch { pollCoroutine() }
    secondaryJob?.cancel(null)
    secondaryJob = viewModel.scope.launch { sequenceCoroutine() }
  }

  fun isWaiting() = waitStart != 0L

  // Bills and force-saves the last running price before the state becomes Paused, then ends
  // waiting at once.
  fun pause() {
    if (getState().state != PriceState.Works) return
    Analytics.instance().logEvent("xD", "pause")
    updatePrice()
    pushState(true)
    setState(getState().copy(lastGPS = XPoint(), state = PriceState.Paused))
    setWaiting(false, true)
  }

  // The route is cut to its last address, or to a point "A" at the current position. The 3 s grace
  // period restarts, and waiting resumes immediately only in dual mode.
  fun resume() {
    if (getState().state != PriceState.Paused) return
    Analytics.instance().logEvent("xD", "resume")
    resumedAt = System.currentTimeMillis()
    setState(getState().copy(lastGPS = XPoint(), addressList = listOf(getState().addressList.lastOrNull() ?: Address(name = "A", type = AddressKind.Place, location = viewModel.priceGps().location)), state = PriceState.Works))
    val drogomierz = getState().priceList?.xDrogomierz
    val dualMode = drogomierz?.dualMode ?: false
    setWaiting(dualMode, full = true)
    // pause does not cancel the loop, so one is launched only when none exists.
    mainJob ?: run {
      mainJob = viewModel.scope.launch { pollCoroutine() }
    }
  }

  suspend fun setAddressList() {
    val priceGPS = viewModel.priceGps()
    // Reverse geocoding is skipped when the GPS is off, and the fallback point "A" is used
    // instead.
    val address = if (!priceGPS.isEnabled()) null else viewModel.reverseGeocode(viewModel.settings().xMapKey, priceGPS.location)

    setState(getState().copy(addressList = listOf(address ?: Address(name = "A", type = AddressKind.Place, location = priceGPS.location))))
  }

  // Nulling the jobs lets resume and resumeAfterAppRestart launch a fresh loop later; the close
  // event is logged only if a sequence job was set.
  fun close() {
    setState(getState().copy(state = PriceState.Closed))
    if (secondaryJob != null) {
      Analytics.instance().logEvent("xD", "close")
    }
    mainJob?.cancel(null)
    mainJob = null
    secondaryJob?.cancel(null)
    secondaryJob = null
  }

  // Despite the name, this returns the seconds elapsed since the trip started. It returns 0 before
  // the start or after the end.
  fun remainingSeconds(): Int {
    val trip = viewModel.currentTrip()
    if (!trip.hasStartTripDate() || trip.endTripDate != null) return 0
    return elapsedSince(trip.startTripDate!!).toInt(DurationUnit.SECONDS)
  }
  fun getState(): DrogomierzPrice {
    return state.value
  }
  fun pushState(force: Boolean) {
    // Example: unforced calls at 0 s, 3 s and 6 s write only at 0 s and 6 s.
    if (!force && lastUpdate != 0L && System.currentTimeMillis() - lastUpdate < 5000) return
    lastUpdate = System.currentTimeMillis()
    viewModel.updateSettings(viewModel.settings().copy(xDrogomierzPrice = getState()))
  }

  fun resumeAfterAppRestart() {
    // Runs only when a saved price exists and no loop is running.
    if (viewModel.settings().xDrogomierzPrice == null || mainJob != null) return
    Analytics.instance().logEvent("xD", "initAfterRestartApplication")
    restored = true
    resumedAt = System.currentTimeMillis()
    setState(viewModel.settings().xDrogomierzPrice!!)
    val priceList = getState().priceList
    tariffs = PolygonAreaSet(priceList?.fare3Options?.urbanAreas ?: emptyList())
    val drogomierz = priceList?.xDrogomierz
    // Paused state, or no speed threshold, starts waiting from now. Otherwise waitStart is set
    // back by the time since the last save, so the gap while the app was down is billed as
    // waiting.
    waitStart = if (getState().state == PriceState.Paused) {
      System.currentTimeMillis()
    } else if (drogomierz != null && drogomierz.thresholdSpeedForTimeCharge == 0) {
      System.currentTimeMillis()
    } else {
      System.currentTimeMillis() - elapsedSince(getState().lastTime).toInt(DurationUnit.MILLISECONDS)
    }
    val dualMode = drogomierz?.dualMode ?: false
    // The first recompute bills the restored gap. setWaiting then sets the real waiting state, and
    // the second recompute prices under it.
    updatePrice()
    setWaiting(getState().state == PriceState.Works && dualMode, full = true)
    updatePrice()
    mainJob = viewModel.scope.launch { pollCoroutine() }
  }
  fun chooseTariff(inUrbanArea: Boolean) {
    val priceList = getState().priceList ?: return
    if (!priceList.isValid()) return
    val now = currentDateTime()
    val fare2Options = priceList.fare2Options
    // A window with fromHour ≤ toHour is [from, to) on one day; otherwise it wraps midnight, e.g.
    // 22 to 6 covers 22–23 and 0–5. Listed holidays are fare 2 all day.
    val isFare2 = if (fare2Options == null) {
      false
    } else if (fare2Options.fromHour <= fare2Options.toHour) {
      (fare2Options.fromHour <= now.hour && now.hour < fare2Options.toHour) || fare2Options.holidays.contains(now.date)
    } else {
      now.hour < fare2Options.toHour || now.hour >= fare2Options.fromHour || fare2Options.holidays.contains(now.date)
    }
    // In town: 1 by day, 2 in the fare 2 window. Out of town: 3 and 4 likewise.
    val tariff = if (inUrbanArea && isFare2) {
      2
    } else if (!inUrbanArea && !isFare2) {
      3
    } else if (!inUrbanArea && isFare2) {
      4
    } else {
      1
    }
    // Logged only on a change, but setTariff may still refuse it.
    if (getState().currentTariff != tariff) {
      Analytics.instance().logInfo("setTariffInUrbanArea inUrbanArea:$inUrbanArea isFare2:$isFare2")
    }
    setTariff(tariff)
  }
  fun setTariff(tariff: Int) {
    // Tariffs outside 1 to 4, or without a positive fare in the price list, are ignored.
    if (getState().priceList == null || tariff !in 1..<5 || !(getState().priceList!!.getFare(tariff) > 0)) return
    if (getState().currentTariff == tariff) return
    Analytics.instance().logInfo("setTariff " + tariff)
    setState(getState().copy(currentTariff = tariff))
    // A tariff change is saved at once, bypassing the 5 s throttle.
    pushState(true)
  }
  fun isInUrbanAreaAllowed() = !manualTariff && viewModel.settings().faresDisplayMode in arrayOf(FaresDisplayMode.InUrbanArea, FaresDisplayMode.Automatic) && getState().priceList?.isValid() == true

  fun isPriceTrackingActive(): Boolean {
    // In manual mode the display mode is not checked; polygons and a valid price list are still
    // required.
    if (manualTariff) {
      if (!tariffs.hasValidPolygons) return false
      if (getState().priceList?.isValid() != true) return false
    } else {
      if (viewModel.settings().faresDisplayMode != FaresDisplayMode.Automatic) return false
      if (!tariffs.hasValidPolygons) return false
      if (getState().priceList?.isValid() != true) return false
    }
    return true
  }

  fun setWaiting(waiting: Boolean, full: Boolean) {
    val drogomierz = getState().priceList?.xDrogomierz
    // A waiting request is honoured only in dual mode or with a non-zero speed threshold;
    // otherwise it is forced to false.
    val polygonAreaSet = if (drogomierz != null && (drogomierz.dualMode || drogomierz.thresholdSpeedForTimeCharge != 0)) waiting else false
    // full applies at once; otherwise the request passes the debounce below.
    if (!full) {
      // A change is applied only after it has been pending for at least 1200 ms
      if (polygonAreaSet == isWaiting()) {
        pendingSince = 0
        return
      }
      if (pendingSince == 0L) {
        pendingSince = System.currentTimeMillis()
        return
      }
      if (System.currentTimeMillis() - pendingSince < 1200) return
    }
    pendingSince = 0
    // When waiting ends, updatePrice runs before waitStart is cleared, so the interval so far is
    // billed first.
    waitStart = if (polygonAreaSet) System.currentTimeMillis() else 0L.also { updatePrice() }
  }

  fun setState(st: DrogomierzPrice) {
    state.value = st
  }

  fun startTrip() {
    if (getState().priceList == null) return
    Analytics.instance().logEvent("xD", "startTrip")
    mainJob?.cancel(null)
    mainJob = null
    // Counters are reset so nothing from an earlier trip is billed or throttled.
    waitStart = 0
    pendingSince = 0
    lastUpdate = 0

    val price = getState().priceList!!
    waitStart = 0
    val drogomierz = price.xDrogomierz
    // Runs before paid waiting is zeroed below, so any billing it does is discarded.
    setWaiting(drogomierz.dualMode, full = true)
    val startAddress = Address(name = "A", type = AddressKind.Place, location = viewModel.priceGps().location)
    setState(
      getState().copy(
        paidWaitingTimeInMSeconds = 0,
        lastGPS = XPoint(),
        lastGPSDate = currentDateTime(),
        drivingStatusDate = currentDateTime(),
        calculatedUnitDistanceInMeter = (drogomierz.upfrontPaymentForDistance - drogomierz.initialDistanceForFree) * 1000.0 - 10.0,
        state = PriceState.Works
      )
    )
    setState(getState().copy(addressList = listOf(startAddress)))
    // Forced, so the new trip is saved at once.
    pushState(true)
    mainJob?.cancel(null)
    mainJob = viewModel.scope.launch { pollCoroutine() }
  }

  // The meter as the main page (ui/AppScreensKt.kt) calls it, there meter.FareController.
  fun price() = getState()
  // Same value as remainingSeconds.
  fun movingSeconds() = remainingSeconds()
  /** No GPS fix to count from yet. */
  fun isWaitingForData() = !viewModel.priceGps().isEnabled()
  /** The tariff follows the urban areas by itself: none is chosen by hand. */
  fun isLocked() = viewModel.settings().faresDisplayMode == FaresDisplayMode.Automatic
  /** Only in town (tariffs 1 and 2) or out of town (3 and 4) is chosen; the time of day picks within. */
  fun isSimpleMode() = viewModel.settings().faresDisplayMode == FaresDisplayMode.InUrbanArea
  // Picks 1 or 2 by time of day, through the same checks as automatic switching.
  fun switchToFirstTariffGroup() = chooseTariff(true)
  // Picks 3 or 4 by time of day.
  fun switchToSecondTariffGroup() = chooseTariff(false)
  fun selectTariff(tariff: Int) = setTariff(tariff)
  /** The trip's discount and surcharges as the main page's card changes them; the price follows. */
  fun updateRate(percentageDiscount: Int, quotaDiscount: Double, surcharges: List<XSurcharge>) {
    viewModel.updateCurrentTrip(viewModel.currentTrip().copy(percentageDiscount = percentageDiscount, quotaDiscount = quotaDiscount, surcharges = surcharges))
    // Recomputed at once, so totalPrice reflects the new discount and surcharges without waiting
    // for the next tick.
    updatePrice()
  }
}
