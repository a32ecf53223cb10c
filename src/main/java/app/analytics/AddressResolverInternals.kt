// Library code the shrinker merged into the class AddressResolver (AddressResolver.kt), moved here unchanged and left
// out of the build (build/not-built.txt): see the README's line for this file.
package app.analytics

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.util.Xml
import android.view.MotionEvent
import android.widget.ImageView
import androidx.collection.ArrayMap
import androidx.collection.MutableObjectIntMap
import androidx.collection.ObjectIntMap
import androidx.collection.emptyObjectIntMap
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.core.content.res.ColorStateListInflaterCompat
import androidx.core.content.res.TypedArrayUtils
import app.collect.DuplicateKey
import app.collect.PackedImmutableMap
import app.collect.util.CapacityUtil
import app.data.StoredToken
import app.input.MotionEventDispatch
import app.input.PointerEventData
import app.input.TouchInteropFilter
import app.layout.LayoutPosition
import app.printer.Printer
import app.printer.command.PrinterCommand
import app.printer.model.Barcode
import app.res.DrawableLoader
import app.serialization.PathTombstone
import app.styles.StyledAttributes
import app.support.EntryChecks
import app.support.TintSpec
import app.factory.ConfigLambda
import app.ui4.GradientStops
import app.view.ViewAttributeSaver
import app.widget.DrawableFixes
import app.widget.TintApplier
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Collections
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import okhttp3.Protocol
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import androidx.appcompat.R as AppCompatR
import androidx.core.R as CoreR


/**
 * Several unrelated helpers share this class; [kind] tells which one an instance is.
 */
class AddressResolver : KeyIndexMap, PrinterCommand {
  
  /**
   * Selects which helper this object is, and with it what data, offset and extra hold. 1 is the
   * keys of an index range, 3 a config, 7 a JSON path, 8 a four-byte buffer, 9 two double slots,
   * 10 an ImageView, 11 a shader or colors, 12 an HTTP status line, 13 a touch filter, 14 a map
   * builder and 15 a synchronized map. Any other value passed to the (kind, marker) constructor
   * keeps a list of index intervals.
   */
  val kind: Int
  /**
   * Shared slots whose meaning changes with kind. A method meant for one kind casts them to what
   * that kind stores, so calling it on another kind fails at the cast.
   */
  var data: Any? = null
  var offset: Int = 0
  var extra: Any? = null
  
  constructor(marker: Char, kind: Int) {
    this.kind = kind
  }
  
  /**
   * Status line pieces: data holds the protocol, offset the numeric code and extra the message,
   * all read back by toString.
   */
  constructor(protocol: Protocol, code: Int, message: String) {
    kind = 12
    data = protocol
    offset = code
    extra = message
  }
  
  /**
   * offset starts at 1, which is neither 2 nor 3, so dispatchPointer forwards events without
   * consuming them until the first ACTION_DOWN sets the state.
   */
  constructor(filter: TouchInteropFilter) {
    kind = 13
    extra = filter
    offset = 1
  }
  
  constructor(view: ImageView) {
    kind = 10
    offset = 0
    data = view
  }
  
  /**
   * offset becomes the range's first index and extra gets one key slot per item in the clamped
   * range; data becomes the map that getIndex looks keys up in.
   */
  constructor(nearestRange: IntRange, content: IntervalContent) {
    kind = 1
    val intervals = content.intervals
    val first = nearestRange.first
    check(first >= 0) { "negative nearestRange.first" }
    // The end is clamped to intervals.offset - 1. For nearestRange 5..20 with intervals.offset 12,
    // last is 11, giving 7 slots that start at index 5.
    val last = minOf(nearestRange.last, intervals.offset - 1)
    // A range starting past the end, say 15..20 with intervals.offset 12, leaves an empty map, so
    // getIndex returns -1 for every key and getKey returns null.
    if (last < first) {
      data = emptyObjectIntMap<Any>()
      extra = arrayOfNulls<Any>(0)
      offset = 0
    } else {
      val size = last - first + 1
      extra = arrayOfNulls<Any>(size)
      offset = first
      val map = MutableObjectIntMap<Any>(size)
      val collector = KeyRangeCollector(first, last, map, this)
      intervals.checkIndexBounds(first)
      intervals.checkIndexBounds(last)
      require(last >= first) { "toIndex ($last) should be not smaller than fromIndex ($first)" }
      val vector = intervals.data as MutableVector<IndexInterval>
      // The walk starts at the interval binarySearch picks for the first index. It moves on by
      // each interval's size until the next start passes last, so each interval overlapping the
      // range reaches the collector once.
      var index = IntervalContent.binarySearch(first, vector)
      var start = vector[index].startIndex
      while (start <= last) {
        val interval = vector[index]
        collector.invoke(interval)
        start += interval.size
        index++
      }
      // The map is stored in data only after the walk.
      data = map
    }
  }
  
