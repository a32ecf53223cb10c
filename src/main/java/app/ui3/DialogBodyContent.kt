/*
 * Emits a dialog body as a two-argument callable whose mode picks the layout. Mode 0 builds a
 * column from a modifier padded with 16f. The column holds a clickable box with an icon and a
 * text, a spacer built from 8f, and a k6.a_2.c call whose callback is a StateCallbacks. Any other
 * mode passes a new mode-0 instance to l2_2.a, together with the f2_2 value c and the AppColors
 * dialogBackground colour. Both callbacks are kept through composer.H() and composer.c0, and are
 * rebuilt only when their inputs report a change.
 */
package app.ui3

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import N.f2_2
import N.g2_2
import N.l2_2
import N.n3_2
import N.o3_2
import callbacks.StateCallbacks
import app.models.RemoteParameters as RemoteParameter
import app.theme.AppColors
import theme.ThemeLocals
import R.*
import N.*

/**
 * Zawartość dialogu: klikalny wiersz z ikoną i tekstem, odstęp i lista zależna od parametru.
 * Tryb inny niż 0 opakowuje tę zawartość w powierzchnię z marginesem pionowym.
 */
class DialogBodyContent(
    val onClick: n6.a_2,
    val dialogState: MutableState<*>,
    val remoteParameter: RemoteParameter?,
    val mode: Int
) : n6.n_2 {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any {
        when (mode) {
            0 -> {
                val composer = composerArg as Composer
                // With changedArg 0x2 the masked value matches, so composer.y() decides whether
                // composer.M() runs. With 0x3 or 0x0 the body is always built.
                if (((changedArg as Number).toInt() and 0x3) == 0x2 && composer.y()) {
                    composer.M()
                } else {
                    val modifier = d0.m_2.a
                    val fillMaxSize = androidx.compose.foundation.layout.d.a
                    val paddedModifier = androidx.compose.foundation.layout.c_2.g(fillMaxSize, 16f)
                    // kolumna
                    val columnPolicy = y.s_2.a(y.k_2.c, d0.b_2.z, composer, 0)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.n()
                    val columnModifier = d0.a_2.c(composer, paddedModifier)
                    val nodeFactory = C0.i.b
                    // Both nodes follow the same order: composer.W(), then composer.m(nodeFactory)
                    // when composer.O is true and otherwise composer.f0(), then the setters for
                    // policy, locals, key hash and modifier.
                    composer.W()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.f0()
                    }
                    val setMeasurePolicy = C0.i.f
                    R.d.R(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = C0.i.e
                    R.d.R(composer, columnLocals, setLocals)
                    val setKeyHash = C0.i.i
                    // The key-hash setter is skipped unless composer.O is true or the value from
                    // composer.H() differs from columnKeyHash.
                    if (composer.O || composer.H() != columnKeyHash) {
                        h1.i.r(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = C0.i.c
                    R.d.R(composer, columnModifier, setModifier)
                    composer.S(1025157206)
                    val onClick = this.onClick
                    val onClickChanged = composer.g(onClick)
                    val dialogState = this.dialogState
                    // Kotlin's Boolean or does not short-circuit, so both composer.g checks run on
                    // every pass, even when the first one already reports a change.
                    val clickInvalid = onClickChanged or composer.g(dialogState)
                    var clickAction = composer.H()
                    val empty = R.l_2.a
                    // A stored value equal to the R.l_2.a marker, as on the first pass, or a
                    // changed input leads to a new DialogClickCallbacks in mode 1. Otherwise the
                    // stored instance is reused.
                    if (clickInvalid || clickAction === empty) {
                        clickAction = DialogClickCallbacks(onClick, dialogState, 1)
                        composer.c0(clickAction)
                    }
                    val rowClick = clickAction as n6.a_2
                    composer.q(false)
                    val clickableModifier = androidx.compose.foundation.a_2.d(modifier, false, null, rowClick, 7)
                    // klikalny wiersz z ikoną i tekstem
                    val boxPolicy = y.o_2.e(d0.b_2.n, false)
                    val boxKeyHash = composer.P
                    val boxLocals = composer.n()
                    val boxModifier = d0.a_2.c(composer, clickableModifier)
                    composer.W()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.f0()
                    }
                    R.d.R(composer, boxPolicy, setMeasurePolicy)
                    R.d.R(composer, boxLocals, setLocals)
                    if (composer.O || composer.H() != boxKeyHash) {
                        h1.i.r(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    R.d.R(composer, boxModifier, setModifier)
                    val icon = d6.g_2.J()
                    // Two leading spaces are prepended to the resource string before it goes to
                    // s8.d.p alongside the icon.
                    val text = "  " + d6.g_2.b0(2131755186, composer)
                    val textColor = (composer.l(N.T_2.a) as ColorScheme).q
                    s8.d.p(
                        null, icon, text, 0, (composer.l(o3_2.a) as n3_2).f, textColor, 0L, 1.0f, null,
                        composer, 12582912, 329
                    )
                    // The composer.q(true) calls match the composer.W() calls in reverse order:
                    // this one for the box, and the one after k6.a_2.c for the column.
                    composer.q(true)
                    y.c_2.b(composer, androidx.compose.foundation.layout.d.c(modifier, 8f))
                    composer.S(1025180426)
                    val remoteParameter = this.remoteParameter
                    // The nullable remoteParameter is checked with composer.i, and dialogState
                    // with composer.g.
                    val selectInvalid = composer.i(remoteParameter) or composer.g(dialogState)
                    var selectAction = composer.H()
                    if (selectInvalid || selectAction === empty) {
                        // StateCallbacks receives remoteParameter unchanged, even when it is null,
                        // together with 12 and dialogState.
                        selectAction = StateCallbacks(remoteParameter, 12, dialogState)
                        composer.c0(selectAction)
                    }
                    val onSelect = selectAction as n6.k_2
                    composer.q(false)
                    // This call takes fillMaxSize directly, not paddedModifier.
                    k6.a_2.c(fillMaxSize, null, null, null, null, null, false, onSelect, composer, 6, 254)
                    composer.q(true)
                }
                return Z5.C_2.a
            }

            else -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 0x3) == 0x2 && composer.y()) {
                    composer.M()
                } else {
                    l2_2.a(
                        androidx.compose.foundation.layout.c_2.i(d0.m_2.a, 0.0f, 16f, 1),
                        (composer.l(g2_2.a) as f2_2).c,
                        (composer.l(ThemeLocals.appColors) as AppColors).dialogBackground.value.toLong(),
                        0L, 0.0f,
                        Z.b_2.b(-1535205513, DialogBodyContent(onClick, dialogState, remoteParameter, 0), composer),
                        composer, 12582918, 120
                    )
                }
                return Z5.C_2.a
            }
        }
    }
}
