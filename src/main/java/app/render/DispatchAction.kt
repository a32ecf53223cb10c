/*
 * Runs one of thirty behaviours, chosen by caseIndex, each time it is invoked with a single value,
 * using the target and arg captured at construction. The behaviours include drawing an outline,
 * forwarding an indexed list item, settling a pending completer from a completion cause, resolving
 * and storing typefaces, removing waiters under a lock, recording a shutdown cause, labelling edit
 * commands, placing layouts, masking view regions onto a canvas for replay, flushing buffered
 * replay segments, filtering events by time, choosing a size animation spec and registering
 * transitions. Each case casts value, target and arg to the types it expects, so a wrong pairing
 * throws ClassCastException only when invoked. The cases share no state beyond the three captured
 * fields, and any lock a case takes comes from its target.
 */
package app.render

import kotlinx.coroutines.CoroutineScope
import A0.P_2
import A0.Q_2
import B.k0_2
import C0.G_2
import H7.E_2
import N.t2_2
import R.N0_2
import R.n0_2
import R.s0_2
import R2.D_2
import R2.w0_2
import R7.G0_2
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import java.io.File
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.CancellationException
import k0.N_2
import k0.O_2
import kotlin.jvm.internal.Lambda
import s.I_2
import s.L
import s.d0_2
import s.e0_2
import s.g0_2
import s.h0_2
import s.i0_2
import s.j0_2

