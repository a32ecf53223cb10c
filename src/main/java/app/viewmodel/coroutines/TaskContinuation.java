/*
 * Holds the suspended state of the owner AccountViewModel's pollAccount call. On resume it saves
 * the result, sets the top bit of label and re-enters pollAccount with itself.
 */
package app.viewmodel.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TaskContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final AccountViewModel owner;
    public int retryCount;
    public AccountViewModel sibling;

    public TaskContinuation(AccountViewModel accountViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = accountViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label | Integer.MIN_VALUE;
        this.label = i;
        return owner.pollAccount(this);
    }
}
