// Library code split out of ui/AppScreensKt.kt, lines unchanged; not built (see README).
package ui

import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.VectorDrawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableHolder
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.zIndex
import builtins.*
import descriptors.*
import io.ktor.utils.io.core.readText
import io.ktor.utils.io.core.writeFully
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.utils.io.charsets.decode
import io.sentry.SentryOptions
import io.sentry.android.replay.viewhierarchy.ViewHierarchyNode
import jvm.*
import kotlinx.io.Buffer
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.encoding.Decoder
import names.*
import overlay.OverlaySettings
import overlay.OverlaySettingsBuilder
import renderer.DescriptorRendererImpl
import renderer.DescriptorRendererOptionsImpl
import reorder.ReorderState
import replay.AndroidTextLayout
import types.*
import java.io.IOException
import java.lang.reflect.Field
import java.net.URL
import java.net.URLClassLoader
import java.nio.ByteBuffer
import java.util.Collections
import java.util.Locale
/**
 * Plain string interpolation of the value's toString, so a null value gives a message starting
 * "null cannot be saved".
 */
fun saveableErrorMessage(it: Any?) = "$it cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."

// Empty lines use the paragraph direction, everything else the direction of the bidi run.
fun TextLayoutResult.textDirectionForOffset(offset: Int): ResolvedTextDirection {
    val text = layoutInput.text.text
    // An empty text has no lines to compare, so it goes straight to the paragraph direction.
    if (text.length != 0) {
        val line = getLineForOffset(offset)
        if ((offset != 0 && line == getLineForOffset(offset - 1)) ||
            (offset != text.length && line == getLineForOffset(offset + 1))
        ) {
            // getBidiRunDirection reports the direction of the run holding the offset, so a
            // right-to-left word inside left-to-right text gives right-to-left here.
            return getBidiRunDirection(offset)
        }
    }
    return getParagraphDirection(offset)
}

fun isPunctuation(codePoint: Int): Boolean {
    // getType takes a full code point, so characters outside the Basic Multilingual Plane are
    // classified too. The category constants are Byte values, widened with toInt for the
    // comparison. Example: '(' is START_PUNCTUATION and counts.
    val type = Character.getType(codePoint)
    // Only the seven Unicode punctuation categories count. Symbols such as '+' or '$' do not.
    return type == Character.CONNECTOR_PUNCTUATION.toInt() ||
        type == Character.DASH_PUNCTUATION.toInt() ||
        type == Character.END_PUNCTUATION.toInt() ||
        type == Character.FINAL_QUOTE_PUNCTUATION.toInt() ||
        type == Character.INITIAL_QUOTE_PUNCTUATION.toInt() ||
        type == Character.OTHER_PUNCTUATION.toInt() ||
        type == Character.START_PUNCTUATION.toInt()
}

fun isWhitespaceOrSpace(char: Char): Boolean {
    // The two tests cover different sets. isWhitespace rejects the no-break space U+00A0, which
    // isSpaceChar accepts, and isSpaceChar rejects '\t', which isWhitespace accepts. Example: both
    // U+00A0 and '\t' return true here.
    return Character.isWhitespace(char) || Character.isSpaceChar(char)
}

