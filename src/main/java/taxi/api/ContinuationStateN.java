package taxi.api;

import app.analytics.AddressResolver;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import ralteria.commonModels.XPoint;

public final class ContinuationStateN extends ContinuationImpl {
    public AddressResolver receiver;
    public XPoint point;
    public int savedInt;
    public Object result;
    public int label;
    public final AddressResolver owner;

    /**
     * Saved state for resuming reverseGeocode; point and savedInt survive suspension.
     */
    public ContinuationStateN(AddressResolver owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resume, so reverseGeocode reuses this frame rather than making a
        // new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.reverseGeocode(null, this);
    }
}
