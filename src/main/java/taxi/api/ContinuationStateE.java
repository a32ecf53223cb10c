package taxi.api;

import app.analytics.AddressResolver;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import ralteria.commonModels.XPoint;

public final class ContinuationStateE extends ContinuationImpl {
    public AddressResolver receiver;
    public String text;
    public XPoint request;
    public int savedInt;
    public Object result;
    public int label;
    public final AddressResolver owner;

    /**
     * Saved state for resuming search; owner is fixed for the frame's life.
     */
    public ContinuationStateE(AddressResolver owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells search to resume from this frame rather than wrap it
        // in a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.search(null, null, this);
    }
}