fun mapType(
    kotlinType: KotlinType,
    mode: TypeMappingMode,
    writeGenericType: (KotlinType, JvmType, TypeMappingMode) -> Unit
): JvmType {
    // The configuration is used only later, when a class's internal name is computed.
    val typeMapping = JvmTypeMapping.configuration
    // The suspend function type is rebuilt with the original return type moved into the
    // continuation argument. Its own return becomes nullable Any, and the result is mapped
    // recursively.
    if (kotlinType.isSuspendFunctionType()) {
        // A suspend function type is mapped as a plain function type with a trailing continuation parameter.
        val builtIns = kotlinType.builtIns
        val annotations = kotlinType.annotations
        val receiverType = kotlinType.getReceiverTypeFromFunctionType()
        val contextReceiverTypes = kotlinType.getContextReceiverTypesFromFunctionType()
        val parameterTypes = kotlinType.getValueParameterTypesFromFunctionType().map { it.type }
        val continuationConstructor = fakeContinuationClassDescriptor.typeConstructor
        // Example: suspend (Int) -> String is rebuilt as (Int, Continuation<String>) -> Any?. The
        // receiver, context receivers and annotations of the original are kept.
        val returnType = kotlinType.arguments.last().type
        val continuationType = simpleType(
            listOf(returnType.asTypeProjection()),
            TypeAttributes.Empty,
            continuationConstructor,
            false
        )
        val functionType = createFunctionType(
            builtIns,
            annotations,
            receiverType,
            contextReceiverTypes,
            parameterTypes + continuationType,
            kotlinType.builtIns.nullableAnyType,
            false
        ).makeNullableAsSpecified(kotlinType.isMarkedNullable)
        // The rebuilt type is created with its suspend flag false, so the recursive call cannot
        // come back into this branch.
        return mapType(functionType, mode, writeGenericType)
    }

    val context = SimpleClassicTypeSystemContext
    var simpleType = context.asSimpleType(kotlinType)
    if (simpleType == null) {
        // Example: a platform type String! is mapped through its lower bound, the non-null String.
        val flexibleType = context.asFlexibleType(kotlinType)
        // A flexible type is mapped through its lower bound.
        simpleType = if (flexibleType != null) {
            context.lowerBound(flexibleType) ?: context.asSimpleType(kotlinType)!!
        } else {
            context.asSimpleType(kotlinType)!!
        }
    }
    val typeConstructor = context.typeConstructor(simpleType)
    var builtInType: JvmType? = null
    if (context.isClassTypeConstructor(typeConstructor)) {
        // The when below covers all eight PrimitiveType values, so it needs no else branch. A
        // class that is not primitive gets null here and goes on to the array check.
        val primitiveType = KotlinBuiltIns.getPrimitiveType(typeConstructor.declarationDescriptor as ClassDescriptor)
        if (primitiveType != null) {
            val jvmType = when (primitiveType) {
                PrimitiveType.BOOLEAN -> JvmType.BOOLEAN
                PrimitiveType.CHAR -> JvmType.CHAR
                PrimitiveType.BYTE -> JvmType.BYTE
                PrimitiveType.SHORT -> JvmType.SHORT
                PrimitiveType.INT -> JvmType.INT
                PrimitiveType.FLOAT -> JvmType.FLOAT
                PrimitiveType.LONG -> JvmType.LONG
                PrimitiveType.DOUBLE -> JvmType.DOUBLE
            }
            // A primitive is boxed when it is nullable or carries enhanced nullability. For
            // example, Int? maps to java/lang/Integer and Int maps to int.
            val isNullableInJava = context.isMarkedNullable(kotlinType) ||
                context.hasAnnotation(kotlinType, ENHANCED_NULLABILITY_ANNOTATION)
            builtInType = boxTypeIfNeeded(jvmType, isNullableInJava)
        } else {
            val arrayElementType =
                KotlinBuiltIns.getPrimitiveArrayType(typeConstructor.declarationDescriptor as ClassDescriptor)
            if (arrayElementType != null) {
                // Primitive arrays map directly to their descriptor. For example, IntArray gives
                // "[I".
                builtInType = JvmTypeMapping.createFromString("[" + JvmPrimitiveType.get(arrayElementType).desc)
            } else {
                val classifier = typeConstructor.declarationDescriptor
                // Only classifiers under the kotlin package are looked up in JavaToKotlinClassMap.
                // A class elsewhere, or one the map does not know, leaves builtInType null and
                // continues below.
                if (classifier != null && KotlinBuiltIns.isUnderKotlinPackage(classifier)) {
                    val fqName = DescriptorUtils.getFqName(typeConstructor.declarationDescriptor as ClassDescriptor)
                    val classId = JavaToKotlinClassMap.mapKotlinToJava(fqName)
                    if (classId != null) {
                        // Built-ins under the kotlin package map to their Java class. The
                        // exception is a class found in the mutability mappings, unless the mode
                        // asks for Java collections.
                        val isMutabilityMapped = !mode.kotlinCollectionsToJavaCollections &&
                            JavaToKotlinClassMap.mutabilityMappings.any { it.javaClass == classId }
                        // Example: kotlin.collections.List maps to java.util.List, which is a
                        // mutability mapping. By default it therefore falls through and is named
                        // "kotlin/collections/List" by the class branch further down; with
                        // kotlinCollectionsToJavaCollections it becomes java/util/List here.
                        if (!isMutabilityMapped) {
                            builtInType = JvmTypeMapping.createObjectType(JvmClassName.internalNameByClassId(classId))
                        }
                    }
                }
            }
        }
    }
    // Every type that no built-in rule claimed continues past this point.
    if (builtInType != null) {
        // Built-in types are boxed again when the mode requires it, and only then handed to
        // writeGenericType.
        val jvmType = boxTypeIfNeeded(builtInType, mode.needPrimitiveBoxing)
        // writeGenericType gets the original Kotlin type together with the final, possibly boxed
        // JVM type.
        writeGenericType(kotlinType, jvmType, mode)
        return jvmType
    }

    val constructor = kotlinType.constructor
    if (constructor is IntersectionTypeConstructor) {
        // An intersection type is only accepted when it has an alternative type. That type is
        // mapped with star-projected arguments.
        val alternativeType = constructor.alternativeType
            ?: throw AssertionError(
                "There should be no intersection type in existing descriptors, but found: " +
                    constructor.types.joinToString()
            )
        return mapType(alternativeType.replaceArgumentsWithStarProjections(), mode, writeGenericType)
    }

    // A type constructor without a declaration descriptor cannot be named, so it is rejected with
    // UnsupportedOperationException.
    val descriptor = constructor.declarationDescriptor
        ?: throw UnsupportedOperationException("no descriptor for type constructor of $kotlinType")

    if (ErrorUtils.isError(descriptor)) {
        // An unresolved type maps to a placeholder object type instead of failing.
        return JvmTypeMapping.createObjectType("error/NonExistentClass")
    }

    val isClass = descriptor is ClassDescriptor
    val isForAnnotationParameter = mode.isForAnnotationParameter
    if (isClass && KotlinBuiltIns.isArray(kotlinType)) {
        // An Array type carries exactly one type argument; any other count is rejected before the
        // element is read.
        if (kotlinType.arguments.size != 1) {
            throw UnsupportedOperationException("arrays must have one type argument")
        }
        val projection = kotlinType.arguments[0]
        val elementType = projection.type
        // An in-projected element type maps to Object. For example, Array<in String> gives
        // "[Ljava/lang/Object;".
        val elementJvmType = if (projection.projectionKind == Variance.IN_VARIANCE) {
            JvmTypeMapping.createObjectType("java/lang/Object")
        } else {
            val variance = projection.projectionKind
            // Element types use the mode chosen for their variance, except inside annotation
            // parameters, which keep the outer mode.
            val argumentMode = if (!isForAnnotationParameter) {
                // Ordinal 0 is INVARIANT, so an invariant element uses
                // genericInvariantArgumentMode when it is set. An out-projected element takes the
                // last branch and uses genericArgumentMode. Each falls back to the outer mode when
                // its own mode is null.
                when (variance.ordinal) {
                    0 -> mode.genericInvariantArgumentMode ?: mode
                    1 -> mode.genericContravariantArgumentMode ?: mode
                    else -> mode.genericArgumentMode ?: mode
                }
            } else {
                mode
            }
            mapType(elementType, argumentMode, writeGenericType)
        }
        // Nested arrays recurse through mapType, so each level adds one leading '['.
        return JvmTypeMapping.createFromString("[" + JvmTypeMapping.toString(elementJvmType))
    }

    if (isClass) {
        if (isInlineClass(descriptor) && !mode.needInlineClassWrapping) {
            val expandedType = computeExpandedTypeForInlineClass(kotlinType, HashSet())
            // Without an expanded type, the inline class is not unwrapped and is named like any
            // other class below.
            if (expandedType != null) {
                // An inline class is replaced by its expanded type. The nested mode sets
                // needInlineClassWrapping so that type is not unwrapped again, and copies all
                // other flags unchanged.
                return mapType(
                    expandedType,
                    TypeMappingMode(
                        needPrimitiveBoxing = mode.needPrimitiveBoxing,
                        needInlineClassWrapping = true,
                        isForAnnotationParameter = mode.isForAnnotationParameter,
                        skipDeclarationSiteWildcards = mode.skipDeclarationSiteWildcards,
                        skipDeclarationSiteWildcardsIfPossible = mode.skipDeclarationSiteWildcardsIfPossible,
                        genericArgumentMode = mode.genericArgumentMode,
                        kotlinCollectionsToJavaCollections = mode.kotlinCollectionsToJavaCollections,
                        genericContravariantArgumentMode = mode.genericContravariantArgumentMode,
                        genericInvariantArgumentMode = mode.genericInvariantArgumentMode
                    ),
                    writeGenericType
                )
            }
        }
        // KClass in an annotation parameter maps to java/lang/Class.
        if (isForAnnotationParameter &&
            KotlinBuiltIns.isConstructedFromGivenClass(descriptor as ClassDescriptor, StandardNames.FqNames.kClass)
        ) {
            val classType = JvmTypeMapping.createObjectType("java/lang/Class")
            // The Class type still goes through writeGenericType, like any other class type.
            writeGenericType(kotlinType, classType, mode)
            return classType
        }
        var classDescriptor = descriptor as ClassDescriptor
        // An enum entry maps to its enclosing enum class.
        if (classDescriptor.kind == ClassKind.ENUM_ENTRY) {
            classDescriptor = classDescriptor.containingDeclaration as ClassDescriptor
        }
        // original drops any substitution, so the internal name depends on the declaration alone,
        // and type arguments reach the output only through writeGenericType. Example: List<String>
        // and List<Int> get the same internal name.
        val original = classDescriptor.original
        val jvmType = JvmTypeMapping.createObjectType(computeInternalName(original, typeMapping))
        writeGenericType(kotlinType, jvmType, mode)
        return jvmType
    }

    if (descriptor is TypeParameterDescriptor) {
        val upperBound = descriptor.representativeUpperBound()
        // A type parameter maps to its representative upper bound with the same nullability. The
        // no-op callback keeps the bound from being written as generic signature.
        return mapType(
            if (kotlinType.isMarkedNullable) upperBound.makeNullable() else upperBound,
            mode
        ) { _, _, _ -> }
    }

    // Type aliases are expanded only when the mode allows it. Any other descriptor kind is
    // rejected.
    if (descriptor !is TypeAliasDescriptor || !mode.mapTypeAliases) {
        throw UnsupportedOperationException("Unknown type $kotlinType")
    }
    // The expanded type is mapped with the same mode and callback, so an alias of an alias unwinds
    // one step per call.
    return mapType((descriptor as AbstractTypeAliasDescriptor).expandedType, mode, writeGenericType)
}

