package app.ui.util

import C0.G_2
import D0.M0_2
import D0.z0
import E7.q_2
import E7.x_2
import F.a0_2
import H7.s_2
import H7.y_2
import N.G2_2
import N.L1_2
import N.T_2
import N.V1_2
import N.n3_2
import N.o3_2
import N.u2_2
import R.Q_2
import R.X_2
import R.c0_2
import R.m0_2
import R.p_2
import R7.z_2
import Z5.C_2
import addressdialog.AddressDialogModel
import addressdialog.AddressFieldComposables
import addressdialog.AddressFieldIcon
import addressdialog.AddressListCallback
import addressdialog.DialogModelAction
import addressdialog.FocusEffect
import addressdialog.HistoryListRestart
import addressdialog.MapModelCallback
import addressdialog.MapSearchModel
import addressdialog.SpeechLaunchEffect
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuffColorFilter
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.speech.SpeechRecognizer
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import b0.r_2
import com.google.android.gms.internal.measurement.M1_2
import common.BackAction
import app.ui3.MessageDialogContent
import common.MessageDialogState
import common.MicButtonComposables
import common.SimpleAction
import common.ThemeConfig
import app.ui.util.j
import app.ui.util.k_2
import dialogs.MessageDialogRestart
import io.sentry.I1_2
import io.sentry.Y1_2
import io.sentry.f2_2
import java.io.File
import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedHashSet
import java.util.Locale
import k0.J_2
import k0.P_2
import k0.u_2
import k8.n_2
import l7.o_2
import menus.ModelAction
import menus.ModelRestart
import n5.v_2
import navigation.BackHandlerRestart
import pl.seldetix.ralteria.viewmodels.AppViewModel
import receipt.ReceiptError
import receipt.ReceiptException
import receipt.SpeechButtonContent
import refresh.RefreshAction
import refresh.RefreshContent
import refresh.RefreshEffect
import screens.ScreenRestart
import speech.SpeechResultHandler
import tripedit.CloseAction
import tripedit.TripEditContent
import ralteria.commonModels.Address
import trips.Trip
import app.util4.H_2
import app.util4.w_2
import R.*
import N.*
import k0.*
import R0.*
import L0.*

var arrowBackIcon: q0.e_2? = null

var secondaryIconCache: q0.e_2? = null

var micIcon: q0.e_2? = null

var tertiaryIconCache: q0.e_2? = null

fun mergeConstraints(constraints: Long, other: Long): Long {
    return createConstraints(
        n_2.j(X0.a_2.j(other), X0.a_2.j(constraints), X0.a_2.h(constraints)),
        n_2.j(X0.a_2.h(other), X0.a_2.j(constraints), X0.a_2.h(constraints)),
        n_2.j(X0.a_2.i(other), X0.a_2.i(constraints), X0.a_2.g(constraints)),
        n_2.j(X0.a_2.g(other), X0.a_2.i(constraints), X0.a_2.g(constraints))
    )
}

fun constrainHeight(height: Int, constraints: Long): Int {
    return n_2.j(height, X0.a_2.i(constraints), X0.a_2.g(constraints))
}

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
    var focus = 0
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

fun createSocketHandler(y_: y_2, s: String, l: Long, k_: n6.k_2): io.ktor.network.util.c_2 {
    val clock = SimpleAction(9)
    return io.ktor.network.util.c_2(s, l, clock, y_, k_)
}

fun isDarkTheme(model: AppViewModel, composer: p_2): Boolean {
    composer.S(847275035)
    // With followSystemTheme set, the stored darkTheme is ignored.
    val dark = if (model.currentState().followSystemTheme) j7.b_2.t(composer) else model.currentState().darkTheme
    composer.q(false)
    return dark
}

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
    return b7.b_2(b7.c_2(packageName), b7.c_2(className), z)
}

