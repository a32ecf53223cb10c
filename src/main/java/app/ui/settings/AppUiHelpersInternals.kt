// Library code split out of app/ui/settings/AppUiHelpers.kt, lines unchanged; not built (see README).
package app.ui.settings

import android.view.inputmethod.ExtractedText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Constraints
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.channels.ClosedChannelException
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlin.coroutines.coroutineContext
import kotlin.math.min
import kotlin.reflect.typeOf
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import app.annotations.Annotations
import app.base.checkContext
import app.call.PipelineCall
import app.call.ServerCall
import app.classes.ClassIdFinder
import app.classes.ClassSource
import app.client.RequestData
import app.common.maxHeightForWidth
import app.context.Components
import app.context.Resolver
import app.core.CallFailureLogger
import app.core.LoggingPlugin
import app.core.ResponseSentException
import app.core.requestPath
import app.data.ContextData
import app.declarations.Declaration
import app.emptymodule.EmptyModules
import app.engine.CallContextElement
import app.engine.ExecuteBlock
import app.engine.callCoroutineName
import app.http.HttpMethod
import app.http.StatusCode
import app.io.ConnectionClosedException
import app.jobs.CompletionHandlerAction
import app.json.JsonBuilder
import app.json.JsonConfig
import app.json.JsonFormat
import app.json.JsonImpl
import app.layout.localBoundingBox
import app.layout.actions.ItemMeasurePolicy
import app.location.BearingMode
import app.location.LocationSource
import app.math.ceilToInt
import app.metadata.MetadataVersion
import app.modifier.LocalKey
import app.names.ClassId
import app.names.KnownNames
import app.names.Name
import app.puck.LocationStyle
import app.puck.StyleBlock
import app.puck.StyleBuilder
import app.qualifiers.QualifierComputation
import app.reflect.TypeInfo
import app.render.RenderKeywords
import app.resolve.ScopedResolver
import app.routing.RequestPoint
import app.shared.BadRequestException
import app.shared.NotFoundException
import app.shared.RequestOrigins
import app.structure.Alias
import app.structure.Literal
import app.structure.Mixed
import app.structure.Nested
import app.structure.Simple
import app.items.Structure
import app.structure.Wrapped
import app.typeparams.TypeParameterOwner
/**
 * Returns null when nothing is found or the found value is null. A value of a type other than
 * ClassSource fails the cast with ClassCastException.
 */
fun findClassOrNull(
    finder: ClassIdFinder,
    classId: ClassId,
    jvmMetadataVersion: MetadataVersion
): ClassSource? {
    return finder.findKotlinClass(classId, jvmMetadataVersion)?.value as ClassSource?
}

/**
 * The three String builders differ only in the package: tertiary here, then base and secondary.
 * Each takes the receiver unchanged as the short name.
 */
fun String.toFqClassId(): ClassId = ClassId(
    KnownNames.tertiaryPackage,
    Name.identifier(this)
)

fun String.toClassId(): ClassId = ClassId(
    KnownNames.basePackage,
    Name.identifier(this)
)

fun String.toSecondaryClassId(): ClassId = ClassId(
    KnownNames.secondaryPackage,
    Name.identifier(this)
)

/**
 * Same short name prefixed with "U", placed in the base package.
 */
fun toClassId(classId: ClassId) = ClassId(
    KnownNames.basePackage,
    Name.identifier("U" + classId.shortClassName.identifier),
)

/** Appends the short name of the base class id to [name], keeping the base class id's package. */
fun toInnerClassId(name: Name): ClassId {
    // Example: a name Foo and a base class id with short name Bar give FooBar in the base id's
    // package.
    val base: ClassId = KnownNames.baseClassId

    return ClassId(
        base.packageFqName,
        Name.identifier(name.identifier + base.shortClassName.identifier)
    )
}