  /**
   * The result inflate builds: either a gradient shader with no colors, or a ColorStateList with
   * its default color in offset.
   */
  constructor(shader: Shader?, colors: ColorStateList?, color: Int) {
    kind = 11
    data = shader
    extra = colors
    offset = color
  }
  
  constructor(kind: Int, marker: Byte) {
    this.kind = kind
    when (kind) {
      8 -> extra = ByteBuffer.allocate(4)
      9 -> {
        data = arrayOfNulls<Any>(2)
        extra = DoubleArray(2)
      }
      15 -> {
        data = Collections.synchronizedMap(ArrayMap<Any, Any>(0))
        offset = 0
      }
      else -> data = mutableVectorOf<IndexInterval>()
    }
  }
  
  constructor(config: ConfigLambda) {
    kind = 3
    data = config
  }
  
  /**
   * Keys and values sit side by side, so expectedSize entries need twice as many slots.
   */
  constructor(expectedSize: Int) {
    kind = 14
    data = arrayOfNulls<Any>(expectedSize * 2)
    offset = 0
  }
  
  /** Joins the two slots into one array; a slot holding an array is spread, an empty one takes its value from [extra]. */
  fun toDoubleArray(): DoubleArray {
    val spreads = data as Array<Any?>
    var total = 0
    for (index in 0..1) {
      val spread = spreads[index]
      total += if (spread != null) (spread as DoubleArray).size else 1
    }
    // Example: slots {null, [7.0, 8.0]} with values [1.0, 2.0] give a total of 1 + 2 = 3 and the
    // result [1.0, 7.0, 8.0]; values[1] is unused because its slot was spread.
    val result = DoubleArray(total)
    val values = extra as DoubleArray
    var copiedUpTo = 0
    var position = 0
    for (index in 0..1) {
      val spread = spreads[index]
      if (spread != null) {
        // Values for the empty slots before this spread slot are copied first, so the slots keep
        // their order in the result.
        if (copiedUpTo < index) {
          val count = index - copiedUpTo
          System.arraycopy(values, copiedUpTo, result, position, count)
          position += count
        }
        val length = (spread as DoubleArray).size
        System.arraycopy(spread, 0, result, position, length)
        position += length
        copiedUpTo = index + 1
      }
    }
    // Values for empty slots after the last spread one are copied here.
    if (copiedUpTo < 2) {
      System.arraycopy(values, copiedUpTo, result, position, 2 - copiedUpTo)
    }
    return result
  }
  
  override fun getIndex(key: Any): Int {
    // A key that is not in the map gives -1.
    return (data as ObjectIntMap<Any>).getOrDefault(key, -1)
  }
  
