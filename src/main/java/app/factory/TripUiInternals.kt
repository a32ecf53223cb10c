// Library code that the shrinker merged into TripUi.kt, moved here line for line from that file; left out of the build
// (build/not-built.txt): Sentry's UUID and file helpers, ktor's websocket-session plumbing, Firebase messaging's proxy
// notification setup and library registrations, kotlin's coroutine intrinsics, Compose ui-text's internal font-family
// resolver, and the library bodies that stood expanded inside the app's functions (see the notes where each begins).
// It needs those libraries' internal and shrunk classes, so it can't compile.
package app.factory

import android.content.pm.PackageManager
import android.graphics.Shader
import android.text.InputFilter
import android.util.TypedValue
import android.util.Xml
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileReader
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.nio.ByteBuffer
import java.util.Collections
import java.util.UUID
import java.util.concurrent.CancellationException
import org.xmlpull.v1.XmlPullParserException

    @JvmField
    var handle: H.v_2? = null

    /**
     * Builds a random version 4 UUID and returns it as 32 lowercase hex digits without dashes.
     */
    @JvmStatic
    fun newHexId(): String {
      val random = io.sentry.util.h_2.a()
      // Sixteen bytes give the 128 bits of a UUID; after the version and variant bits are forced
      // below, 122 of them stay random.
      val bytes = ByteArray(16)
      random.b(bytes)
      // Sets the high nibble of byte 6 to 4, marking the value as a version 4 UUID; the low nibble
      // keeps its random bits.
      bytes[6] = ((bytes[6].toInt() and 0xf) or 0x40).toByte()
      // Sets the top two bits of byte 8 to binary 10, the IETF variant; without these two masks
      // the result would not parse back as a version 4 UUID.
      bytes[8] = ((bytes[8].toInt() and 0x3f) or 0x80).toByte()
      var least = 0L
      var most = 0L
      // Folds bytes 0..7 big-endian into the high long; masking with 0xff stops a negative byte
      // from sign-extending over the bits already shifted in.
      for (index in 0 until 8) {
        // Example: bytes 01 02 03 04 05 06 07 08 leave most equal to 0x0102030405060708.
        most = (most shl 8) or (bytes[index].toLong() and 0xff)
      }
      // Bytes 8..15 go into the low long the same way, so byte 8 ends up as the top byte of
      // leastSignificantBits.
      for (index in 8 until 16) {
        least = (least shl 8) or (bytes[index].toLong() and 0xff)
      }
      // UUID(most, least) just stores the two longs, so reading them back gives exactly the bits
      // assembled above.
      val uuid = UUID(most, least)
      val mostSignificantBits = uuid.mostSignificantBits
      val leastSignificantBits = uuid.leastSignificantBits
      val chars = CharArray(32)
      // Fills chars 0..15 with the 16 hex digits of the high long; the loop below writes the low
      // long into chars 16..31.
      io.sentry.util.k_2.a(chars, mostSignificantBits)
      val digits = io.sentry.util.k_2.a
      for (index in 0 until 16) {
        // Digit index runs from the top nibble down: index 0 shifts by 60, index 15 by 0, so the
        // digits come out most significant first. Example: a low long of 0x8000000000000001 writes
        // '8' at chars[16] and '1' at chars[31].
        chars[16 + index] = digits[((leastSignificantBits ushr (60 - 4 * index)) and 0xfL).toInt()]
      }
      // The output never has dashes and is always exactly 32 characters, because both halves write
      // 16 digits each.
      return String(chars)
    }

    /**
     * Returns the stored request URI with any query string still attached; path() reads the same
     * field and cuts it at the first '?'.
     */
    @JvmStatic
    fun uri(request: I5.c_2): String {
      // The cast to String throws if the request's stored field is not a String.
      return (H5.c_2.a(request) as A5.B_2).r as String
    }

    /**
     * Called from runWebSocketSession after the session's loops are launched. It logs the start,
     * then runs the handler with the value G2.a_2.C0 builds from the session and the call.
     */
    @JvmStatic
    suspend fun handleWebSocketSession(session: io.ktor.websocket.i, call: z5.b_2, handler: I8.p_2) {
      // Cancellation and the N5.b_2 exception are rethrown without logging, so normal shutdown
      // does not show up as a handler failure. Any other Throwable is logged and then rethrown.
      try {
        // The URI comes from uri(), so the logged line includes any query string.
        L5.m_2.a.j("Starting websocket session for " + uri(call.f()))
        handler.invoke(G2.a_2.C0(session, call))
        // Runs only after the handler returns normally; if the handler throws, this step is
        // skipped.
        s8.l_2.t(session)
      } catch (e: CancellationException) {
        throw e
      } catch (e: N5.b_2) {
        throw e
      } catch (e: Throwable) {
        call.z().t.b.f("Websocket handler failed", e)
        throw e
      }
    }

    @JvmStatic
    fun header(request: I5.c_2, name: String): String? {
      // Returns null when the header is absent.
      return request.c().get(name)
    }

    /**
     * Decides from the app's manifest meta-data whether notifications are delegated, and on API 29
     * and above passes that choice to W3.q_2.
     */
    @JvmStatic
    fun initProxyNotification(context: Context) {
      // The whole block runs only while the preference flag is still false. It never sets the flag
      // to true, so it runs again on every call until something else records it.
      if (!G2.a_2.f0(context).getBoolean("proxy_notification_initialized", false)) {
        val delegationEnabled: Boolean = try {
          // Meta-data is read for the application's own package name, through the application
          // context rather than the context passed in.
          val applicationContext = context.applicationContext
          val packageManager = applicationContext.packageManager
          if (packageManager != null) {
            // 128 asks the package manager to include the manifest meta-data bundle; without it,
            // metaData would be null.
            val applicationInfo = packageManager.getApplicationInfo(applicationContext.packageName, 128)
            if (applicationInfo != null) {
              val metaData = applicationInfo.metaData
              // If the key is missing, no meta-data is present, or the package lookup fails,
              // delegation defaults to true.
              if (metaData != null && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
              } else {
                true
              }
            } else {
              true
            }
          } else {
            true
          }
        } catch (e: PackageManager.NameNotFoundException) {
          true
        }
        // Only API 29 and above take the delegation path; older versions go through
        // u0.c_2.B(null).
        if (Build.VERSION.SDK_INT >= 29) {
          // W3.q_2 is built with the context, the flag and W2.i(), and run() executes it at once
          // on the calling thread.
          W3.q_2(context, delegationEnabled, W2.i()).run()
        } else {
          u0.c_2.B(null)
        }
      }
    }

    @JvmStatic
    fun intercepted(continuation: d6.d): d6.d {
      // Only f6.c_2 continuations can be intercepted; any other continuation, or a null
      // interception result, is returned unchanged.
      val impl = continuation as? f6.c_2
      if (impl != null) {
        val result = impl.intercepted()
        if (result != null) {
          return result
        }
      }
      return continuation
    }

    @JvmStatic
    fun path(request: I5.c_2): String {
      // Drops the query part: takes the text before the first '?', so "/a/b?x=1" becomes "/a/b".
      return E7.q_2.Y0((H5.c_2.a(request) as A5.B_2).r as String, '?')
    }

    @JvmStatic
    @Throws(IOException::class)
    fun readBytes(path: String, maxSize: Long): ByteArray {
      // The checks run in a fixed order, so a directory is reported as not a file even if it is
      // also unreadable.
      val file = File(path)
      // Each precondition gets its own IOException with its own message, so callers can tell a
      // missing path from a directory, an unreadable file or one that is too large.
      if (!file.exists()) {
        // Only this first message uses the bare file name; the others quote the path exactly as
        // passed.
        throw IOException(h1.i.k("File '", file.name, "' doesn't exists"))
      }
      if (!file.isFile) {
        throw IOException(h1.i.k("Reading path ", path, " failed, because it's not a file."))
      }
      if (!file.canRead()) {
        throw IOException(h1.i.k("Reading the item ", path, " failed, because can't read the file."))
      }
      // The size check uses the length reported before reading. A file that grows after this check
      // is still read to the end, so the result can be larger than maxSize.
      if (file.length() > maxSize) {
        // Example: a 5000-byte file with maxSize 4096 throws here before any byte is read; with
        // maxSize 5000 it passes, as only strictly larger files are refused.
        throw IOException(
          String.format(
            "Reading file failed, because size located at '%s' with %d bytes is bigger than the maximum allowed size of %d bytes.",
            path, file.length(), maxSize
          )
        )
      }
      // The three streams are closed in reverse order even when reading throws.
      FileInputStream(path).use { input ->
        BufferedInputStream(input).use { buffered ->
          ByteArrayOutputStream().use { output ->
            val buffer = ByteArray(1024)
            // Copies in 1024-byte chunks until end of stream; an empty file gives an empty array.
            while (true) {
              // read returns how many bytes it actually got, often fewer than 1024 for the last
              // chunk, so only that many are copied.
              val read = buffered.read(buffer)
              if (read == -1) {
                break
              }
              output.write(buffer, 0, read)
            }
            // toByteArray returns a copy of the collected bytes, so the array belongs to the
            // caller once the streams close.
            return output.toByteArray()
          }
        }
      }
    }

    /**
     * Declares IOException because reading can still fail after the checks pass, for example if
     * the file disappears between the check and the open.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readText(file: File?): String? {
      // Returns null, not an exception, when the file is null, missing, not a regular file, or
      // unreadable.
      if (file != null && file.exists() && file.isFile && file.canRead()) {
        // The builder collects the whole file in memory, so memory use grows with the file's size.
        val builder = StringBuilder()
        // FileReader decodes with the platform's default charset, so the same bytes can read
        // differently where another default applies.
        BufferedReader(FileReader(file)).use { reader ->
          val first = reader.readLine()
          // Lines are joined with "\n" and no trailing newline is added. So "a\r\nb\n" reads back
          // as "a\nb", and an empty file gives "".
          if (first != null) {
            builder.append(first)
          }
          while (true) {
            // readLine strips \n, \r or \r\n, so files with any of these line endings read back
            // alike.
            val line = reader.readLine() ?: break
            builder.append("\n")
            builder.append(line)
          }
        }
        return builder.toString()
      }
      return null
    }

    @JvmStatic
    fun scale(modifier: d0.p_2, scale: Float): d0.p_2 {
      // A scale of exactly 1 returns the modifier untouched, so no graphics layer is added.
      if (scale == 1.0f && scale == 1.0f) {
        return modifier
      }
      // The same factor is passed for both x and y, so scaling is always uniform.
      return androidx.compose.ui.graphics.a_2.b(modifier, scale, scale, 0.0f, 0.0f, 0.0f, null, false, 131068)
    }

    /**
     * Collections.singleton gives an immutable one-element set that may hold null; add or remove
     * on it throws UnsupportedOperationException.
     */
    @JvmStatic
    fun singletonSet(element: Any?): Set<Any?> {
      return Collections.singleton(element)
    }

    /**
     * The text is what printStackTrace writes, so it includes the cause chain and suppressed
     * exceptions, each line ending with a line separator.
     */
    @JvmStatic
    fun stackTraceString(throwable: Throwable): String {
      val stringWriter = StringWriter()
      val printWriter = PrintWriter(stringWriter)
      throwable.printStackTrace(printWriter)
      // Flushes so the StringWriter holds the whole trace before it is read.
      printWriter.flush()
      return stringWriter.toString()
    }

    /**
     * Whatever block returns is handed straight back; completion itself never reaches the block,
     * only the wrapper built from it.
     */
    @JvmStatic
    fun invokeWithContinuation(block: n6.n_2, receiver: Any?, completion: d6.d): Any? {
      val context = completion.context
      // The empty context gets the lighter wrapper; any other context is carried into the
      // continuation so interception still works.
      val continuation: f6.a_2 = if (context === d6.k_2.n) e6.e_2(completion) else e6.f_2(completion, context)
      return block.invoke(receiver, continuation)
    }

    @JvmStatic
    fun registerDefault(target: R7.c_2) {
      target.q(T7.c_2(R7.i0_2(false)))
    }

    /**
     * Packs the raw bits of two floats into one long, the first one in the high 32 bits.
     */
    @JvmStatic
    fun packFloats(first: Float, second: Float): Long {
      // toRawBits keeps every NaN bit pattern as it is, unlike toBits, so the packed long holds
      // the exact bits of both floats.
      val high = first.toRawBits().toLong()
      // The low word is masked so a negative second value cannot sign-extend into the high half.
      // For example, 1f and -1f give 0x3F800000BF800000.
      return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
    }

    /**
     * Turns a plain session into a default one, starts its three loops, runs the handler through
     * handleWebSocketSession and then waits until the session's job completes.
     */
    @JvmStatic
    suspend fun runWebSocketSession(session: L5.h_2, handler: I8.p_2) {
      val application = session.b().z()
      // The plugin is looked up on the application of the session's call and cast to L5.l_2; its
      // field n is passed to the default session built below.
      val plugin = z5.d.c(application) as L5.l_2
      // An already-default session is refused, because wrapping it again would start a second set
      // of reader and writer loops.
      if (session is io.ktor.websocket.DefaultWebSocketSession) {
        throw IllegalArgumentException("Cannot wrap other DefaultWebSocketSession")
      }
      val defaultSession = io.ktor.websocket.i(session, plugin.n)
      // The extensions are read before the start flag is set and added after it, so they are in
      // place before any loop is launched.
      val extensions = session.b().l().b(L5.l_2.t) as List<*>
      // The atomic flag allows only one start per session, so a second start throws.
      if (!io.ktor.websocket.i.w.compareAndSet(defaultSession, 0, 1)) {
        throw IllegalStateException("WebSocket session $defaultSession is already started.")
      }
      val logger = io.ktor.websocket.j.a
      // The extension list is joined into text only when this logger check passes, so nothing is
      // formatted otherwise.
      if (logger.o()) {
        logger.j(
          "Starting default WebSocketSession($defaultSession) with negotiated extensions: " +
              a6.o_2.T0(extensions, null, null, null, null, 63)
        )
      }
      defaultSession.s.addAll(extensions)
      defaultSession.d()
      // outgoing is the default session's outgoing side, which the writer job takes together with
      // the new channel.
      val outgoing = defaultSession.q
      // The loops must be started before the handler runs, or the handler could send on a channel
      // that nothing drains.
      val channel = I2.h_2.a(5, 6, null)
      val writer = io.ktor.websocket.v_2(channel, outgoing, null)
      H7.B_2.x(defaultSession, io.ktor.websocket.w_2.a, null, writer, 2)
      val dispatcher = H7.J_2.b
      H7.B_2.x(defaultSession, io.ktor.websocket.j.b.plus(dispatcher), null, io.ktor.websocket.f_2(defaultSession, channel, null), 2)
      // UNDISPATCHED starts this job on the current thread up to its first suspension, before
      // handleWebSocketSession is entered.
      H7.B_2.w(defaultSession, io.ktor.websocket.j.c.plus(dispatcher), H7.z_2.UNDISPATCHED, io.ktor.websocket.g_2(defaultSession, null))
      // If the handler fails, handleWebSocketSession rethrows, so the wait below is skipped and
      // the exception leaves this function.
      handleWebSocketSession(defaultSession, session.b(), handler)
      // Waits for the session's job to complete, so this returns only after the session ends. The
      // job must be present; the !! throws otherwise.
      val job = defaultSession.coroutineContext.get(H7.v_2.o)!!
      (job as H7.d0_2).Q()
    }

    @JvmStatic
    fun addSuppressed(throwable: Throwable, exception: Throwable) {
      // Adding a throwable to itself is skipped, because the platform would throw on it.
      if (throwable !== exception) {
        // A null sdkVersion takes the else branch, so the direct platform call is used when no
        // version is known.
        val sdkVersion: Int? = i6.a_2.a
        // Below API 19, addSuppressed is called through reflection; if no method was found, the
        // exception is dropped silently.
        if (sdkVersion != null && sdkVersion < 19) {
          val method = h6.a_2.a
          if (method != null) {
            method.invoke(throwable, exception)
            return
          }
        } else {
          throwable.addSuppressed(exception)
        }
      }
    }

    @JvmStatic
    fun compareBy(vararg selectors: n6.k_2): c6.a_2 {
      // At least one selector is required.
      require(selectors.size > 0)
      // An empty call has already failed with IllegalArgumentException from require; the vararg
      // array is handed on as it is.
      return c6.a_2(selectors)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : Comparable<*>> compareValues(first: T?, second: T?): Int {
      if (first === second) {
        return 0
      }
      // Null sorts before any non-null value. Two nulls are caught by the identity check above.
      if (first == null) {
        return -1
      }
      if (second == null) {
        return 1
      }
      // The cast lets compareTo take any value: compareValues(2, 5) is negative, while values of
      // unrelated types throw ClassCastException from inside compareTo.
      return (first as Comparable<Any>).compareTo(second)
    }

    /**
     * The wrapper shares storage with bytes, so later writes to the array show through it; an
     * offset and length past the array's end throw IndexOutOfBoundsException.
     */
    @JvmStatic
    fun wrap(bytes: ByteArray, offset: Int, length: Int): B8.a_2 {
      // slice() makes position 0 of the buffer match offset in the array.
      return B8.a_2(ByteBuffer.wrap(bytes, offset, length).slice())
    }

    @JvmStatic
    fun versionComponent(name: String, version: String): E3.c_2 {
      // The library version is fixed here from the two strings given, whereas
      // contextVersionComponent also gives the builder Context's class and produces its value
      // through an extractor.
      val libraryVersion = Y3.a_2(name, version)
      val builder = E3.c_2.b(Y3.a_2::class.java)
      builder.b = 1
      builder.g = E3.a_2(0, libraryVersion)
      return builder.c()
    }

    @JvmStatic
    fun createCoroutine(receiver: d6.d?, completion: d6.d, block: n6.n_2): d6.d {
      // A block of type f6.a_2 builds its own continuation from receiver and completion. Anything
      // else is wrapped, with the lighter wrapper chosen for the empty context, as
      // invokeWithContinuation does.
      if (block is f6.a_2) {
        return block.create(receiver, completion)
      }
      val context = completion.context
      if (context === d6.k_2.n) {
        return e6.c_2(completion, receiver, block)
      }
      return e6.d(completion, context, block, receiver)
    }

    @JvmStatic
    fun createFontFamilyResolver(context: Context): Q0.f_2 {
      val fontLoader = io.sentry.hints.i(7)
      context.applicationContext
      // Font weight adjustment is read only on API 31 and above, and is 0 otherwise.
      val weightAdjustment = if (Build.VERSION.SDK_INT >= 31) Q0.l_2.a.a(context) else 0
      // The weight adjustment from above goes into the adapter, which is paired with the font
      // loader in the resolver.
      val adapter = Q0.a_2(weightAdjustment)
      return Q0.f_2(fontLoader, adapter)
    }

    @JvmStatic
    fun deleteRecursively(file: File?): Boolean {
      if (file != null && file.exists()) {
        if (file.isFile) {
          // A regular file is deleted directly and its result returned, so a file that cannot be
          // removed gives false.
          return file.delete()
        }
        // When listing fails, the directory's contents count as deleted, and the method returns
        // true without trying to delete the directory itself.
        val files = file.listFiles() ?: return true
        // Each child goes through the same rules, so nested directories are emptied depth first.
        for (child in files) {
          // Stops at the first failure, so later siblings and the parent are kept.
          if (!deleteRecursively(child)) {
            return false
          }
        }
        // The directory goes last because delete() fails on a non-empty directory; d/s/f is
        // removed as f, then s, then d.
        return file.delete()
      }
      // A null or missing file counts as already deleted.
      return true
    }

    @JvmStatic
    fun contextVersionComponent(name: String, extractor: io.sentry.android.core.a_2): E3.c_2 {
      val builder = E3.c_2.b(Y3.a_2::class.java)
      builder.b = 1
      builder.a(E3.m_2.a(Context::class.java))
      builder.g = J0_2(name, 4, extractor)
      return builder.c()
    }

  abstract fun applyInputFilters(filters: Array<InputFilter>): Array<InputFilter>

  abstract fun isActive(): Boolean

  abstract fun onFailure(error: Throwable)

  abstract fun onResult(result: W3.t_2)

  abstract fun setBusy(busy: Boolean)

  abstract fun setEnabled(enabled: Boolean)

  abstract fun resolveItem(key: K5.A_2, index: Int): K5.m_2

// The body of foundation's LazyVerticalGrid, expanded in TripUi.LazyGridLayout (there mended back to the call).
      composer.U(1485410512)
      // 0x6406c00 marks the parameters not checked here as always "same".
      val dirty = changed or (if (composer.g(state)) 4 else 2) or (if (composer.g(modifier)) 32 else 16) or
          (if (composer.g(cells)) 256 else 128) or 0x6406c00 or (if (composer.i(content)) 536870912 else 268435456)
      /**
       * padding and fling are assigned on every path below, so the scope recorded at the end
       * always holds the values actually used.
       */
      val padding: y.M_2
      val fling: v.m_2
      var scrollEnabled = userScrollEnabled
      // 306783378 is the unchanged pattern across the whole mask; only then can the body be
      // skipped.
      if ((0x12492493 and dirty) == 306783378 && composer.y()) {
        composer.M()
        padding = contentPadding
        fling = flingBehavior
      } else {
        composer.O()
        val dirtyWithDefaults: Int
        // Bit 1 of changed means defaults were already applied by an earlier pass; in that case
        // the caller's padding and fling are kept.
        if ((changed and 1) != 0 && !composer.x()) {
          composer.M()
          // Clears the change bits of the parameters that take defaults, so their values are
          // treated as stable.
          dirtyWithDefaults = dirty and 0xfe3fffff.toInt()
          padding = contentPadding
          fling = flingBehavior
        } else {
          val zero = 0f
          // When defaults are applied, the padding becomes zero, fling comes from the composer and
          // scrolling is enabled, whatever values were passed in.
          padding = y.M_2(zero, zero, zero, zero)
          fling = k8.t_2.f(composer)
          dirtyWithDefaults = dirty and 0xfe3fffff.toInt()
          scrollEnabled = true
        }
        composer.r()
        // Each parameter owns three bits of the mask: state's flags sit at 4 and 2, modifier's at
        // 32 and 16. Shifting by three moves modifier's bits to where state's were, matching the
        // callee, which takes modifier first.
        val shifted = dirtyWithDefaults shr 3
        // Keeps only state's slot of the mask, so the rebuild check below looks at the state
        // argument alone.
        val stateFlags = (dirtyWithDefaults and 0xe) or 0x1b0
        // The item provider is rebuilt when the state argument changes. Because the padding and
        // arrangement are captured inside it, a change to either of those alone does not rebuild
        // it.
        val changedState = !((((stateFlags and 0xe) xor 6) <= 4 || !composer.g(state)) && (stateFlags and 6) != 4)
        // The provider is remembered across passes in the composer's slot, read here and written
        // back below when rebuilt.
        var itemProvider = composer.H()
        if (changedState || itemProvider === R.l_2.a) {
          itemProvider = A.d(A.g_2(padding, state, horizontalArrangement))
          // The new provider is written back to the slot read above, so later passes reuse it
          // until state changes.
          composer.c0(itemProvider)
        }
        // In the second mask, content's flags 536870912 and 268435456 shift right by 27 to 4 and
        // 2, the first slot of the callee's next mask.
        G2.a_2.H(
          modifier, cells, itemProvider as A.d, padding, fling, scrollEnabled, verticalArrangement, horizontalArrangement,
          content, composer, (shifted and 0xe) or 0x30000 or (shifted and 0x70) or 0x36c06c00, (dirtyWithDefaults shr 27) and 0xe
        )
      }
      /**
       * The stored lambda gets the resolved padding, fling and scroll flag together with the
       * original changed mask, so a later restart of this scope starts from the values after
       * defaults.
       */
      composer.s()?.d = A.f_2(state, modifier, cells, padding, verticalArrangement, horizontalArrangement, fling, scrollEnabled, content, changed)

// The body of ui's ImageVector.vectorResource (its XML vector parser), expanded in TripUi.PaymentMethodSelector for the BLIK icon (there mended back to the call).
          val contextLocal = AndroidCompositionLocals_androidKt.b
          val context = composer.l(contextLocal) as Context
          composer.l(AndroidCompositionLocals_androidKt.a)
          val resources = (composer.l(contextLocal) as Context).resources
          val theme = context.theme
          val configuration = resources.configuration
          // The parsed icon is re-read when the resources, theme or configuration change.
          val changedResources = composer.e(2131165305) or composer.g(resources) or composer.g(theme)
          val changedConfiguration = composer.g(configuration) or changedResources
          var blikIconSlot = composer.H()
          /**
           * Parsing happens only when the slot still holds empty, or after one of the checks above
           * reports a change; otherwise the stored vector is reused.
           */
          if (changedConfiguration || blikIconSlot === empty) {
            // Parses the vector drawable resource into an image vector.
            resources.getValue(2131165305, TypedValue(), true)
            val xml = resources.getXml(2131165305)
            var next = xml.next()
            // Skips to the first start tag (event 2). If the document ends first (event 1), the
            // check below throws.
            while (next != 2 && next != 1) {
              next = xml.next()
            }
            if (next != 2) {
              throw XmlPullParserException("No start tag found")
            }
            // The attribute set reads from the parser itself, so inside the loop below it always
            // describes the element the parser currently stands on.
            val attributes = Xml.asAttributeSet(xml)
            val parser = r0.a_2(xml)
            val array = n1.b_2.g(resources, theme, attributes, r0.b_2.a)
            parser.b(array.changingConfigurations)
            val autoMirrored = if (!n1.b_2.d(xml, "autoMirrored")) false else array.getBoolean(5, false)
            parser.b(array.changingConfigurations)
            val viewportWidth = parser.a(array, "viewportWidth", 7, 0.0f)
            val viewportHeight = parser.a(array, "viewportHeight", 8, 0.0f)
            // Viewport sizes must be positive. A vector without them is rejected, because path
            // coordinates are scaled by them.
            if (viewportWidth <= 0.0f) {
              throw XmlPullParserException(array.positionDescription + "<VectorGraphic> tag requires viewportWidth > 0")
            }
            if (viewportHeight <= 0.0f) {
              throw XmlPullParserException(array.positionDescription + "<VectorGraphic> tag requires viewportHeight > 0")
            }
            // A missing width or height reads as 0, which gives a default size of 0 dp.
            val width = array.getDimension(3, 0.0f)
            parser.b(array.changingConfigurations)
            val height = array.getDimension(2, 0.0f)
            parser.b(array.changingConfigurations)
            val tint: Long
            // A raw colour attribute (type 2) and a missing tint both give the default tint value;
            // only a colour state list yields its default colour.
            if (array.hasValue(1)) {
              val value = TypedValue()
              array.getValue(1, value)
              if (value.type == 2) {
                tint = k0.u_2.h
              } else {
                val colorList = n1.b_2.b(array, xml, theme)
                parser.b(array.changingConfigurations)
                // A colour state list contributes only its default colour, so state-dependent
                // tints are not kept.
                tint = if (colorList != null) k0.J_2.c(colorList.defaultColor) else k0.u_2.h
              }
            } else {
              tint = k0.u_2.h
            }
            // A missing tint mode reads as -1 and so takes the fallback below.
            val tintModeValue = array.getInt(6, -1)
            parser.b(array.changingConfigurations)
            // Maps the drawable's tint-mode enum to blend-mode codes. Unknown values fall back to
            // 5.
            val tintMode = when (tintModeValue) {
              // The codes do not all keep their number: 14 becomes 13, 15 becomes 14 and 16
              // becomes 12, while 3 and 9 stay as they are.
              3 -> 3
              9 -> 9
              14 -> 13
              15 -> 14
              16 -> 12
              else -> 5
            }
            // Dimensions arrive in pixels and are divided by the density to give dp, so 48 px at
            // density 2 becomes 24 dp.
            val defaultWidth = width / resources.displayMetrics.density
            val defaultHeight = height / resources.displayMetrics.density
            // The array is recycled only after every root attribute has been read; a recycled
            // TypedArray must not be read again.
            array.recycle()
            // Size and viewport can differ: a 48 by 48 viewport drawn at 24 by 24 dp halves every
            // path coordinate.
            val builder = q0.d(null, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tint, tintMode, autoMirrored, 1)
            var clipPathCount = 0
            // Parses until end of document, or until an end tag at depth 0.
            while (xml.eventType != 1 && (xml.depth >= 1 || xml.eventType != 3)) {
              val source = parser.a
              val eventType = source.eventType
              // nodes works as a stack of open groups: a group or clip path is pushed on its start
              // tag, and closing a group pops entries into the group beneath.
              val nodes = builder.i_2
              if (eventType != 2) {
                // Each clip-path pushes an extra group, so closing a group pops it together with
                // every clip group opened inside it.
                if (eventType == 3 && "group" == source.name) {
                  // Example: a group holding two clip paths pops three entries on its end tag, the
                  // two clip groups and then the group itself.
                  val count = clipPathCount + 1
                  for (index in 0 until count) {
                    if (builder.k) {
                      r3.a_2.u("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                      throw NullPointerException()
                    }
                    // The popped group is copied into a new node and appended to the children of
                    // the group that h1.i.h(1, nodes) returns.
                    val group = nodes.removeAt(nodes.size - 1) as q0.c_2
                    (h1.i.h(1, nodes) as q0.c_2).j.add(
                      q0.E_2(group.a, group.b, group.c, group.d, group.e, group.f, group.g, group.h, group.i, group.j)
                    )
                  }
                  // The counter holds only clip paths opened since the last closed group.
                  clipPathCount = 0
                }
              } else {
                val name = source.name
                // Elements with a null name are skipped, as are names other than group, path and
                // clip-path.
                if (name != null) {
                  // Starts empty, so a group or clip without path data gets no commands.
                  var pathData: List<*> = a6.w_2.n
                  val pathParser = parser.c
                  when (name) {
                    "group" -> {
                      // Missing group attributes give the identity transform: rotation and
                      // translation 0, scale 1 and the pivot at the origin.
                      val groupArray = n1.b_2.g(resources, theme, attributes, r0.b_2.b)
                      parser.b(groupArray.changingConfigurations)
                      val rotation = parser.a(groupArray, "rotation", 5, 0.0f)
                      val pivotX = groupArray.getFloat(1, 0.0f)
                      parser.b(groupArray.changingConfigurations)
                      val pivotY = groupArray.getFloat(2, 0.0f)
                      parser.b(groupArray.changingConfigurations)
                      val scaleX = parser.a(groupArray, "scaleX", 3, 1.0f)
                      val scaleY = parser.a(groupArray, "scaleY", 4, 1.0f)
                      val translateX = parser.a(groupArray, "translateX", 6, 0.0f)
                      val translateY = parser.a(groupArray, "translateY", 7, 0.0f)
                      val groupName = groupArray.getString(0)
                      parser.b(groupArray.changingConfigurations)
                      // A group without a name gets the empty string; paths and clip paths below
                      // do the same.
                      val groupLabel = groupName ?: ""
                      groupArray.recycle()
                      if (builder.k) {
                        r3.a_2.u("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                        throw NullPointerException()
                      }
                      // The group stays on the stack until its end tag, so every element read
                      // before then nests inside it.
                      nodes.add(q0.c_2(groupLabel, rotation, pivotX, pivotY, scaleX, scaleY, translateX, translateY, pathData, 512))
                    }
                    "path" -> {
                      val pathArray = n1.b_2.g(resources, theme, attributes, r0.b_2.c)
                      parser.b(pathArray.changingConfigurations)
                      // A path element without pathData is rejected outright.
                      if (source.getAttributeValue("http://schemas.android.com/apk/res/android", "pathData") == null) {
                        throw IllegalArgumentException("No path data available")
                      }
                      val pathName = pathArray.getString(0)
                      parser.b(pathArray.changingConfigurations)
                      val pathLabel = pathName ?: ""
                      val pathString = pathArray.getString(2)
                      parser.b(pathArray.changingConfigurations)
                      if (pathString != null) {
                        // One path parser, taken from the state parser, turns the string into
                        // commands for every path and clip path.
                        pathData = g0.b_2.C(pathParser, pathString)
                      }
                      val fillColor = n1.b_2.c(pathArray, source, theme, "fillColor", 1)
                      parser.b(pathArray.changingConfigurations)
                      val fillAlpha = parser.a(pathArray, "fillAlpha", 12, 1.0f)
                      val lineCapValue = if (!n1.b_2.d(source, "strokeLineCap")) -1 else pathArray.getInt(8, -1)
                      parser.b(pathArray.changingConfigurations)
                      // A missing line cap reads as -1 and becomes 0; only 1 and 2 pass through
                      // unchanged.
                      val lineCap = when (lineCapValue) {
                        1 -> 1
                        2 -> 2
                        else -> 0
                      }
                      val lineJoinValue = if (!n1.b_2.d(source, "strokeLineJoin")) -1 else pathArray.getInt(9, -1)
                      parser.b(pathArray.changingConfigurations)
                      // The line join maps 0 and 1 directly, and every other value to 2.
                      val lineJoin = if (lineJoinValue != 0) (if (lineJoinValue != 1) 2 else 1) else 0
                      // Missing stroke and trim values fall back to miter limit 1, stroke alpha
                      // and width 1, trim start 0, end 1 and offset 0, so the whole path is drawn.
                      val miterLimit = parser.a(pathArray, "strokeMiterLimit", 10, 1.0f)
                      val strokeColor = n1.b_2.c(pathArray, source, theme, "strokeColor", 3)
                      parser.b(pathArray.changingConfigurations)
                      val strokeAlpha = parser.a(pathArray, "strokeAlpha", 11, 1.0f)
                      val strokeWidth = parser.a(pathArray, "strokeWidth", 4, 1.0f)
                      val trimPathEnd = parser.a(pathArray, "trimPathEnd", 6, 1.0f)
                      val trimPathOffset = parser.a(pathArray, "trimPathOffset", 7, 0.0f)
                      val trimPathStart = parser.a(pathArray, "trimPathStart", 5, 0.0f)
                      val fillTypeValue = if (!n1.b_2.d(source, "fillType")) 0 else pathArray.getInt(13, 0)
                      parser.b(pathArray.changingConfigurations)
                      pathArray.recycle()
                      // A shader gives a shader brush; otherwise a non-zero colour gives a solid
                      // brush. A colour of 0, which is fully transparent, gives no brush at all,
                      // so that part is not painted.
                      val fillShader = fillColor.p_3 as Shader?
                      val fillBrush = if (fillShader != null || fillColor.o != 0) {
                        if (fillShader != null) k0.q_2(fillShader) else k0.P_2(k0.J_2.c(fillColor.o))
                      } else {
                        null
                      }
                      val strokeShader = strokeColor.p_3 as Shader?
                      val strokeBrush = if (strokeShader != null || strokeColor.o != 0) {
                        if (strokeShader != null) k0.q_2(strokeShader) else k0.P_2(k0.J_2.c(strokeColor.o))
                      } else {
                        null
                      }
                      // Any non-zero fill type counts as even-odd.
                      val fillType = if (fillTypeValue == 0) 0 else 1
                      // A path is added to the innermost open group and never pushed, so it needs
                      // no end-tag handling.
                      if (builder.k) {
                        r3.a_2.u("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                        throw NullPointerException()
                      }
                      (h1.i.h(1, nodes) as q0.c_2).j.add(
                        q0.H_2(
                          pathLabel, pathData, fillType, fillBrush, fillAlpha, strokeBrush, strokeAlpha, strokeWidth,
                          lineCap, lineJoin, miterLimit, trimPathStart, trimPathEnd, trimPathOffset
                        )
                      )
                    }
                    "clip-path" -> {
                      // Clip paths read only a name and a path string; no transform or paint
                      // attributes apply to them.
                      val clipArray = n1.b_2.g(resources, theme, attributes, r0.b_2.d)
                      parser.b(clipArray.changingConfigurations)
                      val clipName = clipArray.getString(0)
                      parser.b(clipArray.changingConfigurations)
                      val clipLabel = clipName ?: ""
                      val clipString = clipArray.getString(1)
                      parser.b(clipArray.changingConfigurations)
                      if (clipString != null) {
                        pathData = g0.b_2.C(pathParser, clipString)
                      }
                      clipArray.recycle()
                      if (builder.k) {
                        r3.a_2.u("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                        throw NullPointerException()
                      }
                      // A clip path is stored as a group with identity transforms, so its children
                      // are clipped by its path.
                      nodes.add(q0.c_2(clipLabel, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, pathData, 512))
                      clipPathCount++
                    }
                  }
                }
              }
              // The parser advances at the end of each pass, so the first pass sees the root start
              // tag, which matches none of the names and is passed over.
              xml.next()
            }
            // Building finishes the builder, which then refuses further changes; the result goes
            // into the slot and is reused by later compositions.
            blikIconSlot = builder.b()
            composer.c0(blikIconSlot)
          }

// The body of material-icons' Icons.Filled.Place, expanded in TripUi.placeIcon (there mended back to the call).
      val builder = q0.d("Filled.Place", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
      val fill = k0.P_2(k0.u_2.b)
      // The path starts at the top of the pin, at (12, 2).
      val path = P1.a_2.c(12.0f, 2.0f)
      path.i(8.13f, 2.0f, 5.0f, 5.13f, 5.0f, 9.0f)
      path.j(0.0f, 5.25f, 7.0f, 13.0f, 7.0f, 13.0f)
      path.w(7.0f, -7.75f, 7.0f, -13.0f)
      path.j(0.0f, -3.87f, -3.13f, -7.0f, -7.0f, -7.0f)
      path.h()
      // This second subpath draws the inner circle of radius 2.5 centred at (12, 9); it is filled
      // with the same brush, so winding order decides whether it shows as a hole.
      path.s(12.0f, 11.5f)
      path.j(-1.38f, 0.0f, -2.5f, -1.12f, -2.5f, -2.5f)
      path.w(1.12f, -2.5f, 2.5f, -2.5f)
      path.w(2.5f, 1.12f, 2.5f, 2.5f)
      path.w(-1.12f, 2.5f, -2.5f, 2.5f)
      path.h()
      /**
       * Both subpaths are handed over as one path with one fill brush, so they form one shape.
       */
      q0.d.a(builder, path.n, fill)
      val icon = builder.b()

// The body of material-icons' Icons.Filled.Email, expanded in TripUi.emailIcon (there mended back to the call).
      // The icon is a 24 by 24 unit viewport drawn at 24 by 24 size, so path coordinates map one
      // to one to dp.
      val builder = q0.d("Filled.Email", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
      val fill = k0.P_2(k0.u_2.b)
      val path = I1.j(11, false)
      path.s(20.0f, 4.0f)
      path.q(4.0f, 4.0f)
      path.j(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
      path.q(2.0f, 18.0f)
      path.j(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
      path.p(16.0f)
      path.j(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
      path.q(22.0f, 6.0f)
      path.j(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
      // Closes the outer envelope outline; the second subpath below draws the flap and is filled
      // inside the same path.
      path.h()
      path.s(20.0f, 8.0f)
      path.r(-8.0f, 5.0f)
      path.r(-8.0f, -5.0f)
      path.q(4.0f, 6.0f)
      path.r(8.0f, 5.0f)
      path.r(8.0f, -5.0f)
      path.A(2.0f)
      path.h()
      q0.d.a(builder, path.n, fill)
      /**
       * Each run of this code builds a new vector; nothing here caches it.
       */
      val icon = builder.b()

// The body of foundation's ColumnScope.weight (its check and LayoutWeightElement), expanded in TripUi.PaymentScreen (there mended back to the call).
        // This check always passes, because the weight is the constant 1.
        if (!(1.0f > 0.0)) {
          throw IllegalArgumentException("invalid weight " + 1.0f + "; must be greater than zero")
        }
        // The weight fills the space left over, which pushes the button rows to the bottom.
        y.c_2.b(composer, LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true))
