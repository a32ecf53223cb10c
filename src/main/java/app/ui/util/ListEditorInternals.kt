// Library code the shrinker merged into app/ui/util/ListEditor.kt, moved here unchanged and left out of the build
// (build/not-built.txt): Compose ui-unit Constraints packing, kotlin-reflect class lookup (ClassId, binary class finder),
// Sentry view-hierarchy traversal and baggage, kotlinx-datetime format builders, foundation text selection, ktor socket
// timeouts, Mapbox attribution settings, CoroutineContext.plus.
package app.ui.util

import R.m0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import C0.G_2
import E7.q_2
import E7.x_2
import H7.s_2
import H7.y_2
import R7.z_2
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.Owner
import com.google.android.gms.internal.measurement.M1_2
import common.SimpleAction
import app.ui.util.j
import app.ui.util.k_2
import io.sentry.I1_2
import io.sentry.Y1_2
import io.sentry.f2_2
import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedHashSet
import k8.n_2
import l7.o_2
import app.util4.H_2
import R.*
import N.*
import k0.*
import R0.*
import L0.*

fun mergeConstraints(constraints: Long, other: Long): Long {
    // Each bound of other goes through n_2.j with the two readings of constraints for its axis:
    // X0.a_2.j and h for the width arguments, i and g for the height ones. createConstraints then
    // repacks the result and rejects any max that ends below its min.
    return createConstraints(
        n_2.j(X0.a_2.j(other), X0.a_2.j(constraints), X0.a_2.h(constraints)),
        n_2.j(X0.a_2.h(other), X0.a_2.j(constraints), X0.a_2.h(constraints)),
        n_2.j(X0.a_2.i(other), X0.a_2.i(constraints), X0.a_2.g(constraints)),
        n_2.j(X0.a_2.g(other), X0.a_2.i(constraints), X0.a_2.g(constraints))
    )
}

/**
 * Uses the same height readings, X0.a_2.i and g, as mergeConstraints and mergeSizeConstraints.
 */
fun constrainHeight(height: Int, constraints: Long): Int {
    return n_2.j(height, X0.a_2.i(constraints), X0.a_2.g(constraints))
}

/**
 * Width counterpart of constrainHeight, reading X0.a_2.j and h.
 */
fun constrainWidth(width: Int, constraints: Long): Int {
    return n_2.j(width, X0.a_2.j(constraints), X0.a_2.h(constraints))
}

// Packs the four bounds into one Long; the focus bits choose how the bits are split between width and height.
fun packConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
    // An infinite max is not stored as a number, so the bit budget is taken from the min instead.
    val heightValue = if (maxHeight == Int.MAX_VALUE) minHeight else maxHeight
    val heightBits = constraintTypeFor(heightValue)
    val widthValue = if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth
    val widthBits = constraintTypeFor(widthValue)
    // Both dimensions share 31 bits. A width of 10000 (15 bits) with a height of 100000 (18 bits)
    // is rejected, while 10000 with 50000 (16 bits) fits exactly.
    if (heightBits + widthBits > 31) {
        throw IllegalArgumentException("Can't represent a width of " + widthValue + " and height of " + heightValue
                + " in Constraints")
    }
    val maxWidthPlusOne = maxWidth + 1
    // Adding one and masking stores Int.MAX_VALUE as 0: the sum wraps to Int.MIN_VALUE, shr 31
    // gives -1, and its inverse clears every bit. Any finite bound is stored one higher, so a
    // maxWidth of 100 is packed as 101.
    val maxWidthValue = maxWidthPlusOne and (maxWidthPlusOne shr 31).inv()
    val maxHeightPlusOne = maxHeight + 1
    val maxHeightValue = maxHeightPlusOne and (maxHeightPlusOne shr 31).inv()
    // Example: width 100 and height 200000 take 13 and 18 bits with focus 0, so minWidth fills
    // bits 2 to 14, minHeight 15 to 32, maxWidth 33 to 45 and maxHeight 46 to 63, using all 64.
    var focus = 0
    // Width bit counts 13, 15, 16 and 18 give focus 0, 1, 2 and 3; 13 fails the first test and
    // keeps the initial 0.
    if (widthBits != 13) {
        if (widthBits != 18) {
            if (widthBits != 15) {
                if (widthBits == 16) {
                    focus = 2
                }
            } else {
                focus = 1
            }
        } else {
            focus = 3
        }
    }
    // The shift grows with the width's bit count. Focus 0, 1, 2 and 3 give 0, 2, 3 and 5, so
    // minHeight starts at bit 15, 17, 18 or 20, and maxHeight starts 31 bits further up.
    val shift = ((focus and 2) shr 1) * 3 + ((focus and 1) shl 1)
    // maxWidth always starts at bit 33. Focus holds bits 0 and 1, and minWidth starts at bit 2.
    return (maxWidthValue.toLong() shl 33) or (focus.toLong() or (minWidth.toLong() shl 2)) or
            (minHeight.toLong() shl (shift + 15)) or (maxHeightValue.toLong() shl (shift + 46))
}

