/*
 * Builds the address dialog's Compose UI (a search field with speech input above a history or
 * suggestion list, with a back handler and a focus effect) and a message dialog whose state lives
 * in a remembered MutableState. Each composable function here takes a Composer and a changed
 * bitmask and merges that mask with composer.i, g or h results. Together with composer.y(), that
 * mask chooses between composer.M() and the body, and the function then hands a restart closure to
 * the scope from composer.s(). Remembered values are rebuilt only when a key check reports a
 * change or composer.H() yields R.l_2.a. Non-UI helpers request a receipt PDF and render its first
 * page to a bitmap, keep address entries distinct by bumping tags, repair the selected price list,
 * and build cached vector icons once.
 */
package app.ui.util

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import D0.M0_2
import F.a0_2
import N.G2_2
import N.L1_2
import N.T_2
import N.V1_2
import N.n3_2
import N.o3_2
import N.u2_2
import R.Q_2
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
import android.graphics.PorterDuffColorFilter
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.speech.SpeechRecognizer
import D0.AndroidCompositionLocals_androidKt
import b0.r_2
import common.BackAction
import app.ui3.MessageDialogContent
import common.MessageDialogState
import common.MicButtonComposables
import common.SimpleAction
import app.ui3.MapConfig as ThemeConfig
import dialogs.MessageDialogRestart
import java.io.File
import java.util.Locale
import k0.J_2
import k0.P_2
import k0.u_2
import n5.v_2
import app.dialog.ViewModelAction as BackHandlerRestart
import pl.seldetix.ralteria.viewmodels.AppViewModel
import receipt.ReceiptError
import receipt.ReceiptException
import receipt.SpeechButtonContent
import screens.ScreenRestart
import speech.SpeechResultHandler
import ralteria.commonModels.Address
import app.util4.H_2
import app.util4.w_2
import R.*
import N.*
import k0.*
import R0.*
import L0.*
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.PageFrame
import q0.*
import c.*
import j5.*
import k5.*
import n5.*

/** The app's address dialog, its search and lists, the message dialog, the back handler and their helpers (the file's
 * library code is in ListEditorInternals.kt, left out of the build). */