fun createArrowBackIcon(): q0.e_2 {
    val cached = arrowBackIcon
    // The icon is built on the first call and reused from arrowBackIcon afterwards.
    if (cached != null) {
        return cached
    }
    val builder = q0.d("AutoMirrored.Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
    val fill = P_2(u_2.b)
    val path = I1.j(11, false)
    path.s(20.0f, 11.0f)
    path.o(7.83f)
    path.r(5.59f, -5.59f)
    path.q(12.0f, 4.0f)
    path.r(-8.0f, 8.0f)
    path.r(8.0f, 8.0f)
    path.r(1.41f, -1.41f)
    path.q(7.83f, 13.0f)
    path.o(20.0f)
    path.A(-2.0f)
    path.h()
    q0.d.a(builder, path.n, fill)
    val icon = builder.b()
    arrowBackIcon = icon
    return icon
}

fun createMicIcon(): q0.e_2 {
    val cached = micIcon
    // The icon is built on the first call and reused from micIcon afterwards.
    if (cached != null) {
        return cached
    }
    val builder = q0.d("Filled.Mic", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val fill = P_2(u_2.b)
    val path = P1.a_2.c(12.0f, 14.0f)
    path.j(1.66f, 0.0f, 2.99f, -1.34f, 2.99f, -3.0f)
    path.q(15.0f, 5.0f)
    path.j(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f)
    path.v(9.0f, 3.34f, 9.0f, 5.0f)
    path.A(6.0f)
    path.j(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f)
    path.h()
    path.s(17.3f, 11.0f)
    path.j(0.0f, 3.0f, -2.54f, 5.1f, -5.3f, 5.1f)
    path.v(6.7f, 14.0f, 6.7f, 11.0f)
    path.q(5.0f, 11.0f)
    path.j(0.0f, 3.41f, 2.72f, 6.23f, 6.0f, 6.72f)
    path.q(11.0f, 21.0f)
    path.p(2.0f)
    path.A(-3.28f)
    path.j(3.28f, -0.48f, 6.0f, -3.3f, 6.0f, -6.72f)
    path.p(-1.7f)
    path.h()
    q0.d.a(builder, path.n, fill)
    val icon = builder.b()
    micIcon = icon
    return icon
}

suspend fun fetchReceiptBitmap(context: Context, url: String): Result<Bitmap> {
    val response: k5.b_2
    try {
        val client = H5.b_2.a(M5.c_2(9))
        val request = j5.c_2()
        j5.e_2.a(request, url)
        // no-cache asks for a fresh receipt rather than a stored copy.
        request.c.U0("Cache-Control", "no-cache")
        request.b(v_2.b)
        response = k5.k_2(request, client).c() as k5.b_2
    } catch (e: Throwable) {
        // Any failure while sending the request is reported as NoService.
        return Result.failure(ReceiptException(e, ReceiptError.NoService))
    }
    // Any status other than n5.x_2.r is reported as NoReceipt, and the body is then not read.
    if (response.h() != n5.x_2.r) {
        return Result.failure(ReceiptException(Throwable("No receipt - status: " + response.h()), ReceiptError.NoReceipt))
    }
    try {
        val file = File(context.getExternalCacheDir(), "receipt.pdf")
        file.delete()
        val call = response.a()
        val byteArrayClass = ByteArray::class.java
        val kotlinClass = kotlin.jvm.internal.x_2.a.b(byteArrayClass)
        var kotlinType: w_2? = null
        try {
            kotlinType = kotlin.jvm.internal.x_2.a(byteArrayClass)
        } catch (e: Throwable) {
            // the type is optional for the body conversion
        }
        val bytes = call.a(T5.a_2(kotlinClass, kotlinType)) as ByteArray
        file.writeBytes(bytes)
        val receiptFile = File(context.getExternalCacheDir(), "receipt.pdf")
        if (!receiptFile.exists()) {
            return Result.failure(ReceiptException(Throwable("No file receipt.pdf"), ReceiptError.FileError))
        }
        // 268435456 is ParcelFileDescriptor.MODE_READ_ONLY.
        val descriptor = ParcelFileDescriptor.open(receiptFile, 268435456)
        // Only the first page is rendered. A PDF without pages throws here and ends as
        // GenerateBitmapError.
        val page = PdfRenderer(descriptor).openPage(0)
        val bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888)
        // Render mode 2 is PdfRenderer.Page.RENDER_MODE_FOR_PRINT. The bitmap has the page's own
        // size in points.
        page.render(bitmap, null, null, 2)
        return Result.success(bitmap)
    } catch (e: Throwable) {
        return Result.failure(ReceiptException(e, ReceiptError.GenerateBitmapError))
    }
}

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

fun isDarkMapTheme(model: AppViewModel, composer: p_2): Boolean {
    composer.S(-1914651399)
    // With followSystemTheme set, the stored darkMap is ignored.
    val dark = if (model.currentState().followSystemTheme) j7.b_2.t(composer) else model.currentState().darkMap
    composer.q(false)
    return dark
}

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

fun offsetConstraintsDefault(horizontal: Int, vertical: Int, mask: Int, constraints: Long): Long {
    // Mask bit 1 drops horizontal and bit 2 drops vertical, treating each as 0.
    return offsetConstraints(if ((mask and 1) != 0) 0 else horizontal, constraints, if ((mask and 2) != 0) 0 else vertical)
}

fun openInWaze(model: AppViewModel, address: Address) {
    val location = address.location
    val uri = Uri.parse("waze://?ll=" + location.latitude + "," + location.longitude + "&navigate=no")
    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
    val intent = Intent("android.intent.action.VIEW", uri).setFlags(268435456)
    model.startActivity(intent)
}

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
    return other.fold(context, s_2(15)) as j
}

