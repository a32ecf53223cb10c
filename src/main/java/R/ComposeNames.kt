// Shrunk names of androidx.compose.runtime, mapped to the library.
@file:Suppress("UNCHECKED_CAST", "FunctionName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class)

package R

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.updateChangedFlags
import kotlinx.coroutines.CoroutineScope

/** The one bridge from compiler-output code into a library composable: runs [content] on [composer]. */
fun <T> composeOn(composer: Composer, content: @Composable () -> T): T = (content as (Composer, Int) -> T)(composer, 0)

typealias i0_2 = CompositionLocalMap
typealias N0_2<T> = State<T>
object l_2 {
    // Composer.Empty is what rememberedValue returns for a slot that holds nothing yet. Callers
    // compare H() with it to decide whether to compute a value and store it through c0.
    @JvmField val a: Any = Composer.Empty
}

/**
 * Each U must be closed by s on the same composer before its enclosing group ends, or the slot
 * table's groups no longer nest.
 */
fun Composer.U(key: Int): Composer = startRestartGroup(key)
/**
 * Returns null when nothing in the group read state, and then there is no scope to give a restart
 * block.
 */
fun Composer.s(): ScopeUpdateScope? = endRestartGroup()
/**
 * Write-only: assigning a block registers it through updateScope as what recomposition of this
 * scope calls, and reading the property throws.
 */
var ScopeUpdateScope.d: (Composer, Int) -> Any?
    get() = throw UnsupportedOperationException()
    set(block) = updateScope(block as (Composer, Int) -> Unit)
fun Composer.y(): Boolean = skipping
/**
 * Valid only while y() is true; it skips the rest of the current group and keeps what was composed
 * before.
 */
fun Composer.M() = skipToGroupEnd()
fun Composer.S(key: Int) = startReplaceGroup(key)
/**
 * One closer for two openers: true ends a node started by W, and false ends a group started by S.
 */
fun Composer.q(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.O() = startDefaults()
fun Composer.x(): Boolean = defaultsInvalid
fun Composer.r() = endDefaults()
fun Composer.H(): Any? = rememberedValue()
fun Composer.c0(value: Any?) = updateRememberedValue(value)
val Composer.P: Int get() = compoundKeyHash
val Composer.O: Boolean get() = inserting
fun <T> Composer.l(local: CompositionLocal<T>): T = consume(local)
/**
 * Compares by identity, so an equal but distinct instance counts as changed, unlike g.
 */
fun Composer.i(value: Any?): Boolean = changedInstance(value)
fun Composer.g(value: Any?): Boolean = changed(value)
fun Composer.h(value: Boolean): Boolean = changed(value)
fun Composer.e(value: Int): Boolean = changed(value)
fun Composer.d(value: Float): Boolean = changed(value)
fun Composer.f(value: Long): Boolean = changed(value)
fun Composer.c(value: Double): Boolean = changed(value)
fun Composer.W() = startReusableNode()
/**
 * Follows W: when O is true the node is created from factory, otherwise f0 reuses the existing
 * one. Either way q(true) closes it.
 */
fun <T> Composer.m(factory: () -> T) = createNode(factory)
fun Composer.f0() = useNode()
fun Composer.n(): CompositionLocalMap = currentCompositionLocalMap
fun <T> State<T>.getValue(): T = value
fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}

object Q_2 {
    /**
     * Under this policy, writing a value equal to the current one does not notify readers.
     */
    @JvmField val s: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

object d {
    /**
     * Runs block on the node only while inserting or when value differs from the one stored last
     * time, and then remembers value.
     */
    @JvmStatic fun <T, V> R(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)
    @JvmStatic fun V(changed: Int): Int = updateChangedFlags(changed)
    /**
     * Policies are erased at runtime, so the unchecked cast lets one untyped policy serve any
     * state type.
     */
    @JvmStatic fun <T> K(value: T, policy: SnapshotMutationPolicy<*>): MutableState<T> = mutableStateOf(value, policy as SnapshotMutationPolicy<T>)
    @JvmStatic fun J(value: Int): MutableIntState = mutableIntStateOf(value)
    @JvmStatic fun <T> D(calculation: () -> T): State<T> = derivedStateOf(calculation)
    /**
     * LaunchedEffect starts block in a coroutine when it enters composition, and cancels and
     * restarts it whenever key changes.
     */
    @JvmStatic fun g(composer: Composer, key: Any?, block: Any) = composeOn(composer) { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }
    /**
     * Works the same way, restarting when either key changes.
     */
    @JvmStatic fun h(key1: Any?, key2: Any?, block: Any, composer: Composer) = composeOn(composer) { LaunchedEffect(key1, key2, block as suspend CoroutineScope.() -> Unit) }
}

fun MutableIntState.g(): Int = intValue
fun MutableIntState.h(value: Int) { intValue = value }
fun <T> d.D(calculation: () -> T): State<T> = androidx.compose.runtime.derivedStateOf(calculation)
typealias m0_2 = ScopeUpdateScope

/**
 * [block] as a composable with a receiver: a composable lambda (which Kotlin's cast to a function of three parameters
 * refuses, as it also implements the other arities) is invoked through its own three-parameter invoke.
 */
fun <S> withReceiver(block: Any): @Composable S.() -> Unit =
    if (block is androidx.compose.runtime.internal.ComposableLambda) { { block.invoke(this, androidx.compose.runtime.currentComposer, 0) } }
    else block as @Composable S.() -> Unit
