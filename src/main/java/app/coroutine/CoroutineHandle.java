/*
 * Describes a coroutine scope tied to one Ktor call. It exposes the Application, the request and
 * response, attributes and parameters, plus a suspend-style entry point.
 */
package app.coroutine;

import kotlinx.coroutines.CoroutineScope;

import io.ktor.server.response.ApplicationResponse;
import kotlin.coroutines.Continuation;
import io.ktor.server.request.ApplicationRequest;
import io.ktor.util.Attributes;
import io.ktor.http.Parameters;
import io.ktor.util.reflect.TypeInfo;
import io.ktor.server.application.Application;

public interface CoroutineHandle extends CoroutineScope {

    /**
     * Continuation comes last, as in Kotlin's suspend convention, and the Object result may be the
     * suspended marker rather than a value.
     */
    public abstract Object invokeSuspend(Object value, TypeInfo type, Continuation continuation);

    public abstract Application getOwner();

    public abstract ApplicationRequest getState();

    public abstract ApplicationResponse getInterceptor();

    public abstract Attributes getStore();

    public abstract Parameters getParameters();
}
