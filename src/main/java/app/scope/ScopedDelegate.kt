/*
 * Packs many unrelated helpers into one class with three untyped slots, primary, secondary and
 * tertiary, whose contents and casts depend on the role. The constructor chosen sets kind and
 * fills the slots for that role. Roles include QR segment planning with version selection, layered
 * reads that fall back from tertiary to secondary to primary, pointer hit-path tracking, styled
 * attribute access, connection limiting, transport event sending, plugin installation, widget
 * measuring and canvas draw parameters. Most methods cast the slots without checking kind, so a
 * method called on an instance built for another role fails at the cast. Only clone, get and
 * toString branch on kind.
 */
package app.scope

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.util.AttributeSet
import android.util.TypedValue

import arrays.ArrayFills

import attributes.AttributeKey

import builder.EventBuilder

import callbacks.SemaphoreFactory

import collection.LongArrays
import collection.LongMap
import collection.MutableLongObjectMap
import collection.MutableObjectList
import collection.ScatterMaps

import com.google.android.gms.internal.measurement.M1_2

import compat.ColorStateLists

import concurrent.ComputeFunction
import concurrent.ConcurrentMapWrapper

import constraints.Widget
import constraints.WidgetContainer

import containers.EmptyArrays

import creation.CreationContext

import app.platform.DispatchRunnable

import drawing.CanvasDrawScope

import enums.EnumSupport

import events.Encoding
import events.Event
import events.Priority

import factory.InstanceFactory

import font.FontLoader

import functions.LambdaAdapter

import graphics.Canvas

import helpers.Throwables
import helpers.WidgetMeasurer

import inject.EventStoreProvider

import io.sentry.C1_2
import io.sentry.I0_2
import io.sentry.I1_2
import io.sentry.T_2
import io.sentry.X_2
import io.sentry.Y0_2
import io.sentry.Y1_2
import io.sentry.Z0
import io.sentry.a1_2
import io.sentry.android.core.v_2
import io.sentry.b0_2
import io.sentry.b1_2
import io.sentry.c1_2
import io.sentry.d0_2
import io.sentry.f2_2
import io.sentry.g1_2
import io.sentry.i2_2
import io.sentry.m2_2
import io.sentry.protocol.s_2

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.reflect.Method
import java.util.Arrays
import java.util.Collections
import java.util.Queue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture

import kotlin.reflect.KType
import kotlin.reflect.typeOf

import layout.LayoutRoot

import lists.ListCopies

import location.TwilightState

import maps.MapCopies

import measure.Measure

import messaging.ProtoEncoders
import messaging.WorkInitializerProvider

import modifier.PointerModifierNode

import modules.SchedulerConfigProvider
import modules.UptimeClock
import modules.WallTimeClock

import network.Socket
import network.SocketAddress
import network.TcpSocketOptions

import payloads.PayloadTransformer

import persistence.EventStore

import pipeline.Pipeline

import plugins.CallPipeline
import plugins.Interception
import plugins.Plugin
import plugins.PluginBuilder
import plugins.PluginInstance

import pointer.NodeParent

import pointernode.HitNode

import provider.SchedulerProvider

import qrcode.Mode
import qrcode.Version

import qrencoder.MinimalEncoder

import ranges.IndexRange

import reflection.TypeInfo

import sampling.SamplingDecisions

import scheduling.DefaultScheduler
import scheduling.Scheduler

import selector.SelectorManager

import support.SupportUtils

import sync.Semaphore
import semaphore.SemaphoreConfig
import sync.SemaphoreImpl
import semaphore.SemaphorePermits

import tasks.Task
import tasks.TaskCompletionListener

import tcp.TcpConnector

import timers.TimerRegistry

import transforms.DrawTransform

import transport.EncodedPayload
import transport.TransportContext
import transport.TransportRuntime

import unit.Density
import unit.LayoutDirection

import upload.UploaderProvider

import widget.DrawableManager
import widget.FontCallback

import work.JobServiceScheduler
import work.SchedulerConfig
import work.Uploader
import work.WorkInitializer

// One class serving several unrelated roles; [kind] selects which one an instance plays.
class ScopedDelegate : T_2, InstanceFactory, TaskCompletionListener, Plugin, Cloneable {
    /**
     * Set by each constructor and read only by clone, get and toString. Changing it later changes
     * which branch those three take, while the slots keep their old contents.
     */
    var kind: Int = 0
    /**
     * Holds, for example, the LayoutRoot for kind 14, the segment node list for kind 0, a Context
     * for kind 11, or the backend name when build and setBackendName are used.
     */
    var primary: Any? = null
    var secondary: Any? = null
    var tertiary: Any? = null

    /**
     * Takes all three slot values from the caller; clone_2 uses it to make a kind-4 copy.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Connection-limiting role used by connect and release. Secondary caps connections overall at
     * connectionsLimit, and tertiary maps each address to its own semaphore.
     */
    constructor(selector: SelectorManager?, connectionsLimit: Int) {
        this.kind = 3
        primary = selector
        val spinCycles = SemaphoreConfig.maxSpinCycles
        secondary = SemaphorePermits(connectionsLimit)
        tertiary = ConcurrentMapWrapper()
    }

    /**
     * Transport role read by send: primary is the context, secondary the encoding and tertiary the
     * runtime.
     */
    constructor(context: TransportContext?, encoding: Encoding?, transformer: PayloadTransformer?, runtime: TransportRuntime?) {
        this.kind = 9
        this.primary = context
        this.secondary = encoding
        this.tertiary = runtime
    }

    /**
     * Pointer-input role: secondary is the root of the hit-node tree that addHitPath builds, and
     * tertiary is a long-keyed map from pointer id to the nodes that pointer hit.
     */
    constructor(root: LayoutRoot?) {
        this.kind = 14
        this.primary = root
        secondary = NodeParent(2)
        // The map starts with the shared empty arrays, then initializeStorage allocates real
        // storage for the capacity that unloadedCapacity(10) returns.
        tertiary = MutableLongObjectMap().apply {
            metadata = ScatterMaps.EMPTY_METADATA
            keys = LongArrays.EMPTY
            values = EmptyArrays.EMPTY_OBJECTS
            initializeStorage(ScatterMaps.unloadedCapacity(10))
        }
    }

