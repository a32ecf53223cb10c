/*
 * Builds the Compose screens and widgets of the trip and driver area: a side menu, a driver info
 * block with demo and warning badges, a fare summary, a surcharge dialog, a version confirmation
 * panel, a collapsing header layout and a search field. Most functions merge their Composer checks
 * into a dirty bit mask and call composer.M() instead of the body when every argument reads as
 * unchanged and composer.y() holds. At the end they hand a lambda that carries the same arguments
 * to the scope returned by composer.s(). Callbacks and states are stored through composer.H() and
 * composer.c0() and rebuilt only when their keys change. Four vector icons are built on first use
 * and kept in companion fields. loadingContent starts the login flow through start while
 * MainScreen renders, and both share the PermissionViewModel stored on the model.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.util4

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import D0.z0
import N.B2_2
import N.G2_2
import N.V1_2
import N.m2_2
import N.n3_2
import N.o3_2
import N.p2
import N.u2_2
import R.N0_2
import R.m0_2
import R2.w0_2
import X8.Q_2
import X8.Z_2
import X8.a0_2
import X8.c0_2
import X8.d0_2
import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.input.TextFieldValue
import app.ui3.ScrollPositionHolder
import app.viewmodel.coroutines.loginFlow
import androidx.compose.ui.platform.LocalContext
import app.models.RemoteParameters
import app.models.VehicleTypes
import app.ui.dialogs.ViewModelAction2
import app.viewmodel.coroutines.PermissionViewModel
import app.viewmodel.coroutines.TimerViewModel
import k0.*
import androidx.compose.material.icons.filled.ShoppingCart
import pl.seldetix.ralteria.viewmodels.AppViewModel
import ralteria.commonModels.XSurcharge
import y.S_2
import y.a
import R.*
import N.*
import I1.*
import q0.*
import W8.*
import d0.i
import X0.n

abstract class TripDetailsHelper {
    /**
     * The four icon fields are shared by every caller in the process and are never cleared, so
     * each icon is built at most once while its field stays set.
     */
    companion object {
        /**
         * Filled lazily by getLiveHelpIcon; because the field is a public var, a value assigned
         * from outside is returned instead of the built icon.
         */
        @JvmField
        var liveHelpIconCache: q0.e_2? = null

        /**
         * Filled on the first MenuItems composition with Icons.Filled.ShoppingCart and reused
         * afterwards.
         */
        @JvmField
        var cartIconCache: q0.e_2? = null

        /**
         * Set the first time MenuItems shows the taxi entry; stays null while
         * settings.useChooseCar is false.
         */
        @JvmField
        var taxiIconCache: q0.e_2? = null

        /**
         * Set the first time MenuItems shows the receipt entry, which happens only while
         * summary.isValid() holds.
         */
        @JvmField
        var receiptIconCache: q0.e_2? = null

        /**
         * Returns the cached icon when one exists; otherwise it runs the fixed path steps, closing
         * each sub-path with path.h(), builds the icon through builder.b() and stores it.
         * MenuItems calls it twice per composition, once for the help item and once for the about
         * item, so both get the same object.
         */
        @JvmStatic
        fun getLiveHelpIcon(): q0.e_2 {
            liveHelpIconCache?.let { return it }
            val builder = q0.d("AutoMirrored.Filled.LiveHelp", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
            val fill = P_2(k0.u_2.b)
            // I1.j(11, false) yields the path object whose steps follow; the three sub-paths each
            // end with path.h(), and their order matters because later steps continue from the
            // previous point.
            val path = I1.j(11, false)
            path.s(19.0f, 2.0f)
            path.q(5.0f, 2.0f)
            path.j(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            path.A(14.0f)
            path.j(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
            path.p(4.0f)
            path.r(3.0f, 3.0f)
            path.r(3.0f, -3.0f)
            path.p(4.0f)
            path.j(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.q(21.0f, 4.0f)
            path.j(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            path.h()
            path.s(13.0f, 18.0f)
            path.p(-2.0f)
            path.A(-2.0f)
            path.p(2.0f)
            path.A(2.0f)
            path.h()
            path.s(15.07f, 10.25f)
            path.r(-0.9f, 0.92f)
            path.i(13.45f, 11.9f, 13.0f, 12.5f, 13.0f, 14.0f)
            path.p(-2.0f)
            path.A(-0.5f)
            path.j(0.0f, -1.1f, 0.45f, -2.1f, 1.17f, -2.83f)
            path.r(1.24f, -1.26f)
            path.j(0.37f, -0.36f, 0.59f, -0.86f, 0.59f, -1.41f)
            path.j(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            path.w(-2.0f, 0.9f, -2.0f, 2.0f)
            path.q(8.0f, 8.0f)
            path.j(0.0f, -2.21f, 1.79f, -4.0f, 4.0f, -4.0f)
            path.w(4.0f, 1.79f, 4.0f, 4.0f)
            path.j(0.0f, 0.88f, -0.36f, 1.68f, -0.93f, 2.25f)
            path.h()
            // Attaches the finished step list path.n to the builder with the single fill created
            // above; without this the built icon would have no drawn shape.
            q0.d.a(builder, path.n, fill)
            // The also block assigns the cache only after builder.b() returns, so an exception
            // during the build leaves the field null and the next call tries again.
            return builder.b().also { liveHelpIconCache = it }
        }

        /**
         * Creates the Q_2 around the scroll state from k5.f_2.p only when the stored value is
         * identical to R.l_2.a. Later compositions return the first Q_2 unchanged, even if
         * k5.f_2.p hands back a different scroll state.
         */
        @JvmStatic
        fun rememberCollapsingHeaderState(composer: Composer): Q_2 {
            composer.S(378273483)
            val scrollState: ScrollState = k5.f_2.p(composer)
            composer.S(-998047865)
            var state = composer.H()
            if (state === R.l_2.a) {
                state = Q_2(scrollState)
                composer.c0(state)
            }
            // The two q(false) calls close the two S groups opened above in reverse order; the
            // cast to Q_2 after them relies on the stored value always being the object created
            // here.
            composer.q(false)
            composer.q(false)
            return state as Q_2
        }

        /**
         * Forwards enabled and onBack to the androidx activity BackHandler through composeOn; the
         * changed argument is accepted but not read.
         */
        @JvmStatic
        fun BackHandler(enabled: Boolean, onBack: n6.a_2, composer: Composer, changed: Int) {
            R.composeOn(composer) { androidx.activity.compose.BackHandler(enabled) { onBack() } }
        }

        /**
         * Trip entries appear only when settings.r or settings.s is set. The taxi item also needs
         * settings.t, and the receipt and history items need summary.isValid().
         */
        @JvmStatic
        fun MenuItems(model: AppViewModel, composer: Composer, changed: Int) {
            // The skip test uses the low two bits: with composer.i(model) true the value is
            // changed and 3, which must equal 2; with it false, 2 is or-ed in, so the test passes
            // whenever bit 0 of changed is clear. Only then, and if composer.y() is true,
            // composer.M() replaces the body.
            composer.U(-1041901462)
            if (((changed or (if (composer.i(model)) 4 else 2)) and 3) == 2 && composer.y()) {
                composer.M()
            } else {
                // The timer summary decides whether the receipt and history items appear, and the
                // account model supplies the driver settings that decide which trip items appear.
                val summary = model.timerModel.getUiState()
                val settingsHolder = model.accountModel
                val settings = settingsHolder.state().driver
                composer.S(1082417590)
                val empty = R.l_2.a
                val root = d0.m_2.a
                // The trip block (taxi, receipt, history, then a 16f spacer and separator) is
                // emitted only when useRalteRia or useXDrogomierz is true; the shop, help and
                // about items below are emitted in every case.
                if (settings.useRalteRia || settings.useXDrogomierz) {
                    composer.S(1082419171)
                    // The taxi item needs useChooseCar on top of the block condition above; e.g.
                    // useXDrogomierz true with useChooseCar false shows receipt and history but no
                    // taxi.
                    if (settings.useChooseCar) {
                        val taxiTitle = d6.g_2.b0(2131755077, composer)
                        var taxiIcon = taxiIconCache
                        // Builds the taxi icon from its path steps only on the first need and
                        // stores it in taxiIconCache, so later compositions skip the whole builder
                        // block.
                        if (taxiIcon == null) {
                            val builder = q0.d("Filled.LocalTaxi", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fill = P_2(k0.u_2.b)
                            val path = P1.a_2.c(18.92f, 6.01f)
                            path.i(18.72f, 5.42f, 18.16f, 5.0f, 17.5f, 5.0f)
                            path.q(15.0f, 5.0f)
                            path.q(15.0f, 3.0f)
                            path.q(9.0f, 3.0f)
                            path.A(2.0f)
                            path.q(6.5f, 5.0f)
                            path.j(-0.66f, 0.0f, -1.21f, 0.42f, -1.42f, 1.01f)
                            path.q(3.0f, 12.0f)
                            path.A(8.0f)
                            path.j(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
                            path.p(1.0f)
                            path.j(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                            path.A(-1.0f)
                            path.p(12.0f)
                            path.A(1.0f)
                            path.j(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
                            path.p(1.0f)
                            path.j(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                            path.A(-8.0f)
                            path.r(-2.08f, -5.99f)
                            path.h()
                            path.s(6.5f, 16.0f)
                            path.j(-0.83f, 0.0f, -1.5f, -0.67f, -1.5f, -1.5f)
                            path.v(5.67f, 13.0f, 6.5f, 13.0f)
                            path.w(1.5f, 0.67f, 1.5f, 1.5f)
                            path.v(7.33f, 16.0f, 6.5f, 16.0f)
                            path.h()
                            path.s(17.5f, 16.0f)
                            path.j(-0.83f, 0.0f, -1.5f, -0.67f, -1.5f, -1.5f)
                            path.w(0.67f, -1.5f, 1.5f, -1.5f)
                            path.w(1.5f, 0.67f, 1.5f, 1.5f)
                            path.w(-0.67f, 1.5f, -1.5f, 1.5f)
                            path.h()
                            path.s(5.0f, 11.0f)
                            path.r(1.5f, -4.5f)
                            path.p(11.0f)
                            path.q(19.0f, 11.0f)
                            path.q(5.0f, 11.0f)
                            path.h()
                            q0.d.a(builder, path.n, fill)
                            taxiIcon = builder.b()
                            taxiIconCache = taxiIcon
                        }
                        // The tint is read from the ColorScheme provided by N.T_2.a each
                        // composition, so a theme change updates it without touching the cached
                        // icon.
                        val taxiTint = (composer.l(N.T_2.a) as ColorScheme).f
                        composer.S(1082427641)
                        val taxiChanged = composer.i(model)
                        var onTaxiClick = composer.H()
                        // The click lambda N8.a_2(model, 21) is rebuilt when composer.i(model)
                        // reports a change or nothing is stored yet; otherwise the stored lambda
                        // is reused so the item sees the same instance.
                        if (taxiChanged || onTaxiClick === empty) {
                            onTaxiClick = N8.a_2(model, 21)
                            composer.c0(onTaxiClick)
                        }
                        composer.q(false)
                        // Every menu item is drawn through this same s8.l_2.j call, differing only
                        // in icon, tint, title and click lambda; the trailing 0 and 17 are the
                        // same for all of them.
                        s8.l_2.j(null, taxiIcon, taxiTint, taxiTitle, 0L, onTaxiClick as n6.a_2, composer, 0, 17)
                    }
                    composer.q(false)
                    composer.S(1082430348)
                    // Receipt and history share this condition, so they appear or disappear
                    // together.
                    if (summary.isValid()) {
                        val receiptTitle = d6.g_2.b0(2131755108, composer)
                        var receiptIcon = receiptIconCache
                        if (receiptIcon == null) {
                            // The receipt icon is one outline path plus four small shapes, all
                            // filled with the same color value k0.u_2.b.
                            val builder = q0.d("AutoMirrored.Filled.ReceiptLong", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
                            val black = k0.u_2.b
                            val fill = P_2(black)
                            val path = I1.j(11, false)
                            path.s(19.5f, 3.5f)
                            path.q(18.0f, 2.0f)
                            path.r(-1.5f, 1.5f)
                            path.q(15.0f, 2.0f)
                            path.r(-1.5f, 1.5f)
                            path.q(12.0f, 2.0f)
                            path.r(-1.5f, 1.5f)
                            path.q(9.0f, 2.0f)
                            path.q(7.5f, 3.5f)
                            path.q(6.0f, 2.0f)
                            path.A(14.0f)
                            path.o(3.0f)
                            path.A(3.0f)
                            path.j(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f)
                            path.p(12.0f)
                            path.j(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f)
                            path.z(2.0f)
                            path.q(19.5f, 3.5f)
                            path.h()
                            path.s(19.0f, 19.0f)
                            path.j(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
                            path.w(-1.0f, -0.45f, -1.0f, -1.0f)
                            path.A(-3.0f)
                            path.o(8.0f)
                            path.z(5.0f)
                            path.p(11.0f)
                            path.z(19.0f)
                            path.h()
                            q0.d.a(builder, path.n, fill)
                            // Each of the four shapes gets its own fill object and its own list of
                            // steps, starting with q0.m_2 at a fixed point and ending with the
                            // shared close entry.
                            val firstFill = P_2(black)
                            val firstLine = ArrayList<Any>(32)
                            firstLine.add(q0.m_2(9.0f, 7.0f))
                            firstLine.add(q0.s_2(6.0f))
                            firstLine.add(q0.y_2(2.0f))
                            firstLine.add(q0.s_2(-6.0f))
                            // The same close object from q0.i.c ends all four step lists.
                            val close = q0.i.c
                            firstLine.add(close)
                            q0.d.a(builder, firstLine, firstFill)
                            val secondFill = P_2(black)
                            val secondLine = ArrayList<Any>(32)
                            secondLine.add(q0.m_2(16.0f, 7.0f))
                            secondLine.add(q0.s_2(2.0f))
                            secondLine.add(q0.y_2(2.0f))
                            secondLine.add(q0.s_2(-2.0f))
                            secondLine.add(close)
                            q0.d.a(builder, secondLine, secondFill)
                            val thirdFill = P_2(black)
                            val thirdLine = ArrayList<Any>(32)
                            thirdLine.add(q0.m_2(9.0f, 10.0f))
                            thirdLine.add(q0.s_2(6.0f))
                            thirdLine.add(q0.y_2(2.0f))
                            thirdLine.add(q0.s_2(-6.0f))
                            thirdLine.add(close)
                            q0.d.a(builder, thirdLine, thirdFill)
                            val fourthFill = P_2(black)
                            val fourthLine = ArrayList<Any>(32)
                            fourthLine.add(q0.m_2(16.0f, 10.0f))
                            fourthLine.add(q0.s_2(2.0f))
                            fourthLine.add(q0.y_2(2.0f))
                            fourthLine.add(q0.s_2(-2.0f))
                            fourthLine.add(close)
                            q0.d.a(builder, fourthLine, fourthFill)
                            receiptIcon = builder.b()
                            receiptIconCache = receiptIcon
                        }
                        val colorsLocal = N.T_2.a
                        val receiptTint = (composer.l(colorsLocal) as ColorScheme).f
                        composer.S(1082439007)
                        val receiptChanged = composer.i(model)
                        var onReceiptClick = composer.H()
                        if (receiptChanged || onReceiptClick === empty) {
                            onReceiptClick = N8.a_2(model, 22)
                            composer.c0(onReceiptClick)
                        }
                        composer.q(false)
                        s8.l_2.j(null, receiptIcon, receiptTint, receiptTitle, 0L, onReceiptClick as n6.a_2, composer, 0, 17)
                        // Unlike the other icons, the history icon comes from p6.b_2.E() on every
                        // composition and is not stored in a companion field.
                        val historyTitle = d6.g_2.b0(2131755066, composer)
                        val historyIcon = p6.b_2.E()
                        val historyTint = (composer.l(colorsLocal) as ColorScheme).f
                        composer.S(1082448769)
                        val historyChanged = composer.i(model)
                        var onHistoryClick = composer.H()
                        if (historyChanged || onHistoryClick === empty) {
                            onHistoryClick = N8.a_2(model, 23)
                            composer.c0(onHistoryClick)
                        }
                        composer.q(false)
                        s8.l_2.j(null, historyIcon, historyTint, historyTitle, 0L, onHistoryClick as n6.a_2, composer, 0, 17)
                    }
                    composer.q(false)
                    // Separates the trip block from the shop item with a 16f spacer and an
                    // H5.b_2.b separator; both are emitted only inside the trip block.
                    y.c_2.b(composer, androidx.compose.foundation.layout.d.c(root, 16f))
                    H5.b_2.b(null, null, 0L, composer, 0, 7)
                }
                composer.q(false)
                // The context is read here because the help item's click lambda captures it.
                val context = composer.l(LocalContext) as Context
                val shopTitle = d6.g_2.b0(2131755456, composer)
                // The shopping cart icon is taken from the Material icon set once and then reused
                // from cartIconCache.
                var cartIcon = cartIconCache
                if (cartIcon == null) {
                    cartIcon = androidx.compose.material.icons.Icons.Filled.ShoppingCart
                    cartIconCache = cartIcon
                }
                val shopTint: Long
                // The shop item's tint depends on settingsHolder.warningVisible.
                if (settingsHolder.warningVisible) {
                    // With warningVisible true the tint comes from the scheme's w field, otherwise
                    // from f like every other item; each branch opens and closes its own group so
                    // the group structure stays balanced either way.
                    composer.S(1082461951)
                    shopTint = (composer.l(N.T_2.a) as ColorScheme).w
                    composer.q(false)
                } else {
                    composer.S(1082463779)
                    shopTint = (composer.l(N.T_2.a) as ColorScheme).f
                    composer.q(false)
                }
                composer.S(1082464798)
                val shopChanged = composer.i(model)
                var onShopClick = composer.H()
                if (shopChanged || onShopClick === empty) {
                    onShopClick = N8.a_2(model, 24)
                    composer.c0(onShopClick)
                }
                composer.q(false)
                s8.l_2.j(null, cartIcon, shopTint, shopTitle, 0L, onShopClick as n6.a_2, composer, 0, 17)
                y.c_2.b(composer, androidx.compose.foundation.layout.d.c(root, 16f))
                H5.b_2.b(null, null, 0L, composer, 0, 7)
                val helpTitle = d6.g_2.b0(2131755182, composer)
                val helpIcon = getLiveHelpIcon()
                val colorsLocal = N.T_2.a
                val helpTint = (composer.l(colorsLocal) as ColorScheme).f
                composer.S(1082476495)
                // The help lambda captures both context and model, so it is rebuilt when either
                // one reports a change through composer.i.
                val helpChanged = composer.i(context) or composer.i(model)
                var onHelpClick = composer.H()
                if (helpChanged || onHelpClick === empty) {
                    onHelpClick = P8.B_2(context, model, 0)
                    composer.c0(onHelpClick)
                }
                composer.q(false)
                s8.l_2.j(null, helpIcon, helpTint, helpTitle, 0L, onHelpClick as n6.a_2, composer, 0, 17)
                val aboutTitle = d6.g_2.b0(2131755181, composer)
                // The about item reuses the live help icon, so help and about look alike and
                // differ only in title and click lambda N8.a_2(model, 18).
                val aboutIcon = getLiveHelpIcon()
                val aboutTint = (composer.l(colorsLocal) as ColorScheme).f
                composer.S(1082488259)
                val aboutChanged = composer.i(model)
                var onAboutClick = composer.H()
                if (aboutChanged || onAboutClick === empty) {
                    onAboutClick = N8.a_2(model, 18)
                    composer.c0(onAboutClick)
                }
                composer.q(false)
                s8.l_2.j(null, aboutIcon, aboutTint, aboutTitle, 0L, onAboutClick as n6.a_2, composer, 0, 17)
            }
            // When composer.s() yields a scope, its d field gets a lambda built from the same
            // model and changed with tag 14; each function in this companion passes its own tag.
            val scope: m0_2? = composer.s()
            if (scope != null) {
                scope.d = N8.c_2(model, changed, 14)
            }
        }

        @JvmStatic
        fun SurchargesDialog(
            surcharges: List<*>?,
            surchargesValue: List<*>,
            countValue: Int,
            amountValue: Double,
            onClose: n6.p_2,
            composer: Composer,
            changed: Int
        ) {
            // SurchargesDialog gives each of its five parameters a bit pair in dirty: surcharges
            // 2/4, surchargesValue 16/32, countValue 128/256, amountValue 1024/2048, onClose
            // 8192/16384. A group is checked only when changed leaves its bits at zero.
            composer.U(505126474)
            var dirty = if ((changed and 6) == 0) (if (composer.i(surcharges)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.i(surchargesValue)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.e(countValue)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.c(amountValue)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.i(onClose)) 16384 else 8192)
            }
            // 0x2493 is 9363 and 9362 is one less, so the body is skipped only when all five
            // groups carry their low bit (2, 16, 128, 1024, 8192) and bit 0 is clear, i.e. every
            // parameter reads as unchanged, and composer.y() holds.
            if ((dirty and 0x2493) == 9362 && composer.y()) {
                composer.M()
            } else {
                composer.S(445332787)
                var selectedStored = composer.H()
                val empty = R.l_2.a
                val policy = R.Q_2.s
                // The selection state is seeded from surchargesValue only on first composition; a
                // later surchargesValue does not reset it, because the state is created only while
                // the stored value is R.l_2.a.
                if (selectedStored === empty) {
                    selectedStored = R.d.K(surchargesValue, policy)
                    composer.c0(selectedStored)
                }
                val selectedState = selectedStored as MutableState<Any?>
                // P1.a_2.d closes the previous group and opens the next one with the given key,
                // returning the value stored there, so each remembered state sits in its own
                // group.
                var zeroStored = P1.a_2.d(composer, false, 445335293)
                if (zeroStored === empty) {
                    // The zero flag starts true only when amountValue is exactly 0.0; e.g. 0.0
                    // gives true and 0.01 gives false.
                    zeroStored = R.d.K(amountValue == 0.0, policy)
                    composer.c0(zeroStored)
                }
                val zeroState = zeroStored as MutableState<Any?>
                var totalStored = P1.a_2.d(composer, false, 445337966)
                if (totalStored === empty) {
                    // The total starts as s8.l_2.I(amountValue, countValue) and, like the other
                    // two states, is not recomputed from later parameter values.
                    totalStored = R.d.K(s8.l_2.I(amountValue, countValue), policy)
                    composer.c0(totalStored)
                }
                val totalState = totalStored as MutableState<Any?>
                composer.q(false)
                // Both input fields start from absolute values, so a countValue of -3 shows as 3
                // and an amountValue of -12.5 as 12.5.
                val countField: a0_2 = Z_2.b(Math.abs(countValue), composer, 2)
                val amountField: c0_2 = X8.b0_2.b(Math.abs(amountValue), 2, composer)
                composer.S(445350414)
                var validStored = composer.H()
                if (validStored === empty) {
                    // validState is created once from D5.I_2 over the two fields and zeroState;
                    // R.d.D wraps that lambda, and validState is cast to N0_2 for its value.
                    validStored = R.d.D(D5.I_2(countField, amountField, zeroState, 13))
                    composer.c0(validStored)
                }
                val validState = validStored as N0_2<Any?>
                composer.q(false)
                composer.S(445356647)
                // The dismiss lambda is rebuilt only when onClose's bits equal 16384, the value
                // set when composer.i(onClose) reported a change, or when nothing is stored yet.
                val closeChanged = (dirty and 0xe000) == 16384
                var onDismiss = composer.H()
                if (closeChanged || onDismiss === empty) {
                    onDismiss = T8.j(onClose, 0)
                    composer.c0(onDismiss)
                }
                composer.q(false)
                // The dialog body is a lambda from Z.b_2.b that captures every state and field
                // above plus the original parameters, so the dialog content reads the live states
                // rather than copies.
                I5.d.d(
                    onDismiss as n6.a_2, null,
                    Z.b_2.b(
                        519230113,
                        T8.m_2(onClose, surcharges, totalState, countField, amountField, zeroState, selectedState, countValue, amountValue, surchargesValue, validState, 1),
                        composer
                    ),
                    composer, 384, 2
                )
            }
            val scope: m0_2? = composer.s()
            if (scope != null) {
                // The scope lambda keeps the original arguments, including the raw changed value
                // rather than dirty.
                scope.d = app.dialog.ContentRenderer(surcharges, surchargesValue, countValue, amountValue, onClose, changed)
            }
        }

        @JvmStatic
        fun readBooleanState(state: MutableState<Any?>): Boolean {
            return state.value as Boolean
        }

        @JvmStatic
        fun InfoSection(model: AppViewModel, composer: Composer, changed: Int) {
            composer.U(-1803413869)
            // Uses the same low-two-bit skip test as MenuItems: with composer.i(model) true,
            // changed and 3 must be 2; otherwise only bit 0 of changed must be clear.
            if (((changed or (if (composer.i(model)) 4 else 2)) and 3) == 2 && composer.y()) {
                composer.M()
            } else {
                val root = d0.m_2.a
                val fillWidth = androidx.compose.foundation.layout.d.a
                // The outer column is built with y.s_2.a and emitted through the node sequence
                // that follows; every later item of the info block goes inside it until the final
                // q(true).
                val columnPolicy = y.s_2.a(y.k_2.c, d0.b_2.z, composer, 0)
                val columnHash = composer.P
                val columnLocals = composer.n()
                val columnModifier = d0.a_2.c(composer, fillWidth)
                val nodeFactory = C0.i.b
                // Each layout node follows the same order: W(), then m(nodeFactory) when
                // composer.O is true or f0() otherwise, then the policy, locals, hash and modifier
                // setters. The matching q(true) must come after the children.
                composer.W()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.f0()
                }
                val setPolicy = C0.i.f
                R.d.R(composer, columnPolicy, setPolicy)
                val setLocals = C0.i.e
                R.d.R(composer, columnLocals, setLocals)
                val setHash = C0.i.i
                // The hash setter runs only when composer.O is true or the value from composer.H()
                // differs from columnHash, so an unchanged hash is not applied again.
                if (composer.O || composer.H() != columnHash) {
                    h1.i.r(columnHash, composer, columnHash, setHash)
                }
                val setModifier = C0.i.c
                R.d.R(composer, columnModifier, setModifier)
                val settingsHolder = model.accountModel
                // The title is the driver's companyName shown full width; the registration, side
                // number, licence and city lines below read the same driver settings again through
                // settingsHolder.state().
                val title = settingsHolder.state().driver.companyName
                val titleStyle = V1_2.j(composer).h
                G2_2.b(title, fillWidth, V1_2.i(composer).b, 0L, null, 0L, null, W0.i(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0,
                    65016)
                y.c_2.b(composer, androidx.compose.foundation.layout.d.c(root, 8f))
                H5.b_2.b(null, null, 0L, composer, 0, 7)
                // Registration number and side number share one row, each with weight 1.0f, so
                // they split the row width in half.
                val rowPolicy: S_2 = y.Q_2.a(y.k_2.a, d0.b_2.w, composer, 0)
                val rowHash = composer.P
                val rowLocals = composer.n()
                val rowModifier = d0.a_2.c(composer, root)
                composer.W()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.f0()
                }
                R.d.R(composer, rowPolicy, setPolicy)
                R.d.R(composer, rowLocals, setLocals)
                if (composer.O || composer.H() != rowHash) {
                    h1.i.r(rowHash, composer, rowHash, setHash)
                }
                R.d.R(composer, rowModifier, setModifier)
                val rowScope = y.T_2.a
                val firstHalf = y.T_2.a(rowScope, root, 1.0f)
                // Each line joins a resource label and a driver field as label, colon, space,
                // value; e.g. a label Reg and a value ABC123 give Reg: ABC123.
                val firstText = String.format("%s: %s", d6.g_2.b0(2131755190, composer), settingsHolder.state().driver.carRegistrationNumber)
                val firstStyle = V1_2.j(composer).h
                G2_2.b(firstText, firstHalf, V1_2.i(composer).b, 0L, null, 0L, null, W0.i(1), 0L, 0, false, 0, 0, null, firstStyle, composer, 0, 0,
                    65016)
                val secondHalf = y.T_2.a(rowScope, root, 1.0f)
                val secondText = String.format("%s: %s", d6.g_2.b0(2131755191, composer), settingsHolder.state().driver.carSideNumber)
                val secondStyle = V1_2.j(composer).h
                G2_2.b(secondText, secondHalf, V1_2.i(composer).b, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, secondStyle, composer, 0, 0, 65528)
                // Closes the row opened above before the licence and city lines, which go back
                // into the outer column.
                composer.q(true)
                H5.b_2.b(null, null, 0L, composer, 0, 7)
                val thirdText = String.format("%s: %s", d6.g_2.b0(2131755204, composer), settingsHolder.state().driver.licenceNumber)
                val thirdStyle = V1_2.j(composer).h
                G2_2.b(thirdText, fillWidth, V1_2.i(composer).b, 0L, null, 0L, null, W0.i(1), 0L, 0, false, 0, 0, null, thirdStyle, composer, 48, 0,
                    65016)
                H5.b_2.b(null, null, 0L, composer, 0, 7)
                val fourthText = String.format(
                    "%s: %s", d6.g_2.b0(2131755196, composer),
                    a6.o_2.T0(settingsHolder.state().driver.city, null, null, null, null, 63)
                )
                val fourthStyle = V1_2.j(composer).h
                G2_2.b(fourthText, fillWidth, V1_2.i(composer).b, 0L, null, 0L, null, W0.i(1), 0L, 0, false, 0, 0, null, fourthStyle, composer, 48, 0,
                    65016)
                composer.S(341715359)
                // The demo badge appears only for a demoAccount driver and is clickable through
                // N8.a_2(model, 19).
                val showsBadge = settingsHolder.state().driver.demoAccount
                val empty = R.l_2.a
                val topCenter = d0.b_2.r
                if (showsBadge) {
                    val boxPolicy = y.o_2.e(topCenter, false)
                    val boxHash = composer.P
                    val boxLocals = composer.n()
                    val boxModifier = d0.a_2.c(composer, fillWidth)
                    composer.W()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.f0()
                    }
                    R.d.R(composer, boxPolicy, setPolicy)
                    R.d.R(composer, boxLocals, setLocals)
                    if (composer.O || composer.H() != boxHash) {
                        h1.i.r(boxHash, composer, boxHash, setHash)
                    }
                    R.d.R(composer, boxModifier, setModifier)
                    // Padding, background with a corner size of 10f, click handling, 4f padding
                    // and horizontal padding of cornerSize are chained in that order, so the click
                    // area covers the colored badge.
                    val padded = androidx.compose.foundation.layout.c_2.k(root, 0.0f, 16f, 0.0f, 0.0f, 13)
                    val background = V1_2.i(composer).w
                    val cornerSize = 10f
                    val badge = androidx.compose.foundation.a_2.a(padded, background, E.e_2.b(cornerSize))
                    composer.S(-808132375)
                    val badgeChanged = composer.i(model)
                    var onBadgeClick = composer.H()
                    if (badgeChanged || onBadgeClick === empty) {
                        onBadgeClick = N8.a_2(model, 19)
                        composer.c0(onBadgeClick)
                    }
                    composer.q(false)
                    val clickable = androidx.compose.foundation.layout.c_2.k(
                        androidx.compose.foundation.layout.c_2.g(
                            androidx.compose.foundation.a_2.d(badge, false, null, onBadgeClick as n6.a_2, 7), 4f
                        ), cornerSize, 0.0f, cornerSize, 0.0f, 10
                    )
                    val badgeText = d6.g_2.b0(2131755502, composer)
                    val badgeStyle = V1_2.j(composer).l
                    G2_2.b(badgeText, clickable, V1_2.i(composer).x, 0L, null, 0L, null, W0.i(3), 0L, 0, false, 0, 0, null, badgeStyle, composer, 0, 0,
                        65016)
                    composer.q(true)
                }
                composer.q(false)
                composer.S(341748527)
                // The warning badge depends on warningVisible and daysLeft: 0 gives one fixed text
                // and 1 another, both with the scheme's w and x colors. Any other value formats
                // its text with the count and takes d and g from the W8.f_2.c palette; e.g. 5 or
                // -2 both take the formatted text.
                if (settingsHolder.warningVisible) {
                    var background = V1_2.i(composer).w
                    var textColor = V1_2.i(composer).x
                    val pendingCount = settingsHolder.daysLeft
                    val label: String
                    if (pendingCount != 0) {
                        if (pendingCount != 1) {
                            composer.S(2004758245)
                            label = String.format(d6.g_2.b0(2131755463, composer), pendingCount)
                            val paletteLocal = W8.f_2.c
                            background = (composer.l(paletteLocal) as W8.b_2).d
                            textColor = (composer.l(paletteLocal) as W8.b_2).g
                            composer.q(false)
                        } else {
                            composer.S(341759372)
                            label = d6.g_2.b0(2131755464, composer)
                            composer.q(false)
                        }
                    } else {
                        composer.S(341756251)
                        label = d6.g_2.b0(2131755462, composer)
                        composer.q(false)
                    }
                    // The warning badge repeats the demo badge layout but uses the colors chosen
                    // above and click lambda N8.a_2(model, 20).
                    val boxPolicy = y.o_2.e(topCenter, false)
                    val boxHash = composer.P
                    val boxLocals = composer.n()
                    val boxModifier = d0.a_2.c(composer, fillWidth)
                    composer.W()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.f0()
                    }
                    R.d.R(composer, boxPolicy, setPolicy)
                    R.d.R(composer, boxLocals, setLocals)
                    if (composer.O || composer.H() != boxHash) {
                        h1.i.r(boxHash, composer, boxHash, setHash)
                    }
                    R.d.R(composer, boxModifier, setModifier)
                    val padded = androidx.compose.foundation.layout.c_2.k(root, 0.0f, 16f, 0.0f, 0.0f, 13)
                    val cornerSize = 10f
                    val badge = androidx.compose.foundation.a_2.a(padded, background, E.e_2.b(cornerSize))
                    composer.S(-808075199)
                    val badgeChanged = composer.i(model)
                    var onBadgeClick = composer.H()
                    if (badgeChanged || onBadgeClick === empty) {
                        onBadgeClick = N8.a_2(model, 20)
                        composer.c0(onBadgeClick)
                    }
                    composer.q(false)
                    val clickable = androidx.compose.foundation.layout.c_2.k(
                        androidx.compose.foundation.layout.c_2.g(
                            androidx.compose.foundation.a_2.d(badge, false, null, onBadgeClick as n6.a_2, 7), 4f
                        ), cornerSize, 0.0f, cornerSize, 0.0f, 10
                    )
                    val badgeStyle = V1_2.j(composer).l
                    G2_2.b(label, clickable, textColor, 0L, null, 0L, null, W0.i(3), 0L, 0, false, 0, 0, null, badgeStyle, composer, 0, 0, 65016)
                    composer.q(true)
                }
                composer.q(false)
                // Closes the outer column opened at the top of the body; the q(false) before it
                // ends the warning group.
                composer.q(true)
            }
            val scope: m0_2? = composer.s()
            if (scope != null) {
                scope.d = N8.c_2(model, changed, 18)
            }
        }

        @JvmStatic
        fun RefreshableContent(model: AppViewModel, composer: Composer, changed: Int) {
            // Uses the same skip test as InfoSection, with the or operands swapped.
            composer.U(825448005)
            if ((((if (composer.i(model)) 4 else 2) or changed) and 3) == 2 && composer.y()) {
                composer.M()
            } else {
                val listState: MutableState<Any?> = a.a_2.z0(composer)
                composer.S(1812603991)
                var refreshingStored = composer.H()
                val empty = R.l_2.a
                // The refreshing flag starts false and is created once; the onRefresh lambda
                // receives this same state object.
                if (refreshingStored === empty) {
                    refreshingStored = R.d.K(false, R.Q_2.s)
                    composer.c0(refreshingStored)
                }
                val refreshingState: N0_2<Any?> = refreshingStored as MutableState<Any?>
                composer.q(false)
                // The coroutine scope comes from rememberCoroutineScope run through composeOn, and
                // is one of the keys for rebuilding onRefresh.
                val coroutineScope = composeOn(composer) { androidx.compose.runtime.rememberCoroutineScope() }
                val refreshState = P.h_2.d(composer)
                composer.S(1812609875)
                val refreshChanged = composer.i(model) or composer.i(coroutineScope)
                var onRefresh = composer.H()
                // onRefresh is rebuilt when model or the coroutine scope changes, so it never
                // captures a replaced scope.
                if (refreshChanged || onRefresh === empty) {
                    onRefresh = D5.I_2(model, coroutineScope, refreshingState, 5)
                    composer.c0(onRefresh)
                }
                composer.q(false)
                val fillModifier = androidx.compose.foundation.layout.d.b(d0.m_2.a, 1.0f)
                // The current refreshing value is read here on each composition and passed with
                // onRefresh, a full-size modifier and refreshState; the list content comes from
                // P8.D_2 with the list state from a.a_2.z0.
                P.h_2.a(
                    refreshingState.value as Boolean, onRefresh as n6.a_2, fillModifier, refreshState, null, null,
                    Z.b_2.b(1943990303, P8.D_2(model, listState, 0), composer), composer, 1573248
                )
            }
            val scope: m0_2? = composer.s()
            if (scope != null) {
                scope.d = N8.c_2(model, changed, 17)
            }
        }

        @JvmStatic
        fun EmptyListMessage(changed: Int, composer: Composer) {
            composer.U(-997407896)
            // With no caller bits at all (changed == 0) and composer.y() true, the message is not
            // emitted again; any nonzero changed forces the body.
            if (changed == 0 && composer.y()) {
                composer.M()
            } else {
                val root = d0.m_2.a
                val fillWidth = androidx.compose.foundation.layout.d.a
                val message = d6.g_2.b0(2131755554, composer)
                val style = (composer.l(o3_2.a) as n3_2).g
                G2_2.b(message, fillWidth, (composer.l(N.T_2.a) as ColorScheme).b, 0L, null, 0L, null, W0.i(3), 0L, 0, false, 0, 0, null, style, composer,
                    48, 0, 65016)
                // After the message comes a y.c_2.b element whose modifier carries 100f, built
                // through androidx.compose.foundation.layout.c_2.k.
                y.c_2.b(composer, androidx.compose.foundation.layout.c_2.k(root, 0.0f, 0.0f, 0.0f, 100f, 7))
            }
            val scope: m0_2? = composer.s()
            if (scope != null) {
                scope.d = H7.s_2(changed, 13)
            }
        }

        /**
         * A section selector appears only for two or more entries in model.H. The summary rows
         * appear only when summary.isValid() holds.
         */
        @JvmStatic
        fun SummarySection(model: AppViewModel, composer: Composer, changed: Int) {
            composer.U(-71469360)
            // model's bits sit at 2/4 in dirty, and SummarySection skips its body when they equal
            // 2 and composer.y() is true.
            val dirty = (if (composer.i(model)) 4 else 2) or changed
            if ((dirty and 3) == 2 && composer.y()) {
                composer.M()
            } else {
                val source: TimerViewModel = model.timerModel
                val summary = source.getUiState()
                val header = d6.g_2.b0(2131755210, composer)
                val colorsLocal = N.T_2.a
                H5.b_2.b(null, header, (composer.l(colorsLocal) as ColorScheme).a, composer, 0, 1)
                composer.S(1854469944)
                // The invalid message is shown before the selector check, so an invalid summary
                // still shows the header, the message and possibly the selector before returning
                // below.
                if (!summary.isValid()) {
                    val fillWidth = androidx.compose.foundation.layout.d.a
                    val message = d6.g_2.b0(2131755153, composer)
                    val messageColor = (composer.l(colorsLocal) as ColorScheme).w
                    val messageStyle = (composer.l(o3_2.a) as n3_2).l
                    io.sentry.config.a_2.p(message, fillWidth, messageColor, W0.i(3), null, messageStyle, composer, 48, 16)
                }
                composer.q(false)
                composer.S(1854480622)
                // priceListNames is read as a List; e.g. two or more names show the selector,
                // while zero or one name hides it.
                val count = (model.priceListNames.value as List<*>).size
                val root = d0.m_2.a
                if (count >= 2) {
                    val fillWidth = androidx.compose.foundation.layout.d.a
                    val selectorColor = (composer.l(colorsLocal) as ColorScheme).f
                    composer.S(1854487666)
                    var onSelect = composer.H()
                    // onSelect has no key, so P8.F_2(2, null) is created once and kept for the
                    // lifetime of this group.
                    if (onSelect === R.l_2.a) {
                        onSelect = P8.F_2(2, null)
                        composer.c0(onSelect)
                    }
                    composer.q(false)
                    // Shifting dirty left by 3 moves model's bits into the selector's second slot;
                    // e.g. dirty 4 becomes 32, and with 6 added the flags are 38.
                    G2.a_2.P(fillWidth, model, selectorColor, false, null, false, onSelect as n6.n_2, composer, ((dirty shl 3) and 0x70) or 6, 56)
                    y.c_2.b(composer, androidx.compose.foundation.layout.d.c(root, 4f))
                    H5.b_2.b(null, null, 0L, composer, 0, 7)
                }
                composer.q(false)
                // The early return stores tag 15 on the scope instead of the 16 used at the end,
                // and skips all fare rows.
                if (!summary.isValid()) {
                    val scope: m0_2? = composer.s()
                    if (scope != null) {
                        scope.d = N8.c_2(model, changed, 15)
                    }
                    return
                }
                // The list of extra values is read before the rows and decides later whether the
                // extra block is shown.
                val values = source.mainState.value as Collection<*>
                val arrangement = y.k_2.a
                val alignment = d0.b_2.w
                val firstRowPolicy: S_2 = y.Q_2.a(arrangement, alignment, composer, 0)
                val firstRowHash = composer.P
                val firstRowLocals = composer.n()
                val firstRowModifier = d0.a_2.c(composer, root)
                val nodeFactory = C0.i.b
                composer.W()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.f0()
                }
                val setPolicy = C0.i.f
                R.d.R(composer, firstRowPolicy, setPolicy)
                val setLocals = C0.i.e
                R.d.R(composer, firstRowLocals, setLocals)
                val setHash = C0.i.i
                if (composer.O || composer.H() != firstRowHash) {
                    h1.i.r(firstRowHash, composer, firstRowHash, setHash)
                }
                val setModifier = C0.i.c
                R.d.R(composer, firstRowModifier, setModifier)
                // Rows one and two each hold two LabeledValue cells with numbered labels, so the
                // four fares appear in a two by two grid.
                LabeledValue(getNumberedLabel(1, composer), summary.fare1, composer, 6)
                LabeledValue(getNumberedLabel(2, composer), summary.fare2, composer, 6)
                composer.q(true)
                val secondRowPolicy: S_2 = y.Q_2.a(arrangement, alignment, composer, 0)
                val secondRowHash = composer.P
                val secondRowLocals = composer.n()
                val secondRowModifier = d0.a_2.c(composer, root)
                composer.W()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.f0()
                }
                R.d.R(composer, secondRowPolicy, setPolicy)
                R.d.R(composer, secondRowLocals, setLocals)
                if (composer.O || composer.H() != secondRowHash) {
                    h1.i.r(secondRowHash, composer, secondRowHash, setHash)
                }
                R.d.R(composer, secondRowModifier, setModifier)
                LabeledValue(getNumberedLabel(3, composer), summary.fare3, composer, 6)
                LabeledValue(getNumberedLabel(4, composer), summary.fare4, composer, 6)
                composer.q(true)
                val spacing = 4f
                y.c_2.b(composer, androidx.compose.foundation.layout.d.c(root, spacing))
                H5.b_2.b(null, null, 0L, composer, 0, 7)
                val thirdRowPolicy: S_2 = y.Q_2.a(arrangement, alignment, composer, 0)
                val thirdRowHash = composer.P
                val thirdRowLocals = composer.n()
                val thirdRowModifier = d0.a_2.c(composer, root)
                composer.W()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.f0()
                }
                R.d.R(composer, thirdRowPolicy, setPolicy)
                R.d.R(composer, thirdRowLocals, setLocals)
                if (composer.O || composer.H() != thirdRowHash) {
                    h1.i.r(thirdRowHash, composer, thirdRowHash, setHash)
                }
                R.d.R(composer, thirdRowModifier, setModifier)
                LabeledValue(d6.g_2.b0(2131755212, composer), summary.starting_price, composer, 6)
                LabeledValue(d6.g_2.b0(2131755202, composer), summary.hourly_rate, composer, 6)
                composer.q(true)
                // The muted color comes from k0.u_2.b applied to 0.6f and the scheme's o field,
                // and goes only into the extra values block.
                val mutedColor = k0.u_2.b(0.6f, (composer.l(colorsLocal) as ColorScheme).o)
                composer.S(1854517210)
                // An empty mainState list skips both the spacer and the block; otherwise G8.h_2
                // lists the values inside z3.b_2.p.
                if (!values.isEmpty()) {
                    y.c_2.b(composer, androidx.compose.foundation.layout.d.c(root, spacing))
                    H5.b_2.b(null, null, 0L, composer, 0, 7)
                    z3.b_2.p(
                        null, d6.g_2.b0(2131755214, composer), null, 0L, null,
                        Z.b_2.b(455093777, G8.h_2(1, mutedColor, values), composer), composer, 196608, 29
                    )
                }
                composer.q(false)
                // A trailing 12f spacer ends a valid summary.
                y.c_2.b(composer, androidx.compose.foundation.layout.d.c(root, 12f))
            }
            val scope: m0_2? = composer.s()
            if (scope != null) {
                scope.d = N8.c_2(model, changed, 16)
            }
        }

        @JvmStatic
        fun getNumberedLabel(number: Int, composer: Composer): String {
            composer.S(-1995130208)
            val label = d6.g_2.b0(2131755200, composer) + " " + number
            composer.q(false)
            return label
        }

        @JvmStatic
        fun MainScreen(model: AppViewModel, composer: Composer, changed: Int) {
            composer.U(936746830)
            // model's bits at 2/4 drive the skip, and dirty and 0xe later passes just those bits
            // on to d6.g_2.h.
            val dirty = changed or (if (composer.i(model)) 4 else 2)
            if ((dirty and 3) == 2 && composer.y()) {
                composer.M()
            } else {
                composer.S(-1923958933)
                var visibleStored = composer.H()
                val empty = R.l_2.a
                // The visibility flag starts false; only the effect created below captures it, and
                // that effect can change it.
                if (visibleStored === empty) {
                    visibleStored = R.d.K(false, R.Q_2.s)
                    composer.c0(visibleStored)
                }
                val visibleState = visibleStored as MutableState<Any?>
                composer.q(false)
                val context = composer.l(LocalContext) as Context
                // A missing PermissionViewModel is created and then written back on every
                // composition, so start and ConfirmationPanel see the same instance as this
                // screen.
                var panel = model.permissionViewModel
                if (panel == null) {
                    panel = PermissionViewModel(model)
                }
                // The write also happens when panel came from the model, which leaves the field
                // unchanged in that case.
                model.permissionViewModel = panel
                val background = androidx.compose.foundation.a_2.a(
                    androidx.compose.foundation.layout.d.b(d0.m_2.a, 1.0f),
                    (composer.l(N.T_2.a) as ColorScheme).a, k0.J_2.a
                )
                val boxPolicy = y.o_2.e(d0.b_2.n, false)
                val boxHash = composer.P
                val boxLocals = composer.n()
                val boxModifier = d0.a_2.c(composer, background)
                val nodeFactory = C0.i.b
                composer.W()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.f0()
                }
                R.d.R(composer, boxPolicy, C0.i.f)
                R.d.R(composer, boxLocals, C0.i.e)
                val setHash = C0.i.i
                if (composer.O || composer.H() != boxHash) {
                    h1.i.r(boxHash, composer, boxHash, setHash)
                }
                R.d.R(composer, boxModifier, C0.i.c)
                // The animated block shows N8.t_2(panel, model, context, 1) according to the flag
                // read here; the transition is built from s.e_2.q with 1500 and passed through
                // r.z_2.a.
                androidx.compose.animation.a_2.b(
                    visibleState.value as Boolean, null, r.z_2.a(s.e_2.q(1500, 0, s.B_2.c, 2), 2),
                    null, null, Z.b_2.b(-335083088, N8.t_2(panel, model, context, 1), composer), composer, 196608, 26
                )
                composer.q(true)
                val unitKey = Z5.C_2.a
                composer.S(-1923858949)
                // The effect lambda R8.x_2(visibleState, null) is created once with no key, and
                // R.d.g runs it with the constant key Z5.C_2.a.
                var showEffect = composer.H()
                if (showEffect === empty) {
                    showEffect = R8.x_2(visibleState, null)
                    composer.c0(showEffect)
                }
                composer.q(false)
                R.d.g(composer, unitKey, showEffect as n6.n_2)
                composer.S(-1923856133)
                val contextChanged = composer.i(context)
                var onAction = composer.H()
                // The action lambda depends only on context and is rebuilt when
                // composer.i(context) reports a change.
                if (contextChanged || onAction === empty) {
                    onAction = R8.j(context, 3)
                    composer.c0(onAction)
                }
                composer.q(false)
                d6.g_2.h(model, onAction as n6.a_2, composer, dirty and 0xe)
            }
            val scope: m0_2? = composer.s()
            if (scope != null) {
                scope.d = R8.w_2(model, changed, 0)
            }
        }

        @JvmStatic
        fun SurchargeCheckboxRow(item: XSurcharge, checked: Boolean, onCheckedChange: n6.k_2, composer: Composer, changed: Int) {
            // SurchargeCheckboxRow packs item at 2/4, checked at 16/32 and onCheckedChange at
            // 128/256; 0x93 is 147 and 146 is one less, so the skip needs all three low bits set
            // and bit 0 clear.
            composer.U(-666619201)
            val dirty = changed or (if (composer.g(item)) 4 else 2) or (if (composer.h(checked)) 32 else 16) or
                (if (composer.i(onCheckedChange)) 256 else 128)
            if ((dirty and 0x93) == 146 && composer.y()) {
                composer.M()
            } else {
                val root = d0.m_2.a
                val rowPadding = androidx.compose.foundation.layout.c_2.k(root, 0.0f, 0.0f, 8f, 0.0f, 11)
                val centerVertically = d0.b_2.x
                val rowPolicy: S_2 = y.Q_2.a(y.k_2.a, centerVertically, composer, 48)
                val rowHash = composer.P
                val rowLocals = composer.n()
                val rowModifier = d0.a_2.c(composer, rowPadding)
                val nodeFactory = C0.i.b
                composer.W()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.f0()
                }
                R.d.R(composer, rowPolicy, C0.i.f)
                R.d.R(composer, rowLocals, C0.i.e)
                val setHash = C0.i.i
                if (composer.O || composer.H() != rowHash) {
                    h1.i.r(rowHash, composer, rowHash, setHash)
                }
                R.d.R(composer, rowModifier, C0.i.c)
                val nameModifier = y.T_2.a(y.T_2.a, root, 1.0f)
                // The name shown is mapped through VehicleTypes.label and takes the remaining row
                // width with weight 1.0f, pushing price and checkbox to the end.
                val name = VehicleTypes.label(item.name, composer)
                val typographyLocal = o3_2.a
                G2_2.b(name, nameModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.l(typographyLocal) as n3_2).j, composer, 0, 0,
                    65532)
                composer.S(-1104990313)
                val price = item.price
                // The price text appears only for a price above zero, so 0.0 or a negative price
                // shows just the name and the checkbox.
                if (price > 0.0) {
                    val priceModifier = androidx.compose.foundation.layout.c_2.k(root, 4f, 0.0f, 6f, 0.0f, 10)
                    // The text is s8.l_2.N(price) followed by the literal suffix joined through
                    // w0_2.k.
                    val priceText = w0_2.k(s8.l_2.N(price), " z\u0142")
                    val priceStyle = (composer.l(typographyLocal) as n3_2).j
                    G2_2.b(priceText, priceModifier, 0L, 0L, null, 0L, null, W0.i(2), 0L, 0, false, 0, 0, null, priceStyle, composer, 48, 0, 65020)
                }
                composer.q(false)
                val checkboxColors: m2_2 = V1_2.g((composer.l(N.T_2.a) as ColorScheme).f, composer)
                // Shifting dirty right by 3 moves checked's bits from 16/32 to 2/4 and
                // onCheckedChange's from 128/256 to 16/32, matching the checkbox's first two
                // parameters; e.g. 32 becomes 4 and 256 becomes 32.
                val shifted = dirty shr 3
                androidx.compose.material3.d.a(checked, onCheckedChange, null, true, checkboxColors, composer,
                    (shifted and 0xe) or 0x6000 or (shifted and 0x70))
                composer.q(true)
            }
            val scope: m0_2? = composer.s()
            if (scope != null) {
                scope.d = O8.o_2(item, checked, onCheckedChange, changed, 2)
            }
        }

        @JvmStatic
        fun LabeledValue(label: String, value: Double, composer: Composer, changed: Int) {
            // The row scope is taken from y.T_2.a and used for the weight modifier.
            val rowScope = y.T_2.a
            composer.U(1250002887)
            // label uses bits 16/32 rather than 2/4, and value uses 128/256; the skip test needs
            // both low bits set and bit 0 clear.
            val dirty = (if (composer.g(label)) 32 else 16) or changed or (if (composer.c(value)) 256 else 128)
            if ((dirty and 0x93) == 146 && composer.y()) {
                composer.M()
            } else {
                // Each cell takes weight 1.0f in its row; the value is shown through P8.G_2, and
                // (dirty and 0x70) passes the label's bits to the slot of z3.b_2.p that receives
                // the label.
                z3.b_2.p(
                    y.T_2.a(rowScope, d0.m_2.a, 1.0f), label, null, 0L, null,
                    Z.b_2.b(-446241892, P8.G_2(value), composer), composer,
                    (dirty and 0x70) or 0x30000, 28
                )
            }
            val scope: m0_2? = composer.s()
            if (scope != null) {
                scope.d = P8.A_2(value, changed, label)
            }
        }

        @JvmStatic
        fun ConfirmationPanel(model: AppViewModel, panel: PermissionViewModel, composer: Composer, changed: Int) {
            // ConfirmationPanel puts model's bits at 2/4 and panel's at 16/32; 0x13 is 19 and 18
            // is one less, so the skip needs both low bits set and bit 0 clear.
            composer.U(-1417544674)
            val dirty = changed or (if (composer.i(model)) 4 else 2) or (if (composer.i(panel)) 32 else 16)
            if ((dirty and 0x13) == 18 && composer.y()) {
                composer.M()
            } else {
                val context = composer.l(LocalContext) as Context
                // The !! requires sessionState to hold a RemoteParameters whenever this panel is
                // composed; a null value throws NullPointerException.
                val pending = (panel.sessionState.value as RemoteParameters?)!!
                val dialogState: MutableState<Any?> = io.sentry.config.a_2.L(composer)
                composer.S(-1201689598)
                var derivedStored = composer.H()
                val empty = R.l_2.a
                // hideDismiss is derived once from the first pending value; a later pending object
                // does not replace the stored state.
                if (derivedStored === empty) {
                    derivedStored = R.d.D(D5.f_2(11, pending))
                    composer.c0(derivedStored)
                }
                val hideDismiss = derivedStored as N0_2<Any?>
                composer.q(false)
                val root = d0.m_2.a
                val fillWidth = androidx.compose.foundation.layout.d.a
                val typographyLocal = o3_2.a
                val headerStyle = (composer.l(typographyLocal) as n3_2).g
                val colorsLocal = N.T_2.a
                val headerColor = (composer.l(colorsLocal) as ColorScheme).b
                // The header formats one resource string with u0.c_2.f0 applied to
                // pending.newVersion, while the clickable line below formats the raw newVersion.
                G2_2.b(String.format(d6.g_2.b0(2131755552, composer), u0.c_2.f0(pending.newVersion)),
                    fillWidth, headerColor, 0L, null, 0L, null, W0.i(3), 0L, 0, false, 0, 0, null, headerStyle, composer, 48, 0, 65016)
                val rowPadding = androidx.compose.foundation.layout.c_2.k(root, 0.0f, 10f, 0.0f, 70f, 5)
                val rowPolicy: S_2 = y.Q_2.a(y.k_2.a, d0.b_2.w, composer, 0)
                val rowHash = composer.P
                val rowLocals = composer.n()
                val rowModifier = d0.a_2.c(composer, rowPadding)
                val nodeFactory = C0.i.b
                composer.W()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.f0()
                }
                R.d.R(composer, rowPolicy, C0.i.f)
                R.d.R(composer, rowLocals, C0.i.e)
                val setHash = C0.i.i
                if (composer.O || composer.H() != rowHash) {
                    h1.i.r(rowHash, composer, rowHash, setHash)
                }
                R.d.R(composer, rowModifier, C0.i.c)
                val rowScope = y.T_2.a
                composer.S(766893962)
                // With hideDismiss false, dismiss has weight 1.0f and confirm 2.0f, so confirm
                // takes two thirds of the row; with it true, confirm is the only weighted child.
                if (!(hideDismiss.value as Boolean)) {
                    val dismissText = d6.g_2.b0(2131755555, composer)
                    val dismissModifier = y.T_2.a(rowScope, root, 1.0f)
                    val dismissColor = (composer.l(colorsLocal) as ColorScheme).w
                    composer.S(766901463)
                    // When panel's bits already equal 32 the || short-circuits and
                    // composer.i(panel) is not called.
                    val panelChanged = (dirty and 0x70) == 32 || composer.i(panel)
                    var onDismiss = composer.H()
                    if (panelChanged || onDismiss === empty) {
                        onDismiss = D5.f_2(12, panel)
                        composer.c0(onDismiss)
                    }
                    composer.q(false)
                    s8.d.o(dismissModifier, false, dismissText, onDismiss as n6.a_2, dismissColor, 0, false, composer, 0, 226)
                }
                composer.q(false)
                val confirmText = d6.g_2.b0(2131755557, composer)
                val confirmModifier = y.T_2.a(rowScope, root, 2.0f)
                val confirmColor = (composer.l(colorsLocal) as ColorScheme).f
                composer.S(766908832)
                // The confirm lambda is rebuilt when panel or context changes, since E7.m_2
                // captures both.
                val confirmChanged = ((dirty and 0x70) == 32 || composer.i(panel)) or composer.i(context)
                var onConfirm = composer.H()
                if (confirmChanged || onConfirm === empty) {
                    onConfirm = E7.m_2(panel, 8, context)
                    composer.c0(onConfirm)
                }
                composer.q(false)
                s8.d.o(confirmModifier, false, confirmText, onConfirm as n6.a_2, confirmColor, 0, false, composer, 0, 226)
                composer.q(true)
                composer.S(-1201654243)
                // The counter click lambda is keyed on model, dialogState and pending; dialogState
                // is compared with composer.g while the other two use composer.i.
                val counterChanged = composer.i(model) or composer.g(dialogState) or composer.i(pending)
                var onCounterClick = composer.H()
                if (counterChanged || onCounterClick === empty) {
                    onCounterClick = D5.I_2(model, dialogState, pending, 12)
                    composer.c0(onCounterClick)
                }
                composer.q(false)
                val counterModifier = androidx.compose.foundation.a_2.d(fillWidth, false, null, onCounterClick as n6.a_2, 7)
                val counterStyle = (composer.l(typographyLocal) as n3_2).g
                val counterColor = (composer.l(colorsLocal) as ColorScheme).b
                G2_2.b(String.format(d6.g_2.b0(2131755553, composer), pending.newVersion),
                    counterModifier, counterColor, 0L, null, 0L, null, W0.i(3), 0L, 0, false, 0, 0, null, counterStyle, composer, 0, 0, 65016)
                composer.S(-1201635293)
                val modelChanged = composer.i(model)
                var onDialogConfirm = composer.H()
                if (modelChanged || onDialogConfirm === empty) {
                    onDialogConfirm = ViewModelAction2(model, 2)
                    composer.c0(onDialogConfirm)
                }
                composer.q(false)
                // The dialog is driven by the same dialogState the counter click lambda captures,
                // and confirms through ViewModelAction2(model, 2).
                io.sentry.config.a_2.m(dialogState, onDialogConfirm as n6.a_2, composer, 0)
            }
            val scope: m0_2? = composer.s()
            if (scope != null) {
                scope.d = M5.u_2(changed, 8, model, panel)
            }
        }

        @JvmStatic
        fun CollapsingHeaderLayout(
            modifier: d0.p_2?,
            collapsingHeaderState: Q_2,
            stickyContent: ComposableLambda,
            mainContent: ComposableLambda,
            bottomContent: ComposableLambda?,
            collapsibleContent: ComposableLambda,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            // CollapsingHeaderLayout forces modifier's bits to 6 and compares only
            // collapsingHeaderState (16/32) and bottomContent (8192/16384); bit 4 of defaults
            // marks bottomContent as defaulted.
            composer.U(179335566)
            var dirty = changed or 6 or (if (composer.g(collapsingHeaderState)) 32 else 16)
            val bottomDefault = defaults and 0x10
            var bottom: ComposableLambda?
            if (bottomDefault != 0) {
                dirty = dirty or 0x6000
                bottom = bottomContent
            } else if ((changed and 0x6000) == 0) {
                bottom = bottomContent
                dirty = dirty or (if (composer.i(bottomContent)) 16384 else 8192)
            } else {
                bottom = bottomContent
            }
            val actualModifier: d0.p_2
            // 0x12493 is 74899 and 74898 is one less, so skipping needs the low bit of each
            // compared group set and bit 0 clear, plus composer.y().
            if ((0x12493 and dirty) == 74898 && composer.y()) {
                composer.M()
                actualModifier = modifier ?: d0.m_2.a
            } else {
                actualModifier = d0.m_2.a
                if (bottomDefault != 0) {
                    bottom = null
                }
                val density = composer.l(z0.f) as androidx.compose.ui.unit.Density
                val colorsLocal = N.T_2.a
                val surfaceColor = (composer.l(colorsLocal) as ColorScheme).n
                val rectangle = k0.J_2.a
                val rootModifier = androidx.compose.foundation.a_2.a(actualModifier, surfaceColor, rectangle)
                    .i(androidx.compose.foundation.layout.d.a)
                val vertical = y.k_2.c
                val start = d0.b_2.z
                val rootPolicy = y.s_2.a(vertical, start, composer, 0)
                val rootHash = composer.P
                val rootLocals = composer.n()
                val rootMaterialized = d0.a_2.c(composer, rootModifier)
                val nodeFactory = C0.i.b
                composer.W()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.f0()
                }
                val setPolicy = C0.i.f
                R.d.R(composer, rootPolicy, setPolicy)
                val setLocals = C0.i.e
                R.d.R(composer, rootLocals, setLocals)
                val setHash = C0.i.i
                if (composer.O || composer.H() != rootHash) {
                    h1.i.r(rootHash, composer, rootHash, setHash)
                }
                val setModifier = C0.i.c
                R.d.R(composer, rootMaterialized, setModifier)
                val columnScope = y.u_2.a
                // Field c of the state is treated as the header height, and a is the scroll state
                // shared with the scrolling column below.
                val headerHeight = collapsingHeaderState.c
                val scrollState = collapsingHeaderState.a
                // Visible header part shrinks as the content scrolls
                val visibleOffset = headerHeight.g() - scrollState.value
                val visibleHeight = collapsingHeaderState.b
                // The value passed to visibleHeight.h is the difference, with no lower bound here;
                // e.g. 300 from headerHeight.g() and a scroll of 120 give 180, and a scroll of 350
                // gives -50.
                visibleHeight.h(visibleOffset)
                val visible = visibleHeight.g()
                composer.S(-29678482)
                val visibleChanged = composer.e(visible)
                var visibleStored = composer.H()
                val empty = R.l_2.a
                // The derived state for the visible height is rebuilt whenever the int from
                // visibleHeight.g() changes; it reads density and the whole state through X8.N_2
                // with selector 0.
                if (visibleChanged || visibleStored === empty) {
                    visibleStored = R.d.D(X8.N_2(density, collapsingHeaderState, 0))
                    composer.c0(visibleStored)
                }
                val visibleDp = visibleStored as N0_2<Any?>
                composer.q(false)
                val collapsedHeight = collapsingHeaderState.d_2.g()
                composer.S(-29669059)
                val collapsedChanged = composer.e(collapsedHeight)
                var collapsedStored = composer.H()
                // The collapsed height gets its own derived state, keyed on
                // collapsingHeaderState.d_2.g(), through X8.N_2 with selector 1.
                if (collapsedChanged || collapsedStored === empty) {
                    collapsedStored = R.d.D(X8.N_2(density, collapsingHeaderState, 1))
                    composer.c0(collapsedStored)
                }
                val collapsedDp = collapsedStored as N0_2<Any?>
                composer.q(false)
                val collapsedValue = (collapsedDp.value as X0.e_2).n
                val visibleValue = (visibleDp.value as X0.e_2).n
                composer.S(-29661244)
                // The scroll connection depends on both converted values, so it is rebuilt
                // whenever either the visible or the collapsed value changes.
                val dpChanged = composer.d(collapsedValue) or composer.d(visibleValue)
                var connectionStored = composer.H()
                if (dpChanged || connectionStored === empty) {
                    connectionStored = R.d.D(R8.k_2(collapsingHeaderState, density, collapsedDp, visibleDp, 3))
                    composer.c0(connectionStored)
                }
                val scrollConnection = connectionStored as N0_2<Any?>
                composer.q(false)
                // The weighted box fills the height left after the bottom content, because it
                // takes weight 1.0f in the root column.
                val weighted = columnScope.a(actualModifier, 1.0f, true)
                val boxPolicy = y.o_2.e(d0.b_2.n, false)
                val boxHash = composer.P
                val boxLocals = composer.n()
                val boxModifier = d0.a_2.c(composer, weighted)
                composer.W()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.f0()
                }
                R.d.R(composer, boxPolicy, setPolicy)
                R.d.R(composer, boxLocals, setLocals)
                if (composer.O || composer.H() != boxHash) {
                    h1.i.r(boxHash, composer, boxHash, setHash)
                }
                R.d.R(composer, boxModifier, setModifier)
                // The scrolling column is the first child of the box and uses both the shared
                // scroll state and the connection value.
                val scrollModifier = I5.d.Q(
                    androidx.compose.foundation.layout.d.b(d0.m_2.a, 1.0f), scrollState,
                    scrollConnection.value as X8.m_2, 14
                )
                val scrollPolicy = y.s_2.a(vertical, start, composer, 0)
                val scrollHash = composer.P
                val scrollLocals = composer.n()
                val scrollMaterialized = d0.a_2.c(composer, scrollModifier)
                composer.W()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.f0()
                }
                R.d.R(composer, scrollPolicy, setPolicy)
                R.d.R(composer, scrollLocals, setLocals)
                if (composer.O || composer.H() != scrollHash) {
                    h1.i.r(scrollHash, composer, scrollHash, setHash)
                }
                R.d.R(composer, scrollMaterialized, setModifier)
                // The collapsible content is pushed down by a spacer as tall as the collapsed
                // value, so it starts below the space the header needs.
                y.c_2.b(composer, androidx.compose.foundation.layout.d.c(actualModifier, (collapsedDp.value as X0.e_2).n))
                collapsibleContent.invoke(columnScope, composer, 54)
                composer.q(true)
                // The header column comes after the scrolling column in the same box, with the
                // scheme's a color as background and 8f padding.
                val headerBackground = androidx.compose.foundation.a_2.a(actualModifier, (composer.l(colorsLocal) as ColorScheme).a, rectangle)
                composer.S(1062210258)
                val stateBits = dirty and 0x70
                val stateChanged = stateBits == 32
                var onHeaderPlaced = composer.H()
                // Both placement callbacks come from X8.O_2 on the state, with selector 0 for the
                // header and 1 for the body, and are rebuilt only when the state's bits equal 32.
                if (stateChanged || onHeaderPlaced === empty) {
                    onHeaderPlaced = X8.O_2(collapsingHeaderState, 0)
                    composer.c0(onHeaderPlaced)
                }
                composer.q(false)
                val headerModifier = androidx.compose.foundation.layout.c_2.g(
                    androidx.compose.ui.layout.a_2.d(headerBackground, onHeaderPlaced as n6.k_2), 8f
                )
                val headerPolicy = y.s_2.a(vertical, start, composer, 0)
                val headerHash = composer.P
                val headerLocals = composer.n()
                val headerMaterialized = d0.a_2.c(composer, headerModifier)
                composer.W()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.f0()
                }
                R.d.R(composer, headerPolicy, setPolicy)
                R.d.R(composer, headerLocals, setLocals)
                if (composer.O || composer.H() != headerHash) {
                    h1.i.r(headerHash, composer, headerHash, setHash)
                }
                R.d.R(composer, headerMaterialized, setModifier)
                stickyContent.invoke(columnScope, composer, 54)
                // The body column gets the visible height only while headerHeight.g() is above
                // zero; at zero or below it keeps the plain modifier.
                val bodyBase = if (headerHeight.g() > 0) {
                    androidx.compose.foundation.layout.d.c(actualModifier, (visibleDp.value as X0.e_2).n)
                } else {
                    actualModifier
                }
                composer.S(97297569)
                val bodyStateChanged = stateBits == 32
                var onBodyPlaced = composer.H()
                if (bodyStateChanged || onBodyPlaced === empty) {
                    onBodyPlaced = X8.O_2(collapsingHeaderState, 1)
                    composer.c0(onBodyPlaced)
                }
                composer.q(false)
                val bodyModifier = androidx.compose.ui.layout.a_2.d(bodyBase, onBodyPlaced as n6.k_2)
                val bodyPolicy = y.s_2.a(vertical, start, composer, 0)
                val bodyHash = composer.P
                val bodyLocals = composer.n()
                val bodyMaterialized = d0.a_2.c(composer, bodyModifier)
                // The body column is opened inside the header column without closing it, so
                // mainContent sits below stickyContent within the header column.
                composer.W()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.f0()
                }
                R.d.R(composer, bodyPolicy, setPolicy)
                R.d.R(composer, bodyLocals, setLocals)
                if (composer.O || composer.H() != bodyHash) {
                    h1.i.r(bodyHash, composer, bodyHash, setHash)
                }
                R.d.R(composer, bodyMaterialized, setModifier)
                mainContent.invoke(columnScope, composer, 54)
                // The three q(true) calls close, in order, the body column, the header column and
                // the box.
                composer.q(true)
                composer.q(true)
                composer.q(true)
                composer.S(-29589663)
                if (bottom != null) {
                    // Shifting dirty right by 9 moves bottom's bits from 8192/16384 to 16/32; e.g.
                    // 16384 becomes 32, and 6 is always added.
                    bottom.invoke(columnScope, composer, ((dirty shr 9) and 0x70) or 6)
                }
                composer.q(false)
                composer.q(true)
            }
            val scope: m0_2? = composer.s()
            if (scope != null) {
                scope.d = X8.P_2(actualModifier, collapsingHeaderState, stickyContent, mainContent, bottom, collapsibleContent, changed, defaults)
            }
        }

        @JvmStatic
        fun SearchTextField(
            modifier: d0.p_2,
            value: R0.y_2,
            onValueChange: n6.k_2,
            onDone: n6.k_2?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            // SearchTextField packs modifier at 2/4, value at 16/32, onValueChange at 128/256 and
            // onDone at 1024/2048; modifier and onValueChange are checked only when changed leaves
            // their bits at zero.
            composer.U(-983838724)
            var dirty = (if ((changed and 6) == 0) (if (composer.g(modifier)) 4 else 2) or changed else changed) or
                (if (composer.g(value)) 32 else 16)
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.i(onValueChange)) 256 else 128)
            }
            val doneDefault = defaults and 8
            var doneAction: n6.k_2?
            val fullDirty: Int
            // Bit 3 of defaults marks onDone as defaulted; 0xc00 then counts it as unchanged, and
            // doneAction becomes null below.
            if (doneDefault != 0) {
                fullDirty = dirty or 0xc00
                doneAction = onDone
            } else {
                doneAction = onDone
                fullDirty = dirty or (if (composer.i(onDone)) 2048 else 1024)
            }
            // 0x493 is 1171 and 1170 is one less, so the skip needs all four groups' low bits set
            // and bit 0 clear.
            if ((fullDirty and 0x493) == 1170 && composer.y()) {
                composer.M()
            } else {
                doneAction = if (doneDefault != 0) null else doneAction
                val style = (composer.l(o3_2.a) as n3_2).g
                val colorsLocal = N.T_2.a
                val firstPlaceholderColor = (composer.l(colorsLocal) as ColorScheme).p
                val secondPlaceholderColor = (composer.l(colorsLocal) as ColorScheme).p
                // The two colors given first are both the scheme's q field and both placeholder
                // colors are its p field.
                val fieldColors: p2 = u2_2.c(
                    (composer.l(colorsLocal) as ColorScheme).q, (composer.l(colorsLocal) as ColorScheme).q, 0L,
                    firstPlaceholderColor, secondPlaceholderColor, 0L, composer, 2147483596
                )
                val keyboardOptions = F.a0_2(4, 123)
                val keyboardActions = F.Z_2(doneAction, 62)
                val placeholder = X8.f_2.a
                val leadingIcon = X8.f_2.b
                val shifted = fullDirty shr 3
                // The flags reorder dirty into the parameter order value, onValueChange, modifier:
                // value 16/32 shifts to 2/4, onValueChange 128/256 to 16/32, and modifier 2/4
                // shifted left by 6 lands at 128/256.
                B2_2.a(value, onValueChange, modifier, false, style, placeholder, leadingIcon, null, false, null, keyboardOptions, keyboardActions, true, 0, 0,
                    null, fieldColors, composer,
                    (shifted and 0x70) or ((shifted and 0xe) or 0x6180000) or ((fullDirty shl 6) and 0x380), 12779520, 3964568)
            }
            val scope: m0_2? = composer.s()
            if (scope != null) {
                scope.d = d0_2(modifier, value, onValueChange, doneAction, changed, defaults, 1)
            }
        }


        /** The start page (PageInitial): the first-commit [MainScreen], while it runs the start (see [start]). */
        @Composable
        fun loadingContent(model: AppViewModel) {
            // LaunchedEffect runs start once per model, after the composition is applied, so
            // MainScreen has usually already stored the PermissionViewModel that start reuses.
            LaunchedEffect(model) { start(model) }
            MainScreen(model, androidx.compose.runtime.currentComposer, 0)
        }

        /** The start: the version sync and then the login with the stored credentials, or the login page without them. */
        suspend fun start(model: AppViewModel) {
            // Reuses the model's PermissionViewModel or creates and stores one, so this flow and
            // MainScreen work on the same instance whichever runs first.
            val permission = model.permissionViewModel ?: PermissionViewModel(model).also { model.permissionViewModel = it }
            // Suspends until loginFlow returns; it runs in the coroutine of the LaunchedEffect
            // above, and a change of model cancels it.
            loginFlow(model.updateServiceRef(), permission)
        }

        /** The page that confirms changed settings. */
        @Composable
        fun settingsContent(model: AppViewModel) = app.ui.settings.AppUiHelpers.SettingsScreen(model)

        /** A trip detail as a text field of several lines bound to [value]; [onFocusChange] hears when it gains or loses focus. */
        @Composable
        @JvmStatic
        fun DetailsField(modifier: Modifier = Modifier, value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, onFocusChange: (Boolean) -> Unit) =
            OutlinedTextField(value, onValueChange, modifier.onFocusChanged { onFocusChange(it.isFocused) }, minLines = 3)

        /** [header] on top, [body] scrolling below it, then [footer] with [trailing] at its end; [position] follows the header's height and the body's scroll. */
        @Composable
        @JvmStatic
        fun SplitLayout(
            modifier: Modifier = Modifier, position: ScrollPositionHolder, header: @Composable () -> Any?, body: @Composable () -> Any?,
            footer: @Composable () -> Any?, trailing: @Composable () -> Any?,
        ) = Column(modifier) {
            // The header's measured height goes into position.heightPx on each size change.
            Box(Modifier.onSizeChanged { position.heightPx.intValue = it.height }) { header() }
            val scroll = rememberScrollState()
            // Each new scroll value is copied into position.offsetPx, so holders of position
            // follow the scroll without reading the scroll state.
            LaunchedEffect(scroll) { snapshotFlow { scroll.value }.collect { position.offsetPx.intValue = it } }
            // Weight 1f gives the body all height left between header and footer, which it scrolls
            // within.
            Column(Modifier.weight(1f).verticalScroll(scroll)) { body() }
            // The footer takes the row's remaining width and trailing sits at the end, both
            // centered vertically.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.weight(1f)) { footer() }
                trailing()
            }
        }
    }
}
