/*
 * Renders one of ten branches picked by the kind fixed at construction, as a three-argument
 * composable lambda that never reads its scope argument. Most branches test the changed bits with
 * composer.y() and then delegate to a single composable such as BannerIcon, SettingsContent,
 * FareOptionsList or ListEditorContent. Kinds 2 and 6 build a layout node inline through the
 * composer.W(), R.d.R and composer.q(true) sequence. Kinds 2, 5 and 8 keep a handler object in a
 * composer slot keyed on viewModel, so the same instance is passed on until that key changes.
 */
package app.trip.actions

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import N.G2_2
import N.T_2
import N.n3_2
import N.o3_2
import app.banner.BannerIcon
import app.banner.BannerText
import app.common.InitialScreenEffects
import app.fare.FareOptionsList
import app.forms.ListEditorContent
import app.models.FareCalculationState
import app.models.TripCalculationState
import app.sections.SectionHeader
import app.settings.MainSettings
import app.settings.OtherSettings
import app.settings.SettingsContent
import pl.seldetix.ralteria.viewmodels.AppViewModel
import R.*
import N.*
import k0.*

class FareScreenContent(
    val viewModel: AppViewModel,
    val kind: Int,
) : Function3<Any, Composer, Int, Unit> {
    override fun invoke(
        scope: Any,
        composer: Composer,
        changed: Int,
    ) {
        // kind is a val set in the constructor, so an instance renders the same branch on every
        // call; any value outside 0 to 8, such as 9 or -1, reaches the else branch.
        when (kind) {
            0 -> {
                // nothing to recompose: skip the group
                if ((changed and 0x11) == 16 && composer.y()) {
                    composer.M()
                } else {
                    // Reached when the test above fails: for changed = 17, 17 and 0x11 is 17, not
                    // 16, so BannerIcon runs even if composer.y() is true; for changed = 16 the
                    // outcome rests on composer.y() alone.
                    BannerIcon(viewModel, composer, 0)
                }
            }

            1 -> {
                if ((changed and 0x11) == 16 && composer.y()) {
                    composer.M()
                } else {
                    BannerText(viewModel, composer, 0)
                }
            }

            // Kind 2 has no changed-bits test, so its layout, handler lookup and text are produced
            // on each invocation, whatever changed holds.
            2 -> {
                val modifier = d0.m_2.a
                val fill = androidx.compose.foundation.layout.d.a
                // spacing is used twice, as the second argument to c_2.g for boxModifier and as
                // the second and fourth values given to c_2.k for textModifier, so editing it
                // shifts both.
                val spacing = 8f
                val boxModifier = androidx.compose.foundation.layout.c_2.g(fill, spacing)
                val policy = y.o_2.e(d0.b_2.r, false)
                // keyHash is read before composer.W() and compared further down with composer.H()
                // to decide whether h1.i.r must run.
                val keyHash = composer.P
                val locals = composer.n()
                val materialized = d0.a_2.c(composer, boxModifier)
                val factory = C0.i.b
                composer.W()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.f0()
                }
                // The three R.d.R calls pair policy, locals and materialized with C0.i.f, C0.i.e
                // and C0.i.c in that order; kind 6 and FareScreenSections repeat this exact
                // sequence.
                R.d.R(composer, policy, C0.i.f)
                R.d.R(composer, locals, C0.i.e)
                val setKeyHash = C0.i.i
                // h1.i.r runs when composer.O is set or when the value from composer.H() no longer
                // equals the keyHash captured earlier; otherwise this step is skipped.
                if (composer.O || composer.H() != keyHash) {
                    h1.i.r(keyHash, composer, keyHash, setKeyHash)
                }
                R.d.R(composer, materialized, C0.i.c)
                val bannerModifier = androidx.compose.foundation.layout.c_2.k(modifier, 0f, 16f, 0f, 0f, 13)
                val colors = T_2.a
                // The background colour is field w of the current ColorScheme, passed with 0.8f to
                // k0.u_2.b, and E.e_2.b(10) is the third argument.
                val background =
                    androidx.compose.foundation.a_2.a(
                        bannerModifier,
                        k0.u_2.b(0.8f, (composer.l(colors) as ColorScheme).w),
                        E.e_2.b(10),
                    )
                // Key 1954719229 opens a block that composer.q(false) ends once onClick is
                // settled, so the handler lookup sits inside its own keyed block.
                composer.S(1954719229)
                val viewModel = viewModel
                val viewModelChanged = composer.i(viewModel)
                // remembered click handler, rebuilt when the view model changes
                var onClick = composer.H()
                // Besides a changed viewModel, a slot still holding the R.l_2.a marker also leads
                // to a new ScreenClickAction(viewModel, 5); whatever is built is written back with
                // composer.c0, and later calls reuse the stored instance.
                if (viewModelChanged || onClick === R.l_2.a) {
                    onClick = ScreenClickAction(viewModel, 5)
                    composer.c0(onClick)
                }
                val onClickAction = onClick as () -> Unit
                composer.q(false)
                val textModifier =
                    androidx.compose.foundation.layout.c_2.k(
                        androidx.compose.foundation.layout.c_2.g(
                            androidx.compose.foundation.a_2.d(background, false, null, onClickAction, 7),
                            12f,
                        ),
                        spacing,
                        0f,
                        spacing,
                        0f,
                        10,
                    )
                val text = d6.g_2.b0(2131755502, composer)
                val style = (composer.l(o3_2.a) as n3_2).j
                G2_2.b(
                    text, textModifier, (composer.l(colors) as ColorScheme).x, 0L, null, 0L, null, W0.i(3), 0L, 0, false, 0, 0,
                    null, style, composer, 0, 0, 65016,
                )
                composer.q(true)
            }

            3 -> {
                if ((changed and 0x11) == 16 && composer.y()) {
                    composer.M()
                } else {
                    val textModifier =
                        androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.layout.d.a, 0f, 4f, 1)
                    // The title comes from viewModel.session.current().details on each pass that
                    // is not skipped, so it shows whichever session is current at that moment.
                    val title = viewModel.session.current().details.title
                    val style = (composer.l(o3_2.a) as n3_2).e
                    G2_2.b(
                        title, textModifier, (composer.l(T_2.a) as ColorScheme).b, 0L, null, 0L, null, W0.i(3), 0L, 0, false,
                        0, 0, null, style, composer, 48, 0, 65016,
                    )
                }
            }

            4 -> {
                if ((changed and 0x11) == 16 && composer.y()) {
                    composer.M()
                } else {
                    SettingsContent(viewModel, composer, 0)
                }
            }

            5 -> {
                if ((changed and 0x11) == 16 && composer.y()) {
                    composer.M()
                } else {
                    val padding = 0f
                    // Kinds 5 and 8 differ only in the state object given to FareOptionsList
                    // (FareCalculationState here, TripCalculationState there), in the
                    // ScreenValueAction kind (4 against 11) and in the composer.S key; both pass
                    // padding 0 and 390.
                    val calculation = FareCalculationState
                    composer.S(760174658)
                    val viewModel = viewModel
                    val viewModelChanged = composer.i(viewModel)
                    var onSelect = composer.H()
                    if (viewModelChanged || onSelect === R.l_2.a) {
                        onSelect = ScreenValueAction(viewModel, 4)
                        composer.c0(onSelect)
                    }
                    val onSelectAction = onSelect as (Any?) -> Unit
                    composer.q(false)
                    FareOptionsList(padding, viewModel, calculation, onSelectAction, composer, 390)
                }
            }

            6 -> {
                if ((changed and 0x11) == 16 && composer.y()) {
                    composer.M()
                } else {
                    val modifier = d0.m_2.a
                    val columnModifier =
                        androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.d.a, 8f)
                    // Kind 6 builds its node from y.s_2.a with y.k_2.c and d0.b_2.z plus
                    // columnModifier, then emits in order MainSettings, a y.c_2.b element from
                    // modifier and 12, the header, OtherSettings and a y.c_2.b element from
                    // modifier and 20.
                    val policy = y.s_2.a(y.k_2.c, d0.b_2.z, composer, 0)
                    val keyHash = composer.P
                    val locals = composer.n()
                    val materialized = d0.a_2.c(composer, columnModifier)
                    val factory = C0.i.b
                    composer.W()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.f0()
                    }
                    R.d.R(composer, policy, C0.i.f)
                    R.d.R(composer, locals, C0.i.e)
                    val setKeyHash = C0.i.i
                    if (composer.O || composer.H() != keyHash) {
                        h1.i.r(keyHash, composer, keyHash, setKeyHash)
                    }
                    R.d.R(composer, materialized, C0.i.c)
                    val viewModel = viewModel
                    MainSettings(viewModel, composer, 0)
                    y.c_2.b(composer, androidx.compose.foundation.layout.d.c(modifier, 12f))
                    // The header text is the literal "Inne", while the other labels in this file
                    // come from d6.g_2.b0; its colour is ColorScheme.a.
                    SectionHeader(null, "Inne", (composer.l(T_2.a) as ColorScheme).a, composer, 48, 1)
                    OtherSettings(viewModel, composer, 0)
                    y.c_2.b(composer, androidx.compose.foundation.layout.d.c(modifier, 20f))
                    composer.q(true)
                }
            }

            7 -> {
                if ((changed and 0x11) == 16 && composer.y()) {
                    composer.M()
                } else {
                    InitialScreenEffects(viewModel, composer, 0)
                }
            }

            8 -> {
                if ((changed and 0x11) == 16 && composer.y()) {
                    composer.M()
                } else {
                    val padding = 0f
                    val calculation = TripCalculationState
                    composer.S(-1948439868)
                    val viewModel = viewModel
                    val viewModelChanged = composer.i(viewModel)
                    var onSelect = composer.H()
                    if (viewModelChanged || onSelect === R.l_2.a) {
                        onSelect = ScreenValueAction(viewModel, 11)
                        composer.c0(onSelect)
                    }
                    val onSelectAction = onSelect as (Any?) -> Unit
                    composer.q(false)
                    // The handler above uses the local copy of viewModel, while FareOptionsList
                    // gets this.viewModel; the local is a plain copy of that property, so both are
                    // the same object.
                    FareOptionsList(padding, this.viewModel, calculation, onSelectAction, composer, 390)
                }
            }

            else -> {
                if ((changed and 0x11) == 16 && composer.y()) {
                    composer.M()
                } else {
                    ListEditorContent(viewModel, composer, 0)
                }
            }
        }
    }
}