/**
 * Logs a failed call. Expected client or connection failures go to trace, and everything else goes
 * to error. The outer OutOfMemoryError handler retries with a shorter message, and as a last step
 * writes to System.err without going through the logger.
 */
fun logRequestFailure(plugin: LoggingPlugin, call: ServerCall, cause: Throwable) {
    // Only OutOfMemoryError is caught around the body, so any other throwable from the logger
    // reaches the caller.
    try {
        // A response with no status yet starts the message with Unhandled. Otherwise the status's
        // string form is used.
        val requestName = call.response.status() ?: "Unhandled"
        // Building the request description can throw on its own. The error is caught here so that
        // a broken request still gets logged with the original cause.
        val attemptDescription = try {
            // A failed cast of the origin or its method lands in the catch below, just like an
            // error in the path. Example: method value GET and a request path of /a give "GET -
            // /a", so an unset status yields "Unhandled: GET - /a. Exception ...".
            val request = call.request
            "${((RequestOrigins.of(request) as RequestPoint).method as HttpMethod).value} - ${requestPath(request)}"
        } catch (e: Throwable) {
            "(request error: $e)"
        }
        val errorDescription = "$requestName: $attemptDescription. " +
                "Exception ${cause::class}: ${cause.message}"
        // These exception types are treated as routine and logged at trace level with the full
        // description. Any other throwable is logged at error level without the exception text in
        // the message.
        if (
            cause is CancellationException ||
            cause is ClosedChannelException ||
            cause is ConnectionClosedException ||
            cause is IOException ||
            cause is BadRequestException ||
            cause is NotFoundException
        ) {
            plugin.logger.trace(errorDescription, cause)
        } else {
            plugin.logger.error("$requestName: $attemptDescription", cause)
        }
    } catch (e: OutOfMemoryError) {
        // In this path only the cause message is built, which keeps allocation low while memory is
        // short.
        try {
            // Falls back to naming the class when the cause has no message.
            val logger = plugin.logger
            val message = cause.message ?: "Exception of type ${cause::class}"
            logger.error(message, cause)
        } catch (e: OutOfMemoryError) {
            // Three separate prints avoid building a joined string. A null message prints as null.
            System.err.print("OutOfMemoryError: ")
            System.err.print(cause.message)
            System.err.print("\n")
        }
    }
}

/**
 * Builds a map from values to keys. When two keys share a value, the later entry wins, because
 * associate keeps the last pair for each key.
 */
fun <K, V> invertMap(m: LinkedHashMap<K, V>): Map<V, K> {
        // Example: {a=1, b=1, c=2} gives {1=b, 2=c}, and the keys keep the order in which each
        // value was first met.
        return m.entries.associate { (key, value) -> value to key }
    }

/**
 * Walks the structure depth-first and appends the values of Simple nodes to [into] in visit order.
 * Literal nodes and unknown node types add nothing.
 */
fun collectClassNames(into: MutableList<Any?>, node: Structure) {
        // Example: Mixed with first Simple(a) and rest [Alias(Simple(b)), Literal] adds a then b.
        when (node) {
            is Simple -> into.add(node.value)
            is Nested -> node.items.forEach { collectClassNames(into, it) }
            is Literal -> {}
            is Alias -> collectClassNames(into, node.target)
            is Mixed -> {
                // The first item is visited before the rest, so its values come first in [into].
                collectClassNames(into, node.first)
                node.rest.forEach { collectClassNames(into, it) }
            }
            is Wrapped -> collectClassNames(into, node.inner)
            else -> {}
        }
    }

/**
 * Reports the whole text as changed. startOffset is 0, partialStartOffset is -1 and
 * partialEndOffset is the text length. Text without a newline is flagged as single-line.
 */
