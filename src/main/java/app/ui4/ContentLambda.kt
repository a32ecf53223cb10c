/*
 * Implements one Function2 class that serves many call sites: the int kind, fixed at construction,
 * picks which body invoke runs, and the three captured fields are cast to whatever types that body
 * needs. Kinds 0 to 6 treat the arguments as a Composer and an int of flags, and either forward
 * the captured values to another composable function or emit nested layout nodes directly. Kind 7
 * takes a cache object and a long, writes a JPEG frame and may call on the replay integration. Any
 * other kind takes two floats and adjusts a shared FloatRef. Each body casts without checks, so a
 * kind paired with wrongly typed fields fails with ClassCastException when invoked.
 */
package app.ui4

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import D0.n0_2
import D0.z0
import N.o3_2
import android.graphics.Bitmap
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.AndroidComposeView
import io.sentry.android.replay.ReplayIntegration
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import R.*
import R0.*
import y.*

/**
 * Two-argument lambda whose body is chosen by [kind]; the bodies use the captured
 * [owner], [extra] and [content] values.
 */
class ContentLambda(
    @JvmField val owner: Any?,
    @JvmField val extra: Any?,
    @JvmField val content: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    // Maps the first parameter to the content field and the second to owner, so callers pass
    // content first; kind is fixed at 4.
    constructor(content: ComposableLambda?, owner: ComposableLambda?, extra: ComposableLambda?) : this(owner, extra, content, 4)

    // Fixes kind at 3; the changed argument is not stored.
    constructor(content: ComposableLambda?, owner: d0.p_2?, extra: ComposableLambda?, changed: Int) : this(owner, extra, content, 3)

    // Passes kind through unchanged and drops changed, so the same kind values as the primary
    // constructor apply.
    constructor(owner: Any?, extra: Any?, content: Function<*>?, changed: Int, kind: Int) :
        this(owner, extra, content, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Read once before dispatch; only kinds 4 and 6 use it, as the base modifier for the nodes
        // they build.
        val emptyModifier = d0.m_2.a
        when (kind) {
            0 -> {
                val currentComposer = p1 as Composer
                val changed = p2 as Number
                // Keeps the low two bits of the flags. With changed 6 this gives 2, and if
                // composer.y() also returns true the body calls M instead of z0.a; with changed 7
                // it gives 3 and z0.a runs.
                val flags = changed.toInt() and 3
                val skipped = flags == 2
                if (skipped && currentComposer.y()) {
                    currentComposer.M()
                } else {
                    val view = owner as AndroidComposeView
                    val contentLambda = content as ComposableLambda
                    val inspectionTag = extra as n0_2
                    // Kind 1 reaches the same z0.a, but casts owner only to Owner and passes flags
                    // from R.d.V(1) instead of the caller's.
                    z0.a(view, inspectionTag, contentLambda, currentComposer, 0)
                }
            }
            1 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // The incoming flags int is read and discarded; the flags passed on come from
                // R.d.V with a fixed constant, as in kinds 2, 3 and 5.
                val changed1 = R.d.V(1)
                z0.a(
                    owner as Owner,
                    extra as n0_2,
                    content as ComposableLambda,
                    composer,
                    changed1,
                )
            }
            2 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changed1 = R.d.V(385)
                F.X_2.e(
                    owner as d0.p_2,
                    extra as J.N_2,
                    content as ComposableLambda,
                    composer,
                    changed1,
                )
            }
            3 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changed1 = R.d.V(391)
                // Argument order differs from the other forwarding kinds: content comes first,
                // then owner, then extra.
                N.y_2.b(
                    content as ComposableLambda,
                    owner as d0.p_2,
                    extra as ComposableLambda,
                    composer,
                    changed1,
                )
            }
            // Column holding a weighted box with the content and a second box below it.
            4 -> {
                val composer = p1 as Composer
                val skipped = p2 as Number
                // Same test as kind 0: low bits equal to 2 plus a true composer.y() lead to M
                // alone, and none of the nodes below are built.
                val flags = skipped.toInt() and 3
                val skipped1 = flags == 2
                if (skipped1 && composer.y()) {
                    composer.M()
                } else {
                    val arrangement = y.k_2.g
                    val alignment = d0.b_2.z
                    // Computed before the node is opened because R.d.R stores it into that node
                    // with setter C0.i.f right after.
                    val stretch = y.s_2.a(arrangement, alignment, composer, 6)
                    val currentCompositeKeyHash = composer.P
                    val currentComposerA = composer.n()
                    val modifier = d0.a_2.c(composer, emptyModifier)
                    val composeNode = C0.i.b
                    // Opens the outer node. It is closed by the last of the three q(true) calls,
                    // so both boxes built below nest inside it.
                    composer.W()
                    // composer.O selects m with the node factory C0.i.b on one path and f0 on the
                    // other; both paths are followed by the same setter writes.
                    if (composer.O) {
                        composer.m(composeNode)
                    } else {
                        composer.f0()
                    }
                    val set = C0.i.f
                    R.d.R(
                        composer,
                        stretch,
                        set,
                    )
                    val set1 = C0.i.e
                    R.d.R(
                        composer,
                        currentComposerA,
                        set1,
                    )
                    val codeLineStartA = C0.i.i
                    // h1.i.r runs only when composer.O is true or composer.H() no longer equals
                    // the hash read before W.
                    if (composer.O || composer.H() != currentCompositeKeyHash) {
                        h1.i.r(currentCompositeKeyHash, composer, currentCompositeKeyHash, codeLineStartA)
                    }
                    val set2 = C0.i.c
                    R.d.R(
                        composer,
                        modifier,
                        set2,
                    )
                    val columnScope = y.u_2.a
                    // Passes 1.0f and false to the column scope; the box built from this modifier
                    // is the weighted one that holds the content.
                    val modifier_1 = columnScope.a(emptyModifier, 1.0f, false)
                    val boxAlign = d0.b_2.n
                    val boxStretch = y.o_2.e(boxAlign, false)
                    val currentCompositeKeyHash_1 = composer.P
                    val currentComposerA_1 = composer.n()
                    val modifier_2 = d0.a_2.c(composer, modifier_1)
                    composer.W()
                    if (composer.O) {
                        composer.m(composeNode)
                    } else {
                        composer.f0()
                    }
                    R.d.R(
                        composer,
                        boxStretch,
                        set,
                    )
                    R.d.R(
                        composer,
                        currentComposerA_1,
                        set1,
                    )
                    if (composer.O || composer.H() != currentCompositeKeyHash_1) {
                        h1.i.r(currentCompositeKeyHash_1, composer, currentCompositeKeyHash_1, codeLineStartA)
                    }
                    R.d.R(
                        composer,
                        modifier_2,
                        set2,
                    )
                    // content receives the column scope as its receiver and flags 6.
                    val changed = 6
                    (content as ComposableLambda).invoke(columnScope, composer, changed)
                    // Closes the first box before the second is opened, so the two boxes are
                    // siblings inside the column rather than nested.
                    composer.q(true)
                    val alignment1 = d0.b_2.B
                    // The second box combines a HorizontalAlignElement built from d0.b_2.B with
                    // N.n0_2.a through c_2.f.
                    val modifier_3 = androidx.compose.foundation.layout.c_2.f(HorizontalAlignElement(alignment1), N.n0_2.a)
                    val boxStretch_1 = y.o_2.e(boxAlign, false)
                    val currentCompositeKeyHash_2 = composer.P
                    val currentComposerA_2 = composer.n()
                    val modifier_4 = d0.a_2.c(composer, modifier_3)
                    composer.W()
                    if (composer.O) {
                        composer.m(composeNode)
                    } else {
                        composer.f0()
                    }
                    R.d.R(
                        composer,
                        boxStretch_1,
                        set,
                    )
                    R.d.R(
                        composer,
                        currentComposerA_2,
                        set1,
                    )
                    if (composer.O || composer.H() != currentCompositeKeyHash_2) {
                        h1.i.r(currentCompositeKeyHash_2, composer, currentCompositeKeyHash_2, codeLineStartA)
                    }
                    R.d.R(
                        composer,
                        modifier_4,
                        set2,
                    )
                    // Both values are read inside the second box and passed to O.g_2.b along with
                    // a Z.b_2.b wrapper around N.g_2 holding owner and extra, with flags 384.
                    val weightFloat = N.T_2.c(26, composer)
                    val drawerCheckedA = o3_2.a(10, composer)
                    val navContent = extra as ComposableLambda
                    val bodyContent = owner as ComposableLambda
                    O.g_2.b(
                        weightFloat,
                        drawerCheckedA,
                        Z.b_2.b(642347978, N.g_2(bodyContent, navContent, 3), composer),
                        composer,
                        384,
                    )
                    // These two q(true) calls close the second box and then the column, matching
                    // the remaining two W calls.
                    composer.q(true)
                    composer.q(true)
                }
            }
            5 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // Forwards with fixed flags like kinds 1 to 3; owner, extra and content become the
                // first three arguments of O.g_2.a in that order.
                val changed1 = R.d.V(1)
                O.g_2.a(
                    owner as androidx.lifecycle.s_2,
                    extra as Function1<Any?, Any?>,
                    content as Function0<Any?>,
                    composer,
                    changed1,
                )
            }
            // Box laid out as "Container" whose drawing reads the state's value.
            6 -> {
                val currentComposer = p1 as Composer
                val changed = p2 as Number
                val flags = changed.toInt() and 3
                val skipped = flags == 2
                if (skipped && currentComposer.y()) {
                    currentComposer.M()
                } else {
                    val newMod = androidx.compose.ui.layout.a_2.c(emptyModifier, "Container")
                    val valueState = owner as MutableState<Any?>
                    // A property reference is captured instead of the current value, so the
                    // drawing code reads valueState at each call rather than once here.
                    val rail = valueState::value
                    val mapLambda = extra as y.M_2
                    val composed = androidx.compose.ui.draw.a_2.c(
                        newMod,
                        A.v_2(rail, 23, mapLambda),
                    )
                    val alignLeft = d0.b_2.n
                    // Uses the same d0.b_2.n alignment as kind 4 but passes true where kind 4
                    // passes false.
                    val pointerStretch = y.o_2.e(alignLeft, true)
                    val currentA = currentComposer.P
                    val currentCompositeKeyHashA = currentComposer.n()
                    val mergedComposed = d0.a_2.c(currentComposer, composed)
                    val defaultKeyHash = C0.i.b
                    // Opens the only node of this kind. The single q(true) after content runs
                    // closes it, so content's output goes inside it.
                    currentComposer.W()
                    if (currentComposer.O) {
                        currentComposer.m(defaultKeyHash)
                    } else {
                        currentComposer.f0()
                    }
                    R.d.R(
                        currentComposer,
                        pointerStretch,
                        C0.i.f,
                    )
                    R.d.R(
                        currentComposer,
                        currentCompositeKeyHashA,
                        C0.i.e,
                    )
                    val codeLineStartA = C0.i.i
                    if (currentComposer.O || currentComposer.H() != currentA) {
                        h1.i.r(
                            currentA,
                            currentComposer,
                            currentA,
                            codeLineStartA,
                        )
                    }
                    R.d.R(
                        currentComposer,
                        mergedComposed,
                        C0.i.c,
                    )
                    // content is invoked with flags 0 and no scope receiver, unlike kind 4.
                    val changed2 = 0
                    (content as ComposableLambda).invoke(currentComposer, changed2)
                    currentComposer.q(true)
                }
            }
            // Writes the screenshot as a JPEG frame, then lets the replay integration continue
            // when it is buffering and sending is not blocked.
            7 -> {
                val cache = p1 as io.sentry.android.replay.i
                val longThis = (p2 as Number).toLong()
                // A null element is accepted and passed on as the frame's third argument.
                val fileName = (extra as Ref.ObjectRef<*>).element as String?
                val bitmap = owner as Bitmap
                // A file and frame are made only when cache.b() gives a non-null directory and the
                // bitmap is not recycled. The replay checks below run either way.
                if (cache.b() != null && !bitmap.isRecycled) {
                    val cacheDir = cache.b()
                    cacheDir?.mkdirs()
                    val outDir = cache.b()
                    // Named by the long argument, so 42 gives 42.jpg. createNewFile leaves an
                    // existing file in place, and FileOutputStream then overwrites its contents.
                    val outFile = File(outDir, "$longThis.jpg")
                    outFile.createNewFile()
                    // use closes the stream even if compress throws. The JPEG quality comes from
                    // the session replay options.
                    FileOutputStream(outFile).use { fos ->
                        bitmap.compress(
                            Bitmap.CompressFormat.JPEG,
                            cache.n.getSessionReplay().e.screenshotQuality,
                            fos,
                        )
                        fos.flush()
                    }
                    val frame = io.sentry.android.replay.j(outFile, longThis, fileName)
                    // The frame is appended only after the stream has been flushed and closed, so
                    // it refers to a fully written file.
                    cache.u.add(frame)
                }
                val recorder = content
                val rec = recorder as ReplayIntegration
                // Any other type of rec.y skips the remaining checks and rec.m() entirely.
                if (rec.y is io.sentry.android.replay.capture.p_2) {
                    val options = rec.p
                    if (options == null) {
                        // A null options throws here, so the throw on the next line is never
                        // reached.
                        Intrinsics.throwUninitializedPropertyAccessException("options")
                        throw NullPointerException()
                    }
                    // When the status is DISCONNECTED, the checks below are skipped and rec.m()
                    // runs.
                    if (options.getConnectionStatusProvider().a() != io.sentry.I_2.DISCONNECTED) {
                        val scopes = rec.q
                        val type = scopes?.d()
                        // rec.m() runs at once if b(k_2.All) is true. Otherwise it runs only if
                        // b(k_2.Replay) is true, and the method returns Unit early when scopes,
                        // d() or Replay is missing.
                        if (scopes == null || type == null || !type.b(io.sentry.k_2.All)) {
                            val scopes2 = rec.q
                            if (scopes2 == null) {
                                return Unit
                            }
                            val type2 = scopes2.d()
                            if (type2 == null) {
                                return Unit
                            }
                            val hasExperimentalReplay = type2.b(io.sentry.k_2.Replay)
                            if (!hasExperimentalReplay) {
                                return Unit
                            }
                        }
                    }
                    rec.m()
                }
            }
            // Scrolls by the change since the last value and adds what was consumed.
            else -> {
                // For example, previous.element 10 and p1 25 give a delta of 15; if all 15 is
                // consumed, previous becomes 25 and the next call measures from there. The second
                // argument is read and ignored.
                val floatValue = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                val previous = owner as Ref.FloatRef
                val delta = floatValue - previous.element
                val scrollingLogic = extra as v.y0_2
                val scrolled = scrollingLogic.g(scrollingLogic.c(delta))
                val logic = (content as v.v0_2).a
                // Runs v.y0_2.a with logic, logic.h, scrolled and 1, then converts the result
                // through f and c before adding it to previous.
                val consumed = scrollingLogic.c(scrollingLogic.f(v.y0_2.a(logic, logic.h, scrolled, 1)))
                previous.element += consumed
            }
        }
        // Every kind, including the early exits of kind 7, returns Unit.
        return Unit
    }
}