    /**
     * Kind 8 leaves all three slots null.
     */
    constructor(kind: Int) {
        this.kind = kind
        if (kind == 8) return
        // any other kind becomes a fresh kind-5 instance
        this.kind = 5
        primary = s_2()
        secondary = m2_2()
        tertiary = SamplingDecisions.create(null, null, null, null)
    }

    /**
     * Drawing role: drawParams of the scope in tertiary backs getCanvas, setCanvas, getSize,
     * setSize, setDensity and setLayoutDirection.
     */
    constructor(drawScope: CanvasDrawScope?) {
        kind = 12
        this.tertiary = drawScope
        this.primary = DrawTransform(this)
    }

    /**
     * Styled-attribute role. The get methods read the TypedArray in secondary, and recycle
     * releases it, after which the TypedArray must not be read again.
     */
    constructor(context: Context?, attributes: TypedArray?) {
        this.kind = 11
        primary = context
        secondary = attributes
    }

    /**
     * Tertiary gets a fresh TwilightState next to the context and location manager.
     */
    constructor(context: Context?, locationManager: LocationManager?) {
        this.kind = 2

        tertiary = TwilightState()
        primary = context
        secondary = locationManager
    }

    constructor(argumentRange: IndexRange, unboxParameters: Array<List<*>?>?, box: Method?) {
        this.kind = 17

        this.primary = argumentRange
        this.secondary = unboxParameters
        this.tertiary = box
    }

    /**
     * Widget-layout role: secondary is the single Measure reused by every measure call, and
     * tertiary is the container that solveLinearSystem lays out.
     */
    constructor(container: WidgetContainer?) {
        this.kind = 1
        primary = ArrayList<Any?>()
        secondary = Measure()
        tertiary = container
    }

    /**
     * Plugin role used by install and getKey: primary builds the config, secondary is the body run
     * against the PluginBuilder, and tertiary is the key.
     */
    constructor(name: String?, createConfiguration: LambdaAdapter?, body: ((Any?) -> Any?)?) {
        this.kind = 18
        primary = createConfiguration
        secondary = body
        val pluginClass = PluginInstance::class
        // If typeOf throws, the key is still built, with a null type beside the class.
        val pluginType: KType? = try {
            typeOf<PluginInstance>()
        } catch (e: Throwable) {
            null
        }
        tertiary = AttributeKey(name, TypeInfo(pluginClass, pluginType))
    }

    /**
     * The third argument is not stored as it is; it goes through SamplingDecisions.create first.
     */
    constructor(traceId: s_2?, spanId: m2_2?, sampled: f2_2?) {
        this.kind = 5
        primary = traceId
        secondary = spanId
        tertiary = SamplingDecisions.create(sampled, null, null, null)
    }

    /**
     * Re-runs the kind-5 constructor on the source's slots. The source's tertiary is cast to f2_2
     * and passed through SamplingDecisions.create again rather than being stored directly.
     */
    constructor(source: ScopedDelegate) : this(
        source.primary as s_2?,
        source.secondary as m2_2?,
        source.tertiary as f2_2?
    )

    /**
     * Secondary and tertiary start as one shared Y0_2. toString prints only the holders reached
     * through secondary's o link, so that first holder's own value never appears.
     */
    constructor(className: String?) {
        this.kind = 15

        tertiary = Y0_2().also {
            secondary = it
        }
        primary = className
    }

    /**
     * The three kind-6 constructors differ only in which slots they fill; the unset slots stay
     * null.
     */
    constructor(debugImageInfo: v_2?) {
        this.kind = 6

        secondary = debugImageInfo
        tertiary = null
        primary = null
    }

    constructor(debugImageInfo: v_2?, stackTrace: ByteArray?) {
        this.kind = 6

        secondary = debugImageInfo
        tertiary = stackTrace
        primary = null
    }

    constructor(debugImageInfo: v_2?, stackTrace: ByteArray?, debugImages: ArrayList<*>?) {
        this.kind = 6

        secondary = debugImageInfo
        tertiary = stackTrace
        primary = debugImages
    }

