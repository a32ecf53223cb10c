/*
 * Emits one of several composable blocks, chosen by variant, when invoked with a Composer and a
 * changed-flags number. Each block first tests the low two bits of changed together with
 * composer.y(), and in that case calls only composer.M(). Otherwise it casts target, state and
 * callback to the types the variant needs. It caches a handler through composer.H() and
 * composer.c0(), and passes it to V1_2.d, V1_2.f, DoubleField or IntField. Handlers are rebuilt
 * only when a compared input reports a change or the slot holds R.l_2.a. Every S group is closed
 * with q(false), and every W scope with q(true).
 */
package app.cars

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import F.Z_2

import N.G2_2
import N.V1_2
import N.X0_2
import N.n3_2
import N.o3_2

import R.O0_2
import R.i0_2

import app.factory.ActionLambda

import app.fields.DoubleField
import app.fields.DoubleFieldState
import app.fields.IntField
import app.fields.IntFieldState

import app.handlers.FieldChangeLambda

import ralteria.commonModels.Address

import pl.seldetix.ralteria.viewmodels.AppViewModel

import y.S_2
import y.T_2
import R.*
import N.*

/**
 * Composable content blocks; [variant] selects which one is emitted.
 */
class ScreenContent : (Any?, Any?) -> Any? {
    // The first constructor fixes this at 1, and the second takes it from the caller.
    val variant: Int
    // invoke casts this to AppViewModel for variant 0, to X0_2 for variant 1, and to i0.n_2 for
    // the field variants.
    val target: Any?
    val callback: (Any?) -> Any?
    val state: Any?

    constructor(target: X0_2, callback: (Any?) -> Any?, state: MutableState) {
        variant = 1
        this.target = target
        this.callback = callback
        this.state = state
    }

