/*
 * Draws a price editing panel whose mode is chosen by kind: 0 emits the body, and any other value
 * wraps a kind-0 PriceScreen, built from the same fields, inside l2_2.a. The body stacks a
 * clickable title, a two-option selector bound to expanded, an input row whose field follows
 * accepted (a percent input with priceInput or an amount input with attemptCount), an optional
 * checkbox list of items whose checked state is read from selections, and a row of two buttons.
 * Every callback is cached through p.H() and p.c0, so each one's rebuild rule must stay in step
 * with the values it captures.
 */
package app.dialog

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import A0.G_2

import L0.N_2

import N.G2_2
import N.V1_2
import N.f2_2
import N.g2_2
import N.l2_2

import R.N0_2
import R.Q_2
import R.i0_2

import Z5.C_2

import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.d

import callbacks.SelectionCallback

import common.ButtonContent
import common.InputCallback

import controls.Controls

import handlers.StateToggle
import handlers.StateUpdater

import inputs.AmountInput
import X8.c0_2 as AmountInputState
import inputs.BorderSpec
import inputs.PercentInput
import X8.a0_2 as PercentInputState

import ralteria.commonModels.XSurcharge as PriceOption

import app.theme.AppColors

import ui.UiKit

import app.util4.TripDetailsHelper.Companion as Helpers

import H5.b_2 as Dividers

import y.S_2
import y.T_2
import R.*
import N.*
import Q0.*