fun rememberMessageDialogState(composer: p_2): X_2 {
    composer.S(-1796766663)
    composer.S(-485330766)
    var remembered = composer.H()
    if (remembered === R.l_2.a) {
        remembered = R.d.K(MessageDialogState(7), Q_2.s)
        composer.c0(remembered)
    }
    val state = remembered as X_2
    composer.q(false)
    composer.q(false)
    return state
}

fun setPriceListNames(model: AppViewModel, priceListNames: List<String>) {
    model.priceListNames.setValue(priceListNames)
    // An empty list leaves the selection alone. Otherwise a selection missing from the list
    // becomes the first name when there are at least two names, and an empty string when there is
    // exactly one.
    if (!priceListNames.isEmpty() && !priceListNames.contains(model.currentState().selectedPriceList)) {
        model.updateState(
            model.currentState().copy(
                selectedPriceList = if (priceListNames.size >= 2) priceListNames.get(0) else ""
            )
        )
    }
}

fun putAddress(addresses: r_2<Address>, index: Int?, address: Address) {
    var newAddress = address
    var duplicateIndex = 1
    outer@ while (!addresses.isEmpty()) {
        val iterator = addresses.listIterator()
        while (iterator.hasNext()) {
            val existing = iterator.next()
            // Entries match when text hash plus duplicateIndex are equal, not when the addresses
            // are equal, so differing texts whose sums coincide also match.
            if (existing.text().hashCode() + existing.duplicateIndex == newAddress.text().hashCode() + newAddress.duplicateIndex) {
                newAddress = newAddress.copy(duplicateIndex = duplicateIndex)
                duplicateIndex++
                continue@outer
            }
        }
        break
    }
    if (index == null) {
        addresses.add(newAddress)
        return
    }
    // With an index, the entry being replaced takes part in the scan too. Putting an address over
    // one with the same text therefore still bumps its duplicateIndex.
    addresses.set(index, newAddress)
}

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
    val min = Math.min(maxDigits, padding)
    // When the minimum width already reaches the padding, no space-prefixed alternatives are
    // needed. A single item then covers current up to maxDigits digits.
    if (current >= min) {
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
        return format
    }
    // Here padding is below maxDigits, so widths above the padding get their own item, from
    // padding + 1 up to maxDigits. In the example above that is 4 up to Int.MAX_VALUE digits.
    return V7.q_2(empty, a6.p_2.p0(buildRangeItem(withSign, setter, name, padding + 1, maxDigits), format))
}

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
    return V7.q_2(items, empty)
}

