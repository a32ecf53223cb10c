// App code of app/ui/util/ListEditor.kt that can't compile, moved here unchanged and left out of the build
// (build/not-built.txt): nothing calls these two screens, and what they show names things no file holds (refreshableScreen:
// refresh.RefreshContent, RefreshAction, RefreshEffect, menus.ModelAction/ModelRestart, AccountViewModel.snapshot,
// AppViewModel.refreshTrigger; tripEditDialog: trips.Trip with title, note and isDraft, tripedit.TripEditContent, CloseAction).
package app.ui.util

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import D0.z0
import R.Q_2
import menus.ModelAction
import menus.ModelRestart
import pl.seldetix.ralteria.viewmodels.AppViewModel
import refresh.RefreshAction
import refresh.RefreshContent
import refresh.RefreshEffect
import tripedit.CloseAction
import tripedit.TripEditContent
import trips.Trip
import R.*
import N.*
import k0.*
import R0.*
import L0.*

fun refreshableScreen(model: AppViewModel, composer: Composer, changed: Int) {
    composer.U(1342742943)
    // dirty adds 4 when composer.i(model) is true, else 2, to the caller's changed bits; with
    // changed 0 and a false check, dirty is 2.
    val dirty = changed or (if (composer.i(model)) 4 else 2)
    // The body is skipped only when the low two bits are exactly 2 and composer.y() is true; dirty
    // 6 passes the bit test, dirty 4 or 5 does not.
    if ((dirty and 3) == 2 && composer.y()) {
        composer.M()
    } else {
        // snapshot is read again on every pass that runs the body, while the states below are
        // created once and then reused.
        val snapshot = model.session.snapshot()
        composer.S(1159964153)
        var rememberedRefreshing = composer.H()
        val empty = R.l_2.a
        // Each remembered slot is built only when composer.H() returns the same object as empty,
        // then stored with composer.c0, so later passes get the first instance back.
        if (rememberedRefreshing === empty) {
            rememberedRefreshing = R.d.K(false, Q_2.s)
            composer.c0(rememberedRefreshing)
        }
        val refreshing = rememberedRefreshing as MutableState
        var rememberedCount = P1.a_2.d(composer, false, 1159965976)
        if (rememberedCount === empty) {
            // The refresh count starts at 0 and, like refreshing, keeps its value across passes.
            rememberedCount = R.d.J(0)
            composer.c0(rememberedCount)
        }
        val refreshCount = rememberedCount as MutableIntState
        composer.q(false)
        val refreshState = P.h_2.d(composer)
        composer.S(1159969970)
        var rememberedRefresh = composer.H()
        if (rememberedRefresh === empty) {
            // RefreshAction is built once, with no change check; it holds only the two remembered
            // states, whose identity never changes after creation.
            rememberedRefresh = RefreshAction(refreshing, refreshCount, 0)
            composer.c0(rememberedRefresh)
        }
        val onRefresh = rememberedRefresh as n6.a_2
        composer.q(false)
        val fillModifier = androidx.compose.foundation.layout.d.b(d0.m_2.a, 1.0f)
        // The current refreshing value is cast to Boolean, so the state must hold one or the cast
        // throws ClassCastException.
        P.h_2.a(
            refreshing.getValue() as Boolean, onRefresh, fillModifier, refreshState, null, null,
            Z.b_2.b(-1477494663, RefreshContent(model, snapshot, refreshing, refreshCount), composer), composer, 1573296
        )
        val count = refreshCount.g()
        val trigger = model.refreshTrigger()
        composer.S(1160211422)
        val modelChanged = composer.i(model)
        var rememberedEffect = composer.H()
        // The effect is rebuilt when model changes, since it captures model; refreshing stays the
        // same instance.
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
        // dirty and 0xe keeps bits 1 to 3, model's group; dirty 6 passes 6, and dirty 7 also
        // passes 6.
        backHandler(model, onBack, composer, dirty and 0xe)
    }
    val scope = composer.s()
    if (scope != null) {
        // The stored ModelRestart gets changed as received, not dirty.
        scope.d = ModelRestart(model, changed, 4)
    }
}

fun tripEditDialog(trip: Trip, onClose: n6.o_2, composer: Composer, changed: Int) {
    composer.U(-352711725)
    // trip adds 4 or 2 and onClose adds 32 or 16; with changed 0 and both checks false, dirty is
    // 18.
    val dirty = (if (composer.g(trip)) 4 else 2) or changed or (if (composer.i(onClose)) 32 else 16)
    // 0x13 keeps bits 0, 1 and 4, so 18 survives only when both checks were false: trip true gives
    // 20, masked to 16, and onClose true gives 34, masked to 2.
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
        val titleState = rememberedTitle as MutableState
        var rememberedNote = P1.a_2.d(composer, false, 2122590421)
        if (rememberedNote === empty) {
            // The note keeps trip.note even for drafts, unlike the title.
            rememberedNote = R.d.K(R0.y_2(6, 0L, trip.note), policy)
            composer.c0(rememberedNote)
        }
        val noteState = rememberedNote as MutableState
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
        // As above, the caller's changed goes into the stored M5.u_2, not dirty.
        scope.d = M5.u_2(changed, 6, trip, onClose)
    }
}

/**
 * Both states must hold R0.y_2 values, or the casts throw ClassCastException; the second is read
 * only when the first is empty.
 */
fun hasAnyText(first: MutableState, second: MutableState): Boolean {
    // True when either field holds at least one character.
    return (first.getValue() as R0.y_2).a.n.length > 0 || (second.getValue() as R0.y_2).a.n.length > 0
}
