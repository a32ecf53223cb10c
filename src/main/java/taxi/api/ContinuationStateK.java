package taxi.api;

import app.analytics.AddressResolver;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationStateK extends ContinuationImpl {
    public AddressResolver receiver;
    public Object result;
    public int label;
    public final AddressResolver owner;

    /**
     * Saved state for resuming findOnHost across suspension points.
     */
    public ContinuationStateK(AddressResolver owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resume, so findOnHost reuses this frame instead of making a
        // new one.
        this.label |= Integer.MIN_VALUE;
        return AddressResolver.findOnHost(this.owner, null, null, this);
    }
}
