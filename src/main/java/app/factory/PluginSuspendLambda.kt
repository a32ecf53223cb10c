/*
 * Runs suspending pipeline and plugin handlers, with caseId choosing the body and captured holding
 * that case's state, such as a ShutdownConfig, a route resolver, a client handle, a response
 * container or a user block. invoke builds a copy, stores the call's receiver or subject in its
 * scope and runs invokeSuspend on that copy, so the original keeps its captured value across
 * calls. Cases 0 and 1 trigger shutdown when the request URI equals the configured url, and the
 * other cases work on the ProgressHost's context and subject.
 */
package app.factory

import application.IncomingCall
import body.BufferedBody
import app.coroutine.CoroutineHandle
import client.HttpClientHandle
import clientevents.ErrorCodes
import coroutines.JobKey
import delegate.WrappedCall
import forms.FormAssembler
import io.ktor.utils.io.p_2
import pipeline.ProgressHost
import plugins.BodyKeys
import response.ClientHandle
import response.ResponseContainer
import routing.RouteResolverPlugin
import streams.StreamAdapter
import tasks.ScopeTask
import java.io.InputStream
import kotlin.coroutines.Continuation
import R.*

class PluginSuspendLambda(var captured: Any?, val completion: Continuation<Any?>?, val caseId: Int) {
  // Set only on the copies made by invoke: case 0 keeps an IncomingCall here, and the other cases
  // keep a ProgressHost.
  var scope: Any? = null

  // Builds a lambda whose captured value is supplied later by invoke.
  constructor(arity: Int, completion: Continuation<Any?>?, caseId: Int) : this(null as Any?, completion, caseId)

  suspend fun invoke(receiver: Any?, subject: Any?) {
    // Each call runs on a fresh copy that holds the call's arguments.
    val lambda = when (caseId) {
      // Case 0 takes its call from the subject argument, while every other case uses the receiver.
      0 -> PluginSuspendLambda(captured, null, 0).also { it.scope = subject }
      // Cases 4 and 5 take their captured data from the subject, which is why they are built with
      // the constructor that leaves captured null.
      4, 5 -> PluginSuspendLambda(3, null, caseId).also {
        it.scope = receiver
        it.captured = subject
      }
      else -> PluginSuspendLambda(captured, null, caseId).also { it.scope = receiver }
    }
    lambda.invokeSuspend()
  }

  suspend fun invokeSuspend() {
    when (caseId) {
      0 -> {
        val state = scope as IncomingCall
        val path = requestUri(state.request)
        val context = captured as ShutdownConfig

        // Only an exact match with the configured url calls doShutdown, and every other request
        // passes untouched.
        if (path == context.url) {
          context.doShutdown(state)
        }
      }
      1 -> {
        val frame = scope as ProgressHost
        // Same check as case 0, except the call is read from the pipeline context instead of being
        // passed in directly.
        val path = requestUri((frame.context as IncomingCall).request)
        val context = captured as ShutdownConfig

        if (path == context.url) {
          val call = frame.context as IncomingCall
          context.doShutdown(call)
        }
      }
      2 -> {
        val timeline = scope as ProgressHost
        (captured as RouteResolverPlugin).resolve(timeline)
      }
      3 -> {
        val frame = scope as ProgressHost
        // If the rest of the pipeline fails, the receive-failed event is raised on the client's
        // monitor and the original cause is rethrown, so callers still see the error.
        try {
          frame.proceed()
        } catch (cause: Throwable) {
          val w = (captured as HttpClientHandle).monitor
          val d = ErrorCodes.receiveFailed
          (frame.context as CoroutineHandle).response
          w.raise(d, ScopeTask(21))
          throw cause
        }
      }
      4 -> {
        val frame = scope as ProgressHost
        val container = captured as ResponseContainer
        val info = container.typeInfo
        val data = container.body
        // The body is replaced only when it is a p_2 and an InputStream was requested; in every
        // other case nothing is replaced.
        if (data is p_2 && info.type == InputStream::class) {
          val job = (frame.context as CoroutineHandle).coroutineContext[JobKey.instance]
          val inner = StreamAdapter(0, data)
          // Hands on two StreamAdapter layers around data, the outer one wrapping the inner.
          val stream = StreamAdapter(1, inner)
          frame.proceedWith(ResponseContainer(info, stream))
        }
      }
      5 -> {
        val frame = scope as ProgressHost
        val handle = captured as ClientHandle
        val attributes = handle.call.attributes
        val key = BodyKeys.bypassKey
        // Skipped when the call's attributes already hold the bypass key, so those responses are
        // left as they are.
        if (!attributes.asMap().containsKey(key)) {
          val defaults = BufferedBody.defaults
          val body = BufferedBody(handle.content)
          val c1 = handle.call
          val provider = ContentLambda(17, body)
          val headers = c1.response.headers
          val client = c1.client
          val exePart: CoroutineHandle = WrappedCall(client, provider, c1, headers)
          // Marks the wrapped call with wrappedKey before its response replaces the subject.
          exePart.attributes.put(BodyKeys.wrappedKey, Unit)
          frame.proceedWith(exePart.response)
        }
      }
      6 -> {
        val frame = scope as ProgressHost
        val f = FormAssembler()

        val context = frame.context
        val subject = frame.subject
        (captured as suspend (FormAssembler, Any?, Any?) -> Any?).invoke(f, context, subject)
      }
      else -> {
        val outer = (scope as ProgressHost)
        val frame = outer.context
        // Any unlisted id expects captured to be a one-argument suspend block and calls it with
        // the frame's context.
        val block = captured as suspend (Any?) -> Any?
        block.invoke(frame)
      }
    }
  }
}