fun addressSearchField(
    dialogModel: AddressDialogModel,
    mapModel: MapSearchModel,
    focusRequester: i0.n_2,
    composer: p_2,
    changed: Int
) {
    composer.U(1883061779)
    // This passes only when bit 0 is clear and bits 1, 4 and 7 are all set. Called with 384 and
    // with both models reporting 2 and 16, the value is 402, and 402 and 0x93 is 146.
    if (((changed or (if (composer.i(dialogModel)) 4 else 2) or (if (composer.i(mapModel)) 32 else 16)) and 0x93) == 146 &&
        composer.y()
    ) {
        composer.M()
    } else {
        composer.S(1461654352)
        val mapModelChanged = composer.i(mapModel)
        var rememberedResult = composer.H()
        val empty = R.l_2.a
        if (mapModelChanged || rememberedResult === empty) {
            rememberedResult = MapModelCallback(mapModel, 0)
            composer.c0(rememberedResult)
        }
        val onResult = rememberedResult as n6.k_2
        composer.q(false)
        composer.S(-1687177956)
        val contract = f.a_2(2)
        composer.S(994909325)
        val onResultChanged = composer.g(onResult)
        var rememberedHandler = composer.H()
        if (onResultChanged || rememberedHandler === empty) {
            rememberedHandler = SpeechResultHandler(onResult, 2)
            composer.c0(rememberedHandler)
        }
        val resultHandler = rememberedHandler as n6.k_2
        composer.q(false)
        val launcher = u0.c_2.W(contract, resultHandler, composer)
        composer.q(false)
        val context = composer.l(AndroidCompositionLocals_androidKt.b) as Context
        val effectKey = C_2.a
        composer.S(1461662110)
        val effectChanged = composer.i(mapModel) or composer.i(launcher) or composer.i(context)
        var rememberedEffect = composer.H()
        if (effectChanged || rememberedEffect === empty) {
            rememberedEffect = SpeechLaunchEffect(mapModel, launcher, context, null)
            composer.c0(rememberedEffect)
        }
        val effect = rememberedEffect as n6.n_2
        composer.q(false)
        R.d.g(composer, effectKey, effect)
        val value = mapModel.query.getValue() as R0.y_2
        val textStyle = (composer.l(o3_2.a) as n3_2).g
        val colorScheme = T_2.a
        val focusedColor = (composer.l(colorScheme) as N.Q_2).n
        val unfocusedColor = (composer.l(colorScheme) as N.Q_2).n
        val colors = u2_2.c(
            (composer.l(colorScheme) as N.Q_2).o,
            (composer.l(colorScheme) as N.Q_2).o,
            0L,
            focusedColor,
            unfocusedColor,
            0L,
            composer,
            2147483596
        )
        val modifier = androidx.compose.ui.focus.a_2.a(
            androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.d.a, 8f),
            focusRequester
        )
        val keyboardOptions = a0_2(1, 123)
        val shape = E.e_2.b(12)
        composer.S(1461672895)
        val valueChanged = composer.i(mapModel)
        var rememberedChange = composer.H()
        if (valueChanged || rememberedChange === empty) {
            rememberedChange = MapModelCallback(mapModel, 1)
            composer.c0(rememberedChange)
        }
        val onValueChange = rememberedChange as n6.k_2
        composer.q(false)
        L1_2.a(
            value, onValueChange, modifier, false, textStyle, AddressFieldComposables.label, null,
            Z.b_2.b(-2070544277, AddressFieldIcon(dialogModel, 1), composer),
            Z.b_2.b(1809096202, SpeechButtonContent(launcher, 2, context), composer),
            null, false, null, keyboardOptions, null, true, 0, 0, shape,
            colors, composer, 907542528, 12779520, 1932440
        )
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = D5.h_2(dialogModel, mapModel, focusRequester, changed, 3)
    }
}

fun launchSpeechRecognition(launcher: c.g_2, context: Context) {
    val intent = Intent("android.speech.action.RECOGNIZE_SPEECH")
    intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
    intent.putExtra("android.speech.extra.LANGUAGE", Locale.getDefault())
    intent.putExtra("android.speech.extra.PROMPT", context.getString(2131755535))
    launcher.a(intent)
}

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

fun stringResource(id: Int, composer: p_2): String {
    composer.l(AndroidCompositionLocals_androidKt.a)
    return (composer.l(AndroidCompositionLocals_androidKt.b) as Context).getResources().getString(id)
}

fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
    // A max below its min, or a negative min, is rejected before packing.
    if (maxWidth < minWidth) {
        s8.d.W("maxWidth(" + maxWidth + ") must be >= than minWidth(" + minWidth + ")")
        throw NullPointerException()
    }
    if (maxHeight < minHeight) {
        s8.d.W("maxHeight(" + maxHeight + ") must be >= than minHeight(" + minHeight + ")")
        throw NullPointerException()
    }
    if (!(minWidth >= 0 && minHeight >= 0)) {
        s8.d.W("minWidth(" + minWidth + ") and minHeight(" + minHeight + ") must be >= 0")
        throw NullPointerException()
    }
    return packConstraints(minWidth, maxWidth, minHeight, maxHeight)
}

fun toCharArrayCompat(s: String): CharArray {
    val length = s.length
    val chars = CharArray(length)
    for (index in 0 until length) {
        chars[index] = s[index]
    }
    return chars
}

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

fun themeConfig(model: AppViewModel, composer: p_2): ThemeConfig {
    composer.S(1932294529)
    val config = ThemeConfig(
        model.currentState().palette,
        model.currentState().fontSize,
        model.currentState().contrast,
        isDarkMapTheme(model, composer)
    )
    composer.q(false)
    return config
}