/**
 * The new SimpleAction(9) goes third, after s and l and before y_ and k_, so the constructor's
 * argument order differs from this function's parameters.
 */
fun createSocketHandler(y_: y_2, s: String, l: Long, k_: n6.k_2): io.ktor.network.util.c_2 {
    val clock = SimpleAction(9)
    return io.ktor.network.util.c_2(s, l, clock, y_, k_)
}

/**
 * When baggage is non-null, that same object is returned.
 */
fun ensureSampleRand(baggage: f2_2?, sampled: Boolean?, sampleRate: Double?, sampleRand: Double?): f2_2 {
    var result = baggage
    if (result == null) {
        // A null baggage gets a fresh one, so the result is never null.
        result = f2_2()
    }
    // An existing sentry-sample_rand is never overwritten, so repeated calls keep the first value.
    if (result.b("sentry-sample_rand") == null) {
        val rateValue = result.b("sentry-sample_rate")
        var parsedRate: Double? = null
        if (rateValue != null) {
            try {
                // A rate such as "0.25" parses to 0.25 and then goes to a.a_2.m0; text that is not
                // a number never reaches that check.
                val parseDouble = java.lang.Double.parseDouble(rateValue)
                if (a.a_2.m0(parseDouble, false)) {
                    parsedRate = parseDouble
                }
            } catch (e: NumberFormatException) {
                // an unparsable rate counts as missing
            }
        }
        // A usable sentry-sample_rate already in the baggage wins over the sampleRate argument.
        // The argument is used only when that entry is missing, unparsable or rejected by the
        // check above.
        result.d("sentry-sample_rand", f2_2.c(a.a_2.y(sampled, sampleRand, parsedRate ?: sampleRate)), false)
    }
    return result
}

/**
 * Scans in iteration order and returns the first annotation whose a() equals fqName, or null.
 * Every element is cast to E6.c_2, so one of another type throws ClassCastException.
 */
fun findByFqName(annotations: E6.i, fqName: b7.c_2): E6.c_2? {
    val iterator = annotations.iterator()
    while (iterator.hasNext()) {
        val annotation = iterator.next() as E6.c_2
        if (annotation.a() == fqName) {
            return annotation
        }
    }
    return null
}

fun parseClassId(s: String, z: Boolean): b7.b_2 {
    val backtickIndex = q_2.y0(s, '`', 0, 6)
    // q_2.D0 gets s.length as its first argument when q_2.y0 returns -1, and y0's result
    // otherwise.
    var slashIndex = q_2.D0(if (backtickIndex == -1) s.length else backtickIndex, 4, s, "/")
    var packageName = ""
    val className: String
    // Without a slash the whole string is the class name, and the package stays empty.
    if (slashIndex == -1) {
        className = x_2.l0(s, "`", "")
    } else {
        val packagePath = s.substring(0, slashIndex)
        packageName = x_2.k0(packagePath, '/', '.')
        // This skips the slash itself, so it ends up in neither part.
        slashIndex++
        val classPart = s.substring(slashIndex)
        className = x_2.l0(classPart, "`", "")
    }
    // z is passed through unchanged as the third argument of b7.b_2; topLevelClassId builds the
    // same type without it.
    return b7.b_2(b7.c_2(packageName), b7.c_2(className), z)
}

