/*
 * Holds nine composable bodies for dialog pieces, selected by kind. All of them read one shared
 * MutableStateHolder2, and each kind casts its value to its own type: a Boolean, a FareModeState,
 * an AlertDialogState or an AlertDialogState2. Kinds 0, 1, 4 and 6 draw buttons, 5 and 7 draw
 * message and title text, and 2 and 8 build option lists by hand through the composer's node
 * calls. Kind 3 and any other unlisted kind wrap kind 2 or kind 8 in a surface by creating a fresh
 * ScreenContent2 on the same state. Click handlers are kept in remembered slots so recomposition
 * can reuse them.
 */
package app.cars

import androidx.compose.foundation.layout.LayoutWeightElement
import app.errors.UnmatchedBranchException
import app.fares.FareModeState
import app.fares.actions.SelectModeAction
import app.forms.AppUiUtils
import app.models.FaresDisplayMode
import app.taxi.util.ComposeLambda0
import app.taxi.util.ComposeLambda2
import app.taxi.util.Composer
import app.taxi.util.EmptyValue
import app.taxi.util.MutableStateHolder2
import app.taxi.util.ReceiptCategory
import app.taxi.util.RuntimeHelpers
import app.trip.actions.DialogStateAction
import app.trip.actions.IndexedStateAction
import app.ui.dialogs.IconLambdaHolder
import app.ui.layout.Arrangements
import app.ui.layout.BoxPolicies
import app.ui.layout.ColumnPolicies
import app.ui.layout.Spacers
import app.ui.material.AlertDialog
import app.ui.material.AppGradients
import app.ui.material.AppPalette
import app.ui.material.DialogButtons
import app.ui.material.FaresModeLocal
import app.ui.material.FaresModeScreenState
import app.ui.material.GradientsLocal
import app.ui.material.PaletteLocal
import app.ui.material.Surfaces
import app.ui.node.NodeUpdaters
import app.ui.runtime.ComposableLambdas
import app.ui.scroll.ScrollModifiers
import app.ui.settings.AppUiHelpers
import app.ui.state.ScrollStates
import app.ui.text.TextBlocks
import app.ui.widgets.Dividers
import app.ui2.Alignments
import app.ui2.ModifierTools
import app.ui2.ScreenState
import app.ui3.AlertDialogState
import app.ui3.AlertDialogState2
import app.ui3.ButtonLabelContent2
import app.ui3.ScrollBarConfig
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * kind picks the branch in invoke. state is passed unchanged to the actions and nested
 * ScreenContent2 instances the branches create.
 */
