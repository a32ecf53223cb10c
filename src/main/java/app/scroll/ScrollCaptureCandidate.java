package app.scroll;

import C0.g0_2;
import J0.p_2;

/**
 * A node that can be captured, with its tree depth, viewport in window coordinates and layout
 * coordinates.
 */
public final class ScrollCaptureCandidate {
    public final p_2 node;
    public final int depth;
    public final X0.i viewportBoundsInWindow;
    public final g0_2 coordinates;

    public ScrollCaptureCandidate(final p_2 node, final int depth,
                                  final X0.i viewportBoundsInWindow, final g0_2 coordinates) {
        this.node = node;
        this.depth = depth;
        this.viewportBoundsInWindow = viewportBoundsInWindow;
        this.coordinates = coordinates;
    }

    @Override
    public final String toString() {
        return "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBoundsInWindow + ", coordinates=" + this.coordinates + ")";
    }
}
