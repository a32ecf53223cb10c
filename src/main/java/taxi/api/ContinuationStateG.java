package taxi.api;

import client.AddressResolver;

public final class ContinuationStateG extends f6.c_2 {
    public AddressResolver receiver;
    public Object result;
    public int label;
    public final AddressResolver owner;

    /**
     * Saved state for resuming fetchData across suspension points.
     */
    public ContinuationStateG(AddressResolver owner, f6.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resume, so fetchData reuses this frame instead of making a
        // new one.
        this.label |= Integer.MIN_VALUE;
        return AddressResolver.fetchData(this.owner, null, null, null, this);
    }
}