fun addressDialogScreen(model: AppViewModel, composer: p_2, changed: Int) {
    composer.U(94790493)
    val dirty = (if (composer.i(model)) 4 else 2) or changed
    // (dirty and 3) == 2 requires bit 0 clear and bit 1 set, the value a single argument reports
    // as 2.
    if ((dirty and 3) == 2 && composer.y()) {
        composer.M()
    } else {
        composer.S(-631740555)
        var rememberedFocus = composer.H()
        val empty = R.l_2.a
        if (rememberedFocus === empty) {
            rememberedFocus = i0.n_2()
            composer.c0(rememberedFocus)
        }
        val focusRequester = rememberedFocus as i0.n_2
        composer.q(false)
        val dialogModel = model.addressDialog
        val mapModel = dialogModel.mapModel
        // Without a mapModel nothing is laid out, and no back handler or focus effect is set up.
        // Only the restart is registered.
        if (mapModel == null) {
            val scope = composer.s()
            if (scope != null) {
                scope.d = ScreenRestart(model, changed, 11)
                return
            }
            return
        }
        val modifier = d0.m_2.a
        val fillModifier = androidx.compose.foundation.layout.d.b(modifier, 1.0f)
        val measurePolicy = y.s_2.a(y.k_2.c, d0.b_2.z, composer, 0)
        val compoundKey = composer.P
        val localMap = composer.n()
        val materialized = d0.a_2.c(composer, fillModifier)
        val factory = C0.i.b
        composer.W()
        if (composer.O) {
            composer.m(factory)
        } else {
            composer.f0()
        }
        R.d.R(composer, measurePolicy, C0.i.f)
        R.d.R(composer, localMap, C0.i.e)
        val setCompoundHash = C0.i.i
        if (composer.O || composer.H() != compoundKey) {
            h1.i.r(compoundKey, composer, compoundKey, setCompoundHash)
        }
        R.d.R(composer, materialized, C0.i.c)
        // 384 is 3 shl 7. It fills the group of focusRequester, the one argument
        // addressSearchField never checks itself.
        addressSearchField(dialogModel, mapModel, focusRequester, composer, 384)
        y.o_2.a(LayoutWeightElement(1.0f, true), composer, 0)
        // History shows only when there are no results and the history has items. Its header
        // appears once the query has text.
        if ((mapModel.results.getValue() as List<*>).isEmpty() && !mapModel.history.items.isEmpty()) {
            composer.S(1744885059)
            addressHistoryList(dialogModel, mapModel, (mapModel.query.getValue() as R0.y_2).a.n.length > 0, composer, 0)
            composer.q(false)
        } else {
            composer.S(1744888276)
            addressSuggestionList(dialogModel, mapModel, composer, 0)
            composer.q(false)
        }
        composer.q(true)
        composer.S(-631718101)
        val dialogChanged = composer.i(dialogModel)
        var rememberedBack = composer.H()
        if (dialogChanged || rememberedBack === empty) {
            rememberedBack = DialogModelAction(dialogModel, 4)
            composer.c0(rememberedBack)
        }
        val onBack = rememberedBack as n6.a_2
        composer.q(false)
        // dirty and 0xe forwards only the bits of model's group. backHandler then reuses model's
        // result and checks onBack itself, because the 0x30 bits are clear.
        backHandler(model, onBack, composer, dirty and 0xe)
        val effectKey = C_2.a
        composer.S(-631716174)
        val effectChanged = composer.i(dialogModel) or composer.i(mapModel)
        var rememberedEffect = composer.H()
        if (effectChanged || rememberedEffect === empty) {
            rememberedEffect = FocusEffect(focusRequester, dialogModel, mapModel, null)
            composer.c0(rememberedEffect)
        }
        val effect = rememberedEffect as n6.n_2
        composer.q(false)
        R.d.g(composer, effectKey, effect)
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = ScreenRestart(model, changed, 12)
    }
}

fun topLevelClassId(topLevelFqName: b7.c_2): b7.b_2 {
    return b7.b_2(topLevelFqName.b(), topLevelFqName.a.f())
}