/**
 * Tries the property rules, then the companion-field rule, then the package-part rule, returning
 * from the first that applies and null when none does. Every lookup by name goes through s8.d.K
 * with classFinder and metadataVersion.
 */
fun findBinaryClass(
    container: L4.v_2,
    forProperty: Boolean,
    forField: Boolean,
    isConst: Boolean?,
    searchInInterfaces: Boolean,
    classFinder: I6.b_2,
    metadataVersion: a7.f_2
): I6.c_2? {
    val interfaceKind = W6.i.INTERFACE
    // The cast runs before any rule, so a container.d of another type throws ClassCastException
    // even when no rule would use it.
    val source = container.d as D6.P_2
    if (forProperty) {
        // isConst is required whenever forProperty is set, and a null value throws even when the
        // container is an interface.
        if (isConst == null) {
            throw IllegalStateException("isConst should not be null for property (container=" + container + ")")
        }
        if (container is o7.u_2) {
            // Properties declared in an interface are looked up in its nested DefaultImpls class.
            if (container.h == interfaceKind) {
                val defaultImpls = b7.e_2.e("DefaultImpls")
                return s8.d.K(classFinder, container.g.d(defaultImpls), metadataVersion)
            }
        }
        // A const property of a package part is looked up in the class named by the facade's
        // internal name.
        if (isConst && container is o7.v_2) {
            val packagePart = source as? U6.g_2
            val facadeName = packagePart?.o
            if (facadeName != null) {
                val internalName = facadeName.d()
                val fqName = b7.c_2(x_2.k0(internalName, '/', '.'))
                val parent = fqName.b()
                val shortName = fqName.a.f()
                return s8.d.K(classFinder, b7.b_2(parent, shortName), metadataVersion)
            }
        }
    }
    // A property lookup that matched no rule above also reaches this check, so forProperty and
    // forField are tested one after the other.
    if (forField && container is o7.u_2) {
        // Fields of a companion object are looked up in the outer class. Interface and annotation
        // outers qualify only when searchInInterfaces is set.
        if (container.h == W6.i.COMPANION_OBJECT) {
            val outer = container.f
            if (outer != null) {
                val outerKind = outer.h
                if (outerKind == W6.i.CLASS || outerKind == W6.i.ENUM_CLASS ||
                    searchInInterfaces && (outerKind == interfaceKind || outerKind == W6.i.ANNOTATION_CLASS)
                ) {
                    val outerSource = outer.d as D6.P_2
                    val kotlinSource = outerSource as? U6.n_2
                    if (kotlinSource != null) {
                        return kotlinSource.n
                    }
                    // An outer class without a U6.n_2 source yields null rather than falling
                    // through to the package-part lookup.
                    return null
                }
            }
        }
    }
    // Any package-part container with a U6.g_2 source ends here. This includes property lookups
    // the const rule passed over because isConst was false or o was null.
    if (container is o7.v_2 && source is U6.g_2) {
        val facade = source.p
        // A package part with a non-null p returns it directly. Otherwise the class is looked up
        // by the part's own name.
        return if (facade == null) s8.d.K(classFinder, source.a(), metadataVersion) else facade
    }
    return null
}

fun hasFqName(annotations: E6.i, fqName: b7.c_2): Boolean {
    return annotations.j(fqName) != null
}

/**
 * Visits elements in list order. Null elements and the single l7.n_2.b instance, compared by
 * identity, are dropped, and a non-null element that is not an o_2 makes the cast throw.
 */
fun filterNonEmptyScopes(scopes: ArrayList<*>): B7.g_2 {
    val result = B7.g_2()
    for (item in scopes) {
        val scope = item as o_2?
        if (scope != null && scope !== l7.n_2.b) {
            result.add(item)
        }
    }
    return result
}

