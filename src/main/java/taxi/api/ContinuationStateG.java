package taxi.api;

import app.analytics.AddressResolver;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationStateG extends ContinuationImpl {
    public AddressResolver receiver;
    public Object result;
    public int label;
    public final AddressResolver owner;

    /**
     * Saved state for resuming searchOnHost across suspension points.
     */
    public ContinuationStateG(AddressResolver owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resume, so searchOnHost reuses this frame instead of making a
        // new one.
        this.label |= Integer.MIN_VALUE;
        return AddressResolver.searchOnHost(this.owner, null, null, null, this);
    }
}