class ScreenContent2(val state: MutableStateHolder2, val kind: Int) : ComposeLambda2 {
    override fun invoke(a: Any, b: Any): Any {
        val p = a as Composer
        // b arrives as a boxed number of changed flags; only its low two bits are tested below.
        val flags = (b as Number).toInt()
        when (kind) {
            0 -> {
                // The body is skipped only when the low two bits equal 2 and the composer also
                // reports that it may skip. Flags of 2 or 6 can skip; flags of 0 or 3 always run
                // the body.
                if ((flags and 3) == 2 && p.isSkipping()) {
                    p.skipToGroupEnd()
                } else {
                    p.startReplaceGroup(67195985)
                    // Only an empty slot triggers creation, so the action made on first
                    // composition is reused for as long as this group lives.
                    var r: Any? = p.rememberedValue()
                    if (r === EmptyValue.empty) {
                        r = DialogStateAction(state, 3)
                        p.updateRememberedValue(r)
                    }
                    p.end(false)
                    DialogButtons.textButton(r as ComposeLambda0, null, false, null, null, null, ScreenContentLambdas.buttonContent, p, 805306374, 510)
                }
            }
            1 -> {
                if ((flags and 3) == 2 && p.isSkipping()) {
                    p.skipToGroupEnd()
                } else {
                    // Each branch opens its own group keys and remembers its own action, code 5
                    // when the Boolean is true and code 6 when false. Flipping the value therefore
                    // swaps both the icon and the action.
                    if (state.value as Boolean) {
                        p.startReplaceGroup(-374951904)
                        p.startReplaceGroup(819189638)
                        var type0: Any? = p.rememberedValue()
                        if (type0 === EmptyValue.empty) {
                            type0 = DialogStateAction(state, 5)
                            p.updateRememberedValue(type0)
                        }
                        p.end(false)
                        DialogButtons.iconButton(type0 as ComposeLambda0, null, false, null, IconLambdaHolder.onIcon, p, 196614, 30)
                        // This outer end closes the branch group that was opened before the nested
                        // remember group.
                        p.end(false)
                    } else {
                        p.startReplaceGroup(-374545122)
                        p.startReplaceGroup(819202757)
                        var type0: Any? = p.rememberedValue()
                        if (type0 === EmptyValue.empty) {
                            type0 = DialogStateAction(state, 6)
                            p.updateRememberedValue(type0)
                        }
                        p.end(false)
                        DialogButtons.iconButton(type0 as ComposeLambda0, null, false, null, IconLambdaHolder.offIcon, p, 196614, 30)
                        p.end(false)
                    }
                }
            }
            2 -> {
                if ((flags and 3) == 2 && p.isSkipping()) {
                    p.skipToGroupEnd()
                } else {
                    val modifier = ScreenState.base
                    val columnModifier = androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.d.a, 16f)
                    // Column layout node
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, p, 0)
                    val columnHash = p.compoundKeyHash
                    val columnLocals = p.currentLocals()
                    val columnMaterialized = ModifierTools.materialize(p, columnModifier)
                    val factory = NodeUpdaters.factory
                    // Each node is emitted in a fixed order: start the reusable node, create it
                    // when inserting or reuse the existing one otherwise, then set measure policy,
                    // locals, key hash and modifier. The matching end(true) comes after the box,
                    // divider, spacer and options.
                    p.startReusableNode()
                    if (p.inserting) {
                        p.createNode(factory)
                    } else {
                        p.useNode()
                    }
                    val setMeasurePolicy = NodeUpdaters.setMeasurePolicy
                    RuntimeHelpers.set(p, columnPolicy, setMeasurePolicy)
                    val setLocals = NodeUpdaters.setLocals
                    RuntimeHelpers.set(p, columnLocals, setLocals)
                    val setCompositeKeyHash = NodeUpdaters.setCompositeKeyHash
                    // The key hash is written only on first insertion or when the remembered value
                    // differs from the current compound key hash; otherwise the node keeps the
                    // hash it already has.
                    if (p.inserting || p.rememberedValue() != columnHash) {
                        AppUiUtils.applyCompositeKeyHash(columnHash, p, columnHash, setCompositeKeyHash)
                    }
                    val setModifier = NodeUpdaters.setModifier
                    RuntimeHelpers.set(p, columnMaterialized, setModifier)
                    p.startReplaceGroup(530909908)
                    // Unlike kind 0, the title's click action is rebuilt whenever changed reports
                    // a different state object, not only when the slot is empty.
                    val titleChanged = p.changed(state)
                    var onTitleClick: Any? = p.rememberedValue()
                    if (titleChanged || onTitleClick === EmptyValue.empty) {
                        onTitleClick = DialogStateAction(state, 10)
                        p.updateRememberedValue(onTitleClick)
                    }
                    p.end(false)
                    // The remembered click action is passed into the title box's modifier here.
                    val boxModifier = androidx.compose.foundation.a_2.d(modifier, false, null, onTitleClick as ComposeLambda0, 7)
                    // Box layout node around the title
                    val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
                    val boxHash = p.compoundKeyHash
                    val boxLocals = p.currentLocals()
                    val boxMaterialized = ModifierTools.materialize(p, boxModifier)
                    p.startReusableNode()
                    if (p.inserting) {
                        p.createNode(factory)
                    } else {
                        p.useNode()
                    }
                    RuntimeHelpers.set(p, boxPolicy, setMeasurePolicy)
                    RuntimeHelpers.set(p, boxLocals, setLocals)
                    if (p.inserting || p.rememberedValue() != boxHash) {
                        AppUiUtils.applyCompositeKeyHash(boxHash, p, boxHash, setCompositeKeyHash)
                    }
                    RuntimeHelpers.set(p, boxMaterialized, setModifier)
                    // Two leading spaces are joined in front of the resolved title string.
                    val t = AppUiUtils.concat("  ", ReceiptCategory.stringResource(2131755163, p))
                    // Text colour comes from the FaresModeLocal value and style from
                    // GradientsLocal, both read through consume at this point of composition.
                    val textColor = (p.consume(FaresModeLocal.local) as FaresModeScreenState).textColor
                    val textStyle = (p.consume(GradientsLocal.local) as AppGradients).textStyle
                    AlertDialog.text(t, null, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, p, 0, 0, 65530)
                    // end(true) closes the box node, so the divider, spacer and options that
                    // follow are children of the column, not of the box.
                    p.end(true)
                    Dividers.divider(null, null, 0L, p, 0, 7)
                    Spacers.spacer(p, androidx.compose.foundation.layout.d.c(modifier, 12f))
                    p.startReplaceGroup(530925485)
                    // Every FaresDisplayMode entry opens and closes its own group, even when it is
                    // not available. The number of groups therefore matches the entry list
                    // whatever availability holds.
                    for (mode in FaresDisplayMode.entries) {
                        p.startReplaceGroup(530927358)
                        if ((state.value as FareModeState).available.contains(mode)) {
                            // Only ordinals 0, 1 and 2 map to a label resource; any other ordinal
                            // throws UnmatchedBranchException.
                            val labelRes = when (mode.ordinal) {
                                0 -> 2131755167
                                1 -> 2131755166
                                2 -> 2131755164
                                else -> throw UnmatchedBranchException(0)
                            }
                            var label = ReceiptCategory.stringResource(labelRes, p)
                            val itemModifier = androidx.compose.foundation.layout.d.a
                            // Only the selected mode gets a check mark prefix. With modes at
                            // ordinals 0, 1 and 2 all available and ordinal 1 selected, only the
                            // middle row starts with the check mark.
                            if (mode == (state.value as FareModeState).selected) {
                                label = AppUiUtils.concat("\u2714 ", label)
                            }
                            p.startReplaceGroup(530948040)
                            // Using or rather than || means both changed checks always run. The
                            // action is rebuilt if either the state object or this mode differs
                            // from last time.
                            val modeChanged = p.changed(state) or p.changed(mode)
                            var onSelect: Any? = p.rememberedValue()
                            if (modeChanged || onSelect === EmptyValue.empty) {
                                onSelect = SelectModeAction(mode, 12, state)
                                p.updateRememberedValue(onSelect)
                            }
                            p.end(false)
                            AppUiHelpers.optionItem(itemModifier, false, label, onSelect as ComposeLambda0, (p.consume(FaresModeLocal.local) as FaresModeScreenState).itemColor, 0, false, p, 6, 226)
                        }
                        p.end(false)
                    }
                    // Closes the loop's outer group; the end(true) that follows closes the column
                    // node opened at the start of this branch.
                    p.end(false)
                    p.end(true)
                }
            }
            3 -> {
                if ((flags and 3) == 2 && p.isSkipping()) {
                    p.skipToGroupEnd()
                } else {
                    // The surface's content is a remembered ScreenContent2 of kind 2 on the same
                    // state, so the fare-mode list appears inside it. Shape comes from
                    // PaletteLocal and colour from FaresModeLocal.
                    Surfaces.surface(
                        androidx.compose.foundation.layout.c_2.i(ScreenState.base, 0.0f, 16f, 1),
                        (p.consume(PaletteLocal.local) as AppPalette).shape,
                        (p.consume(FaresModeLocal.local) as FaresModeScreenState).surfaceColor,
                        0L,
                        0.0f,
                        ComposableLambdas.remember(-1001337693, ScreenContent2(state, 2), p),
                        p,
                        12582918,
                        120
                    )
                }
            }
            4 -> {
                if ((flags and 3) == 2 && p.isSkipping()) {
                    p.skipToGroupEnd()
                } else {
                    // The label goes into a Ref holder, and the holder, not the string, is handed
                    // to ButtonLabelContent2; any uppercasing happens before that.
                    val t4 = Ref.ObjectRef<Any?>()
                    t4.element = ReceiptCategory.stringResource((state.value as AlertDialogState).confirmLabel, p)
                    // Uppercasing uses Locale.ROOT, so the result does not depend on the device
                    // language; a label "ok" becomes "OK".
                    if ((state.value as AlertDialogState).uppercaseButtons) {
                        t4.element = (t4.element as String).uppercase(Locale.ROOT)
                    }
                    p.startReplaceGroup(-1072661700)
                    // The action is rebuilt when state changes or the slot is empty. This
                    // confirm-label button uses action code 13; the dismiss-label button in kind 6
                    // is otherwise identical but uses 14.
                    val b24Block = p.changed(state)
                    var b23Block: Any? = p.rememberedValue()
                    if (b24Block || b23Block === EmptyValue.empty) {
                        b23Block = DialogStateAction(state, 13)
                        p.updateRememberedValue(b23Block)
                    }
                    p.end(false)
                    DialogButtons.textButton(b23Block as ComposeLambda0, null, false, null, null, null, ComposableLambdas.remember(-1716665980, ButtonLabelContent2(t4, 0), p), p, 805306368, 510)
                }
            }
            5 -> {
                if ((flags and 3) == 2 && p.isSkipping()) {
                    p.skipToGroupEnd()
                } else {
                    // The message text is resolved from the state's messageRes and drawn with the
                    // messageStyle read from GradientsLocal.
                    val t2 = ReceiptCategory.stringResource((state.value as AlertDialogState).messageRes, p)
                    val t3 = (p.consume(GradientsLocal.local) as AppGradients).messageStyle
                    TextBlocks.text(t2, null, 0L, t3, 3, p, 0, 6)
                }
            }
            6 -> {
                if ((flags and 3) == 2 && p.isSkipping()) {
                    p.skipToGroupEnd()
                } else {
                    // Mirrors kind 4 step for step, but reads dismissLabel and passes index 1
                    // instead of 0 to ButtonLabelContent2.
                    val t5 = Ref.ObjectRef<Any?>()
                    t5.element = ReceiptCategory.stringResource((state.value as AlertDialogState).dismissLabel, p)
                    if ((state.value as AlertDialogState).uppercaseButtons) {
                        t5.element = (t5.element as String).uppercase(Locale.ROOT)
                    }
                    p.startReplaceGroup(-1072642064)
                    val b27Block = p.changed(state)
                    var b26Block: Any? = p.rememberedValue()
                    if (b27Block || b26Block === EmptyValue.empty) {
                        b26Block = DialogStateAction(state, 14)
                        p.updateRememberedValue(b26Block)
                    }
                    p.end(false)
                    DialogButtons.textButton(b26Block as ComposeLambda0, null, false, null, null, null, ComposableLambdas.remember(-2110377818, ButtonLabelContent2(t5, 1), p), p, 805306368, 510)
                }
            }
            7 -> {
                if ((flags and 3) == 2 && p.isSkipping()) {
                    p.skipToGroupEnd()
                } else {
                    // This title takes no colour from FaresModeLocal, unlike the list titles in
                    // kinds 2 and 8, and it passes 65534 rather than 65530 as the last argument.
                    val t6 = ReceiptCategory.stringResource((state.value as AlertDialogState).titleRes, p)
                    val textStyle = (p.consume(GradientsLocal.local) as AppGradients).textStyle
                    AlertDialog.text(t6, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, p, 0, 0, 65534)
                }
            }
            8 -> {
                if ((flags and 3) == 2 && p.isSkipping()) {
                    p.skipToGroupEnd()
                } else {
                    // Builds three nested nodes: an outer column, a clickable title box inside it,
                    // and a weighted scrolling column of options. The box is closed before the
                    // list opens, and the final two end(true) calls close the list and then the
                    // outer column.
                    val modifier = ScreenState.base
                    val fillWidth = androidx.compose.foundation.layout.d.a
                    val vertical = 16f
                    val horizontal = 4f
                    val outerModifier = androidx.compose.foundation.layout.c_2.j(fillWidth, horizontal, vertical, horizontal, vertical)
                    val arrangement = Arrangements.top
                    val alignment = Alignments.start
                    // Outer column layout node
                    val outerPolicy = ColumnPolicies.columnMeasurePolicy(arrangement, alignment, p, 0)
                    val outerHash = p.compoundKeyHash
                    val outerLocals = p.currentLocals()
                    val outerMaterialized = ModifierTools.materialize(p, outerModifier)
                    val factory = NodeUpdaters.factory
                    p.startReusableNode()
                    if (p.inserting) {
                        p.createNode(factory)
                    } else {
                        p.useNode()
                    }
                    val setMeasurePolicy = NodeUpdaters.setMeasurePolicy
                    RuntimeHelpers.set(p, outerPolicy, setMeasurePolicy)
                    val setLocals = NodeUpdaters.setLocals
                    RuntimeHelpers.set(p, outerLocals, setLocals)
                    val setCompositeKeyHash = NodeUpdaters.setCompositeKeyHash
                    if (p.inserting || p.rememberedValue() != outerHash) {
                        AppUiUtils.applyCompositeKeyHash(outerHash, p, outerHash, setCompositeKeyHash)
                    }
                    val setModifier = NodeUpdaters.setModifier
                    RuntimeHelpers.set(p, outerMaterialized, setModifier)
                    p.startReplaceGroup(-481210151)
                    val titleChanged = p.changed(state)
                    var onTitleClick: Any? = p.rememberedValue()
                    if (titleChanged || onTitleClick === EmptyValue.empty) {
                        // The title click here uses action code 16 and is rebuilt whenever the
                        // state object changes.
                        onTitleClick = DialogStateAction(state, 16)
                        p.updateRememberedValue(onTitleClick)
                    }
                    p.end(false)
                    val boxModifier = androidx.compose.foundation.a_2.d(modifier, false, null, onTitleClick as ComposeLambda0, 7)
                    // Box layout node around the title
                    val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
                    val boxHash = p.compoundKeyHash
                    val boxLocals = p.currentLocals()
                    val boxMaterialized = ModifierTools.materialize(p, boxModifier)
                    p.startReusableNode()
                    if (p.inserting) {
                        p.createNode(factory)
                    } else {
                        p.useNode()
                    }
                    RuntimeHelpers.set(p, boxPolicy, setMeasurePolicy)
                    RuntimeHelpers.set(p, boxLocals, setLocals)
                    if (p.inserting || p.rememberedValue() != boxHash) {
                        AppUiUtils.applyCompositeKeyHash(boxHash, p, boxHash, setCompositeKeyHash)
                    }
                    RuntimeHelpers.set(p, boxMaterialized, setModifier)
                    // Unlike kind 2, the title text comes straight from AlertDialogState2.title
                    // rather than a string resource, still with two spaces in front.
                    AlertDialog.text(
                        "  " + (state.value as AlertDialogState2).title, null, (p.consume(FaresModeLocal.local) as FaresModeScreenState).textColor, 0L, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, (p.consume(GradientsLocal.local) as AppGradients).textStyle, p, 0, 0, 65530
                    )
                    p.end(true)
                    Dividers.divider(null, null, 0L, p, 0, 7)
                    Spacers.spacer(p, androidx.compose.foundation.layout.d.c(modifier, 12f))
                    val listPadding = 8f
                    // listPadding (8f) is passed in two positions of this call, around a scrollbar
                    // modifier built on the base modifier with a scroll state from ScrollStates.
                    val listModifier = androidx.compose.foundation.layout.c_2.k(
                        ScrollModifiers.scrollbar(modifier, ScrollStates.remember(p), ScrollBarConfig(0.0f, 59, 0.4f), 14),
                        listPadding, 0.0f, listPadding, 0.0f, 10
                    )
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                    }
                    // LayoutWeightElement(1.0f, false) gives the list column a weight of 1 without
                    // forcing it to fill. Within the outer column it takes up to the height left
                    // after the title box, divider and spacer.
                    val weightedModifier = listModifier.then(LayoutWeightElement(1.0f, false))
                    // Scrollable column of options
                    val listPolicy = ColumnPolicies.columnMeasurePolicy(arrangement, alignment, p, 0)
                    val listHash = p.compoundKeyHash
                    val listLocals = p.currentLocals()
                    val listMaterialized = ModifierTools.materialize(p, weightedModifier)
                    p.startReusableNode()
                    if (p.inserting) {
                        p.createNode(factory)
                    } else {
                        p.useNode()
                    }
                    RuntimeHelpers.set(p, listPolicy, setMeasurePolicy)
                    RuntimeHelpers.set(p, listLocals, setLocals)
                    if (p.inserting || p.rememberedValue() != listHash) {
                        AppUiUtils.applyCompositeKeyHash(listHash, p, listHash, setCompositeKeyHash)
                    }
                    RuntimeHelpers.set(p, listMaterialized, setModifier)
                    p.startReplaceGroup(673586331)
                    // Options are walked with a hand-kept index: index is the current position,
                    // and next is computed up front and assigned at the end of each pass.
                    val options = (state.value as AlertDialogState2).options.iterator()
                    var index = 0
                    while (options.hasNext()) {
                        val next = index + 1
                        var option = options.next() as String
                        val itemModifier = androidx.compose.foundation.layout.d.a
                        // For example, options A, B, C with selectedIndex 1 give rows A, check
                        // mark plus B, and C. A selectedIndex outside the list marks no row.
                        if (index == (state.value as AlertDialogState2).selectedIndex) {
                            option = AppUiUtils.concat("\u2714 ", option)
                        }
                        p.startReplaceGroup(673594860)
                        // Using or runs both changed checks. The action is rebuilt when the state
                        // object or the position changes, so each row's action carries its own
                        // index.
                        val optionChanged = p.changed(state) or p.changed(index)
                        var onSelect: Any? = p.rememberedValue()
                        if (optionChanged || onSelect === EmptyValue.empty) {
                            // IndexedStateAction receives the row position, the shared state and
                            // 2.
                            onSelect = IndexedStateAction(index, state, 2)
                            p.updateRememberedValue(onSelect)
                        }
                        p.end(false)
                        AppUiHelpers.optionItem(itemModifier, false, option, onSelect as ComposeLambda0, (p.consume(FaresModeLocal.local) as FaresModeScreenState).itemColor, 0, false, p, 6, 226)
                        index = next
                    }
                    // end(false) closes the option-loop group. The two end(true) calls then close
                    // the list column and the outer column, in the reverse of their opening order.
                    p.end(false)
                    p.end(true)
                    p.end(true)
                }
            }
            else -> {
                if ((flags and 3) == 2 && p.isSkipping()) {
                    p.skipToGroupEnd()
                } else {
                    // Draws the same surface as kind 3, but with a remembered kind 8 body, so the
                    // AlertDialogState2 option list appears inside it.
                    Surfaces.surface(
                        androidx.compose.foundation.layout.c_2.i(ScreenState.base, 0.0f, 16f, 1),
                        (p.consume(PaletteLocal.local) as AppPalette).shape,
                        (p.consume(FaresModeLocal.local) as FaresModeScreenState).surfaceColor,
                        0L,
                        0.0f,
                        ComposableLambdas.remember(-56406724, ScreenContent2(state, 8), p),
                        p,
                        12582918,
                        120
                    )
                }
            }
        }
        // Every branch draws into the composer and returns Unit.
        return Unit
    }
}
