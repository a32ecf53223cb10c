package taxi.api;

import client.AddressResolver;
import ralteria.commonModels.XPoint;

public final class ContinuationStateP extends f6.c_2 {
    public AddressResolver receiver;
    public XPoint point;
    public Object result;
    public int label;
    public final AddressResolver owner;

    /**
     * Saved state for resuming sendPoint; point survives suspension.
     */
    public ContinuationStateP(AddressResolver owner, f6.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resume, so sendPoint reuses this frame instead of
        // allocating another.
        this.label |= Integer.MIN_VALUE;
        return AddressResolver.sendPoint(this.owner, null, null, this);
    }
}