fun refreshableScreen(model: AppViewModel, composer: p_2, changed: Int) {
    composer.U(1342742943)
    val dirty = changed or (if (composer.i(model)) 4 else 2)
    if ((dirty and 3) == 2 && composer.y()) {
        composer.M()
    } else {
        val snapshot = model.session.snapshot()
        composer.S(1159964153)
        var rememberedRefreshing = composer.H()
        val empty = R.l_2.a
        if (rememberedRefreshing === empty) {
            rememberedRefreshing = R.d.K(false, Q_2.s)
            composer.c0(rememberedRefreshing)
        }
        val refreshing = rememberedRefreshing as X_2
        var rememberedCount = P1.a_2.d(composer, false, 1159965976)
        if (rememberedCount === empty) {
            rememberedCount = R.d.J(0)
            composer.c0(rememberedCount)
        }
        val refreshCount = rememberedCount as c0_2
        composer.q(false)
        val refreshState = P.h_2.d(composer)
        composer.S(1159969970)
        var rememberedRefresh = composer.H()
        if (rememberedRefresh === empty) {
            rememberedRefresh = RefreshAction(refreshing, refreshCount, 0)
            composer.c0(rememberedRefresh)
        }
        val onRefresh = rememberedRefresh as n6.a_2
        composer.q(false)
        val fillModifier = androidx.compose.foundation.layout.d.b(d0.m_2.a, 1.0f)
        P.h_2.a(
            refreshing.getValue() as Boolean, onRefresh, fillModifier, refreshState, null, null,
            Z.b_2.b(-1477494663, RefreshContent(model, snapshot, refreshing, refreshCount), composer), composer, 1573296
        )
        val count = refreshCount.g()
        val trigger = model.refreshTrigger()
        composer.S(1160211422)
        val modelChanged = composer.i(model)
        var rememberedEffect = composer.H()
        if (modelChanged || rememberedEffect === empty) {
            rememberedEffect = RefreshEffect(model, refreshing, null)
            composer.c0(rememberedEffect)
        }
        val effect = rememberedEffect as n6.n_2
        composer.q(false)
        R.d.h(count, trigger, effect, composer)
        composer.S(1160219383)
        val modelChangedForBack = composer.i(model)
        var rememberedBack = composer.H()
        if (modelChangedForBack || rememberedBack === empty) {
            rememberedBack = ModelAction(model, 6)
            composer.c0(rememberedBack)
        }
        val onBack = rememberedBack as n6.a_2
        composer.q(false)
        backHandler(model, onBack, composer, dirty and 0xe)
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = ModelRestart(model, changed, 4)
    }
}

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

fun tripEditDialog(trip: Trip, onClose: n6.o_2, composer: p_2, changed: Int) {
    composer.U(-352711725)
    val dirty = (if (composer.g(trip)) 4 else 2) or changed or (if (composer.i(onClose)) 32 else 16)
    if ((dirty and 0x13) == 18 && composer.y()) {
        composer.M()
    } else {
        composer.S(2122583673)
        var rememberedTitle = composer.H()
        val empty = R.l_2.a
        val policy = Q_2.s
        if (rememberedTitle === empty) {
            // A draft trip opens with an empty title. The title and note states are created only
            // while the slot is empty, and no change to trip recreates them.
            rememberedTitle = R.d.K(R0.y_2(6, 0L, if (trip.isDraft) "" else trip.title), policy)
            composer.c0(rememberedTitle)
        }
        val titleState = rememberedTitle as X_2
        var rememberedNote = P1.a_2.d(composer, false, 2122590421)
        if (rememberedNote === empty) {
            rememberedNote = R.d.K(R0.y_2(6, 0L, trip.note), policy)
            composer.c0(rememberedNote)
        }
        val noteState = rememberedNote as X_2
        composer.q(false)
        val focusManager = composer.l(z0.g) as i0.g_2
        composer.S(2122599824)
        // 32 is the value 4 in onClose's group (bits 4 to 6), so only a changed onClose recreates
        // the dismiss action.
        val onCloseChanged = (dirty and 0x70) == 32
        var rememberedDismiss = composer.H()
        if (onCloseChanged || rememberedDismiss === empty) {
            rememberedDismiss = CloseAction(onClose, 0)
            composer.c0(rememberedDismiss)
        }
        val onDismiss = rememberedDismiss as n6.a_2
        composer.q(false)
        I5.d.d(
            onDismiss, null,
            Z.b_2.b(-874864356, TripEditContent(onClose, titleState, trip, focusManager, noteState, 1), composer),
            composer, 384, 2
        )
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = M5.u_2(changed, 6, trip, onClose)
    }
}

fun backHandler(model: AppViewModel, onBack: n6.a_2, composer: p_2, changed: Int) {
    composer.U(1930322390)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.i(model)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.i(onBack)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && composer.y()) {
        composer.M()
    } else {
        composer.S(-64203966)
        // This combines onBack's bit 32 with a fresh model check, so a new model recreates
        // BackAction even when its bits came from the caller.
        val invalid = ((dirty and 0x70) == 32) or composer.i(model)
        var rememberedHandler = composer.H()
        if (invalid || rememberedHandler === R.l_2.a) {
            rememberedHandler = BackAction(model, onBack)
            composer.c0(rememberedHandler)
        }
        val handler = rememberedHandler as n6.a_2
        composer.q(false)
        H_2.a(true, handler, composer, 6)
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = BackHandlerRestart(model, onBack, changed, 1)
    }
}