/**
 * Copies at most maxCount bytes, limited by what the source has left and what the destination can
 * hold, and returns that count. Both positions advance by the count.
 */
fun ByteBuffer.transferBytes(destination: ByteBuffer, maxCount: Int): Int {
    // Example: maxCount 3 with 10 bytes left in the source and 8 free in the destination copies 3
    // bytes, leaving 7 in the source.
    val count = minOf(maxCount, remaining(), destination.remaining())

    // Fast path: copy all of the source
    if (count == remaining()) {
        // Here count equals everything remaining, so the destination has room for all of it and
        // the plain put cannot overflow.
        destination.put(this)
        return count
    }

    // ByteBuffer.put(ByteBuffer) would try to copy everything remaining and overflow the
    // destination. So the source limit is lowered for the copy and restored afterwards. Example:
    // source 10 left, destination 4 free, maxCount 8 gives 4 bytes copied.
    val limit = limit()
    // Example: maxCount 0 with bytes left sets the limit to the current position, so put copies
    // nothing and 0 is returned.
    limit(position() + count)
    destination.put(this)
    // The old limit is restored after put has advanced the position, so the bytes after the copied
    // ones stay readable for the next call.
    limit(limit)

    return count
}

fun Frame.Close.readReason(): CloseReason? {
    val bytes = data
    // A close payload needs at least two bytes for the status code. An empty or one-byte payload
    // yields null.
    if (bytes.size < 2) return null
    // The payload is copied into a kotlinx.io Buffer so the code and the text can be read from it
    // one after the other.
    val buffer = Buffer()
    buffer.writeFully(bytes, 0, bytes.size)
    // The status code is the first two bytes in big-endian order, and the rest of the payload is
    // the reason text. Example: bytes 0x03 0xE8 give code 1000.
    val code = buffer.readShort()
    // The code is read as a signed Short, so bytes 0x80 0x00 give -32768. The message is every
    // byte after the code, so a two-byte payload gives an empty message.
    val message = buffer.readText()
    return CloseReason(code, message)
}