fun TextFieldValue.toExtractedText(): ExtractedText {
    return ExtractedText().also {
        val text = annotatedString.text
        it.text = text
        it.startOffset = 0
        it.partialEndOffset = text.length
        it.partialStartOffset = -1 // -1 means full text has changed
        // A TextRange may have its start after its end for a backward selection. Both ends are
        // copied as they are, without reordering.
        val selection = this.selection
        it.selectionStart = selection.start
        it.selectionEnd = selection.end
        // Text with a newline gets flags 0, so no flag at all is set for it.
        it.flags =
            if (this.annotatedString.text.contains('\n')) {
                0
            } else {
                ExtractedText.FLAG_SINGLE_LINE
            }
    }
}

/**
 * Returns a new array without the two elements at [index] and [index] + 1. The input array is not
 * changed. [index] must be between 0 and size - 2, otherwise copyInto throws.
 */
fun removeTwoAt(index: Int, arr: Array<Any?>): Array<Any?> {
    // Example: [a, b, c, d] with index 1 gives [a, d]. An array of fewer than two elements fails
    // at once on the negative size.
    val result = arrayOfNulls<Any>(arr.size - 2)
    arr.copyInto(result, 0, 0, index)
    arr.copyInto(result, index, index + 2, arr.size)
    return result
}

/**
 * Returns a new array without the element at [index]. The input array is not changed.
 */
fun removeAt(index: Int, input: Array<Any?>): Array<Any?> {
    // Example: [a, b, c] with index 0 gives [b, c]. An empty array fails on the negative size
    // before any copy.
    val result = arrayOfNulls<Any>(input.size - 1)
    input.copyInto(result, 0, 0, index)
    input.copyInto(result, index, index + 1, input.size)
    return result
}

/**
 * Returns a new array with [first] and [second] placed at [index] and [index] + 1. The elements
 * that were there and after are moved up by two. [index] may equal size, which appends both
 * values.
 */
fun insertTwo(input: Array<Any?>, index: Int, first: Any?, second: Any?): Array<Any?> {
    // Example: [a, b] with index 1, x and y gives [a, x, y, b]. The head is copied, the tail goes
    // two slots on, then the gap is filled.
    val result = arrayOfNulls<Any?>(input.size + 2)
    input.copyInto(result, 0, 0, index)
    input.copyInto(result, index + 2, index, input.size)
    result[index] = first
    result[index + 1] = second
    return result
}

/**
 * True when [upper] is [lower] with "?" marks added. For example, "String" and "String?" match,
 * and so do "A" and "(A)?". The first check removes every "?" in [upper], so marks inside generic
 * arguments also count.
 */
fun isNullableVariant(lower: String, upper: String): Boolean =
    lower == upper.replace("?", "") ||
            upper.endsWith("?") && "$lower?" == upper ||
            "($lower)?" == upper

/**
 * Makes a context for declarations under owner that shares this context's components.
 * QualifierComputation gets this context, the constant 10 and owner, where
 * withAdditionalAnnotations passes 11 and the annotations.
 */
fun ContextData.childContext(
    owner: Declaration,
    typeParameterOwner: TypeParameterOwner? = null,
): ContextData {
    // The qualifier computation is lazy and not synchronized. It runs at most once, on first use,
    // and must only be used from one thread.
    val qualifiers = lazy(LazyThreadSafetyMode.NONE, QualifierComputation(this, 10, owner))
    // components and resolver are cast to their concrete types, so a context holding other
    // implementations fails with ClassCastException.
    val components = this.components as Components
    // A scoped resolver is created only when a type parameter owner is given. Otherwise the parent
    // resolver is reused.
    val resolver =
        if (typeParameterOwner != null) ScopedResolver(this, owner, typeParameterOwner, 0)
        else this.resolver as Resolver
    return ContextData(components, resolver, qualifiers)
}

/**
 * The copy shares components and resolver with this context. Only the qualifiers are new, computed
 * lazily from this context and the added annotations.
 */