/**
 * Example: horizontal -20 on widths 10 to 100 gives 0 to 80, and vertical 30 on heights 0 to
 * Int.MAX_VALUE gives 30 to Int.MAX_VALUE.
 */
fun offsetConstraints(horizontal: Int, constraints: Long, vertical: Int): Long {
    // Mins are shifted and clamped at 0 just like the maxes. A min therefore never ends above its
    // max, and createConstraints does not reject the result.
    var minWidth = X0.a_2.j(constraints) + horizontal
    var maxHeight = 0
    if (minWidth < 0) {
        minWidth = 0
    }
    var maxWidth = X0.a_2.h(constraints)
    // An infinite maxWidth stays infinite; a finite one is shifted and clamped at 0.
    if (maxWidth != Int.MAX_VALUE) {
        maxWidth += horizontal
        if (maxWidth < 0) {
            maxWidth = 0
        }
    }
    var minHeight = X0.a_2.i(constraints) + vertical
    if (minHeight < 0) {
        minHeight = 0
    }
    var currentMaxHeight = X0.a_2.g(constraints)
    if (currentMaxHeight != Int.MAX_VALUE) {
        currentMaxHeight += vertical
        // A maxHeight pushed below 0 ends at 0, matching the clamping of the other bounds.
        if (currentMaxHeight >= 0) {
            maxHeight = currentMaxHeight
        }
    } else {
        maxHeight = currentMaxHeight
    }
    return createConstraints(minWidth, maxWidth, minHeight, maxHeight)
}

/**
 * Bits other than 1 and 2 are ignored. Mask 3 drops both offsets, so only the repacking by
 * createConstraints through offsetConstraints remains.
 */
fun offsetConstraintsDefault(horizontal: Int, vertical: Int, mask: Int, constraints: Long): Long {
    // Mask bit 1 drops horizontal and bit 2 drops vertical, treating each as 0.
    return offsetConstraints(if ((mask and 1) != 0) 0 else horizontal, constraints, if ((mask and 2) != 0) 0 else vertical)
}

/**
 * Shares its builder check with alternativeParsing; ifZero and format go on to builder.t in that
 * order.
 */
fun optional(builder: z_2, ifZero: String, format: n6.k_2) {
    // Only R7.b_2 builders are accepted; anything else throws.
    if (builder !is R7.b_2) {
        throw IllegalStateException("impossible")
    }
    builder.t(ifZero, format)
}

fun plusContext(context: j, other: j): j {
    // Adding k_2.n returns context itself without folding.
    if (other === k_2.n) {
        return context
    }
    // Any other context has its elements folded onto context, starting from it, with s_2(15) as
    // the combining operation; the result is cast back to j.
    return other.fold(context, s_2(15)) as j
}

/**
 * Builds a V7.q_2 covering digit counts from the minimum up to maxDigits. It is a single
 * buildRangeItem when no space padding is needed. Otherwise there is one item per width up to the
 * padding, with narrower widths behind more spaces, plus one item for the wider counts.
 */
