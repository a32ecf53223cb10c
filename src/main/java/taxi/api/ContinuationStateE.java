package taxi.api;

import client.AddressResolver;
import ralteria.commonModels.XPoint;

public final class ContinuationStateE extends f6.c_2 {
    public AddressResolver receiver;
    public String text;
    public XPoint request;
    public int savedInt;
    public Object result;
    public int label;
    public final AddressResolver owner;

    /**
     * Saved state for resuming resolveAddress; owner is fixed for the frame's life.
     */
    public ContinuationStateE(AddressResolver owner, f6.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells resolveAddress to resume from this frame rather than wrap it
        // in a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveAddress(null, null, this);
    }
}