  override fun execute(printer: Printer): PrinterCommand {
    // The bytes held in extra go out first, before the barcode, and only while the connection is
    // up.
    val connection = printer.connection
    if (connection.isConnected()) {
      connection.write(extra as ByteArray)
    }
    val output = printer.connection
    // The connection is checked again, so the barcode is not sent if the connection is no longer
    // up after that write. Either way this object is returned.
    if (!output.isConnected()) {
      return this
    }
    val barcode = data as Barcode
    val content = barcode.content
    val length = barcode.contentLength()
    // Four header bytes come first, then one byte per character; the type and the length are each
    // cut to one byte by toByte.
    val bytes = ByteArray(length + 4)
    // GS k m n: print barcode, followed by its data
    System.arraycopy(byteArrayOf(29, 107, barcode.type.toByte(), length.toByte()), 0, bytes, 0, 4)
    for (i in 0 until length) {
      // Each character is written as the low eight bits of its char code.
      bytes[i + 4] = content[i].code.toByte()
    }
    // Three settings taken from the barcode's text position, width and height are sent before the
    // barcode bytes.
    output.write(byteArrayOf(29, 72, barcode.textPosition.toByte()))
    output.write(byteArrayOf(29, 119, barcode.width.toByte()))
    output.write(byteArrayOf(29, 104, barcode.height.toByte()))
    output.write(bytes)
    return this
  }
  
  fun addInterval(size: Int, value: IntervalItem) {
    require(size >= 0) { "size should be >=0, but was $size" }
    // A zero size adds nothing, and offset keeps a running total. Sizes 3, 0 and 4 give intervals
    // starting at 0 and 3 and leave offset at 7.
    if (size == 0) {
      return
    }
    val interval = IndexInterval(offset, size, value)
    offset += size
    (data as MutableVector<IndexInterval>).add(interval)
  }
  
  fun updateTint() {
    // Without a drawable nothing is done. Otherwise the drawable is fixed and, when extra holds a
    // TintSpec, tinted for the view's current drawable state.
    val view = data as ImageView
    val drawable = view.drawable
    if (drawable != null) {
      DrawableFixes.fixDrawable(drawable)
    }
    if (drawable != null) {
      val tint = extra as TintSpec?
      if (tint != null) {
        TintApplier.tintDrawable(drawable, tint, view.drawableState)
      }
    }
  }
  
  fun build(): StoredToken {
    if (!"".isEmpty()) {
      throw IllegalStateException("Missing required properties:" + "")
    }
    // data carries the token value, extra its timestamp, and offset the first StoredToken
    // argument.
    val value = data as String
    val timestamp = extra as Long
    return StoredToken(offset, timestamp, value)
  }
  
  fun buildOrThrow(): PackedImmutableMap {
    // A duplicate key recorded by earlier puts fails the build before anything is packed.
    val duplicate = extra as DuplicateKey?
    if (duplicate != null) {
      throw duplicate.exception()
    }
    // create is handed this builder, and extra is read again afterwards, so a DuplicateKey present
    // at that point throws instead of the map being returned.
    val map = PackedImmutableMap.create(offset, data as Array<Any?>, this)
    val duplicateAfter = extra as DuplicateKey?
    if (duplicateAfter != null) {
      throw duplicateAfter.exception()
    }
    return map
  }
  
  fun checkIndexBounds(index: Int) {
    // Valid indexes run from 0 to offset - 1; with offset 7, index 7 throws.
    if (index < 0 || index >= offset) {
      throw IndexOutOfBoundsException("Index $index, size $offset")
    }
  }
  
  override fun length(): Int = offset
  
