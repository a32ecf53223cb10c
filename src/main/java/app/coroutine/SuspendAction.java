/*
 * Pairs an AttributeKey with an action run against a Pipeline and a one-argument block.
 */
package app.coroutine;

import kotlin.jvm.functions.Function1;
import io.ktor.util.pipeline.Pipeline;
import io.ktor.util.AttributeKey;

public interface SuspendAction {

    public abstract AttributeKey getKey();

    public abstract Object execute(Pipeline frame, Function1 block);
}