// Shared one-argument callback; caseIndex selects the behaviour, target and arg carry the captured values.
class DispatchAction(
    @JvmField val target: Any?,
    @JvmField val caseIndex: Int,
    @JvmField val arg: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Case 9 returns a String, case 13 a Boolean, case 20 an animation spec, and the side-effect
     * cases return Unit; every other case returns the value of its last expression.
     */
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // Reads the size and layout direction from draw.n, asks target for an outline
                // built from them, then wraps that outline with arg into a block that is handed to
                // draw.a.
                val draw = value as h0.c_2
                val size = draw.n.d()
                val layoutDirection = draw.n.getLayoutDirection()
                val outline = (target as N_2).e(size, layoutDirection, draw)
                val drawBlock = A.v_2(outline, 29, arg as t2_2)
                draw.a(G0_2(8, drawBlock))
            }
            1 -> {
                // The list element at this index is forwarded to target together with the index;
                // an index outside the list throws IndexOutOfBoundsException.
                val index = (value as Number).toInt()
                val item = (arg as List<*>)[index]
                (target as H7.s_2).invoke(index, item)
            }
            2 -> {
                // A null value means success, and arg's P() supplies the result. Every branch sets
                // d to true first, then clears a, b and c only when b exists and its completer
                // call returns true. Cancellation goes to cancel(true), and any other error goes
                // to k. When b is null or the call returns false, the three fields are left as
                // they are.
                val error = value as Throwable?
                val deferred = target as c1.h_2
                if (error != null) {
                    if (error is CancellationException) {
                        deferred.d = true
                        val completer = deferred.b
                        if (completer != null && completer.o.cancel(true)) {
                            deferred.a = null
                            deferred.b = null
                            deferred.c = null
                        }
                    } else {
                        deferred.d = true
                        val completer = deferred.b
                        if (completer != null && completer.o.k(error)) {
                            deferred.a = null
                            deferred.b = null
                            deferred.c = null
                        }
                    }
                } else {
                    val result = (arg as E_2).P()
                    deferred.d = true
                    val completer = deferred.b
                    if (completer != null && completer.o.j(result)) {
                        deferred.a = null
                        deferred.b = null
                        deferred.c = null
                    }
                }
                Unit
            }
            3 -> {
                val resolver = target as Q0.f_2
                val fontToLoad = arg as Q0.t_2
                val loader = resolver.e
                val family = fontToLoad.a
                // A null family or a Q0.b_2 family takes the default path, f(weight, style).
                // Q0.m_2 goes through e(family, weight, style), and Q0.n_2 reuses the typeface
                // held in family.f.o. Any other family yields null, which the line at 112 turns
                // into IllegalStateException.
                val isDefaultFamily = family == null || family is Q0.b_2
                val typefaceLoader = loader.o as Q0.r_2
                val style = fontToLoad.c
                val weight = fontToLoad.b
                val result: Q0.u_2? = if (isDefaultFamily) {
                    Q0.u_2(typefaceLoader.f(weight, style), true)
                } else if (family is Q0.m_2) {
                    Q0.u_2(typefaceLoader.e(family, weight, style), true)
                } else if (family is Q0.n_2) {
                    Q0.u_2(family.f.o as Typeface?, true)
                } else {
                    null
                }
                result ?: throw IllegalStateException("Could not load font")
            }
            4 -> {
                val typefaceResult = value as Q0.u_2
                val cache = target as io.sentry.internal.debugmeta.c_2
                val lock = cache.o as D_2
                val fontToLoad = arg as Q0.t_2
                // Under the lock held in cache.o, a result whose o flag is true is stored with
                // b(fontToLoad, result); otherwise c(fontToLoad) runs instead.
                synchronized(lock) {
                    if (typefaceResult.o) {
                        (cache.p as E1.t_2).b(fontToLoad, typefaceResult)
                    } else {
                        (cache.p as E1.t_2).c(fontToLoad)
                    }
                }
                Unit
            }
            5 -> {
                val clock = target as R.g_2
                val lock = clock.o
                val awaiter = arg as R.f_2
                // The removal and the reset of s to 0 happen under one lock, so another holder of
                // that lock never sees an empty q while s is still unreset.
                synchronized(lock) {
                    clock.q.remove(awaiter)
                    if (clock.q.isEmpty()) {
                        clock.s.set(0)
                    }
                }
                Unit
            }
            6 -> {
                val frameClock = target as R.N_2
                val lock = frameClock.b
                val continuation = arg as H7.h_2
                // Removes only this continuation from c; holding lock b keeps the removal from
                // racing other users of the same list.
                synchronized(lock) {
                    (frameClock.c as ArrayList<Any?>).remove(continuation)
                }
                Unit
            }
            7 -> {
                var cause = value as Throwable?
                val controller = target as s0_2
                val lock = controller.b
                var runnerCause = arg as Throwable?
                synchronized(lock) {
                    if (runnerCause != null) {
                        if (cause != null) {
                            if (cause is CancellationException) {
                                cause = null
                            }
                            if (cause != null) {
                                D5.a_2.q(runnerCause, cause)
                            }
                        }
                    } else {
                        runnerCause = null
                    }
                    controller.d_2 = runnerCause
                    controller.r.g(null, n0_2.ShutDown)
                }
                Unit
            }
            // value goes to target.w first, then to arg.a only when arg is not null.
            8 -> {
                (target as R.t_2).w(value)
                (arg as p.A_2?)?.a(value)
                Unit
            }
            9 -> {
                val command = value as R0.i
                // The command that is the same instance as target (identity, not equality) gets a
                // " > " prefix; every other command gets three spaces, so the columns stay
                // aligned.
                val builder = P1.a_2.k(if (target as R0.i === command) " > " else "   ")
                // Commit and composing commands report only the text length and the new cursor
                // position, never the text itself.
                val desc = if (command is R0.a_2) {
                    w0_2.m(
                        StringBuilder("CommitTextCommand(text.length=").append(command.a.n.length)
                            .append(", newCursorPosition="),
                        command.b,
                        ')'
                    )
                } else if (command is R0.v_2) {
                    w0_2.m(
                        StringBuilder("SetComposingTextCommand(text.length=").append(command.a.n.length)
                            .append(", newCursorPosition="),
                        command.b,
                        ')'
                    )
                } else if (command is R0.u_2) {
                    command.toString()
                } else if (command is R0.g_2) {
                    command.toString()
                } else if (command is R0.h_2) {
                    command.toString()
                } else if (command is R0.w_2) {
                    command.toString()
                } else if (command is R0.k_2) {
                    "FinishComposingTextCommand()"
                } else if (command is R0.f_2) {
                    "DeleteAllCommand()"
                } else {
                    // Any other subtype is labelled with its simple class name, or with
                    // "{anonymous EditCommand}" when simpleName is null, as it is for anonymous
                    // classes.
                    val simpleName = command::class.simpleName
                    "Unknown EditCommand: ".plus(simpleName ?: "{anonymous EditCommand}")
                }
                builder.append(desc).toString()
            }
            10 -> {
                // value is combined with arg through i, and the combination goes to target.A0.
                val combined = (value as d0.p_2).i(arg as d0.p_2)
                (target as G_2).A0(combined)
                Unit
            }
            11 -> {
                // The position provider is set before m() runs, and a new b1.f_2 is returned.
                val popupLayout = target as b1.r_2
                popupLayout.setPositionProvider(arg as b1.u_2)
                popupLayout.m()
                b1.f_2()
            }
            12 -> {
                // zIndex is read from arg at every call, and target is placed at X0.h_2.d applied
                // to the (0, 0) position and placeable.r.
                val placementScope = value as P_2
                val zIndex = (arg as d0.t_2).A
                val placeable = target as Q_2
                val position = s8.l_2.c(0, 0)
                P_2.a(placementScope, placeable)
                placeable.k0(X0.h_2.d(position, placeable.r), zIndex, null)
                Unit
            }
            13 -> {
                // Nothing is drawn unless d is true and both a and b are positive. In that case
                // the method still returns true. Null bounds return false from invoke.
                val info = value as io.sentry.android.replay.viewhierarchy.d
                if (info.d && info.a > 0 && info.b > 0) {
                    val bounds = info.e ?: return false
                    // For images, the region of bitmap v under the bounds (mapped through matrix
                    // x) is drawn scaled into a 1x1 rectangle on canvas w. Pixel (0, 0) of bitmap
                    // u then gives the mask colour.
                    val isImage = info is io.sentry.android.replay.viewhierarchy.b_2
                    val processor = target as io.sentry.android.replay.t_2
                    val masked: Pair<List<*>, Int> = if (isImage) {
                        val rects = u6.H_2.N(bounds)
                        val bitmap = processor.v
                        val result = Rect(bounds)
                        val destRectF = RectF(result)
                        ((processor.x as Lazy<*>).value as Matrix).mapRect(destRectF)
                        destRectF.round(result)
                        ((processor.w as Lazy<*>).value as Canvas).drawBitmap(bitmap, result, Rect(0, 0, 1, 1), null)
                        val color = ((processor.u as Lazy<*>).value as Bitmap).getPixel(0, 0)
                        Pair(rects, color)
                    } else if (info is io.sentry.android.replay.viewhierarchy.c_2) {
                        val layout = info.g
                        // -16777216 is 0xFF000000, opaque black; it is the fallback when neither
                        // the layout nor info.h gives a colour.
                        var color = -16777216
                        val textColor = layout?.i() ?: info.h
                        if (textColor != null) {
                            color = textColor
                        }
                        val textRects: List<*> = if (layout == null) {
                            u6.H_2.N(bounds)
                        } else {
                            // Builds one rect per text line. Each rect is offset by bounds plus
                            // info.i and info.j; for example bounds.left 100, info.i 8, left 5 and
                            // right 45 give a rect from 113 to 153.
                            val lineRects = ArrayList<Rect>()
                            val lineCount = layout.b()
                            for (line in 0 until lineCount) {
                                val left = layout.m(line, layout.a(line)).toInt()
                                val ellipsisCount = layout.r(line)
                                var end = layout.j(line)
                                // When a line is ellipsized, the right edge is measured at end
                                // minus ellipsisCount plus one.
                                var right = layout.m(line, end - ellipsisCount + (if (ellipsisCount > 0) 1 else 0)).toInt()
                                // If the measured right edge is 0 on a non-empty line, the code
                                // steps back one offset and adds 1 to that position.
                                if (right == 0 && end > 0) {
                                    end -= 1
                                    right = layout.m(line, end).toInt() + 1
                                }
                                val top = layout.l(line)
                                val bottom = layout.s(line)
                                val rect = Rect()
                                rect.left = bounds.left + info.i + left
                                rect.right = right - left + rect.left
                                rect.top = bounds.top + info.j + top
                                rect.bottom = bottom - top + rect.top
                                lineRects.add(rect)
                            }
                            lineRects
                        }
                        Pair(textRects, color)
                    } else {
                        // Views that are neither images nor text mask their whole bounds in opaque
                        // black.
                        val rects = u6.H_2.N(bounds)
                        val mask = -16777216
                        Pair(rects, mask)
                    }
                    val rects = masked.first as List<Rect>
                    val maskColor = masked.second
                    ((processor.t as Lazy<*>).value as Paint).setColor(maskColor)
                    for (rect in rects) {
                        val rectF = RectF(rect)
                        val paint = (processor.t as Lazy<*>).value as Paint
                        (arg as Canvas).drawRoundRect(rectF, 10.0f, 10.0f, paint)
                    }
                }
                true
            }
            14 -> {
                // Drains strategy.v one segment at a time, applying each with strategy.s. Each
                // segment is followed by a 100 ms sleep, so three buffered segments block the
                // calling thread for about 300 ms. After the drain, value itself is applied when
                // it is a j, and its a.H date is passed to arg.
                val segment = value as io.sentry.android.replay.capture.l_2
                val strategy = target as io.sentry.android.replay.capture.g_2
                val bufferedSegments = strategy.v
                var buffered = a6.u_2.D0(bufferedSegments) as io.sentry.android.replay.capture.j?
                while (buffered != null) {
                    io.sentry.android.replay.capture.j.a(buffered, strategy.s)
                    buffered = a6.u_2.D0(bufferedSegments) as io.sentry.android.replay.capture.j?
                    Thread.sleep(100L)
                }
                if (segment is io.sentry.android.replay.capture.j) {
                    io.sentry.android.replay.capture.j.a(segment, strategy.s)
                    val timestamp: Date = segment.a.H
                    (arg as G0_2).invoke(timestamp)
                }
                Unit
            }
            15 -> {
                val event = value as io.sentry.rrweb.b_2
                // Keeps only events whose o is at or after target's epoch milliseconds; an event
                // exactly at the cutoff is kept.
                if (event.o >= (target as Date).time) {
                    (arg as ArrayList<Any?>).add(event)
                }
                Unit
            }
            16 -> {
                // The segment is applied only when it is a j, but D5.a_2.x(arg) runs in every
                // case.
                val segment = value as io.sentry.android.replay.capture.l_2
                if (segment is io.sentry.android.replay.capture.j) {
                    io.sentry.android.replay.capture.j.a(
                        segment,
                        (target as io.sentry.android.replay.capture.p_2).s
                    )
                }
                D5.a_2.x(arg as File)
                Unit
            }
            17 -> {
                val placementScope = value as P_2
                // Places target with the layer block read from arg at this call, so a later change
                // to A is picked up.
                val layerBlock = (arg as k0.o_2).A
                P_2.h(placementScope, target as Q_2, layerBlock)
                Unit
            }
            18 -> {
                val placementScope = value as P_2
                val layerBlock = (arg as O_2).L
                P_2.h(placementScope, target as Q_2, layerBlock)
                Unit
            }
            19 -> {
                val placementScope = value as P_2
                // Same placement as case 12, except zIndex comes from arg.c.g().
                val zIndex = (arg as r.s_2).c.g()
                val placeable = target as Q_2
                val position = s8.l_2.c(0, 0)
                P_2.a(placementScope, placeable)
                placeable.k0(X0.h_2.d(position, placeable.r), zIndex, null)
                Unit
            }
            20 -> {
                // Sizes for the initial and target states come from scope.c, and a missing entry
                // counts as 0. If arg supplies a size transform that returns a spec, that spec is
                // returned from invoke; otherwise the default from s.e_2.p is used.
                val segment = value as e0_2
                val scope = target as r.j
                val initialState = segment.b()
                val sizeMap = scope.c
                val initialNode = sizeMap.e(initialState) as N0_2<*>?
                var targetSize = 0L
                val initialSize = if (initialNode != null) (initialNode.getValue() as X0.j).a else 0L
                val targetNode = sizeMap.e(segment.c()) as N0_2<*>?
                if (targetNode != null) {
                    targetSize = (targetNode.getValue() as X0.j).a
                }
                val sizeTransform = (arg as r.i).b.getValue() as r.K?
                if (sizeTransform != null) {
                    val spec = sizeTransform.a.invoke(X0.j(initialSize), X0.j(targetSize)) as s.C_2<*>?
                    if (spec != null) {
                        return spec
                    }
                }
                s.e_2.p(0.0f, null, 7)
            }
            21 -> {
                val entry = target as L
                val registry = entry.a
                val item = arg as I_2
                // The item is registered with c before b becomes true, and a new k0_2 holding
                // entry and item is returned.
                registry.c(item)
                entry.b.setValue(true)
                k0_2(entry, 6, item)
            }
            22 -> {
                val transition = arg as j0_2
                // Launches the h0_2 block for arg's transition in target's scope with start mode
                // UNDISPATCHED, then returns a new i0_2.
                H7.B_2.x(target as CoroutineScope, null, H7.z_2.UNDISPATCHED, h0_2(transition, null), 1)
                i0_2()
            }
            23 -> {
                val transition = target as j0_2
                val child = arg as j0_2
                // Case 23 adds the child to j and case 25 adds the animation to i before each
                // returns a k0_2 over them; case 24 returns a k0_2 without adding anything.
                transition.j.add(child)
                k0_2(transition, 7, child)
            }
            24 -> {
                k0_2(target as j0_2, 8, arg as d0_2)
            }
            25 -> {
                val transition = target as j0_2
                val animation = arg as g0_2
                transition.i.add(animation)
                k0_2(transition, 9, animation)
            }
            26 -> {
                val draw = value as C0.I_2
                // draw.a() runs before m0.d.B draws with target's a (case 26) or with target
                // itself (case 27), together with arg.
                draw.a()
                m0.d.B(draw, (target as k0.E_2).a, arg as k0.P_2, 0.0f, null, 60)
                Unit
            }
            27 -> {
                val draw = value as C0.I_2
                draw.a()
                m0.d.B(draw, target as k0.j, arg as k0.P_2, 0.0f, null, 60)
                Unit
            }
            // Case 28 hands arg to target.c. Any caseIndex outside 0 to 28 falls to the last
            // branch, which passes arg to target.a.n.
            28 -> {
                (target as x.k_2).c(arg as x.i)
                Unit
            }
            else -> {
                (target as B.p_2).a.n(arg as v.h_2)
                Unit
            }
        }
    }
}