fun ContextData.withAdditionalAnnotations(additionalAnnotations: Annotations): ContextData {
    // With no extra annotations, the same instance is returned rather than a copy.
    if (additionalAnnotations.isEmpty()) {
        return this
    }
    val qualifiers = lazy(LazyThreadSafetyMode.NONE, QualifierComputation(this, 11, additionalAnnotations))
    val components = this.components as Components
    val resolver = this.resolver as Resolver
    return ContextData(components, resolver, qualifiers)
}

/**
 * When the tracing check passes, the stream is wrapped. The file, the value parent gives for
 * "file.read", the stream and the options are passed together in a ContextData. Otherwise the
 * stream comes back as is. A null parent leaves that value null, and the wrapper is still built.
 */
@Throws(FileNotFoundException::class)
fun wrapFileInputStream(stream: FileInputStream, file: File): FileInputStream {
    if (io.sentry.n1_2.d().o().isTracingEnabled) {
        val parent = if (io.sentry.util.f_2.a) io.sentry.n1_2.d().h() else io.sentry.n1_2.d().a()
        val span = parent?.k("file.read")
        val options = io.sentry.n1_2.d().o()
        val data = ContextData(file, span, stream, options, 17)
        return io.sentry.instrumentation.file.e_2(data)
    }
    return stream
}

/**
 * Same path as the File version, but the ContextData records no file and the descriptor goes to
 * the wrapper separately.
 */
fun wrapFileInputStream(stream: FileInputStream, descriptor: FileDescriptor): FileInputStream {
    if (io.sentry.n1_2.d().o().isTracingEnabled) {
        val parent = if (io.sentry.util.f_2.a) io.sentry.n1_2.d().h() else io.sentry.n1_2.d().a()
        val span = parent?.k("file.read")
        val options = io.sentry.n1_2.d().o()
        val data = ContextData(null, span, stream, options, 17)
        return io.sentry.instrumentation.file.e_2(data, descriptor)
    }
    return stream
}

/**
 * Picks text layout constraints. Width is bounded only when soft wrapping is on or overflow is 2,
 * and only when the incoming width is bounded. Otherwise the maximum width is unbounded.
 */
fun finalConstraints(
    constraints: Constraints,
    softWrap: Boolean,
    overflow: Int,
    maxIntrinsicWidth: Float,
): Constraints {
    // Overflow value 2 lets the text use the full bounded width even without soft wrap.
    var maxWidth =
        if ((softWrap || overflow == 2) && constraints.hasBoundedWidth) constraints.maxWidth
        else Int.MAX_VALUE
    // When the minimum and maximum width differ, the width snaps to the rounded-up intrinsic
    // width, clamped to that range. For example, an intrinsic width of 120.3 inside 0..200 gives
    // 121.
    if (constraints.minWidth != maxWidth) {
        // This also runs when maxWidth was left at Int.MAX_VALUE. Unwrapped text with intrinsic
        // width 300.5 in an incoming 0..200 gets 301, since only minWidth bounds it from below.
        maxWidth = ceilToInt(maxIntrinsicWidth).coerceIn(constraints.minWidth, maxWidth)
    }
    val maxHeight = constraints.maxHeight
    // min(0, 262142) is always 0, so the result's minimum width is 0.
    val minWidth = min(0, 262142)
    // Bounded widths are capped at 262142 before the height limit is computed from them.
    val width = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else min(maxWidth, 262142)
    // An unbounded width asks maxHeightForWidth for the height allowed at width 0.
    val heightLimit = maxHeightForWidth(if (width == Int.MAX_VALUE) minWidth else width)
    // The height stays unbounded when the incoming maximum height is unbounded.
    val height = if (maxHeight != Int.MAX_VALUE) min(heightLimit, maxHeight) else Int.MAX_VALUE
    // Example: incoming width 0..200 with soft wrap, intrinsic width 120.3 and unbounded height
    // gives width 0..121. The height runs from min(heightLimit, 0) up to unbounded, and that
    // minimum is 0 while heightLimit is not negative.
    return Constraints(minWidth, width, min(heightLimit, 0), height)
}