fun micButton(onClick: n6.a_2, composer: p_2, changed: Int) {
    composer.U(-369700977)
    val dirty = (if (composer.i(onClick)) 4 else 2) or changed
    if ((dirty and 3) == 2 && composer.y()) {
        composer.M()
    } else {
        composer.S(-1192465938)
        // When M0_2.a is true the recognizer is not queried, and the disabled icon is shown.
        val available = if (composer.l(M0_2.a) as Boolean) false
        else SpeechRecognizer.isRecognitionAvailable(composer.l(AndroidCompositionLocals_androidKt.b) as Context)
        composer.q(false)
        if (available) {
            composer.S(537478082)
            V1_2.d(onClick, null, false, null, MicButtonComposables.icon, composer, (dirty and 0xe) or 0x30000, 30)
            composer.q(false)
        } else {
            composer.S(537760151)
            val icon = createMicIcon()
            // With speech unavailable, the mic icon is drawn at 40% alpha with no click handler.
            val tint = u_2.b(0.4f, (composer.l(T_2.a) as N.Q_2).o)
            j8.i.b(
                icon, null, null, null,
                k0.m_2(
                    tint, 5,
                    if (Build.VERSION.SDK_INT >= 29) k0.n_2.a.a(tint, 5) else PorterDuffColorFilter(J_2.v(tint), J_2.y(5))
                ),
                composer, 48, 60
            )
            composer.q(false)
        }
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = E7.y_2(onClick, changed, 5)
    }
}

fun addressHistoryList(
    dialogModel: AddressDialogModel,
    mapModel: MapSearchModel,
    showHeader: Boolean,
    composer: p_2,
    changed: Int
) {
    composer.U(-679603370)
    if (((changed or (if (composer.i(dialogModel)) 4 else 2) or (if (composer.i(mapModel)) 32 else 16) or
                (if (composer.h(showHeader)) 256 else 128)) and 0x93) == 146 && composer.y()
    ) {
        composer.M()
    } else {
        composer.S(1140834226)
        val modifier = d0.m_2.a
        if (showHeader) {
            val padding = 8f
            val headerModifier = androidx.compose.foundation.layout.c_2.k(
                androidx.compose.foundation.layout.c_2.g(modifier, padding),
                0.0f, 0.0f, 0.0f, padding, 7
            )
            val header = stringResource(2131755171, composer)
            val headerStyle = (composer.l(o3_2.a) as n3_2).j
            G2_2.b(
                header, headerModifier, (composer.l(T_2.a) as N.Q_2).w, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, headerStyle, composer, 48, 0, 65528
            )
        }
        composer.q(false)
        val padding = 8f
        val titleModifier = androidx.compose.foundation.layout.c_2.g(modifier, padding)
        G2_2.b(
            stringResource(2131755170, composer), titleModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            (composer.l(o3_2.a) as n3_2).k, composer, 48, 0, 65532
        )
        val listModifier = androidx.compose.foundation.layout.c_2.k(
            androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.d.b(modifier, 1.0f), 4f),
            0.0f, padding, 0.0f, 0.0f, 13
        )
        composer.S(1140856918)
        val modelsChanged = composer.i(mapModel) or composer.i(dialogModel)
        var rememberedContent = composer.H()
        if (modelsChanged || rememberedContent === R.l_2.a) {
            rememberedContent = AddressListCallback(mapModel, dialogModel, 0)
            composer.c0(rememberedContent)
        }
        val content = rememberedContent as n6.k_2
        composer.q(false)
        k6.a_2.c(listModifier, null, null, null, null, null, false, content, composer, 6, 254)
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = HistoryListRestart(dialogModel, mapModel, showHeader, changed)
    }
}

