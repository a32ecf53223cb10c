/*
 * Narrows the request and response getters to Ktor pipeline types through covariant returns.
 */
package app.coroutine;

import io.ktor.server.request.PipelineRequest;
import io.ktor.server.response.PipelineResponse;

public interface CoroutineTimeline extends CoroutineHandle {

    public abstract PipelineRequest getState();

    public abstract PipelineResponse getInterceptor();
}