    // This constructor takes state before callback, unlike the MutableState constructor, so
    // positional calls must follow that order.
    constructor(target: Any?, state: Any?, callback: (Any?) -> Any?, variant: Int) {
        this.variant = variant
        this.target = target
        this.state = state
        this.callback = callback
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = composerArg as Composer
                // For example, changed = 6 gives 6 and 3 = 2, so if composer.y() is also true,
                // only composer.M() runs and nothing is emitted.
                if (((changed as Number).toInt() and 3) == 2 && composer.y()) {
                    composer.M()
                } else {
                    composer.S(-1378545640)
                    val viewModel = target as AppViewModel
                    val viewModelChanged = composer.i(viewModel)
                    val address = state as Address
                    // The composer.i and composer.g results for the view model, the address and
                    // the callback are combined with or, so any single true result forces a new
                    // ActionLambda below.
                    val changedInputs = viewModelChanged or composer.g(address)
                    val onChange = callback
                    val invalid = changedInputs or composer.g(onChange)
                    var action = composer.H()
                    // R.l_2.a, named empty in variant 2, marks a slot with no cached value, so the
                    // lambda is also built when nothing is stored yet.
                    if (invalid || action == R.l_2.a) {
                        action = ActionLambda(viewModel, address, onChange, 9)
                        composer.c0(action)
                    }
                    val onClick = action as () -> Unit
                    // This closes the composer.S group opened at the start of the block, and each
                    // cached-lambda section keeps that pairing.
                    composer.q(false)
                    V1_2.d(onClick, null, false, null, ComposableLambdas.buttonContent, composer, 196608, 30)
                }
            }
            1 -> {
                val composer = composerArg as Composer
                if (((changed as Number).toInt() and 3) == 2 && composer.y()) {
                    composer.M()
                } else {
                    composer.S(67180070)
                    val owner = target as X0_2
                    val ownerChanged = composer.g(owner)
                    val onChange = callback
                    val invalid = ownerChanged or composer.g(onChange)
                    var action = composer.H()
                    if (invalid || action == R.l_2.a) {
                        // state is handed to ActionLambda code 10 but is never compared, so a new
                        // MutableState on its own does not rebuild the cached handler.
                        action = ActionLambda(owner, onChange, state as MutableState, 10)
                        composer.c0(action)
                    }
                    val onClick = action as () -> Unit
                    composer.q(false)
                    V1_2.f(onClick, null, false, null, null, null, ComposableLambdas.textButtonContent, composer, 805306368, 510)
                }
            }
            2 -> {
                val composer = composerArg as Composer
                if (((changed as Number).toInt() and 3) == 2 && composer.y()) {
                    composer.M()
                } else {
                    // Opens a scope with composer.W(), then calls composer.m(factory) or
                    // composer.f0() depending on composer.O. It then writes the measure policy,
                    // locals, key hash and modifier through R.d.R and h1.i.r.
                    val modifier = d0.m_2.a
                    val measurePolicy = y.s_2.a(y.k_2.c, d0.b_2.z, composer, 0)
                    val keyHash = composer.P
                    val locals: i0_2 = composer.n()
                    val materialized = d0.a_2.c(composer, modifier)
                    val factory = C0.i.b
                    composer.W()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.f0()
                    }
                    R.d.R(composer, measurePolicy, C0.i.f)
                    R.d.R(composer, locals, C0.i.e)
                    val setKeyHash = C0.i.i
                    // The key hash is written only when composer.O is true or the cached slot
                    // differs from composer.P.
                    if (composer.O || composer.H() != keyHash) {
                        h1.i.r(keyHash, composer, keyHash, setKeyHash)
                    }
                    R.d.R(composer, materialized, C0.i.c)
                    val typography: O0_2 = o3_2.a
                    G2_2.b("", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.l(typography) as n3_2).k,
                        composer, 6, 0, 65534)
                    val fieldModifier = androidx.compose.ui.focus.a_2.a(modifier, target as i0.n_2)
                    val textStyle = (composer.l(typography) as n3_2).f
                    composer.S(-1411533009)
                    var validator = composer.H()
                    val empty = R.l_2.a
                    // ActionHandler(13) has no inputs to compare, so it is built once on an empty
                    // slot and reused on every later pass, accepting only doubles above 0.0.
                    if (validator == empty) {
                        validator = ActionHandler(13)
                        composer.c0(validator)
                    }
                    val isPositive = validator as (Any?) -> Any?
                    composer.q(false)
                    composer.S(-1411529215)
                    val fieldState = state as DoubleFieldState
                    val stateChanged = composer.g(fieldState)
                    val onChange = callback
                    val invalid = stateChanged or composer.g(onChange)
                    var handler = composer.H()
                    // FieldChangeLambda code 9 is rebuilt when fieldState or callback reports a
                    // change, or when the slot is empty.
                    if (invalid || handler == empty) {
                        handler = FieldChangeLambda(fieldState, 9, onChange)
                        composer.c0(handler)
                    }
                    val onDone = handler as (Any?) -> Any?
                    composer.q(false)
                    DoubleField(fieldModifier, fieldState, textStyle, isPositive, Z_2(onDone, 62), composer, 3072, 0)
                    // Matches the single composer.W() of this block.
                    composer.q(true)
                }
            }
            else -> {
                // Any variant other than 0, 1 or 2 lands here, so an unexpected value passed to
                // the second constructor still emits the IntField block.
                val composer = composerArg as Composer
                if (((changed as Number).toInt() and 3) == 2 && composer.y()) {
                    composer.M()
                } else {
                    val modifier = d0.m_2.a
                    val measurePolicy = y.s_2.a(y.k_2.c, d0.b_2.z, composer, 0)
                    val keyHash = composer.P
                    val locals: i0_2 = composer.n()
                    val materialized = d0.a_2.c(composer, modifier)
                    val factory = C0.i.b
                    composer.W()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.f0()
                    }
                    val setMeasurePolicy = C0.i.f
                    R.d.R(composer, measurePolicy, setMeasurePolicy)
                    val setLocals = C0.i.e
                    R.d.R(composer, locals, setLocals)
                    val setKeyHash = C0.i.i
                    if (composer.O || composer.H() != keyHash) {
                        h1.i.r(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = C0.i.c
                    R.d.R(composer, materialized, setModifier)
                    val typography: O0_2 = o3_2.a
                    G2_2.b("", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.l(typography) as n3_2).k,
                        composer, 6, 0, 65534)
                    val alignment = d0.b_2.x
                    // A second, nested scope opens with its own measure policy from y.Q_2.a,
                    // reusing factory and the setter objects captured above.
                    val rowMeasurePolicy: S_2 = y.Q_2.a(y.k_2.a, alignment, composer, 48)
                    val rowKeyHash = composer.P
                    val rowLocals: i0_2 = composer.n()
                    val rowMaterialized = d0.a_2.c(composer, modifier)
                    composer.W()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.f0()
                    }
                    R.d.R(composer, rowMeasurePolicy, setMeasurePolicy)
                    R.d.R(composer, rowLocals, setLocals)
                    if (composer.O || composer.H() != rowKeyHash) {
                        h1.i.r(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    R.d.R(composer, rowMaterialized, setModifier)
                    val fieldModifier = T_2.a(T_2.a, androidx.compose.ui.focus.a_2.a(modifier, target as i0.n_2), 1.0f)
                    val textStyle = (composer.l(typography) as n3_2).f
                    composer.S(962956562)
                    val fieldState = state as IntFieldState
                    val stateChanged = composer.g(fieldState)
                    val onChange = callback
                    val invalid = stateChanged or composer.g(onChange)
                    var handler = composer.H()
                    // This uses FieldChangeLambda code 11 rather than 9, and IntField receives
                    // null where DoubleField receives a validator.
                    if (invalid || handler == R.l_2.a) {
                        handler = FieldChangeLambda(fieldState, 11, onChange)
                        composer.c0(handler)
                    }
                    val onDone = handler as (Any?) -> Any?
                    composer.q(false)
                    IntField(fieldModifier, fieldState, textStyle, null, Z_2(onDone, 62), composer, 0, 8)
                    // Emitted between the IntField and the "min." label, inside the nested scope.
                    y.c_2.b(composer, androidx.compose.foundation.layout.d.o(8))
                    G2_2.b("min.", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composer.l(typography) as n3_2).f, composer, 6, 0, 65534)
                    // The two q(true) calls match the two composer.W() calls in reverse order: the
                    // first closes the nested scope and the second the outer one.
                    composer.q(true)
                    composer.q(true)
                }
            }
        }
        // Every variant returns Unit, so callers get only the effects on the composer.
        return Unit
    }
}
