package taxi.api;

import client.AddressResolver;

public final class ContinuationStateI extends f6.c_2 {
    public AddressResolver receiver;
    public String text;
    public int firstInt;
    public int secondInt;
    public int thirdInt;
    public int fourthInt;
    public Object result;
    public int label;
    public final AddressResolver owner;

    /**
     * Saved state for resuming fetchWithRetry; the four ints hold loop values across suspensions.
     */
    public ContinuationStateI(AddressResolver owner, f6.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so fetchWithRetry reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchWithRetry(null, this);
    }
}
