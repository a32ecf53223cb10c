/*
 * Continuation frame for suspending ProgressHost.setProgress. On resume, invokeSuspend stores the
 * result, sets the sign bit of state, and re-enters setProgress with 0 and this frame.
 */
package app.scroll;

import f6.ContinuationImpl;

public final class ProgressContinuation extends ContinuationImpl {
    public ProgressHost host;
    public final ProgressHost owner;
    public Object rawResult;
    public int state;

    public ProgressContinuation(final ProgressHost owner, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object rawResult) {
        this.rawResult = rawResult;
        this.state |= Integer.MIN_VALUE;
        return this.owner.setProgress(0.0F, this);
    }
}
