/*
 * Composes the contact dialog shown for a receipt: a clickable title row, a scrolling form with
 * the phone number and e-mail fields, and a row of two buttons under a separator. Mode 0 emits
 * that layout directly. Every other mode wraps a new mode-0 instance in a padded surface, so
 * nesting is only one level deep. The title and both buttons get lambdas built from onResult,
 * while the fields get FocusCallback and StateCallback lambdas. All of these are kept in the
 * composition and rebuilt only when their checks call for it.
 */
package app.ui.receipt

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import C0.i
import N.T_2
import N.V1_2
import N.f2_2
import N.g2_2
import N.l2_2
import N.n3_2
import N.o3_2
import R.d
import R.l_2
import R0.y_2
import androidx.compose.foundation.layout.LayoutWeightElement
import app.model.XTrip
import app.ui.callbacks.FocusCallback
import app.ui.callbacks.StateCallback
import app.ui.common.IconLabel
import app.ui.common.ReceiptCategory
import app.ui.input.InputAction
import app.ui.input.PhoneNumberField
import d0.m_2
import pl.seldetix.ralteria.R
import y.k_2
import y.s_2
import R.*
import N.*
import R0.*
import L0.*

/**
 * Mode 0 lays out the contact form with its buttons; other modes wrap it in a surface.
 */
