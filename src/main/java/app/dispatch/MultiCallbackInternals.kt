// The library cases the shrinker merged into MultiCallback, moved unchanged (not built): Sentry Android's scope callbacks, Firebase messaging's task completions, Google DataTransport's CCT backend and event store, Mapbox callbacks, Compose's snapshot observer list.
package app.dispatch

import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Log
import callbacks.IndexedCallback
import calls.HttpCall
import camera.CameraWatcher
import channels.LocationChannel
import collections.CollectionFunctions
import com.mapbox.common.OfflineSwitchObserver
import com.mapbox.common.location.GetLocationCallback
import com.mapbox.common.location.GoogleDeviceLocationProvider
import com.mapbox.common.location.Location
import com.mapbox.common.module.MapboxHttpClient
import com.mapbox.maps.CameraChanged
import com.mapbox.maps.CameraChangedCallback
import com.mapbox.maps.MapLoadingError
import com.mapbox.maps.MapLoadingErrorDelegate
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.MapboxMapRecorder
import com.mapbox.maps.NativeObserver
import com.mapbox.maps.PlaybackFinished
import com.mapbox.maps.RenderFrameFinished
import com.mapbox.maps.RenderFrameFinishedCallback
import com.mapbox.maps.debugoptions.DebugOptionsController
import com.mapbox.maps.renderer.MapboxRenderer
import components.DependencyContainer
import core.EncoderHolder
import encoding.EncodeException
import formatting.ValueFormatter
import functions.NoArgFunction
import functions.OneArgFunction
import functions.TwoArgFunction
import guards.CriticalWork
import holders.RequestHolder
import io.sentry.I1_2
import io.sentry.T_2
import io.sentry.Z0
import io.sentry.android.core.L
import io.sentry.android.core.M_2
import io.sentry.e1_2
import io.sentry.g2_2
import io.sentry.j2_2
import io.sentry.l2_2
import io.sentry.n2_2
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Date
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import json.JsonConfig
import json.JsonWriterContext
import metrics.DropReason
import metrics.MetricsReport
import network.CallListener
import network.CallListenerFactory
import network.TransportLogging
import persistence.SqlEventStore
import pl.seldetix.ralteria.viewmodels.AppViewModel
import protocol.LogBatch
import protocol.LogResponse
import reporting.VersionInfo
import runtime.StateHolder
import services.DroppedEventsReader
import services.IntentCompleter
import services.MetricsBuilder
import services.PendingBinding
import snapshots.SnapshotGlobals
import tasks.CompletionListener
import tasks.FailureListener
import tasks.TaskContinuation
import tasks.TaskHandle
import text.TextFunctions
import transport.CctBackend
import transport.HttpResult