object ListEditor {

// arrowBackIcon and micIcon start as null and are filled by createArrowBackIcon and createMicIcon
// on their first call. Once filled, those functions return the stored instance.
var arrowBackIcon: q0.e_2? = null

var secondaryIconCache: q0.e_2? = null

var micIcon: q0.e_2? = null

var tertiaryIconCache: q0.e_2? = null

// Takes j7.b_2.t(composer) when the parameters' systemTheme is set, otherwise the stored darkTheme
// flag. The read sits between composer.S and composer.q(false).
fun isDarkTheme(model: AppViewModel, composer: Composer): Boolean {
    composer.S(847275035)
    val dark = if (model.currentParameters().systemTheme) j7.b_2.t(composer) else model.currentParameters().darkTheme
    composer.q(false)
    return dark
}

// Java reads it as the address field's dismiss icon (app.ui2.ScreenContent).
@JvmStatic
@JvmName("getDismissIcon")
fun createArrowBackIcon(): q0.e_2 {
    // A filled cache short-circuits, so the path below runs only while arrowBackIcon is null and
    // every later call returns the same instance.
    val cached = arrowBackIcon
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
    // Storing before returning is what makes the next call take the cached branch above.
    arrowBackIcon = icon
    return icon
}

// Same build-once pattern as createArrowBackIcon, cached in micIcon. micButton calls this in its
// fallback branch on each recomposition, so the cache keeps that cheap.
fun createMicIcon(): q0.e_2 {
    val cached = micIcon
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

// Reports problems as a Result instead of throwing, and each stage maps to its own ReceiptError. A
// failed request gives NoService, an unexpected status gives NoReceipt, a missing file gives
// FileError, and any later read or render failure gives GenerateBitmapError.
suspend fun fetchReceiptBitmap(context: Context, url: String): Result<Bitmap> {
    val response: k5.b_2
    try {
        val client = H5.b_2.a(M5.c_2(9))
        val request = j5.c_2()
        j5.e_2.a(request, url)
        // The no-cache header asks that the response not come from a cache, so each call fetches
        // the current receipt.
        request.c.U0("Cache-Control", "no-cache")
        request.b(v_2.b)
        response = k5.k_2(request, client).c() as k5.b_2
    } catch (e: Throwable) {
        return Result.failure(ReceiptException(e, ReceiptError.NoService))
    }
    // Only a status equal to n5.x_2.r counts as success. Any other status value is concatenated
    // into the failure message.
    if (response.h() != n5.x_2.r) {
        return Result.failure(ReceiptException(Throwable("No receipt - status: " + response.h()), ReceiptError.NoReceipt))
    }
    try {
        // The receipt is written to a fixed name in the external cache directory. Any older copy
        // is deleted first, and the returned flag is ignored.
        val file = File(context.getExternalCacheDir(), "receipt.pdf")
        file.delete()
        val call = response.a()
        val byteArrayClass = ByteArray::class.java
        val kotlinClass = byteArrayClass.kotlin
        // The reflected type is optional: if typeOf throws, null is passed and only the KClass
        // describes the target ByteArray.
        var kotlinType: w_2? = null
        try {
            kotlinType = kotlin.reflect.typeOf<ByteArray>()
        } catch (e: Throwable) {
            // the type is optional for the body conversion
        }
        val bytes = call.a(T5.a_2(kotlinClass, kotlinType)) as ByteArray
        file.writeBytes(bytes)
        // The existence check uses a new File for the same path. writeBytes throws rather than
        // returning on a failed write, so this branch only covers a file that is absent after a
        // write that did not throw.
        val receiptFile = File(context.getExternalCacheDir(), "receipt.pdf")
        if (!receiptFile.exists()) {
            return Result.failure(ReceiptException(Throwable("No file receipt.pdf"), ReceiptError.FileError))
        }
        // Only page 0 is rendered. The nested finally blocks close the page, then the renderer,
        // then the descriptor, in reverse opening order, whether rendering throws or the success
        // path returns.
        val descriptor = ParcelFileDescriptor.open(receiptFile, 268435456)
        try {
            val renderer = PdfRenderer(descriptor)
            try {
                val page = renderer.openPage(0)
                try {
                    // The bitmap takes the page's reported width and height in ARGB_8888, so a 612
                    // by 792 page yields a 612 by 792 bitmap.
                    val bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888)
                    page.render(bitmap, null, null, 2)
                    return Result.success(bitmap)
                } finally {
                    page.close()
                }
            } finally {
                renderer.close()
            }
        } finally {
            descriptor.close()
        }
    } catch (e: Throwable) {
        return Result.failure(ReceiptException(e, ReceiptError.GenerateBitmapError))
    }
}

// Same choice as isDarkTheme, but the non-system fallback is mapDarkTheme, so the map's theme can
// differ from the rest of the UI.
fun isDarkMapTheme(model: AppViewModel, composer: Composer): Boolean {
    composer.S(-1914651399)
    val dark = if (model.currentParameters().systemTheme) j7.b_2.t(composer) else model.currentParameters().mapDarkTheme
    composer.q(false)
    return dark
}

fun openInWaze(model: AppViewModel, address: Address) {
    val location = address.location
    val uri = Uri.parse("waze://?ll=" + location.latitude + "," + location.longitude + "&navigate=no")
    val intent = Intent("android.intent.action.VIEW", uri).setFlags(268435456)
    model.startActivity(intent)
}

// Holds a single remembered value: it is created from a default MessageDialogState the first time
// composer.H() yields R.l_2.a, and returned as stored afterwards. Every later call in that
// position therefore shares one state.
fun rememberMessageDialogState(composer: Composer): MutableState<MessageDialogState> {
    composer.S(-1796766663)
    composer.S(-485330766)
    var remembered = composer.H()
    if (remembered === R.l_2.a) {
        remembered = R.d.K(MessageDialogState(), Q_2.s)
        composer.c0(remembered)
    }
    val state = remembered as MutableState<MessageDialogState>
    composer.q(false)
    composer.q(false)
    return state
}

// Publishes the new names first, then repairs the selection only when the list is non-empty and
// lacks the current priceListName. An empty list leaves the selection untouched.
fun setPriceListNames(model: AppViewModel, priceListNames: List<String>) {
    model.priceListNames.setValue(priceListNames)
    if (!priceListNames.isEmpty() && !priceListNames.contains(model.currentParameters().priceListName)) {
        model.setLocalParameters(
            model.currentParameters().copy(
                priceListName = if (priceListNames.size >= 2) priceListNames.get(0) else ""
            )
        )
    }
}

// Keeps entries distinct by raising the incoming address's tag until no entry has the same
// formatAddress().hashCode() plus tag. Each match restarts the scan from the list's start, and a
// full pass without a match leaves the loop.
fun putAddress(addresses: r_2<Address>, index: Int?, address: Address) {
    var newAddress = address
    // The counter starts at 1 whatever tag the incoming address carries, and each match consumes
    // the next value.
    var duplicateIndex = 1
    outer@ while (!addresses.isEmpty()) {
        val iterator = addresses.listIterator()
        while (iterator.hasNext()) {
            val existing = iterator.next()
            // Worked example: the list holds X with tag 0 and X with tag 1, and X arrives with tag
            // 0. The first pass matches and sets tag 1, the second matches the tag-1 entry and
            // sets tag 2, and the third pass finds nothing, so X is stored with tag 2.
            if (existing.formatAddress().hashCode() + existing.tag == newAddress.formatAddress().hashCode() + newAddress.tag) {
                newAddress = newAddress.copy(tag = duplicateIndex)
                duplicateIndex++
                continue@outer
            }
        }
        break
    }
    // A null index appends; otherwise the entry at index is replaced. Because the scan above
    // includes that entry, replacing an address with an equal one still raises its tag.
    if (index == null) {
        addresses.add(newAddress)
        return
    }
    addresses.set(index, newAddress)
}

fun addressSearchField(
    dialogModel: AddressDialogModel,
    mapModel: MapSearchModel,
    focusRequester: i0.n_2,
    composer: Composer,
    changed: Int
) {
    composer.U(1883061779)
    // Worked mask: addressDialogScreen passes 384, and if composer.i reports neither model the
    // value is 384 or 2 or 16 = 402. Since 402 and 0x93 = 146, composer.y() then decides. A
    // reported model swaps 2 for 4 or 16 for 32, dropping a masked bit so the value is no longer
    // 146.
    if (((changed or (if (composer.i(dialogModel)) 4 else 2) or (if (composer.i(mapModel)) 32 else 16)) and 0x93) == 146 &&
        composer.y()
    ) {
        composer.M()
    } else {
        composer.S(1461654352)
        val mapModelChanged = composer.i(mapModel)
        var rememberedResult = composer.H()
        val empty = R.l_2.a
        // Every remembered value below follows one rule: it is rebuilt when its key check reports
        // a change or composer.H() gives R.l_2.a, then passed to composer.c0. MapModelCallback
        // variant 0 is wrapped by SpeechResultHandler, while variant 1 further down is the field's
        // value change handler.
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
        // The launcher is built from the contract and that handler. It is one of the keys for the
        // SpeechLaunchEffect below and is also handed to the trailing SpeechButtonContent, so a
        // new launcher rebuilds the effect.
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
        // The field shows mapModel.query and writes changes back through MapModelCallback variant
        // 1. The two scheme members passed for focused and unfocused are both member n.
        val value = mapModel.query.getValue() as R0.y_2
        val textStyle = (composer.l(o3_2.a) as n3_2).g
        val colorScheme = T_2.a
        val focusedColor = (composer.l(colorScheme) as ColorScheme).n
        val unfocusedColor = (composer.l(colorScheme) as ColorScheme).n
        val colors = u2_2.c(
            (composer.l(colorScheme) as ColorScheme).o,
            (composer.l(colorScheme) as ColorScheme).o,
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
    // Registered after both branches, so the D5.h_2 restart closure receives the caller's original
    // changed value rather than the merged mask.
    val scope = composer.s()
    if (scope != null) {
        scope.d = D5.h_2(dialogModel, mapModel, focusRequester, changed, 3)
    }
}

@JvmStatic
fun launchSpeechRecognition(launcher: c.g_2, context: Context) {
    // Uses the platform speech recognition action with a free-form language model, the default
    // Locale and a prompt from a string resource. Recognized text is not returned here, only
    // whatever the launcher's callback receives.
    val intent = Intent("android.speech.action.RECOGNIZE_SPEECH")
    intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
    intent.putExtra("android.speech.extra.LANGUAGE", Locale.getDefault())
    intent.putExtra("android.speech.extra.PROMPT", context.getString(2131755535))
    launcher.a(intent)
}

@JvmStatic
fun stringResource(id: Int, composer: Composer): String {
    // Resolves the string through the Context composition local on each call, so it follows that
    // context's resources.
    composer.l(AndroidCompositionLocals_androidKt.a)
    return (composer.l(AndroidCompositionLocals_androidKt.b) as Context).getResources().getString(id)
}

// Passes the light key, dark key and map key, plus isDarkMapTheme's result read through the same
// composer, in the order ThemeConfig takes them.
fun themeConfig(model: AppViewModel, composer: Composer): ThemeConfig {
    composer.S(1932294529)
    val config = ThemeConfig(
        model.currentParameters().mapLightThemeKey,
        model.currentParameters().mapDarkThemeKey,
        model.currentParameters().mapKey,
        isDarkMapTheme(model, composer)
    )
    composer.q(false)
    return config
}

fun addressDialogScreen(model: AppViewModel, composer: Composer, changed: Int) {
    composer.U(94790493)
    // The merged mask can skip only when (dirty and 3) == 2; for example, changed 0 with the model
    // not reported gives 2.
    val dirty = (if (composer.i(model)) 4 else 2) or changed
    if ((dirty and 3) == 2 && composer.y()) {
        composer.M()
    } else {
        composer.S(-631740555)
        var rememberedFocus = composer.H()
        val empty = R.l_2.a
        // The focus requester has no keys, so it is created once and shared by the search field
        // and FocusEffect for the life of this position.
        if (rememberedFocus === empty) {
            rememberedFocus = i0.n_2()
            composer.c0(rememberedFocus)
        }
        val focusRequester = rememberedFocus as i0.n_2
        composer.q(false)
        val dialogModel = model.addressDialog
        val mapModel = dialogModel.mapModel
        // Without a map model, nothing is drawn: ScreenRestart variant 11 is registered and the
        // function returns before the layout starts.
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
        // The compound-hash step runs only when composer.O is set or composer.H() differs from the
        // compound key read above.
        if (composer.O || composer.H() != compoundKey) {
            h1.i.r(compoundKey, composer, compoundKey, setCompoundHash)
        }
        R.d.R(composer, materialized, C0.i.c)
        // Passing 384 as changed feeds the search field's mask; see the worked value there.
        addressSearchField(dialogModel, mapModel, focusRequester, composer, 384)
        y.c_2.b(composer, y.u_2.b(y.u_2.a, d0.m_2.a, 1.0f))
        // The history shows only when search has no results and history has items, and its header
        // only when the query text is non-empty. Example: empty query, no results, three history
        // entries gives the history without a header, while any result switches to suggestions.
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
        // Masking with 0xe forwards only the model's bits, so backHandler computes onBack's bits
        // itself.
        backHandler(model, onBack, composer, dirty and 0xe)
        val effectKey = C_2.a
        composer.S(-631716174)
        val effectChanged = composer.i(dialogModel) or composer.i(mapModel)
        var rememberedEffect = composer.H()
        if (effectChanged || rememberedEffect === empty) {
            // The FocusEffect is rebuilt when either model is reported and is launched with the
            // constant key C_2.a.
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

fun backHandler(model: AppViewModel, onBack: n6.a_2, composer: Composer, changed: Int) {
    composer.U(1930322390)
    var dirty: Int
    // Each argument's bits come from changed when already set there, otherwise from composer.i.
    // With changed 0 and nothing reported, the mask is 2 or 16 = 18, and 18 and 0x13 = 18, so
    // composer.y() decides.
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
        // BackAction is rebuilt when onBack's bits equal 32 or composer.i(model) is true, then
        // passed to H_2.a with true as its first argument.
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

fun micButton(onClick: n6.a_2, composer: Composer, changed: Int) {
    composer.U(-369700977)
    val dirty = (if (composer.i(onClick)) 4 else 2) or changed
    if ((dirty and 3) == 2 && composer.y()) {
        composer.M()
    } else {
        composer.S(-1192465938)
        // Availability is false when composer.l(M0_2.a) yields true; otherwise SpeechRecognizer
        // checks the current Context. The check repeats on each recomposition.
        val available = if (composer.l(M0_2.a) as Boolean) false
        else SpeechRecognizer.isRecognitionAvailable(composer.l(AndroidCompositionLocals_androidKt.b) as Context)
        composer.q(false)
        if (available) {
            composer.S(537478082)
            V1_2.d(onClick, null, false, null, MicButtonComposables.icon, composer, (dirty and 0xe) or 0x30000, 30)
            composer.q(false)
        } else {
            // The fallback draws the mic icon without onClick, so it takes no taps. The color
            // filter comes from k0.n_2.a.a on API 29 and above and from PorterDuffColorFilter
            // below, both built from tint and 5.
            composer.S(537760151)
            val icon = createMicIcon()
            val tint = u_2.b(0.4f, (composer.l(T_2.a) as ColorScheme).o)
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

@JvmStatic
fun addressHistoryList(
    dialogModel: AddressDialogModel,
    mapModel: MapSearchModel,
    showHeader: Boolean,
    composer: Composer,
    changed: Int
) {
    composer.U(-679603370)
    // Like the search field's mask, but the third bit comes from composer.h(showHeader). With
    // changed 0, nothing reported and showHeader unchanged, the value is 2 or 16 or 128 = 146, so
    // composer.y() decides.
    if (((changed or (if (composer.i(dialogModel)) 4 else 2) or (if (composer.i(mapModel)) 32 else 16) or
                (if (composer.h(showHeader)) 256 else 128)) and 0x93) == 146 && composer.y()
    ) {
        composer.M()
    } else {
        composer.S(1140834226)
        val modifier = d0.m_2.a
        // The header shows only when showHeader is true; the title below it always shows.
        if (showHeader) {
            val padding = 8f
            val headerModifier = androidx.compose.foundation.layout.c_2.k(
                androidx.compose.foundation.layout.c_2.g(modifier, padding),
                0.0f, 0.0f, 0.0f, padding, 7
            )
            val header = stringResource(2131755171, composer)
            val headerStyle = (composer.l(o3_2.a) as n3_2).j
            G2_2.b(
                header, headerModifier, (composer.l(T_2.a) as ColorScheme).w, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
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
            // AddressListCallback variant 0 supplies the history rows, while addressSuggestionList
            // uses variant 1 with the same list modifier chain.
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

fun addressSuggestionList(dialogModel: AddressDialogModel, mapModel: MapSearchModel, composer: Composer, changed: Int) {
    composer.U(1382363632)
    // With changed 0 and neither model reported, the mask is 2 or 16 = 18, and 18 and 0x13 = 18,
    // so composer.y() decides.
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

fun messageDialog(state: MutableState<MessageDialogState>, composer: Composer, changed: Int) {
    composer.U(2090874360)
    if ((((if (composer.g(state)) 4 else 2) or changed) and 3) == 2 && composer.y()) {
        composer.M()
    } else {
        // A hidden state draws nothing: MessageDialogRestart variant 8 is registered and the
        // function returns. An invalid message below does the same with variant 9.
        if (!(state.getValue() as MessageDialogState).visible) {
            val scope = composer.s()
            if (scope != null) {
                scope.d = MessageDialogRestart(state, changed, 8)
                return
            }
            return
        }
        val message = (state.getValue() as MessageDialogState).message
        if (!message.isValid()) {
            val scope = composer.s()
            if (scope != null) {
                scope.d = MessageDialogRestart(state, changed, 9)
                return
            }
            return
        }
        composer.S(-654153276)
        var rememberedDismiss = composer.H()
        // The dismiss action has no inputs, so it is created once and never rebuilt.
        if (rememberedDismiss === R.l_2.a) {
            rememberedDismiss = SimpleAction(2)
            composer.c0(rememberedDismiss)
        }
        val onDismiss = rememberedDismiss as n6.a_2
        composer.q(false)
        // The content closure receives both the state and the message already checked as valid.
        I5.d.d(onDismiss, null, Z.b_2.b(1037242575, MessageDialogContent(state, message, 1), composer), composer, 390, 2)
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = MessageDialogRestart(state, changed, 10)
    }
}

// onConfirm runs with the current message before the state is replaced by a fresh
// MessageDialogState. The callback therefore still sees the old state, and the reset happens only
// if onConfirm returns without throwing.
fun confirmMessageDialog(state: MutableState<MessageDialogState>) {
    (state.getValue() as MessageDialogState).onConfirm.invoke((state.getValue() as MessageDialogState).message)
    state.setValue(MessageDialogState())
}

fun addAddress(addresses: r_2<Address>, address: Address) {
    // Appends under the same tag-bumping rule that putAddress applies.
    putAddress(addresses, null, address)
}

// The names the rest of the app calls these by: MainActivity's message dialog (its state and the dialog), its error and
// receipt pages (written pages, see README), the route list's and the price-list sync's.
@Composable
fun rememberScope() = rememberMessageDialogState(currentComposer)

// Passes changed 0, so messageDialog's mask depends only on composer.g(state).
@Composable
fun Dispose(scope: MutableState<MessageDialogState>) = messageDialog(scope, currentComposer, 0)

// Shows PageFrame with the page_error string resource and false.
@Composable
fun errorContent(model: AppViewModel) = PageFrame(model, pl.seldetix.ralteria.R.string.page_error, false)

// Forwards to PaymentScreen with changed 0.
@Composable
fun receiptContent(model: AppViewModel) = app.factory.TripUi.PaymentScreen(model, currentComposer, 0)

// A null index appends, and any other index replaces that entry after the duplicate-tag pass.
fun upsertAddress(addresses: r_2<Address>, index: Int?, address: Address) = putAddress(addresses, index, address)

// Publishes the names and repairs the selection exactly as setPriceListNames does.
fun applyUpdates(model: AppViewModel, priceListNames: List<String>) = setPriceListNames(model, priceListNames)

// Forwards to addAddress, which appends through putAddress with a null index.
fun add(addresses: r_2<Address>, address: Address) = addAddress(addresses, address)
}
