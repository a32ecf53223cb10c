/*
 * Continuation frame for ScrollCaptureHost.capture, with index, savedState, count and bounds
 * fields where capture can keep values between resumptions. invokeSuspend records the result, sets
 * the sign bit of resultLabel, and calls capture again with the host, two nulls and this frame.
 */
package app.scroll;

import f6.ContinuationImpl;

public final class ScrollCaptureContinuation extends ContinuationImpl {
    public ScrollCaptureHost host;
    public final ScrollCaptureHost result;
    public Object rawResult;
    public int resultLabel;
    public int index;
    public Object savedState;
    public int count;
    public X0.i bounds;

    public ScrollCaptureContinuation(final ScrollCaptureHost host, final ContinuationImpl continuation) {
        super(continuation);
        this.result = host;
    }

    @Override
    public final Object invokeSuspend(final Object object) {
        this.rawResult = object;
        this.resultLabel |= Integer.MIN_VALUE;
        return ScrollCaptureHost.capture(this.result, null, null, this);
    }
}
