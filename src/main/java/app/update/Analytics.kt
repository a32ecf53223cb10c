/*
 * Collects timestamped log lines in a memory buffer and mirrors the tagged ones to Android's log.
 * On flush it appends the buffer to a main file and, when the selected company was registered with
 * beginCompany, also to a per-company file beside it, named by the company key and a time suffix.
 * Setting filePath the first time starts one background job on the IO dispatcher. Writes and the
 * buffer swap in flush lock the instance. The companion hands out one lazily built shared instance
 * under many names, and adds helpers that either tag the message or write it as is.
 */
package app.update

import android.util.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The operation log: tagged, timestamped lines kept in memory and appended to [filePath] when
 * flushed, and to the selected company's own file, split by its [OpLogType].
 */
class Analytics {
    /**
     * The background job is set once and reused for every later path change.
     */
    private var watch: Job? = null

    /** Setting the file starts the flush that follows each pause in writing. */
    var filePath = ""
        set(value) {
            field = value
            // Only the first assignment launches ExpiryWatchCoroutine; later ones only change the
            // path that flush reads.
            if (watch == null) watch = CoroutineScope(Dispatchers.IO).launch(block = ExpiryWatchCoroutine(this))
        }
    /**
     * Epoch milliseconds of the latest write. It is set under the lock and reset to 0 by each
     * flush.
     */
    var lastWriteTime = 0L
    var useWebLogKey = ""
    private val buffer = StringBuilder()
    /**
     * Maps a company key to its file header and split type; registering the same key again
     * replaces the earlier entry.
     */
    private val companies = HashMap<String, Pair<String, OpLogType>>()
    /**
     * Key whose entry flush looks up; when no entry matches, only the main file is written.
     */
    private var company = ""

    /**
     * Tagged lines go to Android's info log and also into the buffer as "tag: message".
     */
    fun log(tag: String, message: String) {
        Log.i(tag, message)
        write("$tag: $message")
    }

    /**
     * This is the same lock flush takes when it swaps the buffer, so no line is split between two
     * flushes.
     */
    @Synchronized
    fun write(message: String) {
        lastWriteTime = System.currentTimeMillis()
        // Each line gets a local-time stamp to the millisecond, a space, the message and a
        // newline.
        buffer.append(stamp("yyyy-MM-dd HH:mm:ss.SSS")).append(' ').append(message).append('\n')
    }

    /**
     * The untagged form only buffers the message and skips Android's log.
     */
    fun logEvent(message: String) = write(message)

    /**
     * The tagged form goes through log, so the line reaches Android's log too.
     */
    fun logEvent(tag: String, message: String) = log(tag, message)

    fun beginCompany(key: String, header: String, type: OpLogType) {
        companies[key] = header to type
    }

    fun selectCompany(key: String) {
        // Takes effect at the next flush, which sends the whole buffer to this company's file,
        // including lines written before the switch.
        company = key
    }

    /** Appends what was written since the last flush; a failed write keeps nothing. */
    fun flush() {
        // The buffer is taken and cleared under the lock, so writes made during the file work go
        // to the next flush, and none is lost or written twice.
        val text = synchronized(this) { buffer.toString().also { buffer.setLength(0); lastWriteTime = 0 } }
        // With no path set, the taken text is dropped rather than kept for later.
        if (text.isEmpty() || filePath.isEmpty()) return
        try {
            File(filePath).appendText(text)
            // An unregistered company stops here, after the main file already has the text.
            val (header, type) = companies[company] ?: return
            // For company key k, PerDay writes to k_yyyyMMdd.log with the current date filled in,
            // and NoSplit writes to k.log.
            val part = when (type) {
                OpLogType.NoSplit -> ""
                OpLogType.PerHour -> stamp("_yyyyMMdd_HH")
                OpLogType.PerDay -> stamp("_yyyyMMdd")
                OpLogType.PerMonth -> stamp("_yyyyMM")
            }
            // The company file sits in the main file's directory. A path with no parent resolves
            // it against the working directory.
            val file = File(File(filePath).parentFile, "$company$part.log")
            // The header is written only when the file is new, so it appears once per split file.
            if (!file.exists()) file.writeText(header)
            file.appendText(text)
        } catch (e: Exception) {
            // Any I/O error is only logged. If the main append succeeded, the company file can
            // lack text that the main file has.
            Log.e("xOpLog", "flush: ${e.message}")
        }
    }

    /**
     * A new formatter is made on each call, using the default time zone and US formatting.
     * SimpleDateFormat is not thread-safe, so one shared formatter would need locking.
     */
    private fun stamp(pattern: String) = SimpleDateFormat(pattern, Locale.US).format(Date())

    companion object {
        // Built on first use; lazy's default mode is synchronized, so every thread gets the same
        // instance.
        private val shared by lazy { Analytics() }

        // Every accessor below returns that one instance.
        @JvmStatic
        fun getInstance() = shared

        @JvmStatic
        fun instance() = shared

        fun get() = shared

        fun service() = shared

        fun getDefaultLogger() = shared

        @JvmStatic
        fun tracker() = shared

        // Helpers that take an explicit log either add a tag, which also sends the line to
        // Android's log, or write the message as is.
        @JvmStatic
        fun log(log: Analytics, tag: String, message: String) = log.log(tag, message)

        fun logTagged(log: Analytics, tag: String, message: String) = log.log(tag, message)

        fun write(log: Analytics, tag: String, message: String) = log.log(tag, message)

        fun info(log: Analytics, message: String) = log.write(message)

        fun event(log: Analytics, message: String) = log.write(message)

        fun logEvent(message: String) = shared.write(message)

        // Unlike the untagged companion logEvent above, this one tags the line "event" and also
        // logs it to Android.
        @JvmStatic
        fun logEvent(log: Analytics, event: String) = log.log("event", event)
        fun logStep(log: Analytics, step: String) = log.log("step", step)
        fun logNavigation(log: Analytics, target: String) = log.log("navigation", target)
        fun report(log: Analytics, tag: String, message: String) = log.log(tag, message)
        fun logMessage(log: Analytics, message: String) = log.write(message)
        @JvmStatic
        fun log(log: Analytics, message: String) = log.write(message)
    }
}

typealias OpLogService = Analytics
