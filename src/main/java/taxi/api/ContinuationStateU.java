package taxi.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationStateU extends ContinuationImpl {
    public Object result;
    public int label;
    public final TaxiRequestClient owner;

    /**
     * Saved state for resuming requestTripStatus on TaxiRequestClient.
     */
    public ContinuationStateU(TaxiRequestClient owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so requestTripStatus reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.requestTripStatus(null, null, false, this);
    }
}