fun Frame.Text.readTextFrame(): String {
    // Only a final, unfragmented frame holds the complete text, so a partial frame is rejected
    // instead of being decoded.
    require(fin) { "Text could be only extracted from non-fragmented frame" }
    // A new decoder is made per call. CharsetDecoder instances hold decoding state, so one decoder
    // per frame keeps frames independent.
    val decoder = Charsets.UTF_8.newDecoder()
    val buffer = Buffer()
    buffer.writeFully(data, 0, data.size)
    return decoder.decode(buffer)
}

@Composable
fun <T : Any> rememberSaveableState(
    vararg inputs: Any?,
    saver: Saver<T, out Any> = autoSaver(),
    init: () -> T
): T {
    // The state key is the composite key hash written in base 36. For example, hash 36 gives "10"
    // and hash -1 gives "-1".
    val compositeKey = currentCompositeKeyHash
    // 36 lies inside 2..36, so this check always passes before Integer.toString uses the radix.
    checkRadix(36)
    val finalKey = Integer.toString(compositeKey, 36)
    @Suppress("UNCHECKED_CAST")
    saver as Saver<T, Any>
    // The registry is null where no saveable registry is provided. Then nothing is restored and
    // the holder is created with a null registry.
    val registry = LocalSaveableStateRegistry.current
    val holder = remember {
        // A saved value is restored only once, when the holder is first created. If there is no
        // registry or nothing saved, init() supplies the value.
        val restored = registry?.consumeRestored(finalKey)?.let { saver.restore(it) }
        // A restored null is treated like nothing saved, so init() runs.
        val initialValue = restored ?: init()
        // remember keeps the holder across recompositions, so it is created once for this position
        // in the composition.
        SaveableHolder(saver, registry, finalKey, initialValue, inputs)
    }
    // The stored value is reused only while the inputs equal, element by element, the ones the
    // holder last recorded. Otherwise, or when the stored value is null, init() runs again.
    // Example: inputs recorded as (1) and now passed as (2) give a fresh init() value.
    @Suppress("UNCHECKED_CAST")
    val value = (if (inputs.contentEquals(holder.inputs)) holder.value as T? else null) ?: init()
    // The holder is updated in SideEffect, so the new value and inputs are recorded only after the
    // composition commits.
    SideEffect {
        holder.update(saver, registry, finalKey, value, inputs)
    }
    return value
}

