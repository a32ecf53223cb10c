/*
 * Static helpers gathered in AppUtils' companion: readers for a length-prefixed Parcel format,
 * date parsing and ISO-8601 formatting in one fixed zone, and blocking waits on W2.h_2 tasks. It
 * also holds unsigned number parsing, serial descriptor builders and a few Compose pieces. A
 * parcelled object is read by calling readObjectHeader for its end, then one field reader per
 * field, each passing the field's header word to readSize, and finally checkParcelEnd with that
 * end. awaitTask and awaitTaskWithTimeout register one waiter for every outcome and hand the
 * finished task to getTaskResult, which turns cancel and failure into exceptions. The unsigned
 * parsers return null rather than throw on bad or overflowing text.
 */
package app.util

import androidx.compose.runtime.Composer
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.view.KeyEvent
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.ParseException
import java.text.ParsePosition
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

abstract class AppUtils : A1.h_2 {

  abstract fun intValue(): Int

  abstract fun booleanValue(): Boolean

  companion object {

  @JvmStatic
  fun forResult(value: Any?): W2.p_2 {
    val result = W2.p_2()
    // The value is handed to the new W2.p_2 through b before the object is returned.
    result.b(value)
    return result
  }

  @JvmStatic
  fun checkParcelEnd(parcel: Parcel, end: Int) {
    // After a whole object is read the position must sit exactly on the end that readObjectHeader
    // returned; ending short or past it means fields and sizes disagree.
    if (parcel.dataPosition() != end) throw B2.b_2("Overread allowed size end=$end", parcel)
  }

  @JvmStatic
  fun checkSize(parcel: Parcel, size: Int, expected: Int) {
    // For instance, a declared size of 8 where 4 was expected fails with "Expected size 4 got 8
    // (0x8)".
    if (size != expected) throw B2.b_2("Expected size $expected got $size (0x${Integer.toHexString(size)})", parcel)
  }

  @JvmStatic
  fun now(): Date {
    // The calendar uses the fixed zone from a_2.a, so the Date holds the current instant whatever
    // the device zone is.
    return Calendar.getInstance(io.sentry.vendor.gson.internal.bind.util.a_2.a).getTime()
  }

  @JvmStatic
  fun dateFromMillis(millis: Long): Date {
    // The millis are set in the same fixed zone as now uses, so the result does not depend on the
    // device zone.
    val calendar = Calendar.getInstance(io.sentry.vendor.gson.internal.bind.util.a_2.a)
    calendar.setTimeInMillis(millis)
    return calendar.getTime()
  }

  @JvmStatic
  fun keyEventId(event: KeyEvent): Long {
    // Only the key code is used, so a key's down and up events give the same id.
    return k8.E_2.b(event.keyCode)
  }

  @JvmStatic
  fun parseMillisDate(millisStr: String): Date {
    return try {
      // Seconds may carry a fraction: "1.5" becomes 1500 ms and "1.2349" becomes 1234 ms, because
      // digits past the third decimal are cut, not rounded.
      val millis = BigDecimal(millisStr).setScale(3, RoundingMode.DOWN).movePointRight(3).toLong()
      dateFromMillis(millis)
    } catch (error: NumberFormatException) {
      // BigDecimal's NumberFormatException becomes an IllegalArgumentException carrying the text,
      // so "abc" fails with "timestamp is not millis format abc".
      throw IllegalArgumentException("timestamp is not millis format $millisStr")
    }
  }

  @JvmStatic
  fun parseIsoDate(isoDateStr: String): Date {
    return try {
      // Parsing starts at index 0 of the text, and a ParseException is rethrown as an
      // IllegalArgumentException naming the input.
      io.sentry.vendor.gson.internal.bind.util.a_2.c(isoDateStr, ParsePosition(0))
    } catch (error: ParseException) {
      throw IllegalArgumentException("timestamp is not ISO format $isoDateStr")
    }
  }

  @JvmStatic
  fun formatIsoDate(date: Date): String {
    val utc = io.sentry.vendor.gson.internal.bind.util.a_2.a
    // The calendar reads the date's fields in that same zone, so the printed time is that zone's
    // local time.
    val cal = GregorianCalendar(utc, Locale.US).apply { time = date }
    // 23 characters cover "yyyy-MM-ddTHH:mm:ss.SSS"; one more is for "Z", or six for "+hh:mm".
    val len = 23 + if (utc.rawOffset == 0) 1 else 6
    val b = StringBuilder(len)
    // Each field goes through a_2.b with its width: 4 for the year, 3 for milliseconds and 2 for
    // the rest.
    io.sentry.vendor.gson.internal.bind.util.a_2.b(b, cal.get(Calendar.YEAR), 4)
    b.append('-')
    // Calendar months count from 0, so 1 is added and January prints as 01.
    io.sentry.vendor.gson.internal.bind.util.a_2.b(b, cal.get(Calendar.MONTH) + 1, 2)
    b.append('-')
    io.sentry.vendor.gson.internal.bind.util.a_2.b(b, cal.get(Calendar.DAY_OF_MONTH), 2)
    b.append('T')
    io.sentry.vendor.gson.internal.bind.util.a_2.b(b, cal.get(Calendar.HOUR_OF_DAY), 2)
    b.append(':')
    io.sentry.vendor.gson.internal.bind.util.a_2.b(b, cal.get(Calendar.MINUTE), 2)
    b.append(':')
    io.sentry.vendor.gson.internal.bind.util.a_2.b(b, cal.get(Calendar.SECOND), 2)
    b.append('.')
    io.sentry.vendor.gson.internal.bind.util.a_2.b(b, cal.get(Calendar.MILLISECOND), 3)
    // The offset is taken at this instant, so daylight saving time is taken into account rather
    // than using only the raw offset.
    val timeZone = utc.getOffset(cal.timeInMillis)
    if (timeZone != 0) {
      // Example: an offset of -19800000 ms is -330 minutes, printed as "-05:30"; abs is applied
      // after the division so the sign is written once, in front.
      val minutes = timeZone / (60 * 1000)
      val hours = Math.abs(minutes / 60)
      val mins = Math.abs(minutes % 60)
      b.append(if (timeZone >= 0) '+' else '-')
      io.sentry.vendor.gson.internal.bind.util.a_2.b(b, hours, 2)
      b.append(':')
      io.sentry.vendor.gson.internal.bind.util.a_2.b(b, mins, 2)
    } else {
      b.append('Z')
    }
    return b.toString()
  }

  @JvmStatic
  fun keyActionType(event: KeyEvent): Int {
    return when (event.action) {
      // Down maps to 2 and up to 1; any other action, such as ACTION_MULTIPLE, gives 0.
      KeyEvent.ACTION_DOWN -> 2
      KeyEvent.ACTION_UP -> 1
      else -> 0
    }
  }

  @JvmStatic
  fun rectFromOffsetAndSize(offset: Long, size: Long): j0.d {
    val left = j0.c_2.e(offset)
    val top = j0.c_2.f(offset)
    // Right and bottom are the offset's parts plus the size's parts. Offset parts 10 and 20 with
    // size parts 30 and 40 give the edges 10, 20, 40, 60.
    val right = j0.f_2.d(size) + j0.c_2.e(offset)
    val bottom = j0.f_2.b(size) + j0.c_2.f(offset)
    return j0.d(left, top, right, bottom)
  }

  @JvmStatic
  fun buildIterator(block: n6.n_2): D7.l_2 {
    val iterator = D7.l_2()
    // The new iterator is passed twice to D5.a_2.v along with block, and what v returns goes into
    // its p before the iterator is returned.
    iterator.p = D5.a_2.v(iterator, iterator, block)
    return iterator
  }

  @JvmStatic
  fun hasLinkAnnotation(text: L0.f_2): Boolean {
    val length = text.n.length
    val annotations = text.q
    // A null annotation list gives false at once.
    if (annotations != null) {
      val size = annotations.size
      for (index in 0 until size) {
        val range = annotations[index] as L0.d
        // Returns true on the first annotation that holds an L0.q_2 and whose range passes
        // L0.g_2.c against the whole text, from 0 to its length; later annotations are not looked
        // at.
        if (range.a is L0.q_2 && L0.g_2.c(0, length, range.b, range.c)) {
          return true
        }
      }
    }
    return false
  }

  @JvmStatic
  fun internalName(classDescriptor: D6.e_2, jvmDescriptor: String): String {
    val cid = C6.d.f(i7.d.g(classDescriptor).a)
    // When C6.d.f finds no id, the name comes from p6.b_2.w instead. Either way, the descriptor is
    // appended after a dot.
    val internalName = if (cid != null) j7.c_2.e(cid) else p6.b_2.w(classDescriptor, U6.f_2.d_2)
    return "$internalName.$jvmDescriptor"
  }

  @JvmStatic
  fun toIntRect(d: j0.d): X0.i {
    // Each edge is rounded with Math.round, which rounds halves up: 1.5 gives 2 and -1.5 gives -1.
    return X0.i(Math.round(d.a), Math.round(d.b), Math.round(d.c), Math.round(d.d))
  }

  @JvmStatic
  fun resumeWithException(continuation: d6.d, error: Throwable) {
    var cause = error
    if (cause is H7.G_2) {
      // A wrapping exception of this type is replaced by the cause it holds before it is passed
      // on.
      cause = cause.n
    }
    continuation.resumeWith(H5.b_2.k(cause))
    // The continuation is resumed with the failure and the cause is also rethrown, so the caller
    // sees the same error on both paths.
    throw cause
  }

  @JvmStatic
  fun isPointInBounds(manager: J.N_2, includeEnd: Boolean): Boolean {
    val fieldState = manager.d_2
    // A missing field state or missing coordinates gives false.
    if (fieldState != null) {
      val coordinates = fieldState.c()
      if (coordinates != null) {
        val bounds = s8.d.b0(coordinates)
        val position = manager.i(includeEnd)
        val x = j0.c_2.e(position)
        // The bounds are inclusive on all four sides, so a point exactly on an edge counts as
        // inside.
        if (bounds.a <= x && x <= bounds.c) {
          val y = j0.c_2.f(position)
          if (bounds.b <= y && y <= bounds.d) {
            return true
          }
        }
      }
    }
    return false
  }

  @JvmStatic
  @Throws(ExecutionException::class)
  fun getTaskResult(task: W2.h_2): Any? {
    // Success is checked before cancel, and every other completed state is treated as a failure.
    if (task.isSuccessful()) {
      return task.getResult()
    }
    if (task.isCanceled()) {
      throw CancellationException("Task is already canceled")
    }
    throw ExecutionException(task.getException())
  }

  @JvmStatic
  @Throws(InterruptedException::class, ExecutionException::class)
  fun awaitTask(task: W2.h_2): Any? {
    A2.x_2.g("Must not be called on the main application thread")
    val looper = Looper.myLooper()
    // Blocking on this handler thread could deadlock, since the task may need that same thread to
    // complete.
    if (looper != null && Objects.equals(looper.thread.name, "GoogleApiHandler")) {
      throw IllegalStateException("Must not be called on GoogleApiHandler thread.")
    }
    A2.x_2.i("Task must not be null", task)
    // A task that has already finished is answered at once, with no listener registered and no
    // waiting.
    if (task.isComplete()) {
      return getTaskResult(task)
    }
    val waiter = W2.k_2()
    val executor = W2.j.b
    // One waiter is registered for success, failure and cancel, so any of the three outcomes
    // releases the wait.
    task.addOnSuccessListener(executor, waiter)
    task.addOnFailureListener(executor, waiter)
    task.addOnCanceledListener(executor, waiter)
    waiter.n.await()
    // The result is read again after the wait; a cancel gives CancellationException and a failure
    // gives ExecutionException wrapping the task's exception.
    return getTaskResult(task)
  }

  @JvmStatic
  @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
  fun awaitTaskWithTimeout(task: W2.h_2, timeout: Long, unit: TimeUnit): Any? {
    A2.x_2.g("Must not be called on the main application thread")
    val looper = Looper.myLooper()
    if (looper != null && Objects.equals(looper.thread.name, "GoogleApiHandler")) {
      throw IllegalStateException("Must not be called on GoogleApiHandler thread.")
    }
    A2.x_2.i("Task must not be null", task)
    A2.x_2.i("TimeUnit must not be null", unit)
    if (task.isComplete()) {
      return getTaskResult(task)
    }
    val waiter = W2.k_2()
    val executor = W2.j.b
    task.addOnSuccessListener(executor, waiter)
    task.addOnFailureListener(executor, waiter)
    task.addOnCanceledListener(executor, waiter)
    // await returns false when the time runs out first; the task keeps running and its listeners
    // stay registered.
    if (!waiter.n.await(timeout, unit)) {
      throw TimeoutException("Timed out waiting for Task")
    }
    return getTaskResult(task)
  }

  @JvmStatic
  fun registerSerialDescriptor(serialName: String): f8.X_2 {
      val kind = d8.c_2.o
      // A name for which E7.q_2.B0 holds is refused before any serializer is searched.
      if (E7.q_2.B0(serialName)) {
          throw IllegalArgumentException("Blank serial names are prohibited")
      }
      // Every serializer in f8.Y_2.a is compared, so the cost grows with the number registered.
      val iterator = f8.Y_2.a.values.iterator()
      while (iterator.hasNext()) {
          val serializer = iterator.next() as b8.a_2
          // Each serial name may belong to only one serializer; a name that already has one is
          // rejected, with a message naming its class.
          if (serialName == serializer.a().b()) {
              val builder = R2.w0_2.o(
                  "\n                The name of serial descriptor should uniquely identify associated serializer.\n                For serial name ",
                  serialName, " there already exists ")
              val serializerClass = serializer.javaClass
              val message = E7.r_2.b0(builder.append(kotlin.jvm.internal.x_2.a.b(serializerClass).j())
                  .append(".\n                Please refer to SerialDescriptor documentation for additional information.\n            ")
                  .toString())
              throw IllegalArgumentException(message)
          }
      }
      // A new descriptor with the name and kind d8.c_2.o is returned; nothing here adds it to
      // f8.Y_2.a.
      return f8.X_2(serialName, kind)
  }

  @JvmStatic
  fun readSize(parcel: Parcel, sizeHeader: Int): Int {
     // A header whose upper 16 bits are all ones (0xFFFF) carries no inline size, so the real size
     // follows as the next int; any other header holds the size in its upper 16 bits.
     if ((sizeHeader and 0xFFFF.inv()) != -65536) {
         // this is an inline size
         val sizeInUpper = (sizeHeader shr 16)
         // Going through Char keeps only the low 16 bits, so the inline size is always in 0..65535
         // and never negative.
         val code = sizeInUpper.toChar().code
         // Example: a header of 0x00080003 holds 8 in its upper half, so 8 is returned and nothing
         // more is read; a header of 0xFFFF0003 makes the next int the size.
         return code
     }
      // the next int is the size
      return parcel.readInt()
  }

  @JvmStatic
  fun readObjectHeader(parcel: Parcel): Int {
      // The whole header word is kept, because readSize takes the size from it and its low half is
      // compared below.
      val headerStartPosition = parcel.readInt()
      val headerSize = readSize(parcel, headerStartPosition)
      val start = parcel.dataPosition()
      // Only the low 16 bits of the header word identify the field; comparing them as a Char drops
      // the size half.
      val magic = headerStartPosition.toChar()
      if (magic == '\u4F45') {
          // Example: if the data after the header starts at 100 and the size is 20, end is 120,
          // and dataSize must be at least 120.
          val end = start + headerSize
          // The end < start test catches a size so large that start + size wrapped past
          // Int.MAX_VALUE; the second test keeps the end inside the parcel's data.
          if (end < start || end > parcel.dataSize()) {
              throw B2.b_2("Size read is invalid start=$start end=$end", parcel)
          }
          // The end is returned so the caller can hand it to checkParcelEnd once every field is
          // read.
          return end
      }
      // Any other low half means the position is not at an object header; the message shows the
      // whole word in hex.
      throw B2.b_2("Expected object header. Got 0x" + Integer.toHexString(headerStartPosition), parcel)
  }

  @JvmStatic
  fun skipUnknownField(parcel: Parcel, header: Int) {
    val fieldSize = readSize(parcel, header)
    // The payload is skipped by its declared size alone, so an unknown field costs nothing to
    // read; a wrong size leaves the position out of step for every field after it.
    parcel.setDataPosition(parcel.dataPosition() + fieldSize)
  }

    @JvmStatic
    fun rememberLauncher(
        contract: H5.b_2, onResult: n6.k_2, composer: Composer
    ): c.g_2 {
        R.d.N(contract, composer)
        // Always use the most current callback
        val currentOnResult = R.d.N(onResult, composer)
        val key = p6.b_2.N(arrayOf<Any?>(), null, c.b_2.o, composer, 3072, 6) as String

        var registryOwner = composer.l(c.e_2.a) as e.f_2?
        if (registryOwner == null) {
            composer.S(1006590171)
            var context: Context? = composer.l(AndroidCompositionLocals_androidKt.b) as Context?
            // walk the wrapped contexts until one of them owns a result registry
            while (true) {
                // Wrapped contexts are unwrapped until one implements the registry owner; a
                // context that is not a wrapper ends the search with null.
                if (context is ContextWrapper) {
                    if (context !is e.f_2) {
                        context = context.baseContext
                        continue
                    }
                } else {
                    context = null
                }
                registryOwner = context as e.f_2?
                break
            }
        } else {
            composer.S(1006589303)
        }
        composer.q(false)
        if (registryOwner == null) {
            throw IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
        }
        // A new c.a_2 and c.g_2 are built and passed to c0 only when composer.H() returns R.l_2.a;
        // otherwise the objects it returns are used.
        val activity = registryOwner as b.l_2
        var storedLauncher = composer.H()
        val empty = R.l_2.a
        if (storedLauncher === empty) {
            storedLauncher = c.a_2()
            composer.c0(storedLauncher)
        }
        val realLauncher = storedLauncher as c.a_2
        var storedResult = composer.H()
        if (storedResult === empty) {
            storedResult = c.g_2(realLauncher)
            composer.c0(storedResult)
        }
        // The caller gets the c.g_2 that wraps the c.a_2, while the registration effect below is
        // handed the c.a_2 itself.
        val activityResultLauncher = storedResult as c.g_2
        val registry = activity.u
        val changed = composer.i(realLauncher) or composer.i(registry) or composer.g(key) or
            composer.i(contract) or composer.g(currentOnResult)
        var effect = composer.H()
        // The registration effect is rebuilt when the launcher, registry, key, contract or
        // callback changes.
        if (changed || effect === empty) {
            effect = F.q0_2(realLauncher, registry, key, contract, currentOnResult, 4)
            composer.c0(effect)
        }
        // R.d.c is called on every pass with the registry, key, contract and effect.
        R.d.c(registry, key, contract, effect as n6.k_2, composer)
        return activityResultLauncher
    }

  @JvmStatic
  fun readStringField(parcel: Parcel, header: Int): String? {
    val fieldSize = readSize(parcel, header)
    // The payload start is taken after readSize, which may itself have read an extra int for the
    // size.
    val dataPosition = parcel.dataPosition()
    // A size of zero marks an absent value and returns null without reading anything.
    if (fieldSize == 0) {
      return null
    } else {
      val first = parcel.readString()
      // The position is reset from the declared size, not from what readString consumed, so
      // padding or trailing data inside the field is skipped and the next header is read at the
      // right place.
      parcel.setDataPosition(dataPosition + fieldSize)
      return first
    }
  }

  @JvmStatic
  fun readIntField(parcel: Parcel, header: Int): Int {
    // The size is checked before reading, so a field declared with any size other than 4 fails
    // here instead of reading the wrong bytes as an int.
    enforceSize(parcel, header, 4)
    return parcel.readInt()
  }

  @JvmStatic
  fun readBooleanField(parcel: Parcel, header: Int): Boolean {
    enforceSize(parcel, header, 4)
    // Any nonzero int counts as true, not just 1.
    return parcel.readInt() != 0
  }

  @JvmStatic
  fun readLongField(parcel: Parcel, header: Int): Long {
    // A long field must declare exactly 8 bytes.
    enforceSize(parcel, header, 8)
    return parcel.readLong()
  }

  @JvmStatic
  fun readBundle(parcel: Parcel, header: Int): Bundle? {
    val fieldSize = readSize(parcel, header)
    val dataPosition = parcel.dataPosition()
    if (fieldSize == 0) {
      return null
    } else {
      @Suppress("DEPRECATION") val readBundle = parcel.readBundle()
      // As with strings, the declared size, not the bytes the bundle read, decides where the next
      // field starts.
      parcel.setDataPosition(dataPosition + fieldSize)
      return readBundle
    }
  }

  @JvmStatic
  fun <T : Parcelable?> readParcelable(
    parcel: Parcel,
    header: Int,
    creator: Parcelable.Creator<*>,
  ): T? {
    val fieldSize = readSize(parcel, header)
    val dataPosition = parcel.dataPosition()
    if (fieldSize == 0) {
      return null
    } else {
      // The creator reads from the current position; the cast is unchecked, so a creator of the
      // wrong type only fails later, at the caller's use.
      @Suppress("UNCHECKED_CAST") val createFromParcel = creator.createFromParcel(parcel) as T?
      parcel.setDataPosition(dataPosition + fieldSize)
      return createFromParcel
    }
  }

  @JvmStatic
  fun <T> readTypedArray(
    parcel: Parcel,
    header: Int,
    creator: Parcelable.Creator<*>,
  ): Array<T>? {
    val fieldSize = readSize(parcel, header)
    // A zero size returns null. Otherwise, the position moves to the declared end, as for strings;
    // readTypedList below works the same way.
    val dataPosition = parcel.dataPosition()
    if (fieldSize == 0) {
      return null
    } else {
      @Suppress("UNCHECKED_CAST") val typedArray: Array<T>? =
        parcel.createTypedArray(creator as Parcelable.Creator<T>)
      parcel.setDataPosition(dataPosition + fieldSize)
      return typedArray
    }
  }

  @JvmStatic
  fun <T> readTypedList(
    parcel: Parcel,
    header: Int,
    creator: Parcelable.Creator<*>,
  ): ArrayList<T?>? {
    val fieldSize = readSize(parcel, header)
    val dataPosition = parcel.dataPosition()
    if (fieldSize == 0) {
      return null
    } else {
      @Suppress("UNCHECKED_CAST") val typedArrayList: ArrayList<T?>? =
        parcel.createTypedArrayList(creator as Parcelable.Creator<T?>)
      parcel.setDataPosition(dataPosition + fieldSize)
      return typedArrayList
    }
  }

  @JvmStatic
  fun enforceSize(parcel: Parcel, header: Int, expected: Int) {
    // readSize consumes the extra size int when the header has no inline size, so the int, boolean
    // or long read afterwards sits on the payload.
    val size = readSize(parcel, header)
    if (size != expected) {
      throw B2.b_2(
        "Expected size $expected got $size (0x" + Integer.toHexString(size) + ")", parcel
      )
    }
  }

  @JvmStatic
  fun getSelectedText(value: R0.y_2): L0.f_2 {
    val text = value.a
    val selection = value.b
    // Returns the text between the selection's two bounds, as given by L0.M_2.e and L0.M_2.d.
    return text.subSequence(L0.M_2.e(selection), L0.M_2.d(selection))
  }

  @JvmStatic
  fun getTextAfterSelection(value: R0.y_2, maxChars: Int): L0.f_2 {
    // Example: a text of length 10 with the bound at 7 and maxChars 5 gives the text from 7 to 10.
    val text = value.a
    val selection = value.b
    // The end is clamped to the text length, so a large maxChars returns only the text up to the
    // end.
    return text.subSequence(L0.M_2.d(selection), Math.min(L0.M_2.d(selection) + maxChars, value.a.n.length))
  }

  @JvmStatic
  fun getTextBeforeSelection(value: R0.y_2, maxChars: Int): L0.f_2 {
    val text = value.a
    // Example: with the selection starting at 3 and maxChars 5, the start is max(0, -2) = 0,
    // giving the first three characters.
    val selection = value.b
    // The start is clamped at 0, so a maxChars larger than the text before the selection returns
    // everything from the start.
    return text.subSequence(Math.max(0, L0.M_2.e(selection) - maxChars), L0.M_2.e(selection))
  }

  @JvmStatic
  fun parseUIntOrNull(text: String): Z5.u_2? {
    p6.b_2.v(10)
    val length = text.length
    if (length != 0) {
      var result = 0
      val first = text[0]
      var index: Int
      // A leading character below '0' is accepted only when it is '+' and at least one digit
      // follows; "-1", "+" and "" all return null.
      if (first < '0') {
        index = 1
        if (length == 1 || first != '+') {
          return null
        }
      } else {
        index = 0
      }
      // The first limit is a lower bound that cheaply skips the exact check; only when it is
      // passed is the true bound of 0xFFFFFFFF / 10 computed, and a second pass over the limit
      // means overflow.
      var limit = 119304647
      while (index < length) {
        val digit = Character.digit(text[index].code, 10)
        if (digit < 0) {
          return null
        }
        // The check comes before the multiply, so result * 10 can never wrap silently.
        if (Integer.compareUnsigned(result, limit) > 0) {
          if (limit != 119304647) {
            return null
          }
          // Example: for "4294967295", result at the last digit is 429496729, above the first
          // limit, so the limit becomes 429496729. result is not above it, and 4294967290 + 5 does
          // not wrap, so the value is returned.
          limit = Integer.divideUnsigned(-1, 10)
          if (Integer.compareUnsigned(result, limit) > 0) {
            return null
          }
        }
        val shifted = result * 10
        result = digit + shifted
        // overflow check on the unsigned sum
        if (Integer.compareUnsigned(result, shifted) < 0) {
          // For "4294967296", the last add wraps to 0, which is below shifted, so null is
          // returned. An eleventh digit meets a result above the second limit and also returns
          // null.
          return null
        }
        index++
      }
      // Leading zeros are accepted, so "007" gives 7.
      return Z5.u_2(result)
    }
    return null
  }

  @JvmStatic
  fun parseULongOrNull(text: String): Z5.x_2? {
    p6.b_2.v(10)
    val length = text.length
    if (length != 0) {
      var index = 0
      val first = text[0]
      if (first < '0') {
        // "+5" gives 5, while "-5" and "+" give null.
        index = 1
        if (length == 1 || first != '+') {
          return null
        }
      }
      val radix = 10L
      var result = 0L
      // Same two-step bound as the Int parser, here for unsigned 64-bit values up to
      // 18446744073709551615.
      var limit = 512409557603043100L
      while (index < length) {
        val digit = Character.digit(text[index].code, 10)
        if (digit < 0) {
          return null
        }
        if (java.lang.Long.compareUnsigned(result, limit) > 0) {
          if (limit != 512409557603043100L) {
            return null
          }
          limit = java.lang.Long.divideUnsigned(-1L, radix)
          if (java.lang.Long.compareUnsigned(result, limit) > 0) {
            return null
          }
        }
        val shifted = result * radix
        // The digit is widened without sign extension before the add.
        result = (digit.toLong() and 0xffffffffL) + shifted
        // overflow check on the unsigned sum
        if (java.lang.Long.compareUnsigned(result, shifted) < 0) {
          // For "18446744073709551616", the last add wraps below shifted, so null is returned.
          return null
        }
        index++
      }
      return Z5.x_2(result)
    }
    return null
  }

  @JvmStatic
  fun selectionHandle(isStartHandle: Boolean, direction: W0.h_2, manager: J.N_2, composer: Composer, changed: Int) {
    composer.U(-1344558920)
    var dirty: Int
    if ((changed and 6) == 0) {
      // Each parameter gets its own three bits: isStartHandle adds 4 when changed and 2 when not,
      // direction adds 32 or 16, and manager 256 or 128. Bits the caller already set in changed
      // are kept.
      dirty = (if (composer.h(isStartHandle)) 4 else 2) or changed
    } else {
      dirty = changed
    }
    if ((changed and 0x30) == 0) {
      dirty = dirty or (if (composer.g(direction)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
      dirty = dirty or (if (composer.i(manager)) 256 else 128)
    }
    // 146 is 2 + 16 + 128, all three parameters marked unchanged with bit 0 clear. The body is
    // skipped only then, and only when composer.y() also holds.
    if ((dirty and 0x93) == 146 && composer.y()) {
      composer.M()
    } else {
      val startChanged = dirty and 0xe
      // dirty and 0xe equal to 4 means isStartHandle changed, so the drag observer is rebuilt when
      // that changed or manager did.
      val observerChanged = (startChanged == 4) or composer.g(manager)
      var storedObserver = composer.H()
      val empty = R.l_2.a
      if (observerChanged || storedObserver === empty) {
        storedObserver = J.M_2(manager, isStartHandle)
        composer.c0(storedObserver)
      }
      val dragObserver = storedObserver as F.o0_2
      val positionChanged = composer.i(manager) or (startChanged == 4)
      var storedPosition = composer.H()
      if (positionChanged || storedPosition === empty) {
        storedPosition = J.O_2(manager, isStartHandle)
        composer.c0(storedPosition)
      }
      val offsetProvider = storedPosition as J.k_2
      val collapsed = L0.M_2.f(manager.j().b)
      val modifier = d0.m_2.a
      val dragChanged = composer.i(dragObserver)
      var storedGesture = composer.H()
      if (dragChanged || storedGesture === empty) {
        storedGesture = J.P_2(dragObserver, null)
        composer.c0(storedGesture)
      }
      // Shifting dirty left by 3 moves the bits of isStartHandle and direction up one parameter
      // slot, matching their second and third places in this call. The mask 0x3f0 keeps just those
      // two slots.
      I5.d.f(offsetProvider, isStartHandle, direction, collapsed, 0L,
          w0.w_2.b(modifier, dragObserver, storedGesture as n6.n_2), composer, (dirty shl 3) and 0x3f0)
    }
    val scope = composer.s()
    if (scope != null) {
      // The scope's d gets a J.f_2 built from the same four arguments, with the original changed
      // rather than dirty.
      scope.d = J.f_2(isStartHandle, direction, manager, changed)
    }
  }

  @JvmStatic
  fun appendAll(target: M5.r_2, builder: M5.r_2) {
    for (item in builder.k()) {
      // Every entry from the builder is appended to target, one key with its list of values at a
      // time.
      val entry = item as Map.Entry<*, *>
      target.h0(entry.key as String?, entry.value as List<*>?)
    }
  }

  @JvmStatic
  fun attachListener(owner: n5.q_2, source: n5.p_2, listener: n6.n_2) {
    // The owner and listener are wrapped together in one M5.u_2 before source.m receives them.
    source.m(M5.u_2(owner, listener))
  }

  @JvmStatic
  fun buildSerialDescriptor(serialName: String, kind: u6.H_2, typeParameters: Array<d8.e_2>,
      builderAction: n6.k_2): d8.f_2 {
    if (E7.q_2.B0(serialName)) {
      throw IllegalArgumentException("Blank serial names are prohibited")
    }
    // The class kind has its own builder, so it is refused here.
    if (kind == d8.i.g) {
      throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
    }
    val builder = d8.a_2(serialName)
    builderAction.invoke(builder)
    // The element count is taken after builderAction has run, so it includes every element the
    // action added.
    return d8.f_2(serialName, kind, builder.c.size, a6.l_2.Q0(typeParameters), builder)
  }

  @JvmStatic
  fun buildSerialDescriptorWithoutElements(serialName: String, kind: u6.H_2, typeParameters: Array<d8.e_2>): d8.f_2 {
    if (E7.q_2.B0(serialName)) {
      throw IllegalArgumentException("Blank serial names are prohibited")
    }
    if (kind == d8.i.g) {
      throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
    }
    val builder = d8.a_2(serialName)
    // No builder action runs, so the element count is whatever a fresh d8.a_2 holds in c.
    return d8.f_2(serialName, kind, builder.c.size, a6.l_2.Q0(typeParameters), builder)
  }

  @JvmStatic
  fun callTask(executor: Executor, callable: Callable<*>): W2.p_2 {
    A2.x_2.i("Executor must not be null", executor)
    val task = W2.p_2()
    // The task is completed by the runnable on the executor; the caller gets it back before the
    // callable runs.
    executor.execute(y3.a_2(task, 26, callable))
    return task
  }

  @JvmStatic
  fun checkToIndex(toIndex: Int, size: Int) {
    // toIndex may equal size, since it is exclusive; only values past size are rejected.
    if (toIndex > size) {
      // Example: with size 5, a toIndex of 5 passes and 6 throws.
      throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
  }
  }
}