/**
 * Logs the failure first, then maps the exception to a status code. Timeouts map to 504, and
 * anything unmapped becomes 500.
 */
suspend fun respondFailure(call: PipelineCall, cause: Throwable) {
    // checkContext runs on the call's coroutine context before anything is logged or sent.
    checkContext(call.coroutineContext)
    CallFailureLogger(call, cause).invoke()
    // Example: a NotFoundException answers 404, while an IOException, having no case here, answers
    // 500.
    val status = when (cause) {
        is BadRequestException -> StatusCode.BadRequest
        is NotFoundException -> StatusCode.NotFound
        is TimeoutException, is TimeoutCancellationException -> StatusCode.GatewayTimeout
        else -> null
    }
    respondStatus(call, status ?: StatusCode.InternalServerError)
}

/**
 * Wraps the name in backticks when it is a keyword, is empty, contains a character other than a
 * letter, digit or '_', or starts with a character that cannot start a Java identifier. For
 * example, "1a" and "in" become quoted.
 */
fun Name.render(): String {
    val string = asString()
    // The isNotEmpty check comes before codePointAt, so an empty name is quoted without throwing.
    // Letters outside ASCII pass both character checks, so a name such as ä1 stays bare unless it
    // is a keyword.
    if (!RenderKeywords.keywords.contains(string) &&
        string.all { Character.isLetterOrDigit(it) || it == '_' } &&
        string.isNotEmpty() &&
        Character.isJavaIdentifierStart(string.codePointAt(0))
    ) {
        return asString()
    }
    return "`" + asString() + "`"
}

/**
 * Joins the segments with ".", quoting each one separately. An empty list gives an empty string.
 */
fun renderFqName(pathSegments: List<Name>): String {
    // Example: segments a, 1a and b give a.`1a`.b.
    val builder = StringBuilder()
    for (name in pathSegments) {
        // The dot goes before every segment but the first, judged by whether anything has been
        // written. A rendered name is never empty, since an empty one becomes a pair of backticks.
        if (builder.length > 0) {
            builder.append(".")
        }
        builder.append(name.render())
    }
    return builder.toString()
}

/**
 * Merges the rendered lower and upper bounds of a flexible type into one string, or returns null.
 * Both bounds must start with their given prefix. Equal remainders give foldedPrefix + remainder.
 * Remainders that differ only in nullability get an extra "!" at the end. For example, "List<A>"
 * with "List<A>?" gives foldedPrefix + "List<A>!".
 */
fun foldFlexibleTypes(
    lowerRendered: String,
    lowerPrefix: String,
    upperRendered: String,
    upperPrefix: String,
    foldedPrefix: String,
): String? {
    // Example: lower kotlin.String and upper kotlin.String?, with prefix kotlin. on both and an
    // empty foldedPrefix, give String!. A missing prefix on either side gives null.
    if (lowerRendered.startsWith(lowerPrefix) && upperRendered.startsWith(upperPrefix)) {
        val lowerWithoutPrefix = lowerRendered.substring(lowerPrefix.length)
        val upperWithoutPrefix = upperRendered.substring(upperPrefix.length)
        // Built from the lower bound's remainder, so when the bounds differ the text without the
        // question marks is kept.
        val flexibleType = foldedPrefix + lowerWithoutPrefix
        if (lowerWithoutPrefix == upperWithoutPrefix) {
            return flexibleType
        }
        if (isNullableVariant(lowerWithoutPrefix, upperWithoutPrefix)) {
            return "$flexibleType!"
        }
    }
    return null
}

/**
 * Declared to return Unit rather than Nothing, so the compiler treats code after a call as
 * reachable.
 */
fun throwIllegalArgument(message: String) {
    throw IllegalArgumentException(message)
}