class SettingsScreenContent(
    val onResult: (Boolean, String, String) -> Unit,
    val inputState: MutableState<String>,
    val tripState: XTrip,
    val focusManager: i0.g_2,
    val emailState: MutableState<y_2>,
    val mode: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // The body is skipped through composer.M() only when changed masked with 3 equals
                // exactly 2 and composer.y() returns true. For example, changed 2 gives 2 and
                // consults composer.y(), while changed 3 or 0 always composes.
                if ((changed and 3) == 2 && composer.y()) {
                    composer.M()
                } else {
                    val modifier = m_2.a
                    val fillMaxWidth = androidx.compose.foundation.layout.d.a
                    val outerPadding = 16f
                    val smallPadding = 4f
                    // The root group takes fillMaxWidth and the values 16, 16, 4 and 16 in that
                    // order, and it holds the title group, the form group and the button group
                    // with the s_2.a policy.
                    val rootModifier = androidx.compose.foundation.layout.c_2.j(
                        fillMaxWidth,
                        outerPadding,
                        outerPadding,
                        smallPadding,
                        outerPadding
                    )
                    val arrangement = k_2.c
                    val alignment = d0.b_2.z
                    val rootPolicy = s_2.a(arrangement, alignment, composer, 0)
                    // Every group follows the same sequence. It reads composer.P, takes
                    // composer.n() and the d0.a_2.c node, and calls composer.W(). It then calls
                    // composer.m(constructor) when composer.O is true, or composer.f0() otherwise,
                    // and sets the policy, locals, hash and node through d.R and h1.i.r. Six
                    // groups are opened this way and closed by six composer.q(true) calls,
                    // innermost first, so adding or removing a group needs its matching close.
                    val rootHash = composer.P
                    val rootLocals = composer.n()
                    val rootNode = d0.a_2.c(composer, rootModifier)
                    val constructor = i.b
                    composer.W()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.f0()
                    }
                    val setMeasurePolicy = i.f
                    d.R(composer, rootPolicy, setMeasurePolicy)
                    val setLocals = i.e
                    d.R(composer, rootLocals, setLocals)
                    val setHash = i.i
                    // h1.i.r runs when composer.O is true or when composer.H() differs from the
                    // value read from composer.P before the group; the same test guards every
                    // group below.
                    if (composer.O || composer.H() != rootHash) {
                        h1.i.r(rootHash, composer, rootHash, setHash)
                    }
                    val setModifier = i.c
                    d.R(composer, rootNode, setModifier)

                    // Title: icon with the prompt, clickable
                    val endPadding = 12f
                    // The title group holds the clickable box and then a separator. The first
                    // composer.q(true) after the label closes the box, and the second closes this
                    // group.
                    val titleModifier = androidx.compose.foundation.layout.c_2.k(modifier, 0.0f, 0.0f, endPadding, 0.0f, 11)
                    val titlePolicy = s_2.a(arrangement, alignment, composer, 0)
                    val titleHash = composer.P
                    val titleLocals = composer.n()
                    val titleNode = d0.a_2.c(composer, titleModifier)
                    composer.W()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.f0()
                    }
                    d.R(composer, titlePolicy, setMeasurePolicy)
                    d.R(composer, titleLocals, setLocals)
                    if (composer.O || composer.H() != titleHash) {
                        h1.i.r(titleHash, composer, titleHash, setHash)
                    }
                    d.R(composer, titleNode, setModifier)
                    composer.S(1783297484)
                    val callback = onResult
                    val callbackChanged = composer.g(callback)
                    // The click lambda is rebuilt only when composer.g(callback) returns true or
                    // composer.H() returns l_2.a itself, and it is then stored with composer.c0.
                    // The phone, e-mail and button lambdas below follow the same pattern.
                    var titleClick = composer.H()
                    val empty = l_2.a
                    if (callbackChanged || titleClick === empty) {
                        // The title and secondary-button lambdas are both built from the same
                        // onResult, with mode 1 here and mode 2 for the secondary button.
                        titleClick = CallbackAction(callback, 1)
                        composer.c0(titleClick)
                    }
                    val onTitleClick = titleClick as () -> Unit
                    composer.q(false)
                    val boxModifier = androidx.compose.foundation.a_2.d(modifier, false, null, onTitleClick, 7)
                    val boxPolicy = y.o_2.e(d0.b_2.n, false)
                    val boxHash = composer.P
                    val boxLocals = composer.n()
                    val boxNode = d0.a_2.c(composer, boxModifier)
                    composer.W()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.f0()
                    }
                    d.R(composer, boxPolicy, setMeasurePolicy)
                    d.R(composer, boxLocals, setLocals)
                    if (composer.O || composer.H() != boxHash) {
                        h1.i.r(boxHash, composer, boxHash, setHash)
                    }
                    d.R(composer, boxNode, setModifier)
                    val icon = d6.g_2.J()
                    val text = h1.i.j("  ", d6.g_2.b0(R.string.receipt_action_enter_phone_title, composer))
                    val color = (composer.l(T_2.a) as ColorScheme).q
                    IconLabel.Label(
                        null,
                        icon,
                        text,
                        0,
                        (composer.l(o3_2.a) as n3_2).g,
                        color,
                        0L,
                        1.0f,
                        null,
                        composer,
                        12582912,
                        329
                    )
                    // Closes the clickable box; the separator that follows still belongs to the
                    // title group, which closes two lines later.
                    composer.q(true)
                    ReceiptCategory.Separator(null, null, 0L, composer, 0, 7)
                    composer.q(true)

                    // Scrollable form taking the remaining height
                    val scrollModifier = androidx.compose.foundation.layout.c_2.k(
                        I5.d.Q(modifier, k5.f_2.p(composer), X8.m_2(0.0f, 59, 0.4f), 14),
                        0.0f,
                        0.0f,
                        endPadding,
                        0.0f,
                        11
                    )
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                    }
                    val formModifier = scrollModifier.i(LayoutWeightElement(1.0f, false))
                    val formPolicy = s_2.a(arrangement, alignment, composer, 0)
                    val formHash = composer.P
                    val formLocals = composer.n()
                    val formNode = d0.a_2.c(composer, formModifier)
                    composer.W()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.f0()
                    }
                    d.R(composer, formPolicy, setMeasurePolicy)
                    d.R(composer, formLocals, setLocals)
                    if (composer.O || composer.H() != formHash) {
                        h1.i.r(formHash, composer, formHash, setHash)
                    }
                    d.R(composer, formNode, setModifier)
                    val spacing = 8f
                    // Spacers of 8 sit before the phone field and after the e-mail field, both
                    // inside the form group.
                    y.c_2.b(composer, androidx.compose.foundation.layout.d.c(modifier, spacing))
                    val noPadding = 0f
                    val phoneModifier = androidx.compose.foundation.layout.c_2.k(fillMaxWidth, 0.0f, noPadding, 0.0f, noPadding, 5)
                    val state = tripState
                    // The phone field shows tripState.customerPhoneNumber alongside inputState and
                    // receives isSecretCustomerPhoneNumber, a flag with the same name as the one
                    // PrintStatusHandler checks before keeping the stored number.
                    val phoneNumber = state.customerPhoneNumber
                    composer.S(1783344623)
                    val focus = focusManager
                    // This lambda captures focusManager, so composer.i(focus) decides whether it
                    // is rebuilt; FocusCallback gets 4 here and 5 for the e-mail field.
                    val phoneFocusChanged = composer.i(focus)
                    var phoneAction = composer.H()
                    if (phoneFocusChanged || phoneAction === empty) {
                        phoneAction = FocusCallback(focus, 4)
                        composer.c0(phoneAction)
                    }
                    val onPhoneAction = phoneAction as (Any?) -> Unit
                    composer.q(false)
                    PhoneNumberField.Input(
                        phoneModifier,
                        inputState,
                        phoneNumber,
                        state.isSecretCustomerPhoneNumber,
                        onPhoneAction,
                        composer,
                        54,
                        0
                    )
                    val emailModifier = androidx.compose.foundation.layout.c_2.k(fillMaxWidth, 0.0f, smallPadding, 0.0f, noPadding, 5)
                    val email = emailState
                    // emailState.value is read during composition, so the e-mail field receives
                    // the value current at this pass.
                    val emailValue = email.value
                    composer.S(1783354906)
                    var emailChange = composer.H()
                    // Unlike the other lambdas, this one is rebuilt only when the slot holds
                    // l_2.a. It therefore keeps the emailState object it was first built with,
                    // even if a different state object is passed later.
                    if (emailChange === empty) {
                        emailChange = StateCallback(email, 3)
                        composer.c0(emailChange)
                    }
                    val onEmailChange = emailChange as (Any?) -> Unit
                    composer.q(false)
                    composer.S(1783358287)
                    val emailFocusChanged = composer.i(focus)
                    var emailAction = composer.H()
                    if (emailFocusChanged || emailAction === empty) {
                        emailAction = FocusCallback(focus, 5)
                        composer.c0(emailAction)
                    }
                    val onEmailAction = emailAction as (Any?) -> Unit
                    composer.q(false)
                    I5.d.h(emailModifier, emailValue, onEmailChange, onEmailAction, composer, 390, 0)
                    y.c_2.b(composer, androidx.compose.foundation.layout.d.c(modifier, spacing))
                    composer.q(true)

                    // Buttons below a separator
                    val buttonsModifier = androidx.compose.foundation.layout.c_2.k(modifier, 0.0f, 0.0f, endPadding, 0.0f, 11)
                    val buttonsPolicy = s_2.a(arrangement, alignment, composer, 0)
                    val buttonsHash = composer.P
                    val buttonsLocals = composer.n()
                    val buttonsNode = d0.a_2.c(composer, buttonsModifier)
                    composer.W()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.f0()
                    }
                    d.R(composer, buttonsPolicy, setMeasurePolicy)
                    d.R(composer, buttonsLocals, setLocals)
                    if (composer.O || composer.H() != buttonsHash) {
                        h1.i.r(buttonsHash, composer, buttonsHash, setHash)
                    }
                    d.R(composer, buttonsNode, setModifier)
                    ReceiptCategory.Separator(null, null, 0L, composer, 0, 7)
                    // The row uses the y.Q_2.a policy with k_2.g and d0.b_2.w, unlike the column
                    // policies above, and spans fillMaxWidth.
                    val rowPolicy = y.Q_2.a(k_2.g, d0.b_2.w, composer, 6)
                    val rowHash = composer.P
                    val rowLocals = composer.n()
                    val rowNode = d0.a_2.c(composer, fillMaxWidth)
                    composer.W()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.f0()
                    }
                    d.R(composer, rowPolicy, setMeasurePolicy)
                    d.R(composer, rowLocals, setLocals)
                    if (composer.O || composer.H() != rowHash) {
                        h1.i.r(rowHash, composer, rowHash, setHash)
                    }
                    d.R(composer, rowNode, setModifier)
                    composer.S(-440193909)
                    val secondaryChanged = composer.g(callback)
                    var secondaryClick = composer.H()
                    if (secondaryChanged || secondaryClick === empty) {
                        secondaryClick = CallbackAction(callback, 2)
                        composer.c0(secondaryClick)
                    }
                    val onSecondaryClick = secondaryClick as () -> Unit
                    composer.q(false)
                    // The secondary button's content comes from ReceiptComposableSingletons rather
                    // than being built here.
                    V1_2.f(
                        onSecondaryClick,
                        null,
                        false,
                        null,
                        null,
                        null,
                        ReceiptComposableSingletons.secondaryButtonContent,
                        composer,
                        805306368,
                        510
                    )
                    composer.S(-440180952)
                    val confirmChanged = composer.g(callback)
                    var confirmClick = composer.H()
                    if (confirmChanged || confirmClick === empty) {
                        // InputAction captures onResult together with inputState and emailState,
                        // yet it is rebuilt only when composer.g(callback) returns true. A new
                        // inputState or emailState object alone does not replace it.
                        confirmClick = InputAction(callback, inputState, email, 11)
                        composer.c0(confirmClick)
                    }
                    val onConfirmClick = confirmClick as () -> Unit
                    composer.q(false)
                    // The third argument, d6.g_2.m(inputState, email), is recomputed on each
                    // composition and is the same test that ButtonContent mode 0 uses to pick its
                    // label color, so the two stay consistent.
                    V1_2.f(
                        onConfirmClick,
                        null,
                        d6.g_2.m(inputState, email),
                        null,
                        null,
                        null,
                        Z.b_2.b(245745501, ButtonContent(inputState, 0, email), composer),
                        composer,
                        805306368,
                        506
                    )
                    // These three closes end the row, the button group and the root, in that
                    // order.
                    composer.q(true)
                    composer.q(true)
                    composer.q(true)
                }
            }

            else -> {
                if ((changed and 3) == 2 && composer.y()) {
                    composer.M()
                } else {
                    // Every mode other than 0 lands here. It builds a fresh mode-0 instance as the
                    // surface content, with the same six properties, inside a surface padded by 8
                    // with the f2_2 shape c and the ColorScheme color n.
                    val surfaceModifier = androidx.compose.foundation.layout.c_2.g(m_2.a, 8f)
                    val shape = (composer.l(g2_2.a) as f2_2).c
                    val background = (composer.l(T_2.a) as ColorScheme).n
                    l2_2.a(
                        surfaceModifier,
                        shape,
                        background,
                        0L,
                        0.0f,
                        Z.b_2.b(
                            -894785311,
                            SettingsScreenContent(onResult, inputState, tripState, focusManager, emailState, 0),
                            composer
                        ),
                        composer,
                        12582918,
                        120
                    )
                }
            }
        }
    }
}