fun roundDoubleToInt(value: Double): Int {
    // NaN is rejected because Math.round would otherwise return 0 for it silently.
    if (value.isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
    // Values beyond the Int range saturate before Math.round's Long result is narrowed. For
    // example, 3e9 gives Int.MAX_VALUE instead of a wrapped number.
    if (value > 2.147483647E09) return Int.MAX_VALUE
    // Example: -3e9 is below the lower bound and gives Int.MIN_VALUE. 2147483647.4 is above the
    // upper bound and returns Int.MAX_VALUE before any rounding.
    if (value < -2.147483648E09) return Int.MIN_VALUE
    // Math.round rounds halves toward positive infinity: 2.5 gives 3 and -2.5 gives -2.
    return Math.round(value).toInt()
}

fun roundFloatToInt(value: Float): Int {
    // Halves round as in the Double version: 2.5f gives 3 and -2.5f gives -2.
    if (value.isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
    // Math.round(Float) already returns an Int and saturates at the Int bounds, so no explicit
    // clamp is needed here.
    return Math.round(value)
}

fun roundDoubleToLong(value: Double): Long {
    if (value.isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
    // Math.round(Double) already returns a Long and saturates at the Long bounds, so 1e19 gives
    // Long.MAX_VALUE without a clamp.
    return Math.round(value)
}

/**
 * In the covariant case, low takes priority over high among the supertype qualifiers. A supertype
 * low combined with own high conflicts and yields null. Otherwise own wins over the supertype
 * value.
 */
fun <T : Enum<*>> selectQualifier(set: Set<T>, low: T, high: T, own: T?, isCovariant: Boolean): T? {
    // When isCovariant is false, the union of set and own must hold exactly one value. Set {high}
    // with own high gives high because the union keeps one copy; set {high} with own low gives
    // null.
    if (isCovariant) {
        // low is checked first. A set holding both low and high yields low, a set with only high
        // yields high, and a set with neither yields null.
        val supertypeQualifier = if (set.contains(low)) low else if (set.contains(high)) high else null
        // Example: set {low} with own high gives null. Set {high} with own low gives low, since
        // own wins when there is no conflict.
        if (supertypeQualifier == low && own == high) return null
        return own ?: supertypeQualifier
    }
    // In the other case there is a result only when the set plus own holds exactly one qualifier.
    // An empty set or two different qualifiers give null.
    return (if (own != null) (set + own).toSet() else set).singleOrNull()
}

/**
 * Returns this name relative to prefix. Example: "a.b.c" with prefix "a" gives "b.c". The same
 * name gives ROOT, and a root prefix or a name outside the prefix returns this unchanged.
 */
fun FqName.tail(prefix: FqName): FqName {
    val isSame = this == prefix
    val name = fqName
    val prefixName = prefix.fqName
    // Equal names and a root prefix skip the string check, because both are answered below without
    // it.
    if (!isSame && !prefixName.isRoot) {
        val nameString = name.fqName
        // startsWith is tested first. Once it succeeds for a different name, that name is strictly
        // longer than the prefix, so reading the character right after the prefix stays inside the
        // string.
        val prefixString = prefixName.fqName
        // The character after the prefix must be a dot, so "a.bc" is not treated as lying under
        // "a.b".
        if (!nameString.startsWith(prefixString, false) || nameString[prefixString.length] != '.') {
            return this
        }
    }
    if (!prefixName.isRoot) {
        if (this == prefix) return FqName.ROOT
        // Example: "a.b.c" with prefix "a.b" drops the three prefix characters and the dot,
        // leaving "c".
        return FqName(name.fqName.substring(prefixName.fqName.length + 1))
    }
    return this
}

/**
 * Formats with one decimal, rounding a fraction of .5 or more upward. Example: 1.26 becomes 12.6,
 * then 13, giving "1.3". NaN and the infinities get fixed strings.
 */
fun formatOneDecimal(value: Float): String {
    if (value.isNaN()) return "NaN"
    if (value.isInfinite()) {
        return if (value < 0f) "-Infinity" else "Infinity"
    }
    // maxOf(1, 0) is 1, so the multiplier is 10f and values are scaled to tenths.
    val decimals = maxOf(1, 0)
    val multiplier = Math.pow(10.0, decimals.toDouble()).toFloat()
    val scaled = value * multiplier
    // toInt truncates toward zero, so for negatives the .5 test rounds toward zero. -1.25 scales
    // to -12.5 and truncates to -12; its fraction, -0.5, fails the test, giving "-1.2". 1.25 gives
    // "1.3".
    val truncated = scaled.toInt()
    val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / multiplier
    // rounded is a Float, so toString prints at least one decimal. 20 divided by 10 gives "2.0",
    // and values of ten million or more print in exponent form, such as "1.0E7".
    if (decimals > 0) return rounded.toString()
    return rounded.toInt().toString()
}

/**
 * Moves a range so it still refers to the same text after the characters in deleted are removed.
 * Every case below is an overlap case, except a target lying wholly after the deletion, which
 * shifts left.
 */
fun updateRangeAfterDelete(target: TextRange, deleted: TextRange): TextRange {
    var targetMin = target.min
    var targetMax = target.max
    // Ranges are half-open, so ranges that only touch do not overlap. Target [2,4) and deleted
    // [4,6) share no character, skip this branch and stay unchanged.
    if (deleted.min < target.max && target.min < deleted.max) {
        // The deletion covers the whole target, so the target collapses to an empty range at the
        // deletion start. Example: target [3,5), deleted [2,8) gives [2,2).
        if (deleted.min <= target.min && target.max <= deleted.max) {
            targetMin = deleted.min
            targetMax = targetMin
        } else if (target.min <= deleted.min && deleted.max <= target.max) {
            // The deletion lies inside the target, so only the end moves. Example: target [2,10),
            // deleted [4,6) gives [2,8).
            targetMax -= deleted.length
        } else {
            val deletedMin = deleted.min
            if (targetMin >= deleted.max || deletedMin > targetMin) {
                // The deletion starts inside the target and runs past its end, so the target is
                // cut at the deletion start. Example: target [2,6), deleted [4,8) gives [2,4).
                targetMax = deleted.min
            } else {
                // The deletion starts before the target and ends inside it. Example: target [4,8),
                // deleted [2,6) gives [2,4).
                targetMin = deleted.min
                targetMax -= deleted.length
            }
        }
    } else if (targetMax > deleted.min) {
        // Example: target [6,9) after deleted [2,4) moves left by 2, to [4,7). A target ending at
        // or before the deletion start, such as [0,2) against [2,4), stays where it is.
        targetMin -= deleted.length
        targetMax -= deleted.length
    }
    return TextRange(targetMin, targetMax)
}

@Throws(IOException::class)
fun listClasspathPackages(loader: ClassLoader): ArrayList<URL> {
    val packages = ClassLoaderPackages(loader).collect()
    val paths = packages.map { it.replace('.', '/') }
    val allPaths = HashSet<String>()
    for (path in paths) {
        // Example: package a.b.c gives the paths "a", "a/b" and "a/b/c". Adding the path again is
        // absorbed by the set.
        val parts = path.split('/')
        // every parent directory of the package path, plus the path itself
        val prefixes = (1..parts.size).map { parts.subList(0, it).joinToString("/") }
        allPaths.addAll(prefixes + path)
    }
    // Paths are probed shortest first, with "" last to ask for the root of each entry.
    val sortedPaths = allPaths.sortedWith(compareBy { it.length }) + ""
    val resources = ArrayList<URL>()
    for (path in sortedPaths) {
        // getResources returns a URL from every class path entry that holds the path. So one jar
        // can show up once per probed path before the deduplication below.
        val found = loader.getResources(path)
        // A null enumeration counts as no match.
        val urls: Iterable<URL> = if (found != null) Collections.list(found) else emptyList()
        resources.addAll(urls)
    }
    val seenRoots = HashSet<String>()
    val result = ArrayList<URL>()
    // Example: jar:file:/x.jar!/a and jar:file:/x.jar!/a/b both have file:/x.jar before the '!',
    // so only the first is kept. Directory URLs have no '!' and are compared by their whole path.
    for (url in resources) {
        // Entries are deduplicated by the part before '!', so all URLs inside one jar collapse
        // into the first one found.
        if (seenRoots.add(url.path.substringBefore('!'))) {
            result.add(url)
        }
    }
    return result
}

/**
 * The options are locked after the caller has configured them, so the renderer's settings cannot
 * change later.
 */
fun withOptions(changeOptions: DescriptorRendererOptionsImpl.() -> Unit): DescriptorRendererImpl {
    val options = DescriptorRendererOptionsImpl()
    options.changeOptions()
    options.isLocked = true
    return DescriptorRendererImpl(options)
}

// Packs two floats into one Long: the first in the high 32 bits, the second in the low 32 bits.
fun packFloats(first: Float, second: Float): Long {
    // Raw bits keep a NaN's exact bit pattern, which floatToIntBits would collapse to the
    // canonical NaN. Example: a second value of -1f has bits 0xBF800000. Widened to Long it
    // becomes 0xFFFFFFFFBF800000, and the mask cuts it back to 0x00000000BF800000.
    val high = java.lang.Float.floatToRawIntBits(first).toLong()
    // The low word is masked to 32 bits so the sign extension of a negative bit pattern cannot
    // overwrite the high word. Example: packFloats(1f, 2f) gives 0x3F80000040000000.
    return (java.lang.Float.floatToRawIntBits(second).toLong() and 0xffffffffL) or (high shl 32)
}

/**
 * The defaults are set before configure runs, so the caller overrides only what it touches. By
 * default the overlay is enabled, bottom-start, with 4-unit margins.
 */
fun buildOverlaySettings(configure: OverlaySettingsBuilder.() -> Unit): OverlaySettings {
    val builder = OverlaySettingsBuilder()
    builder.enabled = true
    builder.gravity = Gravity.BOTTOM or Gravity.START
    builder.marginLeft = 4f
    builder.marginTop = 4f
    builder.marginRight = 4f
    builder.marginBottom = 4f
    builder.configure()
    // The result is read from the builder only after configure returns, so the last value
    // configure assigns to each field is the one used.
    return OverlaySettings(
        builder.marginLeft,
        builder.marginTop,
        builder.marginRight,
        builder.marginBottom,
        builder.gravity,
        builder.enabled
    )
}

@Composable
fun DraggableItem(
    state: ReorderState,
    key: Int?,
    modifier: Modifier,
    defaultDraggingModifier: Modifier,
    content: @Composable BoxScope.(isDragging: Boolean) -> Unit,
) {
    val draggingItem = state.draggingItem.value
    val isDragging = key == (if (draggingItem != null) state.keyOf(draggingItem) else null)
    val draggingModifier = if (isDragging) {
        // zIndex 1 draws the dragged item above its neighbors, and draggingItemOffset moves it
        // vertically.
        Modifier.zIndex(1f).graphicsLayer { translationY = state.draggingItemOffset }
    } else {
        // Outside a drag, the item matching releasedItem's key is still drawn raised and shifted
        // by releasedItemOffset. Every other item gets defaultDraggingModifier.
        val releasedItem = (state.releasedItem.holder as State<*>).value as reorder.ReleasedItem?
        if (key == releasedItem?.key) {
            Modifier.zIndex(1f).graphicsLayer { translationY = state.releasedItemOffset }
        } else {
            defaultDraggingModifier
        }
    }
    // A graphicsLayer translation moves only the drawing, so the Box keeps its place in the list
    // layout while it is shifted.
    Box(modifier.then(draggingModifier)) {
        // content receives isDragging, which is true only for the item being dragged, not for a
        // released item still drawn raised.
        content(isDragging)
    }
}

@Composable
fun LazyItemScope.ReorderableItem(
    state: ReorderState,
    key: Int?,
    content: @Composable BoxScope.(isDragging: Boolean) -> Unit,
) {
    // Spring placement animation with stiffness 400, which stops once within 1 px on each axis.
    val defaultDraggingModifier = Modifier.animateItemPlacement(
        spring(stiffness = 400f, visibilityThreshold = IntOffset(1, 1))
    )
    // DraggableItem gets a plain Modifier as its base. Outside a drag or release, the placement
    // animation is the only modifier applied.
    DraggableItem(state, key, Modifier, defaultDraggingModifier, content)
}


fun JsonEncoder.requireJsonEncoder() {
    if ((this as? JsonEncoder) == null) {
        throw IllegalStateException(
            "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ${this::class}"
        )
    }
}

/**
 * Collects class path URLs from this loader and all its parents, with parents handled first. The
 * result is a set, so a URL shared by several loaders appears once.
 */
fun collectClassLoaderUrls(classLoader: ClassLoader): Set<URL> {
    val parent = classLoader.parent
    // The recursion reaches the top of the parent chain first; a loader whose parent is null ends
    // it with an empty set.
    val urls: Set<URL> = if (parent != null) collectClassLoaderUrls(parent) else emptySet()

    if (classLoader is URLClassLoader) {
        // Here the loader's own URLs come first in the set's iteration order. The reflective path
        // below puts the parents' URLs first.
        return classLoader.urLs.asList().toSet() + urls
    }

    var found: List<URL>? = null
    try {
        // Other loaders are read through their "ucp" field by reflection. Any failure there falls
        // back to probing resources. If that also fails, only the parents' URLs are returned.
        val ucpField = findUrlClassPathField(classLoader.javaClass) ?: throw NoSuchFieldException("ucp")
        if (ucpField != null) {
            // setAccessible can throw on runtimes that restrict reflective access. That case also
            // lands in the catch and goes to the resource probe.
            ucpField.isAccessible = true
            val ucp = ucpField.get(classLoader)
            if (ucp != null) {
                val getUrlsMethod = ucp.javaClass.getMethod("getURLs")
                getUrlsMethod.isAccessible = true
                @Suppress("UNCHECKED_CAST")
                val result = getUrlsMethod.invoke(ucp) as Array<URL>?
                if (result != null) {
                    // A null ucp value or a null URL array throws nothing. found stays null, and
                    // only the parents' URLs are returned, without the resource probe.
                    found = result.toList()
                }
            }
        }
    } catch (_: Throwable) {
        try {
            // A failure of the probe is swallowed as well, leaving found null.
            found = listClasspathPackages(classLoader)
        } catch (_: Throwable) {
        }
    }
    if (found == null) return urls
    // The set union keeps one copy of a URL that a parent already reported.
    return urls + found
}

fun Decoder.asJsonDecoder(): JsonDecoder {
    // Fails for any format other than JSON instead of returning null.
    return this as? JsonDecoder
        ?: throw IllegalStateException(
            "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ${this::class}"
        )
}

fun checkRadix(radix: Int) {
    // The radix must lie in 2..36, the range Integer.toString supports.
    if (2 > radix || radix >= 37) {
        // Example: radix 37 or 1 throws, and the message prints the range as "2..36".
        throw IllegalArgumentException("radix $radix was not in valid range ${2..36}")
    }
}

/**
 * Builds the JVM internal name. Package dots become '/' and nested classes are joined with '$'.
 * Example: class C inside B in package a.b gives "a/b/B$C".
 */
fun computeInternalName(klass: ClassDescriptor, typeMappingConfiguration: JvmTypeMapping): String {
    val container = klass.containingDeclaration
    var name = klass.name
    if (name != null) {
        // A missing or special name is replaced by the safe placeholder identifier so the result
        // is always a valid name.
        if (name.isSpecial) {
            name = SpecialNames.SAFE_IDENTIFIER_FOR_NO_NAME
        }
    } else {
        name = SpecialNames.SAFE_IDENTIFIER_FOR_NO_NAME
    }
    val simpleName = name.identifier
    if (container is PackageFragmentDescriptor) {
        val fqName = (container as PackageFragmentDescriptorImpl).fqName
        // A class in the root package gets its bare simple name, with no leading slash.
        if (fqName.fqName.isRoot) return simpleName
        return fqName.fqName.fqName.replace('.', '/') + "/" + simpleName
    }
    // Only package and class containers are accepted. A class declared in a function or any other
    // kind of container fails here with IllegalArgumentException.
    val containerClass = container as? ClassDescriptor
        ?: throw IllegalArgumentException("Unexpected container: $container for $klass")
    // The recursion builds the outer names first, adding one '$' per nesting level. D inside C
    // inside B in package a gives "a/B$C$D".
    return computeInternalName(containerClass, typeMappingConfiguration) + "\$" + simpleName
}

fun charsEqual(first: Char, second: Char, ignoreCase: Boolean): Boolean {
    // Identical characters match at once; without ignoreCase, nothing else can match.
    if (first == second) return true
    if (!ignoreCase) return false
    // Example: 'a' and 'A' both uppercase to 'A' and match. '1' and '!' differ under both mappings
    // and do not.
    val upperFirst = Character.toUpperCase(first)
    val upperSecond = Character.toUpperCase(second)
    // Both sides are uppercased first and then lowercased again, because some characters have case
    // mappings that agree only after both steps.
    return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)
}

/**
 * Searches the class and then its superclasses for the field. The type is matched by simple name,
 * so the class it belongs to never has to be loaded or referenced directly.
 */
fun findUrlClassPathField(type: Class<*>): Field? {
    // declaredFields lists only this class's own fields, private ones included, so inherited
    // fields need the superclass walk below.
    val candidate = type.declaredFields.firstOrNull {
        it.name == "ucp" && it.type.simpleName == "URLClassPath"
    }
    if (candidate != null) return candidate

    // The walk ends after Object, whose superclass is null, and gives null when no class in the
    // chain declares the field.
    val superclass = type.superclass
    if (superclass != null) {
        val inherited = findUrlClassPathField(superclass)
        if (inherited != null) return inherited
    }
    return null
}

fun viewHierarchyNodeFromView(view: View, parent: ViewHierarchyNode?, options: SentryOptions): ViewHierarchyNode {
    // (visible to the user, visible rect on screen)
    val visibility: Pair<Boolean, Rect?> = run {
        // Only a view attached to a window that is itself shown can count as visible. The loop
        // then walks up through every ancestor View and stops at the first parent that is not a
        // View. Any ancestor with alpha at or below zero, or not VISIBLE, hides the whole subtree.
        if (!view.isAttachedToWindow || view.windowVisibility != View.VISIBLE) return@run Pair(false, null)
        var current: Any? = view
        while (current is View) {
            // transitionAlpha exists only from API 29. On older releases it is treated as fully
            // opaque so it never hides a view.
            val transitionAlpha = if (Build.VERSION.SDK_INT >= 29) current.transitionAlpha else 1f
            if (current.alpha <= 0f || transitionAlpha <= 0f || current.visibility != View.VISIBLE) {
                return@run Pair(false, null)
            }
            current = current.parent
        }
        val rect = Rect()
        // getGlobalVisibleRect fills rect with the on-screen part in root coordinates. It returns
        // false when none of the view is visible, so a view scrolled fully off screen counts as
        // invisible.
        Pair(view.getGlobalVisibleRect(rect, Point()), rect)
    }
    val isVisible = visibility.first
    val visibleRect = visibility.second

    // Masking is decided only for visible views. The order of checks is the precedence: an unmask
    // tag beats a mask tag, tags beat the class lists, and the unmask class list beats the mask
    // class list.
    val shouldMask = isVisible && run {
        val tag = view.tag as? String
        // The plain tag matches case-insensitively anywhere in the string. A tag
        // "MySentry-Unmask-Button" lowercases to one containing "sentry-unmask" and unmasks the
        // view.
        if (tag != null && tag.lowercase(Locale.ROOT).contains("sentry-unmask", false)) return@run false
        // The keyed tag must equal "unmask" or "mask" exactly, unlike the substring test on the
        // plain tag.
        if (view.getTag(2131231104) == "unmask") return@run false
        val maskTag = view.tag as? String
        if (maskTag != null && maskTag.lowercase(Locale.ROOT).contains("sentry-mask", false)) return@run true
        if (view.getTag(2131231104) == "mask") return@run true

        // Class names are compared as Class.getName strings, so list entries must be fully
        // qualified, such as android.widget.TextView.
        val unmaskViewClasses = options.sessionReplay.unmaskViewClasses
        var unmaskClass: Class<*>? = view.javaClass
        // The superclass chain is walked, so listing a base class also covers every subclass of
        // it.
        while (unmaskClass != null) {
            // The whole unmask walk finishes before any mask class is tried, so an unmask entry
            // for a base class beats a mask entry for the exact class. Example: android.view.View
            // unmasked and android.widget.TextView masked leaves a TextView unmasked.
            if (unmaskViewClasses.contains(unmaskClass.name)) return@run false
            unmaskClass = unmaskClass.superclass
        }
        val maskViewClasses = options.sessionReplay.maskViewClasses
        var maskClass: Class<*>? = view.javaClass
        while (maskClass != null) {
            if (maskViewClasses.contains(maskClass.name)) return@run true
            maskClass = maskClass.superclass
        }
        // A visible view that matches no tag and no listed class stays unmasked.
        false
    }

    if (view is TextView) {
        val layout = view.layout
        // A TextView that has not been laid out yet has no layout, which gives a null textLayout.
        val textLayout = if (layout != null) AndroidTextLayout(layout) else null
        // OR-ing with 0xff000000 forces the alpha byte to 255 and keeps the RGB bits. For example,
        // 0x80FF0000 becomes 0xFFFF0000.
        val dominantColor = view.currentTextColor or 0xff000000.toInt()
        // totalPaddingLeft includes the width of a left compound drawable on top of the plain
        // padding.
        val paddingLeft = view.totalPaddingLeft
        // If reading totalPaddingTop throws NullPointerException, extendedPaddingTop is used
        // instead.
        val paddingTop = try {
            view.totalPaddingTop
        } catch (e: NullPointerException) {
            view.extendedPaddingTop
        }
        // Elevation accumulates down the tree: each node adds its own elevation to its parent's
        // total.
        val elevation = (parent?.elevation ?: 0f) + view.elevation
        return ViewHierarchyNode.TextViewHierarchyNode(
            textLayout, dominantColor, paddingLeft, paddingTop,
            view.width, view.height, elevation, parent, shouldMask, visibleRect
        )
    }
    if (view is ImageView) {
        val elevation = (parent?.elevation ?: 0f) + view.elevation
        var maskImage = false
        // An image is masked only when the view as a whole is masked and its drawable can carry
        // user content.
        if (shouldMask) {
            val drawable = view.drawable
            if (drawable != null && drawable.isMaskable()) {
                maskImage = true
            }
        }
        // Image nodes take maskImage instead of shouldMask, so a masked ImageView showing a color
        // or vector drawable is recorded unmasked.
        return ViewHierarchyNode.ImageViewHierarchyNode(view.width, view.height, elevation, parent, maskImage, visibleRect)
    }
    val elevation = (parent?.elevation ?: 0f) + view.elevation
    // Views that are neither text views nor image views carry shouldMask directly.
    return ViewHierarchyNode.GenericViewHierarchyNode(view.width, view.height, elevation, parent, shouldMask, visibleRect)
}

// Simple shapes and tiny bitmaps carry no user content worth masking.
private fun Drawable.isMaskable(): Boolean {
    // These four drawable types are never masked, whatever the view's mask settings.
    if (this is InsetDrawable || this is ColorDrawable || this is VectorDrawable || this is GradientDrawable) {
        return false
    }
    if (this is BitmapDrawable) {
        val bitmap = bitmap
        // A bitmap must be present, not recycled, and larger than 10 px in both dimensions. A
        // 10x200 bitmap therefore stays unmasked.
        return bitmap != null && !bitmap.isRecycled && bitmap.height > 10 && bitmap.width > 10
    }
    // Any other drawable type reaches this default and is treated as maskable.
    return true
}
