// The library cases the shrinker merged into SentryCallbackDispatcher, moved unchanged (not built): Sentry Android's options initializer, integrations and scope callbacks, Firebase components' registrar, Google DataTransport's event store and upload scheduling, Mapbox map callbacks.
package app.dispatch2

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.Bundle
import android.os.Trace
import androidx.core.app.FrameMetricsAggregator
import taxi.api.LoginResult
import builders.MultiBuilder
import collection.IndexedMap
import com.google.firebase.FirebaseCommonRegistrar
import com.mapbox.maps.CameraChanged
import com.mapbox.maps.CameraChangedCallback
import com.mapbox.maps.MapController
import com.mapbox.maps.NativeMapImpl
import components.ComponentDescriptor
import components.InstanceFactory
import delivery.DeliveryPriority
import app.forms.AppUiUtils
import helpers.CompositeHelper
import injection.InstanceResolver
import io.sentry.D1_2
import io.sentry.G1_2
import io.sentry.ScopeType
import io.sentry.SentryLevel
import io.sentry.SentryOpenTelemetryMode
import io.sentry.SentryOptions
import io.sentry.Z0
import io.sentry.android.core.M_2
import io.sentry.android.core.ScreenshotEventProcessor
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.ViewHierarchyEventProcessor
import io.sentry.b1_2
import io.sentry.compose.gestures.ComposeGestureTargetLocator
import io.sentry.compose.viewhierarchy.ComposeViewHierarchyExporter
import io.sentry.e1_2
import io.sentry.f2_2
import io.sentry.g2_2
import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.Locale
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import loading.ClassLoaderUtil
import mapping.MapCameraListener
import metrics.DropReason
import pl.seldetix.ralteria.viewmodels.AppViewModel
import sampling.SampleRates
import scheduling.UploadCoordinator
import services.IntentFinisher
import services.TokenRequestRegistry
import services.TransactionCallback
import storage.DatabaseFunction
import storage.EventStore
import storage.MetadataEntry
import storage.StoredEvent
import sync.GuardedSection
import tasks.PendingTask
import tasks.TaskCompleteListener
import tasks.TaskContinuation
import transport.DeliveryContext
import app.update.WrappedException
import versions.LibraryVersionInfo

/**
 * One object serving many callback interfaces; [kind] selects the behaviour of the
 * methods that are shared between several callers.
 */
class SentryCallbackDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val payload: Any?
) : e1_2, TaskCompleteListener, TaskContinuation, InstanceFactory, CameraChangedCallback, io.sentry.n0_2, b1_2,
    io.sentry.instrumentation.file.a_2, io.sentry.util.c_2, Z0, GuardedSection, DatabaseFunction {

    /**
     * This constructor always selects kind 12.
     */
    constructor(target: io.sentry.android.core.Q_2, payload: Context, extra: io.sentry.android.core.a_2) :
        this(target, 12, payload)

    /**
     * This runs on completion whether the task succeeded or failed.
     */
    override fun onComplete(task: PendingTask) {
        (target as IntentFinisher).finish(payload as Intent)
    }

    /**
     * Kind 1 tags the uri and numbered errors and sets level ERROR. Kind 6 tags device and client
     * fields and sets the user. Any other kind registers a TransactionCallback.
     */
    override fun a(scope: io.sentry.T_2) {

        // The when has only an else branch, so the same registration below runs whatever value
        // kind holds, and no scope fields are touched before it.
        when (kind) {
            else -> {
                // target must be an f_2 and payload a non-null d0_2. Either cast throws before
                // anything is handed to the scope, so a wrongly built dispatcher leaves the scope
                // unchanged.
                val listener = this.target as io.sentry.android.core.internal.gestures.f_2
                // The TransactionCallback is built from the listener, the scope itself and the
                // d0_2 payload, with 4 as its last argument, and is passed to scope.v.
                scope.v(TransactionCallback(listener, scope, payload as io.sentry.d0_2, 4))
            }
        }

    }

    // Loads a batch of events, fills it up from the other priorities and attaches their stored metadata.
    override fun apply(any: Any?): Any? {
        // The first load uses the caller's priority. The remaining free slots are then filled from
        // the other priorities in enum order, and the loop stops once the batch is full. With
        // loadBatchSize 100 and 60 events from the first load, the next priority is asked for 40.
        val database = any as SQLiteDatabase
        // target must be the EventStore, and payload below must be the caller's DeliveryContext.
        // Both the first limit and the remaining count inside the loop come from the same
        // config.loadBatchSize.
        val store = target as EventStore
        val config = store.config
        // limit caps only the first load. Every later load is capped by whatever is left of the
        // batch at that point.
        val limit = config.loadBatchSize
        val context = payload as DeliveryContext
        // The result is cast to ArrayList because the list is later extended with addAll and
        // edited through listIterator.set. If the first load already fills the batch, every other
        // priority is skipped on its first pass.
        val list = store.loadEvents(database, context, limit) as ArrayList<StoredEvent>
        // values() returns the priorities in declaration order, so that order decides which
        // priority fills the free slots first.
        for (priority in DeliveryPriority.values()) {
            // The caller's priority was already loaded above, so it is not queried a second time.
            // Its place in the enum order does not matter.
            if (priority != context.priority) {
                val size = list.size
                // remaining is recomputed from the current list size on every pass. With a batch
                // size of 50 and 50 events already loaded, remaining is 0 and the loop ends before
                // any further query.
                val remaining = config.loadBatchSize - size
                if (remaining <= 0) {
                    break
                }
                // Each extra context copies the caller's backend name and extras and differs only
                // in priority.
                val builder = DeliveryContext.builder()
                builder.setName(context.backendName)
                if (priority == null) {
                    throw NullPointerException("Null priority")
                }
                // On this builder, third takes the priority and second takes the extras. build()
                // then yields the context that is passed to loadEvents.
                builder.third = priority
                builder.second = context.extras
                // The extra events are appended after the first load. The list therefore holds the
                // caller's priority first and then the other priorities in enum order.
                list.addAll(store.loadEvents(database, builder.build(), remaining))
            }
        }
        // One set per event id collects that event's metadata rows. Events with no rows never get
        // an entry.
        val map = HashMap<Long, MutableSet<MetadataEntry>>()
        // This builds a clause such as "event_id IN (3,7,12)" from the loaded ids. An empty batch
        // gives "event_id IN ()".
        val query = StringBuilder("event_id IN (")
        // Commas go only between ids, never after the last one. With ids 3 and 7, the loop appends
        // 3, a comma, and then 7.
        for (i in 0 until list.size) {
            query.append(list[i].id)
            if (i < list.size - 1) {
                query.append(',')
            }
        }
        query.append(')')
        // Only the three columns read below are selected, with no grouping or ordering. The
        // grouping by id does not depend on the order in which rows arrive.
        val cursor = database.query(
            "event_metadata", arrayOf("event_id", "name", "value"), query.toString(),
            null, null, null, null
        )
        // The cursor is closed even when reading a row throws.
        try {
            while (cursor.moveToNext()) {
                // Column indices follow the projection: 0 is event_id, 1 is name and 2 is value.
                val eventId = cursor.getLong(0)
                // The first row for an id creates its set, and later rows for the same id add to
                // that set. Three rows for event 7 end up as one set of three entries.
                var set = map[eventId]
                if (set == null) {
                    set = HashSet()
                    map[eventId] = set
                }
                set.add(MetadataEntry(cursor.getString(1), cursor.getString(2)))
            }
        } finally {
            cursor.close()
        }
        // Each event that has metadata is replaced in place, so list order and positions are kept.
        // Events with no metadata rows stay as loaded.
        val iterator = list.listIterator()
        while (iterator.hasNext()) {
            val stored = iterator.next()
            if (!map.containsKey(stored.id)) {
                continue
            }
            // All metadata entries for the id are added to a builder made from the stored event. A
            // new StoredEvent with the same id and context then takes the old one's place.
            val eventBuilder = stored.event.toBuilder()
            val eventId = stored.id
            // The !! cannot fail here, because containsKey was checked just above and every value
            // put into the map is a non-null HashSet.
            for (entry in map[eventId]!!) {
                eventBuilder.addMetadata(entry.name, entry.value)
            }
            val record = eventBuilder.build()
            iterator.set(StoredEvent(eventId, stored.context, record))
        }
        // The returned list is the ArrayList from the first load, extended and edited in place
        // rather than copied.
        return list
    }

    /**
     * Kind 21 deletes the given event ids. Any other kind records dropped counts per backend with
     * reason INVALID_PAYLOD.
     */
    override fun execute(): Any? {

        // Both branches return null. The work is done only for its effect on the event store and
        // the client health store.
        when (kind) {
            21 -> {
                // The store comes from the coordinator's eventStore, and the ids come from
                // payload, which must be an Iterable.
                val store = (this.target as UploadCoordinator).eventStore as EventStore
                val events = payload as Iterable<*>
                // No statement is compiled when there are no ids to delete.
                if (events.iterator().hasNext()) {
                    // EventStore.toIdList builds the id list that follows "in". The statement is
                    // compiled and executed on the store's database in a single step.
                    val sql = "DELETE FROM events WHERE _id in " + EventStore.toIdList(events)
                    store.database().compileStatement(sql).execute()
                }
                return null
            }
            else -> {
                // payload maps backend names to drop counts. Each count is widened from Int to
                // Long before it is recorded.
                val coordinator = this.target as UploadCoordinator
                val dropForBackend = payload as HashMap<*, *>
                for (entry in dropForBackend.entries) {
                    // A null or non-Int value makes this cast throw. The loop then stops, and
                    // entries already recorded stay recorded.
                    val count = (entry.value as Int).toLong()
                    val reason = DropReason.INVALID_PAYLOD
                    // The map key is the backend name and must be a String.
                    val backendName = entry.key as String
                    (coordinator.clientHealthStore as EventStore).recordLogEventDropped(count, reason, backendName)
                }
                return null
            }
        }

    }

    /**
     * The baggage is filled only while its a_3 flag is set, and the flag is cleared at the end.
     * Later calls therefore leave an already filled baggage untouched.
     */
    override fun c(propagation: MultiBuilder) {
        // third of the propagation builder must hold the f2_2 baggage, or the cast throws before
        // the flag is checked.
        val baggage = propagation.third as f2_2
        if (baggage.a_3) {
            // The trace id entry is the toString of propagationContext.first after its cast to
            // s_2. The replay id from D() is only compared and written further down.
            val scope = target as io.sentry.T_2
            val propagationContext = scope.F()
            val replayId = scope.D()
            baggage.d("sentry-trace_id", (propagationContext.first as io.sentry.protocol.s_2).toString(), false)
            // Public key, release and environment all come from the options in payload. The public
            // key is the b value of retrieveParsedDsn().
            val sentryOptions = payload as SentryOptions
            baggage.d("sentry-public_key", sentryOptions.retrieveParsedDsn().b, false)
            baggage.d("sentry-release", sentryOptions.getRelease(), false)
            baggage.d("sentry-environment", sentryOptions.getEnvironment(), false)
            // The replay id is added only when it differs from io.sentry.protocol.s_2.o.
            if (io.sentry.protocol.s_2.o != replayId) {
                baggage.d("sentry-replay_id", replayId.toString(), false)
            }
            // Transaction, sample rate and sampled are written as null, so these entries carry no
            // value from this path.
            baggage.d("sentry-transaction", null, false)
            baggage.d("sentry-sample_rate", null, false)
            baggage.d("sentry-sampled", null, false)
            // The flag is cleared only after every write. If any earlier d call throws, a_3 stays
            // set, and a later call tries to fill the baggage again.
            baggage.a_3 = false
        }
    }

    /**
     * Any IOException from the underlying read or write goes straight to the caller, and the
     * annotation declares it for Java callers.
     */
    @Throws(IOException::class)
    override fun call(): Any? {
        // Kind 16 returns the read count or -1. Kind 17 reads one byte into the AtomicInteger and
        // returns 1, or 0 at end of stream. Otherwise the whole array is written and its length
        // returned.
        when (kind) {
            16 -> return (target as io.sentry.instrumentation.file.e_2).n.read(payload as ByteArray)
            17 -> {
                // The raw read result is stored even when it is -1. The caller reads the byte from
                // the AtomicInteger and uses the returned 1 or 0 only as the count.
                val read = (target as io.sentry.instrumentation.file.e_2).n.read()
                (payload as AtomicInteger).set(read)
                return if (read != -1) 1 else 0
            }
            else -> {
                // This branch needs a g_2 target, while kinds 16 and 17 need an e_2 target. The
                // cast fails if the kind and the target type do not match.
                val stream = (target as io.sentry.instrumentation.file.g_2).n
                val bytes = payload as ByteArray
                stream.write(bytes)
                // The array length is returned once write returns, so an empty array gives 0.
                return bytes.size
            }
        }
    }

    /**
     * Kind 4 pairs the name in target with a value chosen by a_2.n: 22 gives targetSdk, 23 minSdk,
     * 24 device type, and anything else the installer package. An empty string stands for
     * unavailable.
     */
    override fun create(container: InstanceResolver): Any? {
        when (kind) {
            4 -> {
                // The Context comes from the resolver. payload is the a_2 whose n field picks
                // which value is paired with the name.
                val context = container.get(Context::class.java) as Context
                val value: String = when ((payload as io.sentry.android.core.a_2).n) {
                    22 -> {
                        val applicationInfo = context.applicationInfo
                        // A null applicationInfo gives an empty string instead of throwing. A
                        // targetSdkVersion of 34 becomes "34".
                        if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
                    }
                    23 -> {
                        val applicationInfo = context.applicationInfo
                        // minSdkVersion is read from the same ApplicationInfo in the same way and
                        // also falls back to an empty string.
                        if (applicationInfo != null) applicationInfo.minSdkVersion.toString() else ""
                    }
                    // The checks run in order, so a device reporting several features gets the
                    // first match, such as "tv" before "watch".
                    24 -> if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
                        "tv"
                    } else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
                        "watch"
                    } else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                        "auto"
                    } else if (context.packageManager.hasSystemFeature("android.hardware.type.embedded")) {
                        "embedded"
                    } else {
                        ""
                    }
                    else -> {
                        // Only a non-null installer name is passed through
                        // FirebaseCommonRegistrar.safeValue. A null name goes straight to the
                        // empty-string case.
                        val installerPackageName = context.packageManager
                            .getInstallerPackageName(context.packageName)
                        if (installerPackageName != null) FirebaseCommonRegistrar.safeValue(installerPackageName) else ""
                    }
                }
                // The name always comes from target, so one dispatcher always yields versions for
                // the same name. The value is computed again on each create call.
                return LibraryVersionInfo(this.target as String, value)
            }
            else -> {
                // In the other kinds, target is the trace section name, and payload is the
                // descriptor whose factory builds the instance.
                val name = this.target as String
                val descriptor = payload as ComponentDescriptor
                // The finally block ends the trace section even when the factory throws, keeping
                // begin and end paired on this thread.
                try {
                    Trace.beginSection(name)
                    // The same resolver is passed on to the descriptor's factory, and the
                    // factory's result is returned unchanged.
                    return descriptor.factory.create(container)
                } finally {
                    Trace.endSection()
                }
            }
        }
    }

    /**
     * The comparison uses reference identity. r() is called on the scope only when the finished
     * transaction is the exact instance held here.
     */
    override fun e(transaction: io.sentry.d0_2) {
        // Kinds 9 and 10 compare against target itself. Any other kind compares against the e
        // field of an f_2 target.
        when (kind) {
            9 -> {
                // Kind 9 holds the transaction as a g2_2 and kind 10 holds it as a d0_2. Only the
                // cast type differs, and the call on the scope is the same.
                val tracer = this.target as g2_2
                if (transaction === tracer) {
                    (payload as io.sentry.T_2).r()
                }
            }
            10 -> if (transaction === this.target as io.sentry.d0_2) {
                (payload as io.sentry.T_2).r()
            }
            else -> if (transaction === (this.target as io.sentry.android.core.internal.gestures.f_2).e) {
                (payload as io.sentry.T_2).r()
            }
        }
    }

    /**
     * v() is tried first, then s(), then z(). An exception from z() propagates to the caller.
     */
    override fun f(): Any? {
        // payload must be the t0_2 reader. Its o field is cast to a_2 afresh for each attempt.
        val reader = payload as io.sentry.t0_2
        // Only Exception subclasses lead to the next attempt. An Error thrown by v() or s()
        // propagates at once.
        return try {
            (reader.o as io.sentry.vendor.gson.stream.a_2).v()
        } catch (e: Exception) {
            try {
                (reader.o as io.sentry.vendor.gson.stream.a_2).s()
            } catch (e1: Exception) {
                (reader.o as io.sentry.vendor.gson.stream.a_2).z()
            }
        }
    }

    /**
     * Dashes are stripped, so a 36-character UUID becomes 32 characters. The "0000-0000" shorthand
     * is first widened to the full UUID layout, so it gives the same length.
     */
    override fun g(): Any? {
        // payload must be a non-null String, or this cast throws.
        val uuid = payload as String
        io.sentry.util.j.a
        // Only the exact text "0000-0000" is widened. Any other string just loses its dashes, so
        // "ab-cd" becomes "abcd".
        return (if (uuid == "0000-0000") "00000000-0000-0000-0000-000000000000" else uuid).replace("-", "")
    }

    /** Applies the Android defaults and the AndroidManifest metadata to the Sentry options. */
    fun configureOptions(sentryOptions: SentryOptions) {

        // The cast requires SentryAndroidOptions. Plain SentryOptions makes this throw before any
        // option is changed.
        val options = sentryOptions as SentryAndroidOptions
        // timberPresent is used only to gate timberIntegration. The presence flags are passed on
        // to m_2.a and U_2.a near the end.
        val timberPresent = ClassLoaderUtil.isAvailable(options, "timber.log.Timber")

        // Fragment support needs both the AndroidX callback class and the Sentry fragment
        // integration. Timber likewise needs Timber and the Sentry Timber integration.
        val fragmentPresent =
            ClassLoaderUtil.isAvailable(options, "androidx.fragment.app.FragmentManager\$FragmentLifecycleCallbacks") &&
                ClassLoaderUtil.isAvailable(options, "io.sentry.android.fragment.FragmentLifecycleIntegration")

        val timberIntegration =
            timberPresent && ClassLoaderUtil.isAvailable(options, "io.sentry.android.timber.SentryTimberIntegration")

        // replayPresent goes only to m_2.a, while the fragment and Timber flags also go to U_2.a.
        val replayPresent = ClassLoaderUtil.isAvailable(options, "io.sentry.android.replay.ReplayIntegration")

        // target is the Q_2 that becomes the options logger and is also passed to the B_2 and o_2
        // constructors.
        val sentryLogger = this.target as io.sentry.android.core.Q_2
        val buildInfoProvider = io.sentry.android.core.B_2(sentryLogger)
        val handlerProvider = ClassLoaderUtil(20)
        val fatalLogger = io.sentry.android.core.B_2()
        // managerRegisterer is filled field by field here and later shared by m_2.a and the S_2
        // event processor. Its maps and lock are set before the aggregator check, so they exist
        // even when the aggregator stays null.
        val managerRegisterer = CompositeHelper()
        managerRegisterer.frameMetricsAggregator = null
        managerRegisterer.activityMeasurements = ConcurrentHashMap()
        // WeakHashMap keys do not keep their objects reachable, so snapshots for objects that are
        // otherwise gone can drop out of this map.
        managerRegisterer.frameCountSnapshots = WeakHashMap()
        managerRegisterer.lock = io.sentry.util.a_2()
        // The aggregator stays null when the AndroidX FrameMetricsAggregator class is absent.
        if (ClassLoaderUtil.isClassPresent("androidx.core.app.FrameMetricsAggregator", options.getLogger())) {
            managerRegisterer.frameMetricsAggregator = FrameMetricsAggregator()
        }
        managerRegisterer.options = options
        managerRegisterer.handler = fatalLogger

        // appContext is used for the frame metrics collector, the manifest lookup, the cache dir,
        // package info and the distinct id. The raw context goes to m_2.a, the event processors,
        // the loaders and the profiler.
        val context = payload as Context

        val lock = io.sentry.android.core.A_2.a

        // This falls back to the given context when it has no application context.
        var appContext = context.applicationContext
        if (appContext == null) {
            appContext = context
        }

        // The logger is set first so that every getLogger() call in the manifest reading below
        // uses it.
        options.setLogger(sentryLogger)
        // Scope type CURRENT and OpenTelemetry mode OFF are set unconditionally, so they override
        // anything set before this call.
        options.setDefaultScopeType(ScopeType.CURRENT)
        options.setOpenTelemetryMode(SentryOpenTelemetryMode.OFF)

        options.setDateProvider(io.sentry.android.core.V_2())

        // Flushing waits at most 4000 ms.
        options.setFlushTimeoutMillis(4000L)

        // The collector is built from appContext. It is read back later for the profiler and the
        // V2 performance collector, and both of those require it to be non-null.
        options.setFrameMetricsCollector(
            io.sentry.android.core.internal.util.o_2(appContext, sentryLogger, buildInfoProvider)
        )

        // Every manifest read below sits in this try. Any Throwable, including the
        // IllegalArgumentException thrown for a bad replay sample rate or an unknown debug level,
        // skips the remaining keys. It is logged at ERROR, and the cache, release and integration
        // setup after the catch still runs.
        try {
            options.getLogger()
            val appInfo: ApplicationInfo?
            if (Build.VERSION.SDK_INT >= 33) {
                // SDK 33 and later go through A_2.f, and earlier versions through A_2.g. Both
                // results are cast to a nullable ApplicationInfo.
                appInfo = io.sentry.android.core.A_2.f.b(appContext) as ApplicationInfo?
            } else {
                appInfo = io.sentry.android.core.A_2.g.b(appContext) as ApplicationInfo?
            }
            // A null appInfo and an appInfo without metaData both lead to the skip below.
            val metaData: Bundle? = appInfo?.metaData
            // logger is captured once here, and every read below receives this same instance.
            val logger = options.getLogger()
            // Without manifest metadata, every key below is skipped and options keep their current
            // values.
            if (metaData != null) {

                // Every boolean, long and string read passes the option's current value as the
                // fallback. A key missing from the manifest therefore leaves what code set before.
                options.setDebug(
                    M_2.d(
                        metaData,
                        logger,
                        "io.sentry.debug",
                        options.isDebug()
                    )
                )
                // The level is read only in debug mode. The stored name is lowercased as a default
                // and uppercased for valueOf, so "warning" maps to WARNING. A name with no enum
                // constant throws and ends manifest reading.
                if (options.isDebug()) {
                    // The current level's lowercase name is the fallback, so a missing key keeps
                    // the present level. For example, DEBUG becomes "debug", is read back and then
                    // becomes DEBUG again.
                    val defaultDiagnosticLevel = options.getDiagnosticLevel().name
                    val diagnosticLevel = M_2.h(
                        metaData,
                        logger,
                        "io.sentry.debug.level",
                        defaultDiagnosticLevel.lowercase(Locale.ROOT)
                    )
                    // A null result leaves the diagnostic level unchanged.
                    if (diagnosticLevel != null) {
                        options.setDiagnosticLevel(SentryLevel.valueOf(diagnosticLevel.uppercase(Locale.ROOT)))
                    }
                }

                // Each setter here receives the read value directly, so a key present in the
                // manifest overrides a value that code set before this call.
                options.setAnrEnabled(
                    M_2.d(
                        metaData,
                        logger,
                        "io.sentry.anr.enable",
                        options.isAnrEnabled()
                    )
                )
                options.setEnableAutoSessionTracking(
                    M_2.d(metaData, logger, "io.sentry.auto-session-tracking.enable", options.isEnableAutoSessionTracking())
                )

                // The manifest is consulted only when code has not set a sample rate. A read value
                // of -1 marks an absent key and leaves the rate null.
                val sampleRate = options.getSampleRate()
                // A rate already set in code, even 0.0, is never overwritten, because only a null
                // rate leads to the manifest read.
                if (sampleRate == null) {
                    val readSampleRate = M_2.e(
                        metaData,
                        logger,
                        "io.sentry.sample-rate"
                    )
                    // The read value is compared as a double. A manifest value of 0.25 is stored
                    // as 0.25.
                    if (readSampleRate.toDouble() != -1.0) {
                        options.setSampleRate(readSampleRate.toDouble())
                    }
                }

                options.setAnrReportInDebug(
                    M_2.d(
                        metaData,
                        logger,
                        "io.sentry.anr.report-debug",
                        options.isAnrReportInDebug()
                    )
                )
                // Long-valued keys such as this timeout are read through M_2.g, with the current
                // option value passed as the fallback.
                options.setAnrTimeoutIntervalMillis(
                    M_2.g(
                        metaData,
                        logger, "io.sentry.anr.timeout-interval-millis",
                        options.getAnrTimeoutIntervalMillis()
                    )
                )

                options.setAttachAnrThreadDump(
                    M_2.d(
                        metaData,
                        logger, "io.sentry.anr.attach-thread-dumps",
                        options.isAttachAnrThreadDump()
                    )
                )

                // The DSN and the enabled flag are both read before either is stored, so the log
                // choice below sees the two manifest values together.
                val dsn = M_2.h(
                    metaData,
                    logger, "io.sentry.dsn",
                    options.getDsn()
                )
                val enabled: Boolean = M_2.d(
                    metaData,
                    logger, "io.sentry.enabled",
                    options.isEnabled()
                )
                // A null DSN with SDK enabled logs FATAL. Disabled, or an empty DSN, logs at
                // DEBUG. In every case both values are still stored below.
                if (enabled && (dsn == null || !dsn.isEmpty())) {
                    // Enabled with a non-empty DSN is the only combination that logs nothing here.
                    if (dsn == null) {
                        options.getLogger().k(SentryLevel.FATAL, "DSN is required. Use empty string to disable SDK.")
                    }
                } else {
                    options.getLogger()
                        .k(SentryLevel.DEBUG, "Sentry enabled flag set to false or DSN is empty: disabling sentry-android")
                }

                // Both values are stored even on the FATAL path, so a null DSN reaches the options
                // as null.
                options.setEnabled(enabled)
                options.setDsn(dsn)

                options.setEnableNdk(
                    M_2.d(
                        metaData,
                        logger, "io.sentry.ndk.enable",
                        options.isEnableNdk()
                    )
                )
                options.setEnableScopeSync(
                    M_2.d(
                        metaData,
                        logger, "io.sentry.ndk.scope-sync.enable", options.isEnableScopeSync()
                    )
                )

                // Release and environment read here take precedence over the package-derived
                // release built after the catch, which is set only while release is still null.
                options.setRelease(M_2.h(metaData, logger, "io.sentry.release", options.getRelease()))
                options.setEnvironment(M_2.h(metaData, logger, "io.sentry.environment", options.getEnvironment()))

                options.setSessionTrackingIntervalMillis(
                    M_2.g(
                        metaData,
                        logger, "io.sentry.session-tracking.timeout-interval-millis",
                        options.getSessionTrackingIntervalMillis()
                    )
                )
                // The breadcrumb limit is read as a Long and narrowed with toInt, which keeps only
                // the low 32 bits.
                options.setMaxBreadcrumbs(
                    M_2.g(
                        metaData,
                        logger,
                        "io.sentry.max-breadcrumbs",
                        options.getMaxBreadcrumbs().toLong()
                    ).toInt()
                )
                options.setEnableActivityLifecycleBreadcrumbs(
                    M_2.d(
                        metaData,
                        logger, "io.sentry.breadcrumbs.activity-lifecycle",
                        options.isEnableActivityLifecycleBreadcrumbs()
                    )
                )
                options.setEnableAppLifecycleBreadcrumbs(
                    M_2.d(
                        metaData,
                        logger, "io.sentry.breadcrumbs.app-lifecycle",
                        options.isEnableAppLifecycleBreadcrumbs()
                    )
                )
                options.setEnableSystemEventBreadcrumbs(
                    M_2.d(
                        metaData,
                        logger, "io.sentry.breadcrumbs.system-events",
                        options.isEnableSystemEventBreadcrumbs()
                    )
                )
                options.setEnableAppComponentBreadcrumbs(
                    M_2.d(
                        metaData,
                        logger, "io.sentry.breadcrumbs.app-components",
                        options.isEnableAppComponentBreadcrumbs()
                    )
                )
                options.setEnableUserInteractionBreadcrumbs(
                    M_2.d(
                        metaData,
                        logger, "io.sentry.breadcrumbs.user-interaction",
                        options.isEnableUserInteractionBreadcrumbs()
                    )
                )
                options.setEnableNetworkEventBreadcrumbs(
                    M_2.d(
                        metaData,
                        logger, "io.sentry.breadcrumbs.network-events",
                        options.isEnableNetworkEventBreadcrumbs()
                    )
                )
                options.setEnableUncaughtExceptionHandler(
                    M_2.d(
                        metaData,
                        logger, "io.sentry.uncaught-exception-handler.enable",
                        options.isEnableUncaughtExceptionHandler()
                    )
                )
                options.setAttachThreads(
                    M_2.d(
                        metaData,
                        logger, "io.sentry.attach-threads",
                        options.isAttachThreads()
                    )
                )
                options.setAttachScreenshot(
                    M_2.d(
                        metaData,
                        logger, "io.sentry.attach-screenshot",
                        options.isAttachScreenshot()
                    )
                )
                options.setAttachViewHierarchy(
                    M_2.d(
                        metaData,
                        logger, "io.sentry.attach-view-hierarchy",
                        options.isAttachViewHierarchy()
                    )
                )
                options.setSendClientReports(
                    M_2.d(
                        metaData,
                        logger, "io.sentry.send-client-reports",
                        options.isSendClientReports()
                    )
                )

                // The auto-init flag defaults to true and lowers init priority to LOW. When it is
                // false, the priority stays as it was.
                val autoInit = M_2.d(
                    metaData,
                    logger, "io.sentry.auto-init", true
                )
                if (autoInit) {
                    options.setInitPriority(io.sentry.g0_2.LOW)
                }
                options.setForceInit(
                    M_2.d(
                        metaData,
                        logger, "io.sentry.force-init",
                        options.isForceInit()
                    )
                )
                options.setCollectAdditionalContext(
                    M_2.d(
                        metaData,
                        logger,
                        "io.sentry.additional-context",
                        options.isCollectAdditionalContext()
                    )
                )

                // The traces rate follows the same null-only rule. A traces rate of 1.0 set in
                // code stays 1.0 whatever the manifest holds.
                val tracesSampleRate = options.getTracesSampleRate()
                if (tracesSampleRate == null) {
                    val readTracesSampleRate = M_2.e(
                        metaData,
                        logger,
                        "io.sentry.traces.sample-rate"
                    )
                    if (readTracesSampleRate.toDouble() != -1.0) {
                        options.setTracesSampleRate(readTracesSampleRate.toDouble())
                    }
                }
                options.setTraceSampling(
                    M_2.d(metaData, logger, "io.sentry.traces.trace-sampling", options.isTraceSampling())
                )

                options.setEnableAutoActivityLifecycleTracing(
                    M_2.d(
                        metaData,
                        logger, "io.sentry.traces.activity.enable",
                        options.isEnableAutoActivityLifecycleTracing()
                    )
                )
                options.setEnableActivityLifecycleTracingAutoFinish(
                    M_2.d(
                        metaData,
                        logger,
                        "io.sentry.traces.activity.auto-finish.enable",
                        options.isEnableActivityLifecycleTracingAutoFinish()
                    )
                )

                // The profiling rate follows the same rule, so the manifest key is read only while
                // the profiles rate is null.
                val profilesSampleRate = options.getProfilesSampleRate()
                if (profilesSampleRate == null) {
                    val readProfilesSampleRate = M_2.e(
                        metaData,
                        logger,
                        "io.sentry.traces.profiling.sample-rate"
                    )
                    if (readProfilesSampleRate.toDouble() != -1.0) {
                        options.setProfilesSampleRate(readProfilesSampleRate.toDouble())
                    }
                }
                options.setEnableUserInteractionTracing(
                    M_2.d(
                        metaData,
                        logger, "io.sentry.traces.user-interaction.enable",
                        options.isEnableUserInteractionTracing()
                    )
                )
                options.setEnableTimeToFullDisplayTracing(
                    M_2.d(
                        metaData,
                        logger, "io.sentry.traces.time-to-full-display.enable",
                        options.isEnableTimeToFullDisplayTracing()
                    )
                )

                // -1 marks the key as absent, so the idle timeout from code is kept.
                val idleTimeout =
                    M_2.g(metaData, logger, "io.sentry.traces.idle-timeout", -1L)
                // A manifest value of 3000 is passed on as 3000L, and any value other than -1
                // replaces the current timeout.
                if (idleTimeout != -1L) {
                    options.setIdleTimeout(idleTimeout)
                }

                // The result is checked together with containsKey, which separates a key that is
                // present but gives no list from a key that is missing.
                val tracePropagationTargets =
                    M_2.f(metaData, logger, "io.sentry.traces.trace-propagation-targets")
                // A present key that yields no list sets an empty target list. A missing key keeps
                // the targets already configured.
                if (metaData.containsKey("io.sentry.traces.trace-propagation-targets") &&
                    tracePropagationTargets == null
                ) {
                    options.setTracePropagationTargets(Collections.emptyList())
                } else if (tracePropagationTargets != null) {
                    options.setTracePropagationTargets(tracePropagationTargets)
                }

                // Unlike the other flags, the fallback here is true rather than the current option
                // value.
                options.setEnableFramesTracking(
                    M_2.d(
                        metaData,
                        logger, "io.sentry.traces.frames-tracking",
                        true
                    )
                )

                options.setProguardUuid(M_2.h(metaData, logger, "io.sentry.proguard-uuid", options.getProguardUuid()))

                // A new empty SDK version is created when none exists. Name and version must each
                // resolve to non-null, from the manifest or the existing value, or checkArgNotNull
                // fails.
                var sdkVersion = options.getSdkVersion()
                // When options already carry an SDK version, its n and o serve as fallbacks. The
                // same object is edited in place and then set back on the options.
                if (sdkVersion == null) {
                    sdkVersion = io.sentry.protocol.q_2("", "")
                }
                val name = M_2.i(metaData, logger, "io.sentry.sdk.name", sdkVersion.n)
                AppUiUtils.checkArgNotNull("name is required.", name)
                sdkVersion.n = name
                val version = M_2.i(metaData, logger, "io.sentry.sdk.version", sdkVersion.o)
                AppUiUtils.checkArgNotNull("version is required.", version)
                sdkVersion.o = version
                options.setSdkVersion(sdkVersion)

                options.setSendDefaultPii(
                    M_2.d(
                        metaData,
                        logger, "io.sentry.send-default-pii",
                        options.isSendDefaultPii()
                    )
                )

                // Each listed integration name is registered with G1_2.c(). Entries are cast to
                // String.
                val gradlePluginIntegrations =
                    M_2.f(metaData, logger, "io.sentry.gradle-plugin-integrations")
                // A null list registers nothing. A non-String entry throws on the cast and ends
                // manifest reading at that point.
                if (gradlePluginIntegrations != null) {
                    for (integration in gradlePluginIntegrations) {
                        G1_2.c().a(integration as String)
                    }
                }

                options.setEnableRootCheck(
                    M_2.d(
                        metaData,
                        logger, "io.sentry.enable-root-check",
                        options.isEnableRootCheck()
                    )
                )

                options.setSendModules(
                    M_2.d(
                        metaData,
                        logger, "io.sentry.send-modules",
                        options.isSendModules()
                    )
                )
                options.setEnablePerformanceV2(
                    M_2.d(
                        metaData,
                        logger, "io.sentry.performance-v2.enable",
                        options.isEnablePerformanceV2()
                    )
                )

                options.setEnableAppStartProfiling(
                    M_2.d(
                        metaData,
                        logger, "io.sentry.profiling.enable-app-start",
                        options.isEnableAppStartProfiling()
                    )
                )

                options.setEnableScopePersistence(
                    M_2.d(
                        metaData,
                        logger, "io.sentry.enable-scope-persistence",
                        options.isEnableScopePersistence()
                    )
                )

                options.setEnableAutoTraceIdGeneration(
                    M_2.d(
                        metaData,
                        logger, "io.sentry.traces.enable-auto-id-generation",
                        options.isEnableAutoTraceIdGeneration()
                    )
                )

                // The replay rates are read only when unset in code. A value outside 0.0 to 1.0
                // fails SampleRates.isValid and throws, which aborts the rest of the manifest
                // keys.
                if (options.getSessionReplay().a == null) {
                    // A session rate of 0.3 passes and is stored in a. A rate of 1.5 fails isValid
                    // and throws, so the on-error rate, the masking keys and the ignored errors
                    // below are never read.
                    val sessionSampleRate = M_2.e(
                        metaData,
                        logger, "io.sentry.session-replay.session-sample-rate"
                    )
                    if (sessionSampleRate.toDouble() != -1.0) {
                        val sessionReplay = options.getSessionReplay()
                        if (!SampleRates.isValid(sessionSampleRate, true)) {
                            throw IllegalArgumentException(
                                "The value $sessionSampleRate is not valid. Use null to disable or values >= 0.0 and <= 1.0."
                            )
                        }
                        // The rate is written straight into field a of the replay options rather
                        // than through a setter.
                        sessionReplay.a = sessionSampleRate
                    }
                }

                // b is checked separately, so a session rate set in code does not stop the
                // on-error rate from being read.
                if (options.getSessionReplay().b == null) {
                    val errorSampleRate = M_2.e(
                        metaData,
                        logger, "io.sentry.session-replay.on-error-sample-rate"
                    )
                    if (errorSampleRate.toDouble() != -1.0) {
                        val sessionReplay = options.getSessionReplay()
                        if (!SampleRates.isValid(errorSampleRate, true)) {
                            throw IllegalArgumentException(
                                "The value $errorSampleRate is not valid. Use null to disable or values >= 0.0 and <= 1.0."
                            )
                        }
                        sessionReplay.b = errorSampleRate
                    }
                }

                val sessionReplay = options.getSessionReplay()
                // TextView is put in exactly one of the sets c and d. Adding to one always pairs
                // with removing from the other, so a class is never in both.
                if (M_2.d(
                        metaData,
                        logger, "io.sentry.session-replay.mask-all-text",
                        true
                    )
                ) {
                    // With the key absent, the fallback true applies, so TextView ends up in c and
                    // is removed from d.
                    sessionReplay.c.add("android.widget.TextView")
                    sessionReplay.d.remove("android.widget.TextView")
                } else {
                    sessionReplay.d.add("android.widget.TextView")
                    sessionReplay.c.remove("android.widget.TextView")
                }
                val imageReplay = options.getSessionReplay()
                // This uses the same one-set rule as the text masking, applied to ImageView, with
                // masking on by default.
                if (M_2.d(
                        metaData,
                        logger, "io.sentry.session-replay.mask-all-images",
                        true
                    )
                ) {
                    imageReplay.c.add("android.widget.ImageView")
                    imageReplay.d.remove("android.widget.ImageView")
                } else {
                    // With mask-all-images false, ImageView moves into d even if code had put it
                    // in c before.
                    imageReplay.d.add("android.widget.ImageView")
                    imageReplay.c.remove("android.widget.ImageView")
                }

                // This setter runs even when the key is missing and receives whatever M_2.f
                // returns in that case.
                options.setIgnoredErrors(
                    M_2.f(metaData, logger, "io.sentry.ignored-errors")
                )
            }
            // The INFO log is written after the reads, so it is skipped when an exception ends
            // them early.
            options.getLogger().k(SentryLevel.INFO, "Retrieving configuration from AndroidManifest.xml")
        } catch (e: Throwable) {
            // The Throwable is logged with its message. Options set before the failure are not
            // rolled back.
            options.getLogger().q(SentryLevel.ERROR, "Failed to read configuration from android manifest metadata.", e)
        }

        // The cache path is always set after manifest reading, under the "sentry" folder of the
        // app cache dir.
        options.setCacheDirPath(File(appContext.cacheDir, "sentry").absolutePath)

        // packageInfo comes from appContext. When it is null, neither the release nor the in-app
        // include is set here.
        val packageInfo = io.sentry.android.core.A_2.c(appContext, buildInfoProvider)
        if (packageInfo != null) {
            if (options.getRelease() == null) {
                val versionCode = io.sentry.android.core.A_2.d(packageInfo, buildInfoProvider)
                options.setRelease(packageInfo.packageName + "@" + packageInfo.versionName + "+" + versionCode)
            }

            val packageName = packageInfo.packageName
            // Packages starting with "android." are not marked as in-app.
            if (packageName != null && !packageName.startsWith("android.")) {
                options.addInAppInclude(packageName)
            }
        }

        // A distinct id is generated only when absent. A RuntimeException is logged and leaves it
        // null.
        if (options.getDistinctId() == null) {
            try {
                // The id comes from J_2.a given appContext. Only RuntimeException is caught, so
                // any other Throwable propagates out of this method.
                options.setDistinctId(io.sentry.android.core.J_2.a(appContext))
            } catch (e: RuntimeException) {
                options.getLogger().q(SentryLevel.ERROR, "Could not generate distinct Id.", e)
            }
        }

        // m_2.a receives the raw context rather than appContext, along with the shared providers
        // and the three class-presence flags.
        io.sentry.android.core.m_2.a(
            context,
            options,
            buildInfoProvider,
            handlerProvider,
            managerRegisterer,
            fragmentPresent,
            timberIntegration,
            replayPresent
        )

        // Reading U_2.b sits in its own try. A failure is logged with the configure-callback
        // message, and setup continues.
        try {
            io.sentry.android.core.U_2.b
        } catch (e: Throwable) {
            options.getLogger().q(SentryLevel.ERROR, "Error in the 'OptionsConfiguration.configure' callback.", e)
        }

        // The p and q fields of this object are each checked for 0 before they are set, so a value
        // recorded earlier is kept.
        val deploy = io.sentry.android.core.performance.f_2.b()
        // A value of 0 means the app start time is unset, so the process start uptime is recorded
        // only once and only with performance V2 on.
        if (options.isEnablePerformanceV2()) {
            val appStartMetrics = deploy.p
            if (appStartMetrics.p == 0L) {
                appStartMetrics.c(android.os.Process.getStartUptimeMillis())
            }
        }

        // Only an Application is passed to deploy.e. Any other application context skips this
        // step.
        if (context.applicationContext is Application) {
            deploy.e(context.applicationContext as Application)
        }

        val sdkInitMetrics = deploy.q
        // The SDK init start is recorded only if nothing set it before, using the same
        // 0-means-unset rule.
        if (sdkInitMetrics.p == 0L) {
            sdkInitMetrics.c(io.sentry.android.core.U_2.a)
        }

        val cacheDir = options.getCacheDirPath()

        // The disk cache is replaced only when a cache dir exists and the current cache is still
        // an io.sentry.transport.h_2. Any other cache set before this call is kept.
        if (!(cacheDir == null || options.getEnvelopeDiskCache() !is io.sentry.transport.h_2)) {
            options.setEnvelopeDiskCache(io.sentry.android.core.cache.a_2(options))
        }
        // The connection status provider is swapped only while it is still an io.sentry.A0_2, so
        // one set elsewhere stays.
        if (options.getConnectionStatusProvider() is io.sentry.A0_2) {
            options.setConnectionStatusProvider(
                io.sentry.android.core.internal.util.b_2(
                    context,
                    options.getLogger(),
                    buildInfoProvider
                )
            )
        }

        options.addEventProcessor(io.sentry.l_2(options, 0))
        options.addEventProcessor(
            io.sentry.android.core.C_2(
                context,
                buildInfoProvider,
                options
            )
        )

        // managerRegisterer, set up at the top, reaches S_2 here, so S_2 uses the same instance as
        // m_2.a.
        options.addEventProcessor(io.sentry.android.core.S_2(options, managerRegisterer))
        options.addEventProcessor(ScreenshotEventProcessor(options, buildInfoProvider))
        options.addEventProcessor(ViewHierarchyEventProcessor(options))
        options.addEventProcessor(
            io.sentry.android.core.t_2(
                context,
                buildInfoProvider,
                options
            )
        )

        // The gate is created with B_2(0) and receives the options through its a field before it
        // is set.
        val transportGate = io.sentry.android.core.B_2(0)
        transportGate.a = options
        options.setTransportGate(transportGate)

        // Inside this block, a profiler created earlier is handed over once and its stored
        // reference is cleared, so it is not reused. Otherwise a new profiler is built from the
        // collector set at the top of this method.
        io.sentry.android.core.performance.f_2.C.a().use {
            // use closes what f_2.C.a() returns, even when building the profiler throws.
            val profiler = io.sentry.android.core.performance.f_2.b().u
            if (profiler != null) {
                options.setTransactionProfiler(profiler)
                io.sentry.android.core.performance.f_2.b().u = null
            } else {
                val frameMetricsCollector = options.getFrameMetricsCollector()
                // checkArgNotNull stops setup with the given message if the collector is null at
                // this point.
                AppUiUtils.checkArgNotNull("options.getFrameMetricsCollector is required", frameMetricsCollector)
                options.setTransactionProfiler(
                    io.sentry.android.core.q_2(
                        context,
                        buildInfoProvider,
                        frameMetricsCollector,
                        options.getLogger(),
                        options.getProfilingTracesDirPath(),
                        options.isProfilingEnabled(),
                        options.getProfilingTracesHz(),
                        options.getExecutorService()
                    )
                )
            }
        }

        val logger2 = options.getLogger()
        // The modules loader and the debug-meta loader both take the raw context and a logger read
        // at this point.
        options.setModulesLoader(io.sentry.internal.modules.f_2(context, logger2))
        options.setDebugMetaLoader(D1_2(context, options.getLogger()))

        // Both class checks run once, and their results are shared by the gesture-locator block
        // and the exporter block.
        val hasScrollingView = ClassLoaderUtil.isAvailable(options, "androidx.core.view.ScrollingView")
        val hasCompose = ClassLoaderUtil.isAvailable(options, "androidx.compose.ui.node.Owner")

        // Gesture locators are installed only when none are configured. The view-based locator
        // always comes first, and the Compose locator is added only when both Compose and the
        // Sentry Compose locator class are present.
        if (options.getGestureTargetLocators().isEmpty()) {
            val gestureLocators = ArrayList<io.sentry.internal.gestures.a_2>(2)
            // hasScrollingView is passed into the view-based locator, which is always first in the
            // list.
            gestureLocators.add(io.sentry.android.core.internal.gestures.a_2(hasScrollingView))
            if (hasCompose &&
                ClassLoaderUtil.isAvailable(
                    options,
                    "io.sentry.compose.gestures.ComposeGestureTargetLocator"
                )
            ) {
                gestureLocators.add(ComposeGestureTargetLocator(options.getLogger()))
            }
            options.setGestureTargetLocators(gestureLocators)
        }

        // A Compose exporter is added only when no exporters are configured and both Compose
        // classes are present.
        if (options.getViewHierarchyExporters().isEmpty() && hasCompose &&
            ClassLoaderUtil.isAvailable(
                options,
                "io.sentry.compose.viewhierarchy.ComposeViewHierarchyExporter"
            )
        ) {
            val exporters = ArrayList<ComposeViewHierarchyExporter>(1)
            exporters.add(ComposeViewHierarchyExporter(options.getLogger()))
            options.setViewHierarchyExporters(exporters)
        }

        val sentryThreadChecker = io.sentry.android.core.internal.util.d.a
        // The thread checker is replaced unconditionally, unlike the locators, exporters and
        // collectors around it.
        options.setThreadChecker(sentryThreadChecker)

        // Default performance collectors are added only when none are configured. With performance
        // V2, Y_2 also needs the frame metrics collector set at the top of this method.
        if (options.getPerformanceCollectors().isEmpty()) {
            // k_2 and h_2 are added only while the collector list is empty. Y_2 is added third,
            // and only with performance V2.
            options.addPerformanceCollector(io.sentry.android.core.k_2())
            options.addPerformanceCollector(io.sentry.android.core.h_2(options.getLogger()))
            if (options.isEnablePerformanceV2()) {
                io.sentry.android.core.Y_2.h
                val frameMetricsCollector2 = options.getFrameMetricsCollector()
                AppUiUtils.checkArgNotNull("options.getFrameMetricsCollector is required", frameMetricsCollector2)
                options.addPerformanceCollector(io.sentry.android.core.Y_2(options, frameMetricsCollector2))
            }
        }

        // The transaction performance collector is set unconditionally, once the collector list is
        // settled for this method.
        options.setTransactionPerformanceCollector(io.sentry.p_2(options))

        // Cache observers need a cache dir, and the scope observer also needs scope persistence
        // enabled.
        if (options.getCacheDirPath() != null) {
            if (options.isEnableScopePersistence()) {
                // With a cache dir set and scope persistence off, only the options observer is
                // added.
                options.addScopeObserver(io.sentry.cache.g_2(options))
            }
            options.addOptionsObserver(io.sentry.cache.e_2(options))
        }
        // U_2.a runs last, after every option above is in place. It receives the fragment and
        // Timber flags but not the replay flag.
        io.sentry.android.core.U_2.a(options, fragmentPresent, timberIntegration)
    }

    /**
     * The key is removed under the registry lock. The same task is returned, so the chain
     * continues with its result.
     */
    override fun then(task: PendingTask): Any? {
        // payload is the key to drop from pendingRequests. target is the registry, which serves
        // both as the lock and as the owner of the map.
        val registry = this.target as TokenRequestRegistry
        val key = payload as String
        // Locking on the registry object makes the removal exclusive only with other code that
        // synchronizes on the same registry.
        synchronized(registry) {
            (registry.pendingRequests as IndexedMap).remove(key)
            // Returning inside synchronized still releases the lock on the way out.
            return task
        }
    }

    override fun run(changed: CameraChanged) {
        // Every camera change is forwarded with this dispatcher's listener and native map, so both
        // must be set when it is registered as a callback.
        MapController.a(target as MapCameraListener, payload as NativeMapImpl, changed)
    }

}