    /**
     * Builds the segment list for the edge chain that ends at lastEdge. It then stores in
     * secondary the smallest version that fits, searching only within the size range of the given
     * version.
     */
    constructor(encoder: MinimalEncoder, version: Version, lastEdge: Edge?) {
        kind = 0
        tertiary = encoder
        primary = ArrayList<ResultNode>()
        val nodes = primary as ArrayList<ResultNode>

        // length adds up the character counts of consecutive edges until a segment node is cut,
        // then restarts at 0.
        var length = 0
        var containsECI = false
        var current = lastEdge

        // Walk the edges backwards, building the node list from the end.
        while (current != null) {
            length += current.characterLength
            val mode = current.mode
            val charsetIndex = current.charsetEncoderIndex
            val previous = current.previous
            // A charset switch (or a non-default charset at the start of a byte run) needs an ECI node.
            val needECI = mode == Mode.BYTE && previous == null && charsetIndex != 0 ||
                previous != null && charsetIndex != previous.charsetEncoderIndex
            if (needECI) {
                containsECI = true
            }

            // A node is cut where a run begins. For example, walking back over byte edges of 2, 1
            // and 1 characters, where the first edge has no previous edge and all share one
            // charset, gives one byte node of length 4 at the first edge's fromPosition.
            if (previous == null || previous.mode != mode || needECI) {
                nodes.add(0, ResultNode(this, mode, current.fromPosition, charsetIndex, length))
                length = 0
            }

            // This ECI node is inserted at index 0 after the mode node, so it ends up directly
            // before the segment it switches. It carries that segment's charset index and length
            // 0.
            if (needECI) {
                nodes.add(0, ResultNode(this, Mode.ECI, current.fromPosition, current.charsetEncoderIndex, 0))
            }

            current = previous
        }

        // If any segment needed an ECI but the list does not start with one, a leading ECI with
        // charset index 0 is prepended, so the FNC1 placement below then finds an ECI head.
        if (encoder.isGS1) {
            val first = nodes[0]
            if (first != null && first.mode != Mode.ECI && containsECI) {
                nodes.add(0, ResultNode(this, Mode.ECI, 0, 0, 0))
            }
            val head = nodes[0]
            // FNC1 goes right after a leading ECI node, otherwise first.
            nodes.add(if (head.mode == Mode.ECI) 1 else 0, ResultNode(this, Mode.FNC1_FIRST_POSITION, 0, 0, 0))
        }

        // sizeGroup 0 keeps the search to versions 1 to 9, 1 to versions 10 to 26, and any other
        // value to versions 27 to 40.
        var versionNumber = version.versionNumber
        var lowerLimit = 1
        var upperLimit = 26
        val sizeGroup = EnumSupport.ordinalOf(if (versionNumber <= 9) 1 else if (versionNumber <= 26) 2 else 3)
        if (sizeGroup != 0) {
            if (sizeGroup != 1) {
                lowerLimit = 27
                upperLimit = 40
            } else {
                lowerLimit = 10
            }
        } else {
            upperLimit = 9
        }
        val bits = computeTotalBits(version)
        val ecLevel = encoder.ecLevel

        // Grow until the data fits, then shrink to the smallest version that still fits.
        while (versionNumber < upperLimit && !QrEncoder.willFit(bits, Version.getVersionForNumber(versionNumber), ecLevel)) {
            versionNumber++
        }
        while (versionNumber > lowerLimit && QrEncoder.willFit(bits, Version.getVersionForNumber(versionNumber - 1), ecLevel)) {
            versionNumber--
        }

        secondary = Version.getVersionForNumber(versionNumber)
    }

    companion object {
        @JvmField
        var instance: ScopedDelegate? = null

        /**
         * The attributes are read with style resource 0 and wrapped in a kind-11 instance. The
         * caller should call recycle when done.
         */
        @JvmStatic
        fun obtainStyledAttributes(
            context: Context,
            set: AttributeSet?,
            attrs: IntArray,
            defStyleAttr: Int
        ): ScopedDelegate {
            return ScopedDelegate(
                context,
                context.obtainStyledAttributes(set, attrs, defStyleAttr, 0)
            )
        }
    }

    /**
     * Kind 4 returns a copy whose secondary and tertiary are cloned and whose primary is shared.
     * Every other kind gets Object.clone's shallow copy, with all three slots shared.
     */
    public override fun clone(): Any {
        return when (kind) {
            4 -> clone_2()
            else -> super.clone()
        }
    }

    override fun clone_2(): T_2 {
        val isolationCopy = (secondary as T_2).clone_2()
        val currentCopy = (tertiary as T_2).clone_2()
        return ScopedDelegate(primary as c1_2, isolationCopy, currentCopy, 4)
    }

    /**
     * The three sources are merged and sorted by natural order, which needs mutually Comparable
     * elements. All sorted entries are then added to the collection that c1_2.b returns for
     * tertiary's getMaxBreadcrumbs value.
     */
    override fun A(): Queue<*> {
        val breadcrumbs = ArrayList<Any?>()
        breadcrumbs.addAll((primary as c1_2).u)
        breadcrumbs.addAll((secondary as T_2).A())
        val scope = tertiary as T_2
        breadcrumbs.addAll(scope.A())
        Collections.sort(breadcrumbs, null)

        val result = c1_2.b(scope.o().getMaxBreadcrumbs())
        result.addAll(breadcrumbs)
        return result
    }

    /**
     * Layered read: tertiary's value wins, then secondary's, and primary's field is used only when
     * both are null. C, D, M, N, a, f, h, u, y and z repeat this order, each with its own test for
     * unset.
     */
    override fun B(): io.sentry.protocol.D_2? {
        val scopeUser = (tertiary as T_2).B()
        if (scopeUser != null) {
            return scopeUser
        }

        val isolationUser = (secondary as T_2).B()
        if (isolationUser != null) {
            return isolationUser
        }
        return (primary as c1_2).q
    }

    override fun C(): I1_2? {
        val scopeLevel = (tertiary as T_2).C()
        if (scopeLevel != null) {
            return scopeLevel
        }

        val isolationLevel = (secondary as T_2).C()
        if (isolationLevel != null) {
            return isolationLevel
        }
        return (primary as c1_2).n
    }

    /**
     * Here unset means equal to s_2.o rather than null. A null from tertiary therefore counts as
     * set and is returned as null.
     */
    override fun D(): s_2? {
        val scopeId = (tertiary as T_2).D()
        val empty = s_2.o
        if (!empty.equals(scopeId)) {
            return scopeId
        }

        val isolationId = (secondary as T_2).D()
        if (!empty.equals(isolationId)) {
            return isolationId
        }
        return (primary as c1_2).G
    }

    /**
     * Writes like this go to the single layer chosen by scopeFor(null); the other two layers are
     * not touched.
     */
    override fun E(delegate: ScopedDelegate?) {
        scopeFor(null).E(delegate)
    }

    override fun F(): ScopedDelegate? {
        return scopeFor(null).F()
    }

    override fun G(value: a1_2?): i2_2? {
        return scopeFor(null).G(value)
    }

    /**
     * Entries are put global first, then secondary, then tertiary, so on a duplicate key the
     * tertiary value wins. A null key or value in any source makes ConcurrentHashMap throw.
     */
    override fun H(): Map<*, *> {
        val map = ConcurrentHashMap<Any?, Any?>()
        map.putAll((primary as c1_2).w)
        map.putAll((secondary as T_2).H())
        map.putAll((tertiary as T_2).H())
        return map
    }

