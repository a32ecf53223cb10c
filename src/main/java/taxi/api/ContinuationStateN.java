package taxi.api;

import client.AddressResolver;
import ralteria.commonModels.XPoint;

public final class ContinuationStateN extends f6.c_2 {
    public AddressResolver receiver;
    public XPoint point;
    public int savedInt;
    public Object result;
    public int label;
    public final AddressResolver owner;

    /**
     * Saved state for resuming loadPoint; point and savedInt survive suspension.
     */
    public ContinuationStateN(AddressResolver owner, f6.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resume, so loadPoint reuses this frame rather than making a
        // new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadPoint(null, this);
    }
}
