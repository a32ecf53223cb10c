/*
 * Function0 that calls request() on the captured AccessRequest and returns Unit. Its two branches
 * do the same thing, so the instances LoadingCoroutine creates with indexes 0 and 1 behave the
 * same.
 */
package app.ui3;

import access.AccessRequest;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DismissLambda implements Function0 {
    public final int caseIndex;
    public final AccessRequest callback;

    public DismissLambda(AccessRequest accessRequest, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = accessRequest;
    }

    @Override // functions.ComposeLambda0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                AccessRequest accessRequest = this.callback;
                accessRequest.request();
                return Unit.INSTANCE;
            default:
                AccessRequest accessRequest2 = this.callback;
                accessRequest2.request();
                return Unit.INSTANCE;
        }
    }
}