fun throwUnspecifiedSize() {
    throw IllegalStateException("Size is unspecified")
}

/**
 * A ResponseSentException is swallowed, so calling this after a response has already been sent has
 * no effect. If typeOf fails, the TypeInfo is passed without the reflected type.
 */
suspend fun respondStatus(call: ServerCall, status: StatusCode) {
    // The inner try turns a failing typeOf into a null type. The outer one drops
    // ResponseSentException, and any other exception from respond reaches the caller.
    try {
        val statusType = try {
            typeOf<StatusCode>()
        } catch (e: Throwable) {
            null
        }
        call.respond(status, TypeInfo(StatusCode::class, statusType))
    } catch (e: ResponseSentException) {
        // Ignored.
    }
}

fun LayoutCoordinates.unclippedBoundsInWindow(): Rect {
    // Only the top-left and bottom-right corners are mapped into window coordinates, and they
    // become the result's left-top and right-bottom.
    val bounds = localBoundingBox(this)
    val topLeft = localToWindow(Offset(bounds.left, bounds.top))
    val bottomRight = localToWindow(Offset(bounds.right, bounds.bottom))
    return Rect(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y)
}

/**
 * Starts from the default format's settings and its serializers module, then applies
 * [builderAction] on top, so any option the action does not set keeps its default value.
 */
fun createJson(builderAction: JsonBuilder.() -> Unit): JsonImpl {
    val from = JsonFormat.Default
    val builder = JsonBuilder()
    val defaults = from.configuration
    builder.encodeDefaults = defaults.encodeDefaults
    builder.ignoreUnknownKeys = defaults.ignoreUnknownKeys
    builder.isLenient = defaults.isLenient
    builder.prettyPrint = defaults.prettyPrint
    // defaultIndent is read before builderAction runs, so both checks below look at the default
    // format's indent, not at one the action sets.
    val defaultIndent = defaults.prettyPrintIndent
    builder.prettyPrintIndent = defaultIndent
    builder.classDiscriminator = defaults.classDiscriminator
    builder.classDiscriminatorMode = defaults.classDiscriminatorMode
    builder.coerceInputValues = defaults.coerceInputValues
    builder.useArrayPolymorphism = defaults.useArrayPolymorphism
    builder.allowSpecialFloatingPointValues = defaults.allowSpecialFloatingPointValues
    builder.serializersModule = from.serializersModule
    builder.builderAction()
    // With pretty printing off, an indent other than four spaces throws. With it on, such an
    // indent must consist only of spaces, tabs, carriage returns and newlines.
    if (!builder.prettyPrint) {
        if (defaultIndent != "    ") {
            throw IllegalArgumentException("Indent should not be specified when default printing mode is used")
        }
    } else if (defaultIndent != "    ") {
        for (c in defaultIndent) {
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                throw IllegalArgumentException(
                    "Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had $defaultIndent"
                )
            }
        }
    }
    // The argument order here must match the constructor parameters of JsonConfig, since the
    // arguments are passed by position.
    val configuration = JsonConfig(
        builder.ignoreUnknownKeys,
        builder.isLenient,
        builder.prettyPrint,
        builder.encodeDefaults,
        builder.prettyPrintIndent,
        builder.classDiscriminator,
        builder.coerceInputValues,
        builder.useArrayPolymorphism,
        builder.allowSpecialFloatingPointValues,
        builder.classDiscriminatorMode,
    )
    val module = builder.serializersModule
    val json = JsonImpl(configuration, module)
    if (module == EmptyModules.instance) {
        return json
    }
    return json
}

/**
 * Sets the default colours, a radius of 10 and heading bearing before [block] runs, so the block
 * can override any of them.
 */