fun addressSuggestionList(dialogModel: AddressDialogModel, mapModel: MapSearchModel, composer: p_2, changed: Int) {
    composer.U(1382363632)
    if ((((if (composer.i(dialogModel)) 4 else 2) or changed or (if (composer.i(mapModel)) 32 else 16)) and 0x13) == 18 &&
        composer.y()
    ) {
        composer.M()
    } else {
        val listModifier = androidx.compose.foundation.layout.c_2.k(
            androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.d.b(d0.m_2.a, 1.0f), 4f),
            0.0f, 8f, 0.0f, 0.0f, 13
        )
        composer.S(1107217578)
        val modelsChanged = composer.i(mapModel) or composer.i(dialogModel)
        var rememberedContent = composer.H()
        if (modelsChanged || rememberedContent === R.l_2.a) {
            rememberedContent = AddressListCallback(mapModel, dialogModel, 1)
            composer.c0(rememberedContent)
        }
        val content = rememberedContent as n6.k_2
        composer.q(false)
        k6.a_2.c(listModifier, null, null, null, null, null, false, content, composer, 6, 254)
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = M5.u_2(changed, 3, dialogModel, mapModel)
    }
}

fun messageDialog(state: X_2, composer: p_2, changed: Int) {
    composer.U(2090874360)
    if ((((if (composer.g(state)) 4 else 2) or changed) and 3) == 2 && composer.y()) {
        composer.M()
    } else {
        // An invisible state, or a message without content, shows nothing, but a restart is still
        // registered.
        if (!(state.getValue() as MessageDialogState).visible) {
            val scope = composer.s()
            if (scope != null) {
                scope.d = MessageDialogRestart(state, changed, 8)
                return
            }
            return
        }
        val message = (state.getValue() as MessageDialogState).message
        if (!message.hasContent()) {
            val scope = composer.s()
            if (scope != null) {
                scope.d = MessageDialogRestart(state, changed, 9)
                return
            }
            return
        }
        composer.S(-654153276)
        var rememberedDismiss = composer.H()
        // The dismiss action has no inputs, so it is created once.
        if (rememberedDismiss === R.l_2.a) {
            rememberedDismiss = SimpleAction(2)
            composer.c0(rememberedDismiss)
        }
        val onDismiss = rememberedDismiss as n6.a_2
        composer.q(false)
        I5.d.d(onDismiss, null, Z.b_2.b(1037242575, MessageDialogContent(state, message, 1), composer), composer, 390, 2)
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = MessageDialogRestart(state, changed, 10)
    }
}

fun hasAnyText(first: X_2, second: X_2): Boolean {
    // True when either field holds at least one character.
    return (first.getValue() as R0.y_2).a.n.length > 0 || (second.getValue() as R0.y_2).a.n.length > 0
}

fun confirmMessageDialog(state: X_2) {
    (state.getValue() as MessageDialogState).onConfirm.invoke((state.getValue() as MessageDialogState).message)
    state.setValue(MessageDialogState(6))
}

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
        if (previousOffset != (wordBoundary shr 32).toInt() && previousOffset != (0xffffffffL and wordBoundary).toInt()) {
            return info.a(currentOffset)
        }
        return adjusted.getValue() as J.m_2
    }
    return info.a(currentOffset)
}

fun addDrawListener(view: View?, listener: io.sentry.android.replay.t_2) {
    if (view != null && view.getViewTreeObserver() != null && view.getViewTreeObserver().isAlive()) {
        try {
            view.getViewTreeObserver().addOnDrawListener(listener)
        } catch (e: IllegalStateException) {
            // the observer may die between the check and the call
        }
    }
}

fun addAddress(addresses: r_2<Address>, address: Address) {
    putAddress(addresses, null, address)
}

fun alternativeParsing(builder: z_2, alternatives: Array<n6.k_2>, primary: n6.k_2) {
    if (builder !is R7.b_2) {
        throw IllegalStateException("impossible")
    }
    // The array is copied so that later writes to alternatives do not reach the builder.
    val copied = Arrays.copyOf(alternatives, alternatives.size)
    builder.v(copied, primary)
}

fun resolveOffset(info: J.l_2, crossed: Boolean, isStart: Boolean, adjustment: J.i): J.m_2 {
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
    val direction = (info.e as L0.K).a(offset)
    // The selectable id is kept, and the direction is recomputed for the new offset.
    val selectableId = selection.c
    return J.m_2(direction, offset, selectableId)
}

fun appendChar(builder: z_2, value: Char) {
    builder.c(value.toString())
}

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

fun mergeSizeConstraints(constraints: Long, size: Long): Long {
    // size carries the width in the high and the height in the low 32 bits.
    return H_2.g(
        n_2.j((size shr 32).toInt(), X0.a_2.j(constraints), X0.a_2.h(constraints)),
        n_2.j((size and 0xffffffffL).toInt(), X0.a_2.i(constraints), X0.a_2.g(constraints))
    )
}
