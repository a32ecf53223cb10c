/*
 * Picks one semantics node to offer for Android scroll capture and hands a ScrollCaptureTarget for
 * it to the callback. requestCapture walks the tree from targetNode.a(), collects
 * ScrollCaptureCandidate objects, sorts them through q with D5.a_2.r built from
 * CaptureFilters.SCROLLABLE and CAPTURABLE, and takes the last. That candidate is wrapped in a
 * ScrollCaptureHost tied to a new scope and this controller, and the target is built from the
 * node's window bounds and viewport position.
 */
package app.scroll;

import kotlinx.coroutines.CoroutineScope;
import A0.b0_2;
import C0.g0_2;
import H7.B_2;
import J0.q_2;
import R.Q_2;
import R.f0_2;
import android.graphics.Point;
import android.view.ScrollCaptureTarget;
import android.view.View;
import d6.CoroutineContext;
import java.util.function.Consumer;
import k0.J_2;
import u6.H_2;

public final class ScrollCaptureController {
    public final f0_2 captureState = R.d.K(Boolean.FALSE, Q_2.s);

    public final void requestCapture(View view, q_2 targetNode, CoroutineContext coroutineScope, Consumer<ScrollCaptureTarget> callback) {
        T.d allCandidates = new T.d(new ScrollCaptureCandidate[16]);
        // H_2.b0 receives 0 and a method reference to the list's add, so each candidate the walk
        // reports is appended.
        H_2.b0(targetNode.a(), 0, new FunctionReference(
                1, allCandidates,
                T.d.class, "add",
                "add(Ljava/lang/Object;)Z", 8, 0));

        allCandidates.q(D5.a_2.r(CaptureFilters.SCROLLABLE, CaptureFilters.CAPTURABLE));

        // after sorting, the last candidate is the one to capture
        ScrollCaptureCandidate chosen = (ScrollCaptureCandidate) (allCandidates.l() ? null : allCandidates.n[allCandidates.p - 1]);
        // With no candidate the method returns without calling callback, so the caller gets no
        // target for this request.
        if (chosen == null) return;

        // The host gets a scope derived from the passed context rather than the context itself.
        CoroutineScope holder = B_2.c(coroutineScope);
        ScrollCaptureHost host = new ScrollCaptureHost(
                chosen.node,
                chosen.viewportBoundsInWindow,
                holder,
                this);

        g0_2 nodeCoords = chosen.coordinates;
        var windowCoords = b0_2.f(nodeCoords);
        j0.d boundsInWindow = windowCoords.j(nodeCoords, true);

        long packedPoint = s8.l_2.c(chosen.viewportBoundsInWindow.a,
                chosen.viewportBoundsInWindow.b);
        // The packed long splits into its upper 32 bits for the point's x and its lower 32 bits
        // for y.
        int packedX = (int)(packedPoint >> 32);
        int packedY =(int)(packedPoint & 0xFFFFFFFF);

        ScrollCaptureTarget target = D0.i.h(view,
                J_2.s(u0.c_2.Y(boundsInWindow)),
                new android.graphics.Point(packedX,
                        packedY),
                host);

        // Scroll bounds use the chosen viewport rectangle, while the rectangle given when building
        // the target came from boundsInWindow.
        target.setScrollBounds(J_2.s(chosen.viewportBoundsInWindow));
        callback.accept(target);
    }

}