  /** Here [offset] is the dispatch state: 2 while events go to the view, 3 once they no longer do. */
  fun dispatchPointer(event: PointerEventData) {
    val changes = event.changes
    val filter = extra as TouchInteropFilter
    for (i in 0 until changes.size) {
      if (changes[i].isConsumed()) {
        // Some change is already consumed. A stream that was being forwarded gets one last
        // dispatch with its final argument true, and from then on the state is 3.
        if (offset == 2) {
          val coordinates = data as LayoutPosition? ?: throw IllegalStateException("layoutCoordinates not set")
          MotionEventDispatch.dispatch(event, coordinates.localToRoot(0L), { motionEvent: MotionEvent ->
            filter.onTouchEvent(motionEvent)
          }, true)
        }
        offset = 3
        return
      }
    }
    val coordinates = data as LayoutPosition? ?: throw IllegalStateException("layoutCoordinates not set")
    MotionEventDispatch.dispatch(event, coordinates.localToRoot(0L), { motionEvent: MotionEvent ->
      if (motionEvent.actionMasked == MotionEvent.ACTION_DOWN) {
        // Only ACTION_DOWN decides the state: the filter accepting it gives 2, and refusing gives
        // 3. Later actions reach the filter without changing the state.
        offset = if (filter.onTouchEvent(motionEvent)) 2 else 3
      } else {
        filter.onTouchEvent(motionEvent)
      }
    }, false)
    // While in state 2, every change is consumed, and the internal event's b takes the inverse of
    // the filter's disallowIntercept.
    if (offset == 2) {
      for (i in 0 until changes.size) {
        changes[i].consume()
      }
      event.internalEvent?.b = !filter.disallowIntercept
    }
  }
  fun intervalAt(index: Int): IndexInterval {
    checkIndexBounds(index)
    // extra caches the last interval found and is reused when start <= index < start + size. An
    // interval starting at 3 with size 4 answers indexes 3 to 6 without a search.
    val last = extra as IndexInterval?
    if (last != null) {
      if (index < last.size + last.startIndex && last.startIndex <= index) {
        return last
      }
    }
    val vector = data as MutableVector<IndexInterval>
    val interval = vector[IntervalContent.binarySearch(index, vector)]
    // The found interval replaces the cache, so repeated lookups within one interval skip the
    // search.
    extra = interval
    return interval
  }
  
  fun getKey(index: Int): Any? {
    // The index is made relative to the range start held in offset. With offset 5 and seven keys,
    // 8 gives keys[3], while 4 and 12 give null.
    val relative = index - offset
    if (relative >= 0) {
      val keys = extra as Array<Any?>
      if (relative <= keys.lastIndex) {
        return keys[relative]
      }
    }
    return null
  }
  
  fun jsonPath(): String {
    val builder = StringBuilder("\$")
    // The path starts at "$", and offset is the index of the deepest level, so levels 0 to offset
    // are written. A class element named tags at index 1 followed by list index 2 gives
    // "$.tags[2]".
    val depth = offset + 1
    for (i in 0 until depth) {
      val element = (data as Array<Any?>)[i]
      if (element is SerialDescriptor) {
        // A list element appends its index in brackets unless the index is -1. Any other
        // descriptor appends a dot and its element name when the index is 0 or more.
        if (element.kind == StructureKind.LIST) {
          if ((extra as IntArray)[i] != -1) {
            builder.append("[")
            builder.append((extra as IntArray)[i])
            builder.append("]")
          }
        } else {
          val index = (extra as IntArray)[i]
          if (index >= 0) {
            builder.append(".")
            builder.append(element.getElementName(index))
          }
        }
      } else if (element !== PathTombstone) {
        // Any other entry except PathTombstone is written as a quoted key, for example ['id'].
        builder.append("['")
        builder.append(element)
        builder.append("']")
      }
    }
    return builder.toString()
  }
  
  override fun toString(): String {
    when (kind) {
      7 -> return jsonPath()
      12 -> {
        return buildString {
          // Any protocol but HTTP_1_0, null included, is written as HTTP/1.1. Code 404 with the
          // message Not Found gives "HTTP/1.1 404 Not Found".
          if ((data as Protocol?) == Protocol.HTTP_1_0) {
            append("HTTP/1.0")
          } else {
            append("HTTP/1.1")
          }
          append(' ').append(offset).append(' ').append(extra as String)
        }
      }
      else -> return super.toString()
    }
  }
  
  fun isStateful(): Boolean {
    // A shader takes precedence, so a gradient is never stateful; only a ColorStateList that
    // varies with state gives true.
    if ((data as Shader?) == null) {
      val colors = extra as ColorStateList?
      if (colors != null && colors.isStateful) {
        return true
      }
    }
    return false
  }
  