    override fun I(key: String?, value: String?) {
        scopeFor(null).I(key, value)
    }

    /**
     * Copies the sorted merge that p() returns.
     */
    override fun J(): CopyOnWriteArrayList<*> {
        return ListCopies.copyOf(p() as CopyOnWriteArrayList<*>)
    }

    override fun K(value: String?) {
        scopeFor(null).K(value)
    }

    override fun L(value: Boolean?) {
        scopeFor(null).L(value)
    }

    override fun M(): String? {
        val scopeValue = (tertiary as T_2).M()
        if (scopeValue != null) {
            return scopeValue
        }
        val isolationValue = (secondary as T_2).M()
        if (isolationValue != null) {
            return isolationValue
        }
        return (primary as c1_2).M()
    }

    /**
     * Unset here means an I0_2 instance, not null.
     */
    override fun N(): X_2? {
        val scopeValue = (tertiary as T_2).N()
        if (scopeValue !is I0_2) {
            return scopeValue
        }
        val isolationValue = (secondary as T_2).N()
        if (isolationValue !is I0_2) {
            return isolationValue
        }
        return (primary as c1_2).H
    }

    /**
     * Removes key from the registry's pending map while holding that map's lock. It then cancels
     * the future without interrupting it if it is already running.
     */
    override fun onComplete(task: Task?) {
        val registry = primary as TimerRegistry
        val key = secondary as String
        val future: Future<*> = tertiary as ScheduledFuture<*>
        synchronized(registry.pending) {
            registry.pending.remove(key)
        }
        future.cancel(false)
    }

    /**
     * Same precedence as H; the global map is copied through MapCopies before being merged.
     */
    override fun P(): ConcurrentHashMap<*, *> {
        val map = ConcurrentHashMap<Any?, Any?>()
        map.putAll(MapCopies.copyOf((primary as c1_2).v))
        map.putAll((secondary as T_2).P())
        map.putAll((tertiary as T_2).P())
        return map
    }

    /**
     * If buildCache reports nothing, returns false without passing or cleaning up. Otherwise every
     * child runs the main pass, then every child runs the final pass, and cleanUpHits runs before
     * the result is returned.
     */
    fun dispatchChanges(event: M1_2, isInBounds: Boolean): Boolean {
        val root = secondary as NodeParent
        if (root.buildCache(event.c as LongMap, primary as LayoutRoot, event, isInBounds)) {
            val children = root.children
            val mainCount = children.size
            var dispatchedMain = false
            if (mainCount > 0) {
                val content = children.content
                for (i in 0 until mainCount) {
                    // every child gets the pass, even after one reported a dispatch
                    dispatchedMain = (content[i] as HitNode).dispatchMainEventPass(event, isInBounds) || dispatchedMain
                }
            }
            // The size is read again, so children added or removed during the main pass are seen
            // by the final pass.
            val finalCount = children.size
            var dispatchedFinal = false
            if (finalCount > 0) {
                val content = children.content
                for (i in 0 until finalCount) {
                    dispatchedFinal = (content[i] as HitNode).dispatchFinalEventPass(event) || dispatchedFinal
                }
            }
            root.cleanUpHits(event)
            if (dispatchedFinal || dispatchedMain) {
                return true
            }
        }
        return false
    }

    fun getCanvas(): Canvas {
        return (tertiary as CanvasDrawScope).drawParams.canvas
    }

    /**
     * A resource reference is resolved through ColorStateLists first. If the attribute has no
     * value, holds no resource id, or that lookup returns null, the TypedArray's own
     * getColorStateList is used.
     */
    fun getColorStateList(index: Int): ColorStateList? {
        val attributes = secondary as TypedArray
        if (attributes.hasValue(index)) {
            val resourceId = attributes.getResourceId(index, 0)
            if (resourceId != 0) {
                val list = ColorStateLists.getColorStateList(primary as Context, resourceId)
                if (list != null) {
                    return list
                }
            }
        }
        return attributes.getColorStateList(index)
    }

    /**
     * For a resource reference, SupportUtils.getDrawable's result is returned even if it is null.
     * Only non-reference values fall back to TypedArray.getDrawable.
     */
    fun getDrawable(index: Int): Drawable? {
        val attributes = secondary as TypedArray
        if (attributes.hasValue(index)) {
            val resourceId = attributes.getResourceId(index, 0)
            if (resourceId != 0) {
                return SupportUtils.getDrawable(primary as Context, resourceId)
            }
        }
        return attributes.getDrawable(index)
    }

    /**
     * Unlike getDrawable, only resource references are resolved, through the shared
     * DrawableManager while holding its lock. Any other value gives null.
     */
    fun getDrawableIfKnown(index: Int): Drawable? {
        if ((secondary as TypedArray).hasValue(index)) {
            val resourceId = (secondary as TypedArray).getResourceId(index, 0)
            if (resourceId != 0) {
                val manager = DrawableManager.get()
                val context = primary as Context
                val drawable = synchronized(manager) {
                    manager.resourceManager.getDrawable(context, resourceId, true)
                }
                return drawable
            }
        }
        return null
    }

    /**
     * Returns null when the attribute has no resource id or the context is restricted. The
     * TypedValue in tertiary is created once and reused on later calls.
     */
    fun getFont(index: Int, style: Int, callback: FontCallback?): Typeface? {
        val resourceId = (secondary as TypedArray).getResourceId(index, 0)
        if (resourceId != 0) {
            if (tertiary as TypedValue? == null) {
                tertiary = TypedValue()
            }
            val typedValue = tertiary as TypedValue
            val tempValue = FontLoader.tempValue
            val context = primary as Context
            if (!context.isRestricted) {
                return FontLoader.loadFont(context, resourceId, typedValue, style, callback, true, false)
            }
        }
        return null
    }

