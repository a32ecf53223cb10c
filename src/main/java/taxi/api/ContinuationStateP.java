package taxi.api;

import app.analytics.AddressResolver;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import ralteria.commonModels.XPoint;

public final class ContinuationStateP extends ContinuationImpl {
    public AddressResolver receiver;
    public XPoint point;
    public Object result;
    public int label;
    public final AddressResolver owner;

    /**
     * Saved state for resuming reverseOnHost; point survives suspension.
     */
    public ContinuationStateP(AddressResolver owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resume, so reverseOnHost reuses this frame instead of
        // allocating another.
        this.label |= Integer.MIN_VALUE;
        return AddressResolver.reverseOnHost(this.owner, null, null, this);
    }
}