  fun loadFromAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
    val view = data as ImageView
    val context = view.context
    val styleable = AppCompatR.styleable.AppCompatImageView
    // The styled attributes are obtained before the try, so recycle in finally releases them even
    // when loading a drawable throws.
    val styled = StyledAttributes.obtain(context, attrs, styleable, defStyleAttr)
    ViewAttributeSaver.save(view, view.context, styleable, attrs, styled.typedArray, defStyleAttr)
    try {
      var drawable = view.drawable
      val array = styled.typedArray
      // The resource at index 1 is used only when the view has no drawable yet, and -1 marks its
      // absence.
      if (drawable == null) {
        val resourceId = array.getResourceId(1, -1)
        if (resourceId != -1) {
          drawable = DrawableLoader.getDrawable(view.context, resourceId)
          if (drawable != null) {
            view.setImageDrawable(drawable)
          }
        }
      }
      if (drawable != null) {
        DrawableFixes.fixDrawable(drawable)
      }
      // The tint list and tint mode are changed only when present, so a view keeps its own when
      // the attribute is missing.
      if (array.hasValue(2)) {
        view.imageTintList = styled.getColorStateList(2)
      }
      if (array.hasValue(3)) {
        view.imageTintMode = DrawableFixes.parseTintMode(array.getInt(3, -1), null)
      }
    } finally {
      styled.recycle()
    }
  }
  
  /** Stores keys and values alternately in [data]; [offset] counts the entries. */
  fun put(key: Any?, value: Any?) {
    // Example: with 2 entries in 4 slots, a third put needs 6 slots. The array is copied to the
    // size CapacityUtil.expandedCapacity(4, 6) gives, and the key and value then go to slots 4 and
    // 5.
    val needed = (offset + 1) * 2
    val entries = data as Array<Any?>
    if (needed > entries.size) {
      data = entries.copyOf(CapacityUtil.expandedCapacity(entries.size, needed))
    }
    EntryChecks.checkEntryNotNull(key, value)
    val grown = data as Array<Any?>
    val count = offset
    val slot = count * 2
    grown[slot] = key
    grown[slot + 1] = value
    // The count grows only after both slots are written.
    offset = count + 1
  }
  
  fun putAll(entries: Collection<Map.Entry<*, *>>) {
    if (entries is Collection<*>) {
      val count = offset
      // Room for every entry is made once up front, before the puts below run one at a time.
      val needed = (entries.size + count) * 2
      val current = data as Array<Any?>
      if (needed > current.size) {
        data = current.copyOf(CapacityUtil.expandedCapacity(current.size, needed))
      }
    }
    for (entry in entries) {
      put(entry.key, entry.value)
    }
  }
  
  companion object {
    @JvmStatic
    @Throws(IOException::class, XmlPullParserException::class)
    fun inflate(resources: Resources, resId: Int, theme: Resources.Theme?): AddressResolver {
      val parser = resources.getXml(resId)
      val attrs = Xml.asAttributeSet(parser)
      var type: Int
      // Skips to the first start tag; a document with none fails with "No start tag found".
      do {
        type = parser.next()
      } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT)
      if (type != XmlPullParser.START_TAG) {
        throw XmlPullParserException("No start tag found")
      }
      val name = parser.name
      // A selector root becomes a ColorStateList with its default color, and any root other than
      // gradient or selector is rejected.
      if (name != "gradient") {
        if (name != "selector") {
          throw XmlPullParserException(parser.positionDescription + ": unsupported complex color tag " + name)
        }
        val colors = ColorStateListInflaterCompat.createFromXmlInner(resources, parser, attrs, theme)
        return AddressResolver(null, colors, colors.defaultColor)
      }
      val tagName = parser.name
      if (tagName != "gradient") {
        throw XmlPullParserException(parser.positionDescription + ": invalid gradient color tag " + tagName)
      }
      val array = TypedArrayUtils.obtainAttributes(resources, theme, attrs, CoreR.styleable.GradientColor)
      // Each attribute is read from the typed array only when the tag carries it in the android
      // namespace, and otherwise stays 0. hasCenterColor records whether the three-color form
      // applies.
      val startX = if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startX") != null) array.getFloat(8, 0.0f) else 0.0f
      val startY = if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startY") != null) array.getFloat(9, 0.0f) else 0.0f
      val endX = if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endX") != null) array.getFloat(10, 0.0f) else 0.0f
      val endY = if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endY") != null) array.getFloat(11, 0.0f) else 0.0f
      val centerX = if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerX") != null) array.getFloat(3, 0.0f) else 0.0f
      val centerY = if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerY") != null) array.getFloat(4, 0.0f) else 0.0f
      val gradientType = if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "type") != null) array.getInt(2, 0) else 0
      val startColor = if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startColor") != null) array.getColor(0, 0) else 0
      val hasCenterColor = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null
      val centerColor = if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null) array.getColor(7, 0) else 0
      val endColor = if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endColor") != null) array.getColor(1, 0) else 0
      val tileMode = if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "tileMode") != null) array.getInt(6, 0) else 0
      val gradientRadius = if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "gradientRadius") != null) array.getFloat(5, 0.0f) else 0.0f
      array.recycle()
      // Only item tags directly inside the gradient count. The loop ends at the first end tag
      // above that depth or at the end of the document.
      val innerDepth = parser.depth + 1
      val offsets = ArrayList<Float>(20)
      val colors = ArrayList<Int>(20)
      while (true) {
        val next = parser.next()
        if (next == XmlPullParser.END_DOCUMENT) {
          break
        }
        val depth = parser.depth
        if (depth < innerDepth && next == XmlPullParser.END_TAG) {
          break
        }
        if (next == XmlPullParser.START_TAG && depth <= innerDepth && parser.name == "item") {
          val item = TypedArrayUtils.obtainAttributes(resources, theme, attrs, CoreR.styleable.GradientColorItem)
          val hasColor = item.hasValue(0)
          val hasOffset = item.hasValue(1)
          // An item missing either its color or its offset fails the whole inflate.
          if (!hasColor || !hasOffset) {
            throw XmlPullParserException(parser.positionDescription + ": <item> tag requires a 'color' attribute and a 'offset' attribute!")
          }
          val itemColor = item.getColor(0, 0)
          val itemOffset = item.getFloat(1, 0.0f)
          item.recycle()
          colors.add(itemColor)
          offsets.add(itemOffset)
        }
      }
      // Item stops take precedence. Without items, the start, center and end colors are used when
      // centerColor was given, and otherwise only start and end.
      var stops: GradientStops? = if (colors.size > 0) GradientStops(colors, offsets) else null
      if (stops == null) {
        stops = if (hasCenterColor) {
          GradientStops(startColor, centerColor, endColor)
        } else {
          GradientStops(startColor, endColor)
        }
      }
      val shader: Shader
      // Type 1 builds a RadialGradient, type 2 a SweepGradient, and any other value a
      // LinearGradient. Tile mode 1 repeats, 2 mirrors and anything else clamps; the sweep takes
      // no tile mode.
      if (gradientType != 1) {
        if (gradientType != 2) {
          val mode = when (tileMode) {
            1 -> Shader.TileMode.REPEAT
            2 -> Shader.TileMode.MIRROR
            else -> Shader.TileMode.CLAMP
          }
          shader = LinearGradient(startX, startY, endX, endY, stops.colors, stops.offsets, mode)
        } else {
          shader = SweepGradient(centerX, centerY, stops.colors, stops.offsets)
        }
      } else {
        // A radial gradient needs a positive radius, and an absent attribute leaves it at 0, so it
        // is rejected.
        if (gradientRadius <= 0.0f) {
          throw XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type")
        }
        val mode = when (tileMode) {
          1 -> Shader.TileMode.REPEAT
          2 -> Shader.TileMode.MIRROR
          else -> Shader.TileMode.CLAMP
        }
        shader = RadialGradient(centerX, centerY, gradientRadius, stops.colors, stops.offsets, mode)
      }
      // Gradients come back as kind 11 with the shader and no colors.
      return AddressResolver(shader, null, 0)
    }
  }
}