    /**
     * Each node costs 4 indicator bits plus its count field plus data bits chosen by mode ordinal.
     * For ordinal 1 with 7 characters and a 10-bit count field: 2 full groups give 20 bits and the
     * leftover character 4, so 20 + 14 + 4 = 38.
     */
    fun computeTotalBits(version: Version): Int {
        var total = 0
        for (node in primary as ArrayList<ResultNode>) {
            val mode = node.mode
            val countBits = mode.getCharacterCountBits(version)
            // 4 bits of mode indicator plus the character count field
            var size = countBits + 4
            val characterLength = node.characterLength
            when (mode.ordinal) {
                1 -> {
                    val remainderBits = when (characterLength % 3) {
                        1 -> 4
                        2 -> 7
                        else -> 0
                    }
                    size = characterLength / 3 * 10 + size + remainderBits
                }
                // Example: 5 characters with a 9-bit count field give 2·11 + 13 + 6 = 41 bits.
                2 -> size = characterLength / 2 * 11 + size + if (characterLength % 2 == 1) 6 else 0
                4 -> size += node.byteLength() * 8
                // Ordinal 5 drops the indicator bits and uses count bits plus 12. Ordinal 6 adds
                // 13 bits per character. Ordinals not listed add nothing beyond the header.
                5 -> size = countBits + 12
                6 -> size += characterLength * 13
            }
            total += size
        }
        return total
    }

    fun getSize(): Long {
        return (tertiary as CanvasDrawScope).drawParams.size
    }

    /**
     * An explicit type maps straight to a layer, and COMBINED maps to this merging instance. A
     * null or unmatched type uses the default from primary's configuration, where anything except
     * ISOLATION or GLOBAL gives tertiary.
     */
    fun scopeFor(type: g1_2?): T_2 {
        val isolation = secondary as T_2
        val current = tertiary as T_2
        val global = primary as c1_2
        if (type != null) {
            when (type) {
                g1_2.CURRENT -> return current
                g1_2.ISOLATION -> return isolation
                g1_2.GLOBAL -> return global
                g1_2.COMBINED -> return this
                else -> {}
            }
        }
        return when (global.y.getDefaultScopeType()) {
            g1_2.ISOLATION -> isolation
            g1_2.GLOBAL -> global
            else -> current
        }
    }

    /**
     * secondary is one Measure shared by every call, so all of its inputs are rewritten first and
     * measureStrategy is cleared after the measurer returns.
     */
    fun measure(measurer: WidgetMeasurer, widget: Widget, measureStrategy: Boolean): Boolean {
        val behaviors = widget.listDimensionBehaviors
        val spec = secondary as Measure
        spec.horizontalBehavior = behaviors[0]
        spec.verticalBehavior = behaviors[1]
        spec.horizontalDimension = widget.getWidth()
        spec.verticalDimension = widget.getHeight()
        spec.measuredNeedsSolverPass = false
        spec.measureStrategy = measureStrategy
        val horizontalMatch = spec.horizontalBehavior == 3
        val verticalMatch = spec.verticalBehavior == 3
        val horizontalUseRatio = horizontalMatch && widget.dimensionRatio > 0.0f
        val verticalUseRatio = verticalMatch && widget.dimensionRatio > 0.0f
        val matchDefaults = widget.resolvedMatchConstraintDefault
        // A side with behaviour 3, a positive dimension ratio and resolved default 4 is passed to
        // the measurer as behaviour 1. The widget's own behaviours are not changed.
        if (horizontalUseRatio && matchDefaults[0] == 4) {
            spec.horizontalBehavior = 1
        }
        if (verticalUseRatio && matchDefaults[1] == 4) {
            spec.verticalBehavior = 1
        }
        // Afterwards the widget takes the measured size and baseline. The return value reports
        // whether the measurer asked for another solver pass.
        measurer.measure(widget, spec)
        widget.setWidth(spec.measuredWidth)
        widget.setHeight(spec.measuredHeight)
        widget.hasBaseline = spec.measuredHasBaseline
        val baseline = spec.measuredBaseline
        widget.baselineDistance = baseline
        widget.hasBaseline = baseline > 0
        spec.measureStrategy = false
        return spec.measuredNeedsSolverPass
    }

    override fun a(): b0_2? {
        val scopeSpan = (tertiary as T_2).a()
        if (scopeSpan != null) {
            return scopeSpan
        }

        val isolationSpan = (secondary as T_2).a()
        if (isolationSpan != null) {
            return isolationSpan
        }
        return (primary as c1_2).a()
    }

