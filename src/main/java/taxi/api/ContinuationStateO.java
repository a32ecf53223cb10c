/*
 * Coroutine frame for TaxiApiClient.sendRequest. source, text and label carry its progress across
 * a suspension, and invokeSuspend stores the resumed value in result before re-entering
 * sendRequest with this frame.
 */
package taxi.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationStateO extends ContinuationImpl {
    public TaxiApiClient source;
    public String text;
    public Object result;
    public int label;
    public final TaxiApiClient owner;

    public ContinuationStateO(TaxiApiClient owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume, so sendRequest continues with this frame instead of
        // wrapping it in a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.sendRequest(null, null, null, null, null, this);
    }
}
