package taxi.api;

public final class ContinuationStateU extends f6.c_2 {
    public Object result;
    public int label;
    public final TaxiRequestClient owner;

    /**
     * Saved state for resuming execute on TaxiRequestClient.
     */
    public ContinuationStateU(TaxiRequestClient owner, f6.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so execute reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, false, this);
    }
}