    /**
     * Records one pointer's chain of hits, outermost first, under the root in secondary. While
     * each hit matches a child of the current node, that child is reused and marked in. From the
     * first miss on, that hit and every later one become new nodes, each chained under the
     * previous one. Every node touched is appended to the pointer's list in tertiary.
     */
    fun addHitPath(pointerId: Long, hits: List<*>, prunePath: Boolean) {
        val root = secondary as NodeParent
        val hitsByPointer = tertiary as MutableLongObjectMap

        // Reset the reused map without reallocating it.
        hitsByPointer.size = 0
        val metadata = hitsByPointer.metadata
        if (metadata !== ScatterMaps.EMPTY_METADATA) {
            ArrayFills.fillMetadata(metadata)
            val cleared = hitsByPointer.metadata
            val capacity = hitsByPointer.capacity
            // Writes 0xFF into the metadata byte at index capacity. For example, capacity 15 sets
            // the top byte of word 1.
            val wordIndex = capacity shr 3
            val word = cleared[wordIndex]
            val sentinel = 255L shl ((capacity and 7) shl 3)
            cleared[wordIndex] = word and sentinel.inv() or sentinel
        }
        ArrayFills.clearRange(hitsByPointer.values, 0, hitsByPointer.capacity)
        // With size 0, growthLimit becomes the full loaded capacity.
        hitsByPointer.growthLimit = ScatterMaps.loadedCapacity(hitsByPointer.capacity) - hitsByPointer.size

        // parent walks down the tree, and merging stays true only while every hit so far matched
        // an existing child.
        var parent: NodeParent = root
        var merging = true
        for (i in 0 until hits.size) {
            val modifierNode = hits[i] as PointerModifierNode
            if (merging) {
                val children = parent.children
                val count = children.size
                var existing: HitNode? = null
                if (count > 0) {
                    val content = children.content
                    var j = 0
                    do {
                        val child = content[j] as HitNode
                        if (child.modifierNode == modifierNode) {
                            existing = child
                            break
                        }
                        j++
                    } while (j < count)
                }
                if (existing != null) {
                    existing.isIn = true
                    existing.pointerIds.add(pointerId)
                    var pointerHits = hitsByPointer.get(pointerId)
                    if (pointerHits == null) {
                        val created = MutableObjectList()
                        pointerHits = created
                        hitsByPointer.set(pointerId, created)
                    }
                    (pointerHits as MutableObjectList).add(existing)
                    parent = existing
                    continue
                }
                merging = false
            }
            val node = HitNode(modifierNode)
            node.pointerIds.add(pointerId)
            var pointerHits = hitsByPointer.get(pointerId)
            if (pointerHits == null) {
                val created = MutableObjectList()
                pointerHits = created
                hitsByPointer.set(pointerId, created)
            }
            (pointerHits as MutableObjectList).add(node)
            parent.children.add(node)
            parent = node
        }

        // The map was cleared at the start, so the scan below finds only this call's pointerId.
        // For it, each root child gets removeInvalidPointerIdsAndChanges with that pointer's node
        // list.
        if (prunePath) {
            val keys = hitsByPointer.keys
            val values = hitsByPointer.values
            val groups = hitsByPointer.metadata
            val lastIndex = groups.size - 2
            if (lastIndex >= 0) {
                var i = 0
                while (true) {
                    var word = groups[i]
                    // skip groups whose slots are all empty or deleted
                    if ((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L != -9187201950435737472L) {
                        // Groups before lastIndex scan 8 slots. At i == lastIndex, (0).inv() is -1
                        // and -1 ushr 31 is 1, so only 7 slots are scanned, and the method returns
                        // after that group.
                        val groupSize = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until groupSize) {
                            // Only slots whose metadata byte is below 128 are visited; word is
                            // shifted right by 8 after each slot so that the next byte is tested.
                            if ((word and 0xffL) < 128L) {
                                val index = (i shl 3) + j
                                val key = keys[index]
                                val pointerHits = values[index] as MutableObjectList
                                val children = root.children
                                val count = children.size
                                if (count > 0) {
                                    val content = children.content
                                    var k = 0
                                    do {
                                        (content[k] as HitNode).removeInvalidPointerIdsAndChanges(key, pointerHits)
                                        k++
                                    } while (k < count)
                                }
                            }
                            word = word shr 8
                        }
                        if (groupSize != 8) {
                            return
                        }
                    }
                    if (i == lastIndex) {
                        return
                    }
                    i++
                }
            }
        }
    }

    /**
     * After this the instance can no longer read attributes.
     */
    fun recycle() {
        (secondary as TypedArray).recycle()
    }

    /**
     * Acts only when tracing is enabled and the event carries a throwable. The throwable is
     * unwound to its innermost cause, stopping at a cause that refers to itself, and that cause is
     * the lookup key in throwableToSpan. The entry found fills the event's span and name only
     * where the event has none.
     */
    fun assignTraceContext(event: C1_2) {
        val global = primary as c1_2
        if (global.y.isTracingEnabled() && event.a() != null) {
            val throwableToSpan = global.I
            var root = event.a()
            SupportUtils.requireNonNull("throwable cannot be null", root)
            // look up by the innermost cause
            while (root.cause != null && root.cause !== root) {
                root = root.cause
            }
            val entry = throwableToSpan.get(root) as io.sentry.util.e_2?
            if (entry != null) {
                val spanRef = entry.a
                if (event.o.g() == null) {
                    val span = spanRef.get() as b0_2?
                    if (span != null) {
                        event.o.r(span.o())
                    }
                }
                val transactionName = entry.b
                if (event.I == null && transactionName != null) {
                    event.I = transactionName
                }
            }
        }
    }

    /**
     * Undoes connect in reverse order: the per-address semaphore first, then the global permit. If
     * address never went through connect, the lookup throws NullPointerException.
     */
    fun release(address: SocketAddress) {
        val semaphore = (tertiary as ConcurrentMapWrapper).delegate.get(address)!!
        (semaphore as SemaphoreImpl).release()
        (secondary as SemaphorePermits).release()
    }

    override fun clear() {
        scopeFor(null).clear()
    }

    /**
     * Runs in order: primary builds the config, the caller's configure runs, and the body in
     * secondary fills a fresh builder. The interceptions the body registered are then attached to
     * the call pipeline, its receive pipeline and its send pipeline.
     */
    override fun install(pipeline: Pipeline, configure: (Any?) -> Any?): Any {
        val callPipeline = pipeline as CallPipeline
        val config = (primary as LambdaAdapter).invoke(callPipeline)
        configure.invoke(config)
        val builder = PluginBuilder(callPipeline, config, tertiary as AttributeKey)
        (secondary as (Any?) -> Any?).invoke(builder)
        val onCall = builder.onCallInterceptions.iterator()
        // target is read again after each on-call action, so an action that replaces
        // builder.pipeline redirects the later on-call actions and the receive and send
        // registrations below.
        var target = builder.pipeline
        while (onCall.hasNext()) {
            (onCall.next() as Interception).action.invoke(target)
            target = builder.pipeline
        }
        for (interception in builder.onReceiveInterceptions as ArrayList<Interception>) {
            interception.action.invoke(target.receivePipeline)
        }
        for (interception in builder.onResponseInterceptions as ArrayList<Interception>) {
            interception.action.invoke(target.sendPipeline)
        }
        for (interception in builder.afterResponseInterceptions as ArrayList<Interception>) {
            interception.action.invoke(target.sendPipeline)
        }
        // Any hook registered by the body makes install throw through
        // Throwables.unexpectedElement.
        val hooks = builder.hooks.iterator()
        if (hooks.hasNext()) {
            throw Throwables.unexpectedElement(hooks)
        }
        return PluginInstance()
    }

