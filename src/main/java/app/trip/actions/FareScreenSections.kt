/*
 * Composes the lower part of a fare screen inside a y.u_2 scope: an optional phone block, an
 * optional button, then FareSummary, a section header and a row of two ActionButtons. XDriver's
 * showPhoneNumberField and showEmailField decide the optional parts, and viewModel supplies trip
 * phone data and backs every handler. Each handler is cached in a composer slot and rebuilt when
 * its keys change. phoneState is shared between XPhone and the right-hand button's save action,
 * and emailState goes to the left-hand button's picker.
 */
package app.trip.actions

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import F.Y_2
import N.G2_2
import N.T_2
import N.n3_2
import N.o3_2
import app.actions.FareSummary
import app.common.ActionButton
import ralteria.commonModels.XDriver
import app.forms.XPhone
import app.sections.SectionHeader
import pl.seldetix.ralteria.viewmodels.AppViewModel
import R.*
import N.*
import k0.*

class FareScreenSections(
    val settings: XDriver,
    val viewModel: AppViewModel,
    val phoneState: MutableState<Any?>,
    val inputState: i0.g_2,
    val emailState: MutableState<Any?>,
) : Function3<y.u_2, Composer, Int, Unit> {
    override fun invoke(
        scope: y.u_2,
        composer: Composer,
        changed: Int,
    ) {
        // record whether the scope argument changed when the caller left it undecided
        val dirty = if ((changed and 6) == 0) changed or (if (composer.g(scope)) 4 else 2) else changed
        // dirty folds the scope check into changed: changed = 16 gives 16 or 2 = 18 when scope is
        // unchanged, and 18 and 0x13 is 18, so composer.M() is called if composer.y() holds; if
        // scope changed, dirty is 20, masked to 16, and the sections are composed.
        if ((dirty and 0x13) == 18 && composer.y()) {
            composer.M()
        } else {
            val modifier = d0.m_2.a
            val spacing = 8f
            y.c_2.b(composer, androidx.compose.foundation.layout.d.c(modifier, spacing))
            // Key 725039749 opens a block that composer.q(false) ends after the if, so the block
            // is entered even when showPhoneNumberField is false; key 725071379 does the same for
            // the showEmailField part.
            composer.S(725039749)
            val settings = settings
            val empty = R.l_2.a
            val viewModel = viewModel
            if (settings.showPhoneNumberField) {
                val gap = 10f
                val columnModifier = androidx.compose.foundation.layout.c_2.g(modifier, gap)
                val arrangement = y.k_2.a
                val policy = y.s_2.a(y.h_2(gap), d0.b_2.z, composer, 6)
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
                val label = d6.g_2.b0(2131755037, composer)
                val labelModifier =
                    androidx.compose.foundation.layout.c_2.k(
                        androidx.compose.foundation.layout.c_2.g(modifier, spacing),
                        0f,
                        12f,
                        0f,
                        1f,
                        5,
                    )
                val style = (composer.l(o3_2.a) as n3_2).j
                G2_2.b(
                    label, labelModifier, 0L, 0L, null, 0L, null, W0.i(3), 0L, 0, false, 0, 0, null, style, composer,
                    48, 0, 65020,
                )
                val fill = androidx.compose.foundation.layout.d.a
                val phone = viewModel.trip().phone
                // phone and phoneConfirmed are read from viewModel.trip() on each pass and go to
                // XPhone beside phoneState, which the right-hand button's handler also holds.
                val phoneConfirmed = viewModel.trip().phoneConfirmed
                composer.S(742962567)
                val inputState = inputState
                val inputChanged = composer.i(inputState)
                var onDone = composer.H()
                // This listener is keyed on inputState rather than viewModel: a new
                // FieldClickListener(inputState, 0) is stored only when composer.i(inputState) is
                // true or the slot holds the empty marker.
                if (inputChanged || onDone === empty) {
                    onDone = FieldClickListener(inputState, 0)
                    composer.c0(onDone)
                }
                val onDoneAction = onDone as (Y_2) -> Unit
                composer.q(false)
                XPhone(fill, phoneState, phone, phoneConfirmed, onDoneAction, composer, 54, 0)
                composer.q(true)
            }
            composer.q(false)
            composer.S(725071379)
            if (settings.showEmailField) {
                // scope is read here and again before FareSummary through y.u_2.b with 1f, which
                // is why its change state takes part in dirty.
                y.c_2.b(composer, y.u_2.b(scope, modifier, 1f))
                val buttonModifier =
                    androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.layout.d.a, 40f, 0f, 2)
                val text = d6.g_2.b0(2131755174, composer)
                composer.S(725082410)
                val viewModelChanged = composer.i(viewModel)
                var onClick = composer.H()
                if (viewModelChanged || onClick === empty) {
                    // Key 725082410 wraps this lookup; ScreenClickAction(viewModel, 2) is kept
                    // until composer.i(viewModel) is true or the slot holds the empty marker.
                    onClick = ScreenClickAction(viewModel, 2)
                    composer.c0(onClick)
                }
                val onClickAction = onClick as () -> Unit
                composer.q(false)
                ActionButton(
                    buttonModifier, false, text, onClickAction, (composer.l(T_2.a) as ColorScheme).f, 0, false, composer, 6,
                    226,
                )
            }
            composer.q(false)
            y.c_2.b(composer, y.u_2.b(scope, modifier, 1f))
            FareSummary(this.viewModel, 0L, composer, 0, 2)
            SectionHeader(null, d6.g_2.b0(2131755195, composer), 0L, composer, 0, 5)
            val rowModifier = androidx.compose.foundation.layout.c_2.k(modifier, 0f, spacing, 0f, spacing, 5)
            val rowPolicy = y.Q_2.a(y.k_2.a, d0.b_2.w, composer, 0)
            val keyHash = composer.P
            val locals = composer.n()
            val materialized = d0.a_2.c(composer, rowModifier)
            val factory = C0.i.b
            composer.W()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.f0()
            }
            R.d.R(composer, rowPolicy, C0.i.f)
            R.d.R(composer, locals, C0.i.e)
            val setKeyHash = C0.i.i
            if (composer.O || composer.H() != keyHash) {
                h1.i.r(keyHash, composer, keyHash, setKeyHash)
            }
            R.d.R(composer, materialized, C0.i.c)
            val row = y.T_2.a
            val leftText = d6.g_2.b0(2131755075, composer)
            // leftModifier and rightModifier pass 1f and 2f with row to y.T_2.a, the only
            // difference between the two buttons' modifiers.
            val leftModifier = y.T_2.a(row, modifier, 1f)
            val colors = T_2.a
            val leftColor = (composer.l(colors) as ColorScheme).w
            composer.S(742999138)
            val viewModelChanged = composer.i(viewModel)
            val emailState = emailState
            // The left handler is keyed on viewModel and emailState together, so replacing either
            // instance builds a new ScreenActionHandler of kind 0, which calls openPicker with
            // emailState.
            val leftKeysChanged = viewModelChanged or composer.g(emailState)
            var onLeft = composer.H()
            if (leftKeysChanged || onLeft === empty) {
                onLeft = ScreenActionHandler(viewModel, emailState, 0)
                composer.c0(onLeft)
            }
            val onLeftAction = onLeft as () -> Unit
            composer.q(false)
            ActionButton(leftModifier, false, leftText, onLeftAction, leftColor, 0, false, composer, 0, 226)
            val rightText = d6.g_2.b0(2131755530, composer)
            val rightModifier = y.T_2.a(row, modifier, 2f)
            val rightColor = (composer.l(colors) as ColorScheme).a
            composer.S(743009777)
            // This key covers viewModel only; phoneState is captured when the handler is built, so
            // a stored handler keeps that phoneState instance until the key changes or the slot
            // holds the empty marker.
            val rightKeysChanged = composer.i(viewModel)
            var onRight = composer.H()
            if (rightKeysChanged || onRight === empty) {
                // On click, kind 1 casts phoneState.value to R0.y_2 and saves its a.n, so the
                // state must hold an R0.y_2 by then or a ClassCastException is thrown.
                onRight = ScreenActionHandler(viewModel, phoneState, 1)
                composer.c0(onRight)
            }
            val onRightAction = onRight as () -> Unit
            composer.q(false)
            ActionButton(rightModifier, false, rightText, onRightAction, rightColor, 0, false, composer, 0, 226)
            composer.q(true)
        }
    }
}