/** Unified callback wrapper — bridges many single-method listener interfaces to one class. */
class MultiCallback(@JvmField val kind: Int, @JvmField val target: Any?)
    : InstanceFactory, GetLocationCallback, e1_2, CameraChangedCallback, TaskContinuation, CompletionListener, FailureListener, OfflineSwitchObserver, MapLoadingErrorDelegate, PlaybackFinished, RenderFrameFinishedCallback, l2_2, io.sentry.util.c_2, Z0, CallListenerFactory, CriticalWork {

    /** Wraps a snapshot apply observer; see [registerObserver]. */
    constructor(observer: TwoArgFunction) : this(9, observer as kotlin.jvm.internal.m_2)

    /**
     * Called with each location the provider reports. target must be the LocationChannel this
     * callback was built for, or the cast throws ClassCastException.
     */
    override fun run(e: Location?) {
        // Null locations are dropped instead of being sent to the channel.
        if (e != null) (target as LocationChannel).trySendValue(e)
    }


    /**
     * Passes the offline switch's new state, together with the HTTP client held in target, to
     * MapboxHttpClient's static handler.
     */
    override fun statusChanged(b: Boolean) {
        MapboxHttpClient.a(target as MapboxHttpClient, b)
    }

    /**
     * Kind 13 hands the error to the native observer held in target, and every other kind treats
     * target as the map itself.
     */
    override fun sendMapLoadingError(e: MapLoadingError){
        when(kind){
            13 -> MapboxMap.q(target as NativeObserver, e)
            else -> MapboxMap.u(target as MapboxMap, e)
        }
    }

    /**
     * Kind 3 passes only the event's camera state to a CameraWatcher; any other kind passes the
     * whole event to the debug options controller.
     */
    override fun run(c: CameraChanged){
        when(kind){
            3 -> (target as CameraWatcher).onCameraState(c.cameraState)
            else -> DebugOptionsController.a(target as DebugOptionsController, c)
        }
    }

    /**
     * Each finished-frame event goes to the renderer held in target.
     */
    override fun run(f : RenderFrameFinished) {
        MapboxRenderer.c(target as MapboxRenderer, f)
    }


    /**
     * Hands the no-argument function in target to the recorder's static handler; no event value is
     * passed.
     */
    override fun run() {
        MapboxMapRecorder.a(target as NoArgFunction)
    }

    /**
     * Location errors go unchanged to the device location provider held in target.
     */
    override fun onLocationError(e: Exception) {
        GoogleDeviceLocationProvider.i(target as GoogleDeviceLocationProvider, e)
    }

    /**
     * The finished task is not read. Kind 5 completes the intent in target, kind 6 resolves the
     * binding's completion with null and kind 7 cancels the future; other kinds do nothing.
     */
    override fun onTaskComplete(task: TaskHandle) {
        when (kind) {
            5 -> IntentCompleter.complete(target as Intent)
            6 -> (target as PendingBinding).completion.setResult(null)
            // cancel(false) lets a task that is already running finish. It only stops runs that
            // have not started.
            7 -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    /**
     * Runs one scope job picked by kind. 19 records the first session start into L's counter, 20
     * raises a flag when a session has a start date, and 21 registers a gesture callback on the
     * scope. 22 and every other kind pass the replay strategy's i() to scope.n, and the other
     * kinds also store the scope's screen name.
     */
    override fun a(scope: T_2) {
        when (kind) {
            19 -> {
                val installStart = (target as L).n
                // The start time is taken only while the value is still 0, so the first session
                // with a start date sets it and later sessions leave it alone.
                if (installStart.get() == 0L) {
                    val session = scope.z()
                    if (session != null) {
                        val started = session.n
                        // started?.clone() is null exactly when started is null, so this test only
                        // asks whether the session has a start date; a start Date whose time is
                        // 5000 ms stores 5000.
                        if ((started?.clone() as Date?) != null) {
                            // The Date is cloned before reading, so the session's own Date object
                            // is never handed out.
                            installStart.set((started!!.clone() as Date).time)
                        }
                    }
                }
            }
            20 -> {
                val session = scope.z()
                if (session != null) {
                    val started = session.n
                    // The flag is set only when the current session has a start date.
                    if ((started?.clone() as Date?) != null) {
                        (target as AtomicBoolean).set(true)
                    }
                }
            }
            // The callback is built from the handler, kind 15 and this same scope, and is handed
            // to scope.v.
            21 -> {
                val handler = target as io.sentry.android.core.internal.gestures.f_2
                scope.v(
                    IndexedCallback(handler, 15, scope)
                )
            }
            22 -> scope.n((target as io.sentry.android.replay.capture.g_2).i())
            else -> {
                val strategy = target as io.sentry.android.replay.capture.p_2
                scope.n(strategy.i())
                // Keep only the last dot-separated part of the screen name
                val screen = scope.u()
                // A null screen stays null and is stored as null.
                val screenName = if (screen != null) TextFunctions.afterLast('.', screen, screen) else null
                // The third delegated property of d.q is the one the screen name is written to, so
                // a screen "a.b.Main" is stored as "Main".
                val property = io.sentry.android.replay.capture.d.q[2]
                strategy.l.setValue(strategy, property, screenName)
            }
        }
    }

    /**
     * Ignores the container, so every lookup returns the same instance fixed at construction.
     */
    override fun getTarget(b: DependencyContainer): Any? {
        return target
    }

    /**
     * Every call gets the same listener from target; the call passed in is not read.
     */
    override fun asFactory(i1: HttpCall): CallListener {
        return target as CallListener
    }

    /**
     * When options.g is null and config.a_3 is false, only the listener runs. With options.g null
     * and a_3 true, hub.t gets config.b cast to n2_2.
     */
    override fun f(j: j2_2) {
        val hub = target as g2_2
        val listener = hub.q
        // The listener, if any, is notified before the checks below.
        if (listener != null) {
            listener.h(j)
        }
        val config = hub.f
        val options = hub.r
        if (options.g != null) {
            // When options.g is set, hub.m() runs unless options.f is true and hub.C() is false.
            // In that case nothing further happens.
            if (!options.f || hub.C()) {
                hub.m()
                return
            }
        } else if (config.a_3) {
            hub.t(config.b as n2_2, null)
        }
    }

    override fun forwardRequest(f: RequestHolder) {
        (target as T_2).E(RequestHolder(5))
    }

    /**
     * Turns the registration task's result bundle into a registration id or an unregistered value,
     * or throws an IOException whose message names the failure.
     */
    @Throws(IOException::class)
    override fun parseRegistrationId(task: TaskHandle): Any {
        // A null bundle counts as the service being unavailable.
        val result = task.getResult(IOException::class.java) as Bundle?
            ?: throw IOException("SERVICE_NOT_AVAILABLE")
        // The keys are checked in a fixed order: a registration id wins, then an unregistered
        // value, then an error.
        val registrationId = result.getString("registration_id")
        if (registrationId != null) {
            return registrationId
        }
        val unregistered = result.getString("unregistered")
        // An unregistered value is returned the same way as an id, so the caller gets a String
        // either way and must tell them apart itself.
        if (unregistered != null) {
            return unregistered
        }
        val error = result.getString("error")
        // "RST" is mapped to INSTANCE_ID_RESET. Any other error text becomes the exception message
        // as-is.
        if ("RST" == error) {
            throw IOException("INSTANCE_ID_RESET")
        }
        if (error != null) {
            throw IOException(error)
        }
        // A bundle with none of the known keys is logged with a stack trace and reported as
        // SERVICE_NOT_AVAILABLE.
        M_2.k("FirebaseMessaging", "Unexpected response: $result", Throwable())
        throw IOException("SERVICE_NOT_AVAILABLE")
    }

    /**
     * Runs one database job picked by kind, each in its own transaction. Kind 28 builds a report
     * of dropped events; any other kind deletes events older than the configured maximum age and
     * returns how many rows went.
     */
    override fun executeDbTask(): Any? {
        when (kind) {
            28 -> {
                val store = target as SqlEventStore
                // The builder starts with no time window, an empty source list and no global
                // metrics, and goes to the reader along with an empty map.
                val builder = MetricsBuilder(22, false)
                builder.timeWindow = null
                builder.sourceMetrics = ArrayList<Any?>()
                builder.globalMetrics = null
                builder.appNamespace = ""
                val map = HashMap<Any?, Any?>()
                val database: SQLiteDatabase = store.getDatabase()
                // The transaction is marked successful only after the reader has built the report.
                // A failure while reading rolls back.
                database.beginTransaction()
                try {
                    // withCursor runs the reader over every dropped-event row. The result is cast
                    // before setTransactionSuccessful, so a result of another type throws and the
                    // transaction rolls back.
                    val report = SqlEventStore.withCursor(
                        database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arrayOf<String>()),
                        DroppedEventsReader(store, map, builder, 8)
                    ) as MetricsReport
                    database.setTransactionSuccessful()
                    return report
                } finally {
                    database.endTransaction()
                }
            }
            else -> {
                // Counting and deleting run in one transaction with the same cutoff, so the
                // recorded drop counts match the deleted rows. For example, time 1,000,000 and
                // maxAgeMs 600,000 give cutoff 400,000, and every row with timestamp_ms below
                // 400,000 is counted and deleted.
                val store = target as SqlEventStore
                // Events older than this cutoff are counted as dropped and deleted
                val cutoff = store.clock.getTime() - store.config.maxAgeMs
                val database: SQLiteDatabase = store.getDatabase()
                database.beginTransaction()
                try {
                    val args = arrayOf(cutoff.toString())
                    // The query gives one row per transport name, and each row is recorded as its
                    // own dropped-event count; three old rows for one name and two for another
                    // give records of 3 and 2.
                    val cursor: Cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args)
                    // The cursor is closed even if recording a dropped event throws. The
                    // transaction then rolls back and nothing is deleted.
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            store.recordDroppedEvent(count, DropReason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        cursor.close()
                    }
                    val deleted = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    // This returns the number of deleted rows.
                    return deleted
                } finally {
                    database.endTransaction()
                }
            }
        }
    }

    /**
     * Returns the serializer held by the n field of the cache in target. Nothing is kept here, so
     * each call reads it again.
     */
    override fun g(): Any? {
        return (target as io.sentry.cache.c_2).n.getSerializer()
    }

    /** Posts a gzipped JSON log batch; encoding failures give 400, connection failures 500. */
    @Throws(IOException::class)
    fun sendRequest(request: RequestHolder): HttpResult {
        val backend = target as CctBackend
        val tag = "TRuntime.".concat("CctTransportBackend")
        // Level 4 is Log.INFO, so the URL is logged only when this tag allows info output.
        val loggable = Log.isLoggable(tag, 4)
        // request.url must be a URL and the payload a LogBatch. A wrong type throws
        // ClassCastException, which none of the catches below maps to a status.
        val url = request.url as URL
        if (loggable) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val connection = url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30000 ms, or 30 s. The read timeout comes from the
        // backend.
        connection.connectTimeout = 30000
        // Both timeouts are in milliseconds, as HttpURLConnection expects.
        connection.readTimeout = backend.readTimeout
        // doOutput must be true before the output stream is opened below, or HttpURLConnection
        // refuses to give one.
        connection.doOutput = true
        // Redirects must not be followed here, so that 301, 302 and 307 reach the status check
        // below and the caller gets the Location URL.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/")
        // The body is gzipped JSON. Accept-Encoding asks for a gzipped reply, which the read below
        // unwraps only when the reply says so.
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        // A null key leaves the X-Goog-Api-Key header out; any other value is sent as given.
        val apiKey = request.apiKey as String?
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        // ConnectException and UnknownHostException are IOException subclasses, so they must be
        // caught before the general IOException. Otherwise an unreachable host would report 400
        // instead of 500.
        try {
            // The nested use blocks close the gzip stream first, which writes its trailer, and
            // then the connection's stream, so the full body is sent before the status is read.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val encoderHolder: EncoderHolder = backend.encoder
                    val batch = request.payload as LogBatch
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    val config = encoderHolder.config as JsonConfig
                    // The JSON writer uses the config's object and value encoders, its fallback
                    // encoder and its ignoreNulls flag. A failure while encoding ends in the
                    // EncodeException or IOException branch, and both give 400.
                    val context = JsonWriterContext(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNulls)
                    context.add(batch)
                    context.finish()
                    // The BufferedWriter is never closed, so it must be flushed before the gzip
                    // stream is closed. Otherwise buffered JSON never reaches the compressor.
                    context.writer.flush()
                }
            }
        } catch (e: ConnectException) {
            TransportLogging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return HttpResult(500, null, 0L)
        } catch (e: UnknownHostException) {
            TransportLogging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return HttpResult(500, null, 0L)
        } catch (e: EncodeException) {
            TransportLogging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return HttpResult(400, null, 0L)
        } catch (e: IOException) {
            TransportLogging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return HttpResult(400, null, 0L)
        }
        // Reading the status happens only after the body is fully written. An IOException thrown
        // here is not mapped to a status and goes to the caller.
        val responseCode = connection.responseCode
        // The status is logged at info level under the same tag as the request URL.
        val statusTag = "TRuntime.".concat("CctTransportBackend")
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        // Both reply headers are logged at debug level and may be null when the reply omits them.
        TransportLogging.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        TransportLogging.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        // Redirect codes 301, 302 and 307 skip the body and return the Location header as the new
        // URL. Any other non-200 code returns just the status, with no URL and no delay.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            // Any other code ends here without reading a body, so 503 gives HttpResult(503, null,
            // 0).
            if (responseCode != 200) {
                return HttpResult(responseCode, null, 0L)
            }
            // The reply is unzipped only when Content-Encoding is exactly "gzip"; any other value,
            // or none, is read as plain text.
            connection.inputStream.use { inputStream ->
                val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
                // The return inside both use blocks still closes the body and the connection's
                // input stream.
                stream.use { body ->
                    val nextRequestMillis = LogResponse.parse(BufferedReader(InputStreamReader(body))).nextRequestMillis
                    return HttpResult(responseCode, null, nextRequestMillis)
                }
            }
        }
        // The Location value goes to URL as is, so a redirect without that header makes the URL
        // constructor throw MalformedURLException to the caller.
        val headerField = connection.getHeaderField("Location")
        return HttpResult(responseCode, URL(headerField), 0L)
    }

    /** Adds the wrapped observer to the global apply-observer list. */
    fun registerObserver() {
        // Meant for a callback built from an observer, where target holds it as m_2; any other
        // target throws ClassCastException.
        val observer = target as kotlin.jvm.internal.m_2
        // Reading the list, appending and assigning all happen under the lock, so concurrent
        // registrations cannot lose each other's observers.
        synchronized(SnapshotGlobals.lock) {
            // The field is replaced with the list that plus returns, rather than changed in place.
            SnapshotGlobals.applyObservers = CollectionFunctions.plus(SnapshotGlobals.applyObservers as List<*>, observer)
        }
    }

    /** Calls the function currently held by the wrapped state. */
    fun invokeCurrent(value: Any?) {
        ((target as StateHolder).value as OneArgFunction).invoke(value)
    }
}