    /**
     * Copies primary's backend name and extras into a new context with DEFAULT priority. The event
     * is stamped with the runtime's wall-time and uptime clocks, its payload is encoded with the
     * shared proto encoder, and the result is handed to the scheduler's executor. The method
     * returns without waiting for delivery.
     */
    fun send(event: Event) {
        val callback = io.sentry.android.core.a_2(16)
        val context = primary as TransportContext
        val encoding = secondary as Encoding
        val runtime = tertiary as TransportRuntime
        val priority = Priority.DEFAULT
        val contextBuilder = TransportContext.builder()
        contextBuilder.setBackendName(context.backendName)
        contextBuilder.tertiary = priority
        contextBuilder.secondary = context.extras
        val prioritizedContext = contextBuilder.build()
        val eventBuilder = EventBuilder()
        eventBuilder.autoMetadata = HashMap<Any?, Any?>()
        eventBuilder.eventMillis = runtime.eventClock.getTime()
        eventBuilder.uptimeMillis = runtime.uptimeClock.getTime()
        eventBuilder.transportName = "FCM_CLIENT_EVENT_LOGGING"
        val payload = event.payload
        val encoder = ProtoEncoders.encoder
        val stream = ByteArrayOutputStream()
        try {
            encoder.encode(payload, stream)
        } catch (e: IOException) {
        }
        val bytes = stream.toByteArray()
        eventBuilder.encodedPayload = EncodedPayload(encoding, bytes)
        eventBuilder.code = null
        val internalEvent = eventBuilder.build()
        val scheduler = runtime.scheduler as DefaultScheduler
        val runnable = DispatchRunnable(scheduler, prioritizedContext, callback, internalEvent)
        scheduler.executor.execute(runnable)
    }

    /**
     * Builder role: primary is the backend name, secondary the extras and tertiary the priority.
     * All missing parts go into one message; for example, both missing gives "Missing required
     * properties: backendName priority". Extras may be null.
     */
    fun build(): TransportContext {
        var missing: String
        if (primary as String? == null) {
            missing = " backendName"
        } else {
            missing = ""
        }
        if (tertiary as Priority? == null) {
            missing = missing + " priority"
        }
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return TransportContext(primary as String?, secondary as ByteArray?, tertiary as Priority?)
    }

    /**
     * Null is rejected when set, so build reports a missing backend name only if this setter was
     * never called.
     */
    fun setBackendName(backendName: String?) {
        if (backendName == null) {
            throw NullPointerException("Null backendName")
        }
        primary = backendName
    }

    override fun f(): io.sentry.protocol.m_2? {
        val scopeValue = (tertiary as T_2).f()
        if (scopeValue != null) {
            return scopeValue
        }

        val isolationValue = (secondary as T_2).f()
        if (isolationValue != null) {
            return isolationValue
        }
        return (primary as c1_2).s
    }

    fun setCanvas(canvas: Canvas) {
        (tertiary as CanvasDrawScope).drawParams.canvas = canvas
    }

    // Takes a global connection permit, then a per-address one; both are released if connecting fails.
    suspend fun connect(address: SocketAddress, configure: io.ktor.client.engine.cio.h_2): Socket {
        (secondary as SemaphorePermits).acquire()
        try {
            val addressLimits = (tertiary as ConcurrentMapWrapper).delegate
            // Per-address semaphores are created on first use through computeIfAbsent, so
            // concurrent connects to the same address share one semaphore.
            val factory = LambdaAdapter(1, SemaphoreFactory(this))
            val semaphore = addressLimits.computeIfAbsent(address, ComputeFunction(factory)) as Semaphore
            (semaphore as SemaphoreImpl).acquire()
            try {
                val selector = primary as SelectorManager
                val map = HashMap<Any?, Any?>()
                val copy = HashMap<Any?, Any?>(map)
                val options = TcpSocketOptions(HashMap<Any?, Any?>(copy))
                // These defaults are set before configure runs, so configure can override
                // no-delay, linger and the Long.MAX_VALUE timeout.
                options.noDelay = true
                options.lingerSeconds = -1
                options.socketTimeout = Long.MAX_VALUE
                configure.invoke(options)
                return TcpConnector.connect(selector, address, options) as Socket
            } catch (e: Throwable) {
                semaphore.release()
                throw e
            }
        } catch (e: Throwable) {
            (secondary as SemaphorePermits).release()
            throw e
        }
    }

    fun setDensity(density: Density) {
        (tertiary as CanvasDrawScope).drawParams.density = density
    }

    /**
     * Kind 10 builds a TransportRuntime from the three providers plus new clocks. Every other kind
     * builds a JobServiceScheduler from the application context and the other two providers.
     */
    override fun get(): Any {
        when (this.kind) {
            10 -> {
                val eventClock = WallTimeClock(24)
                val uptimeClock = UptimeClock(23)
                val scheduler = (primary as SchedulerProvider).get() as Scheduler
                val uploader = (secondary as UploaderProvider).get() as Uploader
                val initializer = (tertiary as WorkInitializerProvider).get() as WorkInitializer
                return TransportRuntime(eventClock, uptimeClock, scheduler, uploader, initializer)
            }
            else -> {
                val context = (primary as CreationContext).applicationContext as Context
                val eventStore = (secondary as EventStoreProvider).get() as EventStore
                val config = (tertiary as SchedulerConfigProvider).get() as SchedulerConfig
                return JobServiceScheduler(context, eventStore, config)
            }
        }
    }