fun buildRangeText(
    minLength: Int?,
    maxLength: Int?,
    spacePadding: Int?,
    setter: V7.a_2,
    name: String,
    withSign: Boolean
): V7.q_2 {
    // Counts include the sign character when withSign is set, so minLength 2 with a sign starts at
    // 3.
    var current = (minLength ?: 1) + (if (withSign) 1 else 0)
    var maxDigits: Int
    if (maxLength != null) {
        maxDigits = maxLength
        if (withSign) {
            maxDigits++
        }
    } else {
        maxDigits = Int.MAX_VALUE
    }
    val padding = spacePadding ?: 0
    // Example: minLength 1, maxLength 2, spacePadding 5 and no sign give maxDigits 2 and min 2.
    // The loop covers 1 and 2 digits, and the branch below puts three spaces in front, so both
    // widths fill five characters.
    val min = Math.min(maxDigits, padding)
    // When the minimum width already reaches the padding, no space-prefixed alternatives are
    // needed. A single item then covers current up to maxDigits digits.
    if (current >= min) {
        // Example: minLength 3 with spacePadding 2 returns one item for 3 up to maxDigits.
        return buildRangeItem(withSign, setter, name, current, maxDigits)
    }
    var format = buildRangeItem(withSign, setter, name, current, current)
    val empty = a6.w_2.n
    // Take minLength 1, no maxLength, spacePadding 3 and no sign: current is 1 and min is 3. The
    // loop adds items for exactly 2 and then 3 digits, each time placing the previous format
    // behind a " " literal. So 1 digit takes two spaces and 2 digits take one.
    while (current < min) {
        current++
        format = V7.q_2(
            empty,
            a6.p_2.p0(
                buildRangeItem(withSign, setter, name, current, current),
                a.a_2.C(a6.p_2.p0(V7.q_2(H_2.N(V7.s_2(" ")), empty), format))
            )
        )
    }
    // A padding above maxDigits can never be filled by digits alone, so the difference, padding -
    // maxDigits, goes in front as spaces.
    if (padding > maxDigits) {
        val spaces = V7.s_2(x_2.j0(padding - maxDigits, " "))
        return a.a_2.C(a6.p_2.p0(V7.q_2(H_2.N(spaces), empty), format))
    }
    // Padding equal to maxDigits leaves no wider width to cover.
    if (padding == maxDigits) {
        // Example: minLength 1, maxLength 3 and spacePadding 3 return the loop's format as built,
        // covering 1 to 3 digits.
        return format
    }
    // Here padding is below maxDigits, so widths above the padding get their own item, from
    // padding + 1 up to maxDigits. In the example above that is 4 up to Int.MAX_VALUE digits.
    return V7.q_2(empty, a6.p_2.p0(buildRangeItem(withSign, setter, name, padding + 1, maxDigits), format))
}

/**
 * Example: with a sign, minDigits 3 and maxDigits 5 give a "-" literal followed by a digit field
 * for 2 to 4 digits. check throws IllegalStateException when maxDigits is below 2 with a sign or
 * below 1 without.
 */
fun buildRangeItem(withSign: Boolean, setter: V7.a_2, name: String, minDigits: Int, maxDigits: Int): V7.q_2 {
    // With a sign at least two characters are needed: one for "-" and one digit. The digit counts
    // passed on below exclude the sign.
    check(maxDigits >= (if (withSign) 1 else 0) + 1)
    val builder = H_2.B()
    if (withSign) {
        builder.add(V7.s_2("-"))
    }
    builder.add(
        V7.i(
            H_2.N(
                V7.z_2(
                    minDigits - (if (withSign) 1 else 0),
                    maxDigits - (if (withSign) 1 else 0),
                    setter,
                    name,
                    withSign
                )
            )
        )
    )
    val items = H_2.s(builder)
    val empty = a6.w_2.n
    // The item list goes first and the shared empty value a6.w_2.n second, the reverse of the
    // wrapper items built in buildRangeText.
    return V7.q_2(items, empty)
}

/**
 * Each call starts a new D4.b_2, sets every field from a to h to a fixed default and lets
 * configure change it. It then copies the eight fields in order into the D4.c_2 result.
 */
fun buildConfig(configure: n6.k_2): D4.c_2 {
    val builder = D4.b_2()
    builder.a = true
    builder.b = Color.parseColor("#FF1E8CAB")
    // 8388691 is Gravity.START or Gravity.BOTTOM.
    builder.c = 8388691
    builder.d = 92.0f
    builder.e = 4.0f
    builder.f = 4.0f
    builder.g = 4.0f
    builder.h = true
    // configure runs after the defaults, so any field it sets wins over them.
    configure.invoke(builder)
    return D4.c_2(builder.a, builder.b, builder.c, builder.d, builder.e, builder.f, builder.g, builder.h)
}

fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
    // A max below its min, or a negative min, is rejected before packing.
    if (maxWidth < minWidth) {
        // s8.d.W receives the message; the NullPointerException after it is thrown only if W
        // returns normally.
        s8.d.W("maxWidth(" + maxWidth + ") must be >= than minWidth(" + minWidth + ")")
        throw NullPointerException()
    }
    if (maxHeight < minHeight) {
        s8.d.W("maxHeight(" + maxHeight + ") must be >= than minHeight(" + minHeight + ")")
        throw NullPointerException()
    }
    // Together the checks reject every negative bound: a max of -3 with a min of -5 passes the
    // first check but fails here on the min.
    if (!(minWidth >= 0 && minHeight >= 0)) {
        s8.d.W("minWidth(" + minWidth + ") and minHeight(" + minHeight + ") must be >= 0")
        throw NullPointerException()
    }
    // Sizes beyond the packable range pass these checks and are rejected by packConstraints with
    // IllegalArgumentException.
    return packConstraints(minWidth, maxWidth, minHeight, maxHeight)
}

/**
 * Copies one UTF-16 unit per index, giving the same array as String.toCharArray; an empty string
 * gives an empty array.
 */
fun toCharArrayCompat(s: String): CharArray {
    val length = s.length
    val chars = CharArray(length)
    for (index in 0 until length) {
        chars[index] = s[index]
    }
    return chars
}

/**
 * Example: mask 10 sets both bits, making both maxes Int.MAX_VALUE; other bits are ignored.
 */
fun createConstraintsDefault(maxWidth: Int, maxHeight: Int, mask: Int): Long {
    // Mins are always 0. Mask bit 2 makes maxWidth Int.MAX_VALUE, and bit 8 does the same for
    // maxHeight.
    return createConstraints(
        0,
        if ((mask and 2) != 0) Int.MAX_VALUE else maxWidth,
        0,
        if ((mask and 8) != 0) Int.MAX_VALUE else maxHeight
    )
}

/**
 * The parent from b() and the short name from a.f() go to the two-argument b7.b_2 constructor.
 * This is the same split findBinaryClass makes for a const property's facade name.
 */
fun topLevelClassId(topLevelFqName: b7.c_2): b7.b_2 {
    return b7.b_2(topLevelFqName.b(), topLevelFqName.a.f())
}

/**
 * Walks depth first: each non-null child gets a node from p6.b_2.z with this node as parent, is
 * appended, and is walked fully before its next sibling. A view that is not a ViewGroup returns at
 * once, and this function leaves its node as it is.
 */
fun traverseViewHierarchy(view: View, node: io.sentry.android.replay.viewhierarchy.d, options: Y1_2) {
    if (view is ViewGroup) {
        val name = view.javaClass.getName()
        // Compose views are matched by class name before the Owner cast.
        if (q_2.q0(name, "AndroidComposeView", false)) {
            try {
                val owner = view as? Owner
                if (owner != null) {
                    val root: G_2? = owner.root
                    if (root != null) {
                        io.sentry.config.a_2.P(root, node, true, options)
                        // A Compose root handled this way ends the call without walking the
                        // Android children.
                        return
                    }
                }
            } catch (e: Throwable) {
                // After a failure the view falls through and is walked as a plain ViewGroup.
                options.getLogger()
                    .o(
                        I1_2.ERROR, e,
                        "Error traversing Compose tree. Most likely you're using an unsupported version of\nandroidx.compose.ui:ui. The minimum supported version is 1.5.0. If it's a newer\nversion, please open a github issue with the version you're using, so we can add\nsupport for it."
                    )
            }
        }
        if (view.getChildCount() != 0) {
            val children = ArrayList<io.sentry.android.replay.viewhierarchy.d>(view.getChildCount())
            val childCount = view.getChildCount()
            for (index in 0 until childCount) {
                val child = view.getChildAt(index)
                // Null children are skipped, so node.f can hold fewer entries than
                // getChildCount().
                if (child != null) {
                    view.indexOfChild(child)
                    val childNode = p6.b_2.z(child, node, options)
                    children.add(childNode)
                    traverseViewHierarchy(child, childNode, options)
                }
            }
            // node.f is replaced only when the group has children; a childless group keeps
            // whatever it had.
            node.f = children
        }
    }
}

