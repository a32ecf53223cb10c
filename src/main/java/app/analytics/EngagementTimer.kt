/*
 * Measures how long a screen has been engaged and logs it as an _e event, with the duration under
 * _et. It then restarts an EngagementScheduler so the next interval is measured. Only the
 * AnalyticsContext constructor sets the fields that recordEngagement casts to; the other two
 * constructors store a date provider or tables instead. movingAverage is a separate static helper
 * for a running average.
 */
package app.analytics

import android.os.Bundle
import android.os.SystemClock
import collections.MutableTable
import collections.TableDefaults
import io.sentry.transport.ICurrentDateProvider
import measurement.AnalyticsContext
import measurement.ConfigFlags
import measurement.EngagementScheduler
import measurement.MeasurementConfig
import measurement.VerifyDataSomeRules
import java.util.LinkedHashMap

/**
 * Helper class to implement screen view engagement timer.
 */
class EngagementTimer {
    val timer: Any
    val context: Any
    var lastStartMillis: Long = 0L
    var lastEventMillis: Long = 0L

    constructor(context: AnalyticsContext) {
        this.context = context
        this.timer = EngagementScheduler(this, context.owner as MeasurementConfig, 0)
        lastEventMillis = SystemClock.elapsedRealtime()
        lastStartMillis = lastEventMillis
    }

    constructor(dateProvider: ICurrentDateProvider) {
        this.timer = dateProvider
        this.context = LinkedHashMap<Any, Any>(10)
    }

    constructor() {
        val marker = TableDefaults.MARKER
        this.timer = MutableTable(6)
        this.context = MutableTable(6)
    }

    companion object {
        // Weights the previous average three to one against the new sample.
        @JvmStatic
        fun movingAverage(timer: EngagementTimer, sample: Long, average: Long): Long {
            if (average == 0L) {
                return sample
            }
            // E.g. sample 400 with average 800 gives 100 + 600 = 700. Each term is divided by 4
            // before multiplying, so remainders are dropped.
            val divisor = 4L
            val weighted = average / divisor * 3
            return sample / divisor + weighted
        }
    }

    fun recordEngagement(currentTimeMillis: Long, isGA: Boolean, isAuto: Boolean): Boolean {
        val context = this.context as AnalyticsContext
        context.checkOnWorkerThread()
        context.checkInitialized()
        val config = context.owner as MeasurementConfig
        if (config.isEnabled()) {
            context.persistedState().lastEngagementTime.set(System.currentTimeMillis())
        }

        // Measured against lastStartMillis, which the context constructor seeds from
        // SystemClock.elapsedRealtime. E.g. a start of 10000 and a current time of 10600 gives
        // 600, which is rejected unless isGA.
        var elapsedMillis = currentTimeMillis - lastStartMillis
        if (!isGA && elapsedMillis < 1000) {
            context.logger().verbose.log("Screen exposed for less than 1000 ms. Event not sent. time", elapsedMillis)
            return false
        }

        // A non-auto recording reports time since the last event rather than since the last start,
        // and becomes the new event mark.
        if (!isAuto) {
            elapsedMillis = currentTimeMillis - lastEventMillis
            lastEventMillis = currentTimeMillis
        }

        context.logger().verbose.log("Recording user engagement, ms", elapsedMillis)
        val params = Bundle()
        params.putLong("_et", elapsedMillis)
        val screenEnabled = !config.settings.isLimited()
        VerifyDataSomeRules.putScreenParams(context.screenService().getCurrentScreen(screenEnabled), params, true)

        // Auto recordings still reset the start time and the timer but send no event.
        if (!isAuto) {
            context.eventLogger().logEvent("auto", "_e", params)
        }

        lastStartMillis = currentTimeMillis
        val scheduler = timer as EngagementScheduler
        scheduler.abort()
        scheduler.start(ConfigFlags.engagementInterval.get(null) as Long)

        return true
    }

}
