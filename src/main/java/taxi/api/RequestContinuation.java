/*
 * Continuation frame for BaseApiClient.sendWithRetry, with request and reader fields where the
 * request and Function1 can be kept between resumptions. invokeSuspend stores the result, sets the
 * sign bit of resultLabel, and re-enters sendWithRetry with a null request and reader plus this
 * frame.
 */
package taxi.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class RequestContinuation extends ContinuationImpl {
    public BaseApiClient client;
    public BaseRequest request;
    public final BaseApiClient result;
    public Object rawResult;
    public int resultLabel;
    public Function1 reader;

    public RequestContinuation(final BaseApiClient host, final Continuation completion) {
        super(completion);
        this.result = host;
    }

    @Override
    public final Object invokeSuspend(final Object object) {
        this.rawResult = object;
        this.resultLabel |= Integer.MIN_VALUE;
        return this.result.sendWithRetry((BaseRequest)null, (Function1)null, this);
    }
}