/**
 * Builds the start and then the end through resolveOffset with the same info, crossed flag and
 * adjustment; crossed is true only when layout.g() returns exactly 1.
 */
fun createSelectionRange(layout: M1_2, adjustment: J.i): J.n_2 {
    val crossed = layout.g() == 1
    val info = layout.d_2 as J.l_2
    return J.n_2(resolveOffset(info, crossed, true, adjustment), resolveOffset(info, crossed, false, adjustment), crossed)
}

/**
 * The smaller size is, the more room this returns: 262142 below 8191, 65534 below 32767, 32766
 * below 65535, and 8190 up to 262142. From 262143 on it throws.
 */
fun maxConstraintFor(size: Int): Int {
    // Each result is the largest max that fits in the bits the size leaves out of 31, less one for
    // the stored plus-one. For example, a size under 8191 takes 13 bits, leaving 18, and 2^18 - 2
    // is 262142.
    if (size < 8191) {
        return 262142
    }
    if (size < 32767) {
        return 65534
    }
    if (size < 65535) {
        return 32766
    }
    if (size >= 262143) {
        throw IllegalArgumentException(P1.a_2.g("Can't represent a size of ", size, " in Constraints"))
    }
    return 8190
}

/**
 * Picks the end named by layout.b: the start offset when it is true, the end offset otherwise.
 * currentLine and adjusted are read through getValue only on the paths that return or compare
 * them.
 */
fun resolveLine(layout: M1_2, info: J.l_2, previous: J.m_2): J.m_2 {
    val isStart = layout.b
    val endOffset = info.c
    val startOffset = info.b
    val currentOffset = if (isStart) startOffset else endOffset
    val mode = Z5.i.NONE
    val currentLine = G2.a_2.o0(mode, J.q_2(info, currentOffset, 0))
    val otherOffset = if (isStart) endOffset else startOffset
    val adjusted = G2.a_2.o0(mode, J.p_2(info, currentOffset, otherOffset, layout, currentLine))
    // Only a previous selection whose c is 1 goes on to the raw-offset checks. Any other value
    // takes the adjusted result straight away.
    if (1L != previous.c) {
        return adjusted.getValue() as J.m_2
    }
    val rawOffset = info.d
    // An unchanged raw offset keeps the previous selection end as it is.
    if (currentOffset == rawOffset) {
        return previous
    }
    val textLayout = info.e as L0.K
    val rawLine = textLayout.g(rawOffset)
    // A raw offset on a different line from the current offset takes the adjusted result.
    if ((currentLine.getValue() as Number).toInt() != rawLine) {
        return adjusted.getValue() as J.m_2
    }
    val previousOffset = previous.b
    val wordBoundary = textLayout.m(previousOffset)
    // This covers a rawOffset of -1, or a current offset that moved past rawOffset in the
    // selection's direction. The current offset is then used as is unless previousOffset equals
    // either half of its packed word range; at a word edge the adjusted result wins.
    if (rawOffset == -1 || currentOffset != rawOffset &&
        (if ((startOffset > endOffset) xor isStart) currentOffset < rawOffset else currentOffset > rawOffset)
    ) {
        // Example: a packed range (3 shl 32) or 8 sends a previousOffset of 3 or 8 to the adjusted
        // result, while 5 keeps the current offset.
        if (previousOffset != (wordBoundary shr 32).toInt() && previousOffset != (0xffffffffL and wordBoundary).toInt()) {
            return info.a(currentOffset)
        }
        return adjusted.getValue() as J.m_2
    }
    // The current offset moved the other way from rawOffset, so it is kept without word
    // adjustment.
    return info.a(currentOffset)
}

/**
 * Returns without effect for a null view or for an observer that is missing or no longer alive;
 * the caller is not told whether the listener was added.
 */
