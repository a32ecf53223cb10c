/*
 * Function1 whose five untyped fields are cast according to caseIndex. For case 0 the argument is
 * an Integer index. A SelectionTask is built from the list in second, that index, the String in
 * third, the AppViewModel in fourth and the Function2 in fifth. The task is then passed to B_2.x
 * along with the CoroutineScope held in first.
 */
package app.ui3;

import java.util.List;

import H7.B_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import pl.seldetix.ralteria.viewmodels.AppViewModel;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class ConnectionCloser implements Function1 {
    public final int caseIndex;
    /**
     * For case 0: first must be a CoroutineScope, second a List, third a String, fourth an
     * AppViewModel and fifth a Function2, or the matching cast throws.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public ConnectionCloser(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // The argument is unboxed before any field cast, so a non-Integer or null argument
                // fails before a task is built.
                int intValue = ((Integer) obj).intValue();
                List list = (List) this.second;
                AppViewModel appViewModel = (AppViewModel) this.fourth;
                Function2 composeLambda2 = (Function2) this.fifth;
                SelectionTask task = new SelectionTask(list, intValue, (String) this.third, appViewModel, composeLambda2, null);
                // The two nulls and the 3 are passed to B_2.x exactly as they are written here.
                B_2.x((CoroutineScope) this.first, null, null, task, 3);
                return Unit.INSTANCE;
        }
        // Any other case (ktor-client-cio closing a connection) is in ConnectionCloserInternals.java, not built.
        return Unit.INSTANCE;
    }
}