class PriceScreen(
    val onAction: n6.p_2,
    val items: List<PriceOption>?,
    val expanded: MutableState<Any?>,
    val priceInput: PercentInputState,
    val attemptCount: AmountInputState,
    val accepted: MutableState<Any?>,
    val selections: MutableState<Any?>,
    val maxItems: Int,
    val ratio: Double,
    val options: List<*>,
    val showDialog: N0_2<Any?>,
    val kind: Int,
) : n6.n_2 {
    // kind is fixed per instance; 0 selects the body and every other value falls to the wrapping
    // branch, which only ever creates kind 0, so the nesting stops after one level.
    override fun invoke(composer: Any?, changed: Any?): Any {
        when (kind) {
            0 -> {
                val p = composer as Composer
                // Skip check: changed 2 or 6 gives 2 once masked with 3, and then, if p.y() is
                // true, only p.M() runs; changed 3 or 7 gives 3 and the whole body is emitted.
                if (((changed as Number).toInt() and 3) == 2 && p.y()) {
                    p.M()
                } else {
                    // modifier is the base for most children below, and fill is reused for the
                    // outer block and the option selector row; the padding values 16f, 16f, 4f and
                    // 16f go to c_2.j in that order.
                    val modifier = d0.m_2.a
                    val fill = d.a
                    val padding = 16f
                    val outerModifier = c_2.j(fill, padding, padding, 4f, padding)
                    val vertical = y.k_2.c
                    val start = d0.b_2.z
                    val column = y.s_2.a(vertical, start, p, 0)
                    val hash = p.P
                    val density: i0_2 = p.n()
                    val materialize = d0.a_2.c(p, outerModifier)
                    val constructor = C0.i.b
                    // Every nested block in this branch repeats the same sequence: p.W(), then
                    // p.m(constructor) when p.O is true or p.f0() otherwise, then R.d.R with the
                    // measure value, p.n() and the modifier from d0.a_2.c. Each p.W() here has one
                    // later p.q(true) in the same conditional scope, eight of each, so add or
                    // remove them together.
                    p.W()
                    if (p.O) {
                        p.m(constructor)
                    } else {
                        p.f0()
                    }
                    val setMeasurePolicy = C0.i.f
                    R.d.R(p, column, setMeasurePolicy)
                    val setDensity = C0.i.e
                    R.d.R(p, density, setDensity)
                    val setResolvedCompositionLocals = C0.i.i
                    // h1.i.r runs only when p.O is true or p.H() differs from the p.P value read
                    // before p.W(); otherwise that step is skipped.
                    if (p.O || p.H() != hash) {
                        h1.i.r(hash, p, hash, setResolvedCompositionLocals)
                    }
                    val setModifier = C0.i.c
                    R.d.R(p, materialize, setModifier)
                    val spacing = 12f
                    val modifier2 = c_2.k(modifier, 0f, 0f, spacing, 0f, 11)
                    val column2 = y.s_2.a(vertical, start, p, 0)
                    val materialize2 = p.P
                    val density3: i0_2 = p.n()
                    val materialize3 = d0.a_2.c(p, modifier2)
                    p.W()
                    if (p.O) {
                        p.m(constructor)
                    } else {
                        p.f0()
                    }
                    R.d.R(p, column2, setMeasurePolicy)
                    R.d.R(p, density3, setDensity)
                    if (p.O || p.H() != materialize2) {
                        h1.i.r(materialize2, p, materialize2, setResolvedCompositionLocals)
                    }
                    R.d.R(p, materialize3, setModifier)
                    // Each p.S(n) in this branch is followed by one p.q(false) before its branch
                    // or loop pass ends, including those inside the accepted if/else and the items
                    // loop; keep them paired.
                    p.S(-658981533)
                    val action = this.onAction
                    // The ActionCallback is rebuilt only when p.g(action) is true or p.H() returns
                    // the same object as R.l_2.a; otherwise the stored one is reused. The title
                    // uses tag 1 and the left button tag 2 on the same action.
                    val z: Boolean = p.g(action)
                    var h: Any? = p.H()
                    val empty = R.l_2.a
                    if (z || h === empty) {
                        h = ActionCallback(action, 1)
                        p.c0(h)
                    }
                    val onTitleClick = h as n6.a_2
                    p.q(false)
                    val clickable = androidx.compose.foundation.a_2.d(modifier, false, null, onTitleClick, 7)
                    val type: G_2 = y.o_2.e(d0.b_2.n, false)
                    val materialize4 = p.P
                    val density4: i0_2 = p.n()
                    val materialize6 = d0.a_2.c(p, clickable)
                    p.W()
                    if (p.O) {
                        p.m(constructor)
                    } else {
                        p.f0()
                    }
                    R.d.R(p, type, setMeasurePolicy)
                    R.d.R(p, density4, setDensity)
                    if (p.O || p.H() != materialize4) {
                        h1.i.r(materialize4, p, materialize4, setResolvedCompositionLocals)
                    }
                    R.d.R(p, materialize6, setModifier)
                    val icon: q0.e_2 = d6.g_2.J()
                    // The title is h1.i.j applied to two spaces and the text from d6.g_2.b0, drawn
                    // by Controls.IconText with the icon from d6.g_2.J() and the color
                    // V1_2.i(p).q.
                    val title = h1.i.j("  ", d6.g_2.b0(2131755209, p))
                    val titleColor = V1_2.i(p).q
                    Controls.IconText(null, icon, title, 0, V1_2.j(p).g, titleColor, 0L, 1.0f, null, p, 12582912, 329)
                    // This p.q(true) pairs with the p.W() of the title block, and the one after
                    // the divider pairs with the block enclosing it, so Dividers.b falls between
                    // them.
                    p.q(true)
                    Dividers.b(null, null, 0L, p, 0, 7)
                    p.q(true)

                    // The card block gets a background from UiKit.background with
                    // AppColors.cardColor and a BorderSpec, then c_2.k with spacing 12f, and is
                    // passed through y.u_2.b with 1.0f and false before its block opens.
                    val modifier3 = c_2.k(
                        UiKit.background(
                            modifier,
                            AppColors.cardColor(p),
                            BorderSpec(0f, 59, 0.4f),
                            14
                        ),
                        0f, 0f, spacing, 0f, 11
                    )
                    val weighted = y.u_2.b(y.u_2.a, modifier3, 1.0f, false)
                    val density5 = y.s_2.a(vertical, start, p, 0)
                    val materialize7 = p.P
                    val density6: i0_2 = p.n()
                    val materialize9 = d0.a_2.c(p, weighted)
                    p.W()
                    if (p.O) {
                        p.m(constructor)
                    } else {
                        p.f0()
                    }
                    R.d.R(p, density5, setMeasurePolicy)
                    R.d.R(p, density6, setDensity)
                    if (p.O || p.H() != materialize7) {
                        h1.i.r(materialize7, p, materialize7, setResolvedCompositionLocals)
                    }
                    R.d.R(p, materialize9, setModifier)
                    val gap = 8f
                    y.c_2.b(
                        p,
                        d.c(modifier, gap)
                    )
                    val modifier4 = c_2.i(fill, 0f, spacing, 1)
                    val r4 =
                        a6.p_2.p0(
                            arrayOf(
                                d6.g_2.b0(2131755199, p),
                                d6.g_2.b0(2131755213, p)
                            )
                        )
                    // expanded.getValue() must be a non-null Boolean, or the cast below throws.
                    val expanded = this.expanded
                    // the second option is selected while the state is false
                    val selectedIndex = if (!(expanded.getValue() as Boolean)) 1 else 0
                    p.S(-658929485)
                    // Unlike the action callbacks, this StateUpdater(expanded, 4) is guarded only
                    // by the R.l_2.a check, so no input is compared before reuse.
                    var h3: Any? = p.H()
                    if (h3 === empty) {
                        h3 = StateUpdater(expanded, 4)
                        p.c0(h3)
                    }
                    val onSelect = h3 as n6.k_2
                    p.q(false)
                    UiKit.OptionSelector(modifier4, r4, true, selectedIndex, 0, 0L, onSelect, p, 1573254, 48)
                    val modifier6 = c_2.i(fill, spacing, 0f, 2)
                    // The input row is built by y.Q_2.a with y.k_2.a and d0.b_2.x, under a
                    // modifier from c_2.i with spacing 12f; the field inside takes its modifier
                    // from T_2.a with 1f.
                    val density7: S_2 = y.Q_2.a(y.k_2.a, d0.b_2.x, p, 48)
                    val materialize10 = p.P
                    val density8: i0_2 = p.n()
                    val materialize12 = d0.a_2.c(p, modifier6)
                    p.W()
                    if (p.O) {
                        p.m(constructor)
                    } else {
                        p.f0()
                    }
                    R.d.R(p, density7, setMeasurePolicy)
                    R.d.R(p, density8, setDensity)
                    if (p.O || p.H() != materialize10) {
                        h1.i.r(materialize10, p, materialize10, setResolvedCompositionLocals)
                    }
                    R.d.R(p, materialize12, setModifier)
                    val rowScope = T_2.a
                    val accepted = this.accepted
                    val priceInput = this.priceInput
                    val attemptCount = this.attemptCount

                    // Helpers.readBooleanState(accepted) picks one of two parallel sets of calls:
                    // true shows PercentInput bound to priceInput with a " %" suffix, false shows
                    // AmountInput bound to attemptCount with an empty suffix. Both end with a
                    // checkbox whose StateToggle holds the same accepted state, with tag 7 or 8.
                    if (Helpers.readBooleanState(accepted)) {
                        p.S(-1382102964)
                        val materialize14 =
                            T_2.a(
                                rowScope,
                                modifier,
                                1f
                            )
                        val priceInputColor: N_2 = V1_2.j(p).g
                        p.S(648161374)
                        var h5: Any? = p.H()
                        if (h5 === empty) {
                            // InputCallback(14) is guarded only by the R.l_2.a check; the amount
                            // branch uses InputCallback(15) under its own p.S key.
                            h5 = InputCallback(
                                14
                            )
                            p.c0(h5)
                        }
                        val onValueChange = h5 as n6.k_2
                        p.q(false)

                        PercentInput.Field(
                            materialize14,
                            priceInput,
                            priceInputColor,
                            onValueChange,
                            null,
                            p,
                            3072,
                            16
                        )
                        //suffix
                        val suffixStyle: N_2 = V1_2.j(p).e
                        // The suffix goes through G2_2.b with Q0.k_2.t and the style V1_2.j(p).e,
                        // followed by a spacer of d.o(32f) before the checkbox.
                        G2_2.b(
                            " %",
                            null,
                            0L,
                            0L,
                            Q0.k_2.t,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            suffixStyle,
                            p,
                            196614,
                            0,
                            65502
                        )

                        //spacer
                        y.c_2.b(
                            p,
                            d.o(32f)
                        )

                        p.S(648177826)
                        var h6: Any? = p.H()
                        if (h6 === empty) {
                            // StateToggle gets accepted and tag 7; since accepted also chooses
                            // this branch, if the toggle changes accepted, the next pass takes the
                            // other branch.
                            h6 = StateToggle(
                                accepted,
                                7
                            )
                            p.c0(h6)
                        }
                        val onToggle = h6 as n6.a_2
                        p.q(false)

                        Controls.Checkbox(
                            null,
                            false,
                            "",
                            onToggle,
                            V1_2.i(p).p,
                            0,
                            false,
                            p,
                            3456,
                            227
                        )
                        p.q(false)

                    } else {
                        // Mirror of the branch above with a different p.S key, InputCallback(15),
                        // AmountInput.Field bound to attemptCount and StateToggle tag 8, with the
                        // calls in the same order.
                        p.S(-1381125007)
                        val materialize13 =
                            T_2.a(rowScope, modifier, 1f)
                        val priceInputColor: N_2 = V1_2.j(p).g
                        p.S(648192923)
                        var h4: Any? = p.H()
                        if (h4 === empty) {
                            h4 = InputCallback(
                                15
                            )
                            p.c0(h4)
                        }
                        val onValueChange = h4 as n6.k_2
                        p.q(false)

                        AmountInput.Field(
                            materialize13,
                            attemptCount,
                            priceInputColor,
                            onValueChange,
                            null,
                            p,
                            3072,
                            16
                        )
                        //suffix
                        val suffixStyle: N_2 = V1_2.j(p).e
                        G2_2.b(
                            "",
                            null,
                            0L,
                            0L,
                            Q0.k_2.t,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            suffixStyle,
                            p,
                            196614,
                            0,
                            65502
                        )

                        //spacer
                        y.c_2.b(
                            p,
                            d.o(32f)
                        )

                        p.S(648209281)
                        var h5: Any? = p.H()
                        if (h5 === empty) {
                            h5 = StateToggle(
                                accepted,
                                8
                            )
                            p.c0(h5)
                        }
                        val onToggle = h5 as n6.a_2
                        p.q(false)
                        Controls.Checkbox(
                            null,
                            false,
                            "",
                            onToggle,
                            V1_2.i(p).p,
                            0,
                            false,
                            p,
                            3456,
                            227
                        )
                        p.q(false)

                    }
                    p.q(true)

                    p.S(-658850711)
                    val items = this.items
                    val selections = this.selections
                    // The items section, with a header from Dividers.b and its own block, appears
                    // only when items is non-null and has at least one entry; with null or an
                    // empty list only the surrounding p.S and p.q(false) pair runs.
                    if (items != null && !items.isEmpty()) {
                        Dividers.b(
                            null,
                            d6.g_2.b0(2131755214, p),
                            V1_2.i(p).a,
                            p,
                            0,
                            1
                        )
                        val modifier7 =
                            c_2.k(modifier, spacing, 0f, 0f, 0f, 14)
                        val column3 =
                            y.s_2.a(vertical, start, p, 0)
                        val materialize11 = p.P
                        val density9: i0_2 = p.n()
                        val materialize13 = d0.a_2.c(p, modifier7)
                        p.W()
                        if (p.O) {
                            p.m(constructor)
                        } else {
                            p.f0()
                        }
                        R.d.R(p, column3, setMeasurePolicy)
                        R.d.R(p, density9, setDensity)
                        if (p.O || p.H() != materialize11) {
                            h1.i.r(materialize11, p, materialize11, setResolvedCompositionLocals)
                        }
                        R.d.R(p, materialize13, setModifier)

                        p.S(648230966)
                        // selections is read and cast to List<PriceOption> again for every item,
                        // so it must hold such a list; an empty list leaves every row unchecked.
                        // Example: an item with id 3 and price 5.0 against a selection with id 3
                        // and price 6.0 stays unchecked, since both fields must match.
                        for (k in items) {
                            val z7 =
                                selections.getValue() as List<PriceOption>
                            // an item counts as selected when a selection has the same id and price
                            val z6 = z7.any { selection -> k.id == selection.id && k.price == selection.price }
                            p.S(648240171)
                            // Each row's SelectionCallback holds its item, tag 10 and the shared
                            // selections; it is rebuilt when p.g(k) is true or p.H() returns
                            // R.l_2.a.
                            val changedItem: Boolean = p.g(k)
                            var h5: Any? = p.H()
                            if (changedItem || h5 === empty) {
                                h5 = SelectionCallback(k, 10, selections)
                                p.c0(h5)
                            }
                            val onCheckedChange = h5 as n6.k_2
                            p.q(false)

                            Helpers.SurchargeCheckboxRow(
                                k,
                                z6,
                                onCheckedChange,
                                p,
                                0
                            )
                        }

                        // The first call pairs with the p.S before the loop and the second with
                        // the p.W() of the items block, both only inside the non-empty case.
                        p.q(false)

                        p.q(true)

                    }
                    p.q(false)
                    // A spacer from d.c(modifier, gap) with gap 8f ends the card block, whose
                    // p.W() the following p.q(true) pairs with.
                    y.c_2.b(
                        p,
                        d.c(
                            modifier,
                            gap
                        )
                    )
                    p.q(true)

                    // The bottom block holds a divider and then one row of two buttons, laid out
                    // by y.Q_2.a with y.k_2.g and d0.b_2.w over the width value d.a.
                    val modifier8 =
                        c_2.k(modifier, 0f, 0f, spacing, 0f, 11)
                    val column4 =
                        y.s_2.a(y.k_2.c, start, p, 0)

                    val materialize14 = p.P
                    val density10: i0_2 = p.n()
                    val materialize15 = d0.a_2.c(p, modifier8)
                    p.W()
                    if (p.O) {
                        p.m(constructor)
                    } else {
                        p.f0()
                    }
                    R.d.R(p, column4, setMeasurePolicy)
                    R.d.R(p, density10, setDensity)
                    if (p.O || p.H() != materialize14) {
                        h1.i.r(materialize14, p, materialize14, setResolvedCompositionLocals)
                    }
                    R.d.R(p, materialize15, setModifier)
                    Dividers.b(null, null, 0L, p, 0, 7)

                    val materialize16 = d.a
                    val row: S_2 = y.Q_2.a(
                        y.k_2.g,
                        d0.b_2.w, p, 6
                    )
                    val materialize17 = p.P
                    val density11: i0_2 = p.n()
                    val materialize19 = d0.a_2.c(p, materialize16)
                    p.W()
                    if (p.O) {
                        p.m(constructor)
                    } else {
                        p.f0()
                    }
                    R.d.R(p, row, setMeasurePolicy)
                    R.d.R(p, density11, setDensity)
                    if (p.O || p.H() != materialize17) {
                        h1.i.r(materialize17, p, materialize17, setResolvedCompositionLocals)
                    }
                    R.d.R(p, materialize19, setModifier)
                    p.S(648269314)
                    // The left button reuses the same action with tag 2 and the same rebuild rule
                    // as the title; its content is PriceScreenLabels.leftButtonLabel.
                    val z2: Boolean = p.g(action)
                    var h2: Any? = p.H()
                    if (z2 || h2 === empty) {
                        h2 = ActionCallback(action, 2)
                        p.c0(h2)
                    }
                    val onLeftClick = h2 as n6.a_2
                    p.q(false)
                    V1_2.f(
                        onLeftClick,
                        null,
                        false,
                        null,
                        null,
                        null,
                        PriceScreenLabels.leftButtonLabel,
                        p,
                        805306368,
                        510
                    )
                    p.S(648284348)
                    // The six checks are joined with or, not ||, so each of p.g, p.e, p.c and p.i
                    // is called on every pass even after one returns true. accepted, expanded and
                    // selections are captured by SubmitPriceCallback but not checked here, so a
                    // change of those objects alone does not rebuild it.
                    val z9: Boolean =
                        p.g(priceInput) or p.g(attemptCount) or p.e(maxItems) or p.c(
                            ratio
                        ) or p.i(
                            options
                        ) or p.g(action)
                    var h7: Any? = p.H()
                    if (z9 || h7 === empty) {
                        h7 =
                            SubmitPriceCallback(
                                priceInput,
                                attemptCount,
                                maxItems,
                                ratio,
                                options,
                                action,
                                accepted, expanded, selections
                            )
                        p.c0(h7)
                    }
                    val onSubmit = h7 as n6.a_2
                    p.q(false)

                    val showDialog = this.showDialog
                    // The third argument is showDialog's current value cast to Boolean, and the
                    // same showDialog is handed to ButtonContent with 4 as the button's content
                    // through Z.b_2.b, so one state feeds both.
                    V1_2.f(
                        onSubmit,
                        null,
                        showDialog.getValue() as Boolean,
                        null,
                        null,
                        null,
                        Z.b_2.b(
                            1212231936,
                            ButtonContent(
                                4,
                                showDialog
                            ),
                            p
                        ),
                        p,
                        805306368,
                        506
                    )
                    // These three p.q(true) calls pair, in order, with the buttons row, the bottom
                    // block and the outer block.
                    p.q(true)
                    p.q(true)
                    p.q(true)
                }
            }

            else -> {
                val p = composer as Composer
                if (((changed as Number).toInt() and 3) == 2 && p.y()) {
                    p.M()
                } else {
                    // The container gets c_2.g with 8f on the base modifier, a color from the f2_2
                    // read through g2_2.a and a value from the ColorScheme read through N.T_2.a,
                    // and uses the same skip check as kind 0.
                    val modifier = c_2.g(d0.m_2.a, 8f)
                    val color = (p.l(g2_2.a) as f2_2).c
                    val currentTextStyle = (p.l(N.T_2.a) as ColorScheme).n
                    val options = this.options
                    val showDialog = this.showDialog
                    // A new PriceScreen is built on every pass of this branch with kind 0 and
                    // every other field forwarded unchanged, then wrapped by Z.b_2.b with a fixed
                    // number before l2_2.a receives it.
                    l2_2.a(
                        modifier,
                        color,
                        currentTextStyle,
                        0L,
                        0.0f,
                        Z.b_2.b(
                            1224585724,
                            PriceScreen(
                                onAction, items, expanded, priceInput, attemptCount, accepted,
                                selections, maxItems, ratio, options, showDialog,
                                0
                            ),
                            p
                        ),
                        p,
                        12582918,
                        120
                    )
                }
            }
        }
        // Both branches return C_2.a, whether the body was drawn or skipped.
        return C_2.a
    }
}