    override fun getKey(): AttributeKey {
        return tertiary as AttributeKey
    }

    override fun h(): d0_2? {
        val scopeValue = (tertiary as T_2).h()
        if (scopeValue != null) {
            return scopeValue
        }

        val isolationValue = (secondary as T_2).h()
        if (isolationValue != null) {
            return isolationValue
        }
        return (primary as c1_2).o
    }

    fun setLayoutDirection(direction: LayoutDirection) {
        (tertiary as CanvasDrawScope).drawParams.layoutDirection = direction
    }

    override fun i(breadcrumb: io.sentry.d?, hint: io.sentry.D_2?) {
        scopeFor(null).i(breadcrumb, hint)
    }

    fun setSize(size: Long) {
        (tertiary as CanvasDrawScope).drawParams.size = size
    }

    override fun j(key: String?, value: String?) {
        scopeFor(null).j(key, value)
    }

    /**
     * Minimum sizes are zeroed while the new width and height are set, then restored with
     * negatives floored to 0, so a minWidth of -5 comes back as 0. Layout then runs on the
     * container in tertiary, which need not be the argument.
     */
    fun solveLinearSystem(container: WidgetContainer, width: Int, height: Int) {
        val minWidth = container.minWidth
        val minHeight = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(width)
        container.setHeight(height)
        if (minWidth < 0) {
            container.minWidth = 0
        } else {
            container.minWidth = minWidth
        }
        if (minHeight < 0) {
            container.minHeight = 0
        } else {
            container.minHeight = minHeight
        }
        (tertiary as WidgetContainer).layout()
    }

    override fun k(): i2_2? {
        return scopeFor(null).k()
    }

    override fun l(): Y0_2? {
        return scopeFor(null).l()
    }

    override fun m(level: I1_2?) {
        scopeFor(null).m(level)
    }

    override fun n(id: s_2?) {
        scopeFor(null).n(id)
    }

    /**
     * Reads straight from primary, with no layering.
     */
    override fun o(): Y1_2 {
        return (primary as c1_2).y
    }

    /**
     * Unlike q, the merged list is sorted by natural order; J returns a copy of this result.
     */
    override fun p(): List<*> {
        val list = CopyOnWriteArrayList<Any?>()
        list.addAll((primary as c1_2).x)
        list.addAll((secondary as T_2).p())
        list.addAll((tertiary as T_2).p())
        Collections.sort(list, null)
        return list
    }

    override fun q(): CopyOnWriteArrayList<*> {
        val list = CopyOnWriteArrayList<Any?>()
        list.addAll((primary as c1_2).q())
        list.addAll((secondary as T_2).q())
        list.addAll((tertiary as T_2).q())
        return list
    }

    override fun r() {
        scopeFor(null).r()
    }

    override fun s(): io.sentry.protocol.c_2 {
        val global = primary as c1_2
        return io.sentry.h_2(
            global.D,
            (secondary as T_2).s(),
            (tertiary as T_2).s(),
            global.y.getDefaultScopeType()
        )
    }

    override fun t(value: Z0?): ScopedDelegate? {
        return scopeFor(null).t(value)
    }

    /**
     * Kind 0 joins the nodes with bare commas. Kind 15 prints the class name, then ", "-separated
     * values in braces. Other kinds use Object.toString.
     */
    override fun toString(): String {
        when (this.kind) {
            0 -> {
                val builder = StringBuilder()
                var previous: ResultNode? = null
                for (node in primary as ArrayList<ResultNode>) {
                    if (previous != null) {
                        builder.append(",")
                    }
                    builder.append(node.toString())
                    previous = node
                }
                return builder.toString()
            }
            15 -> {
                val builder = StringBuilder(32)
                builder.append(primary as String?)
                builder.append('{')
                var holder = (secondary as Y0_2).o as Y0_2?
                var separator = ""
                while (holder != null) {
                    val value = holder.n
                    builder.append(separator)
                    // Example: name "Foo" with the values 1 and an IntArray of 2 and 3 gives
                    // "Foo{1, [2, 3]}". deepToString of the one-element wrapper yields "[[2, 3]]",
                    // and the outer brackets are cut off.
                    if (value != null && value.javaClass.isArray) {
                        // deepToString of a one-element array, with its brackets cut off
                        val text = Arrays.deepToString(arrayOf(value))
                        builder.append(text, 1, text.length - 1)
                    } else {
                        builder.append(value)
                    }
                    holder = holder.o as Y0_2?
                    separator = ", "
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    override fun u(): String? {
        val scopeValue = (tertiary as T_2).u()
        if (scopeValue != null) {
            return scopeValue
        }
        val isolationValue = (secondary as T_2).u()
        if (isolationValue != null) {
            return isolationValue
        }
        return (primary as c1_2).r
    }

    override fun v(value: b1_2?) {
        scopeFor(null).v(value)
    }

    /**
     * Only secondary and tertiary are written; primary is not.
     */
    override fun w(id: s_2?) {
        (secondary as T_2).w(id)
        (tertiary as T_2).w(id)
    }

    override fun x(value: d0_2?) {
        scopeFor(null).x(value)
    }

    /**
     * Unset means an empty list, and primary's list is returned even when it is empty.
     */
    override fun y(): List<*> {
        val scopeList = (tertiary as T_2).y()
        if (!scopeList.isEmpty()) {
            return scopeList
        }
        val isolationList = (secondary as T_2).y()
        if (!isolationList.isEmpty()) {
            return isolationList
        }
        return (primary as c1_2).t
    }

    /**
     * Same null-based layering as B.
     */
    override fun z(): i2_2? {
        val scopeValue = (tertiary as T_2).z()
        if (scopeValue != null) {
            return scopeValue
        }
        val isolationValue = (secondary as T_2).z()
        if (isolationValue != null) {
            return isolationValue
        }
        return (primary as c1_2).z
    }
}