fun locationStyle(source: LocationSource, block: StyleBlock): LocationStyle {
    val builder = StyleBuilder()
    // parseColor takes #RRGGBB or #AARRGGBB, so the two accuracy colours carry their own alpha.
    builder.color = android.graphics.Color.parseColor("#4A90E2")
    builder.radius = 10.0f
    builder.accuracyColor = android.graphics.Color.parseColor("#4d89cff0")
    builder.accuracyBorderColor = android.graphics.Color.parseColor("#4d89cff0")
    builder.bearing = BearingMode.HEADING
    // Anything the block sets wins over the values above. Fields it leaves alone, such as image
    // and opacity, keep the builder's own defaults.
    block.invoke(builder)
    // source comes from the parameter, not the builder, so the block cannot change it.
    return LocationStyle(
        builder.image,
        builder.secondaryImage,
        builder.color,
        builder.radius,
        builder.opacity,
        builder.accuracyColor,
        builder.accuracyBorderColor,
        builder.pulsingEnabled,
        builder.showAccuracy,
        builder.scale,
        builder.bearing,
        builder.enabled,
        source,
    )
}

/** XORs this buffer in place with [other], repeating [other] as needed. */
fun ByteBuffer.xorWith(other: ByteBuffer) {
    // slice() gives views starting at each buffer's position with their own indexes. Index 0 is
    // that position, neither position moves, and the writes reach this buffer's content.
    val target = slice()
    val mask = other.slice()
    // An empty mask with a non-empty target makes i % 0 throw ArithmeticException. An empty target
    // does nothing.
    val maskLength = mask.remaining()
    val length = target.remaining()
    for (i in 0 until length) {
        // i % maskLength repeats the mask. With a 4-byte mask, target byte 5 is XORed with mask
        // byte 1.
        target.put(i, (target.get(i).toInt() xor mask.get(i % maskLength).toInt()).toByte())
    }
}

@Composable
fun MeasuredItem(index: Int, content: @Composable () -> Unit) {
    // The policy is keyed on index alone, so a new content lambda with the same index keeps the
    // policy built with the first one.
    val measurePolicy = remember(index) { ItemMeasurePolicy(index, content) }
    SubcomposeLayout(measurePolicy = measurePolicy)
}

/**
 * Runs the request in a child job of the request's execution context. Cancelling the caller's job
 * also cancels the call job. When the call job completes, the handler registered on the caller's
 * job is released.
 */
@OptIn(InternalCoroutinesApi::class)
suspend fun executeInCallContext(engine: io.ktor.client.engine.cio.d, requestData: RequestData): Any? {
    val parentJob = requestData.executionContext
    // Job(parentJob) makes callJob a child of the execution context's job, so cancelling that job
    // also cancels the call.
    val callJob = Job(parentJob)
    val callContext = engine.v + callJob + callCoroutineName
    // When the caller's context has no Job, no link is made, so cancelling the caller does not
    // reach the call job.
    coroutineContext[Job]?.let { outerJob ->
        val handle = outerJob.invokeOnCompletion(
            onCancelling = true,
            invokeImmediately = true,
            handler = CompletionHandlerAction(18, callJob),
        )
        callJob.invokeOnCompletion(CompletionHandlerAction(17, handle))
    }
    // The call context is also stored as an element inside itself, so code running in the request
    // can look it up.
    val context = callContext + CallContextElement(callContext)
    // await returns the block's result or rethrows its failure in the caller.
    return engine.async(context, block = ExecuteBlock(engine, requestData)).await()
}

/**
 * Any character with code 128 or above counts as a match, even if it is not a letter. Digits and
 * ASCII punctuation do not.
 */
fun String.containsLetterOrNonAscii(): Boolean {
    // Example: 123- gives false, while 12a and 1é give true.
    for (c in this) {
        if (c.code >= 128 || Character.isLetter(c)) {
            return true
        }
    }
    return false
}

abstract fun contains(key: LocalKey): Boolean

/**
 * Takes the same kind of LocalKey as contains. Both are left abstract for the implementing type.
 */
abstract fun get(key: LocalKey): Any?