fun addDrawListener(view: View?, listener: io.sentry.android.replay.t_2) {
    if (view != null && view.getViewTreeObserver() != null && view.getViewTreeObserver().isAlive()) {
        try {
            view.getViewTreeObserver().addOnDrawListener(listener)
        } catch (e: IllegalStateException) {
            // the observer may die between the check and the call
        }
    }
}

/**
 * Throws like optional for any builder other than R7.b_2, before alternatives is read.
 */
fun alternativeParsing(builder: z_2, alternatives: Array<n6.k_2>, primary: n6.k_2) {
    if (builder !is R7.b_2) {
        throw IllegalStateException("impossible")
    }
    // The array is copied so that later writes to alternatives do not reach the builder.
    val copied = Arrays.copyOf(alternatives, alternatives.size)
    builder.v(copied, primary)
}

fun resolveOffset(info: J.l_2, crossed: Boolean, isStart: Boolean, adjustment: J.i): J.m_2 {
    // The start side queries adjustment at info.b and the end side at info.c, the same offsets
    // resolveLine chooses between.
    val range = adjustment.a(info, if (isStart) info.b else info.c)
    val offset: Long
    // range holds two offsets, one in the high and one in the low 32 bits. The start of a
    // non-crossed selection, or the end of a crossed one, takes the high half. For (5 shl 32) or 9
    // that half is 5; otherwise the result is 9.
    if (crossed xor isStart) {
        offset = range shr 32
    } else {
        offset = 0xffffffffL and range
    }
    return info.a(offset.toInt())
}

/**
 * Sizes 0 to 8190 take 13 bits, up to 32766 take 15, up to 65534 take 16, and up to 262142 take
 * 18. 255 marks a size that cannot be packed, so the sum check in packConstraints always fails for
 * it.
 */
fun constraintTypeFor(size: Int): Int {
    // packConstraints calls this with each dimension's max, or with its min when the max is
    // Int.MAX_VALUE; the thresholds match those of maxConstraintFor.
    if (size < 8191) {
        return 13
    }
    if (size < 32767) {
        return 15
    }
    if (size < 65535) {
        return 16
    }
    if (size < 262143) {
        return 18
    }
    return 255
}

fun copyWithOffset(selection: J.m_2, info: J.l_2, offset: Int): J.m_2 {
    // info.e is cast to L0.K, so another type throws ClassCastException before the new selection
    // end is built.
    val direction = (info.e as L0.K).a(offset)
    // The selectable id is kept, and the direction is recomputed for the new offset.
    val selectableId = selection.c
    return J.m_2(direction, offset, selectableId)
}

/**
 * Wraps the character as a one-character String for builder.c.
 */
fun appendChar(builder: z_2, value: Char) {
    builder.c(value.toString())
}

/**
 * The result can be existing, collection itself or a new set, so later writes to it may reach one
 * of the arguments.
 */
fun mergeCollections(existing: Collection<*>?, collection: Collection<*>): Collection<*>? {
    // An empty collection returns existing unchanged, which may be null.
    if (collection.isEmpty()) {
        return existing
    }
    if (existing == null) {
        return collection
    }
    // A LinkedHashSet passed in is changed in place and returned, so the caller's set grows.
    if (existing is LinkedHashSet<*>) {
        (existing as LinkedHashSet<Any?>).addAll(collection)
        return existing
    }
    // Any other collection is copied into a new LinkedHashSet, dropping duplicates and keeping
    // first-seen order.
    val merged = LinkedHashSet<Any?>(existing)
    merged.addAll(collection)
    return merged
}

/**
 * The two results go to H_2.g width first; the readings of constraints are the same as in
 * constrainWidth and constrainHeight.
 */
fun mergeSizeConstraints(constraints: Long, size: Long): Long {
    // size carries the width in the high and the height in the low 32 bits.
    return H_2.g(
        n_2.j((size shr 32).toInt(), X0.a_2.j(constraints), X0.a_2.h(constraints)),
        n_2.j((size and 0xffffffffL).toInt(), X0.a_2.i(constraints), X0.a_2.g(constraints))
    )
}
