package taxi.api;

import app.analytics.AddressResolver;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationStateI extends ContinuationImpl {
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
     * Saved state for resuming findById; the four ints hold loop values across suspensions.
     */
    public ContinuationStateI(AddressResolver owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so findById reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.findById(null, this);
    }
}
