/*
 * Bundles many one-argument callbacks in one class, and the caseId given at construction picks
 * which one runs: plugin installers, client and JSON settings blocks, reflection helpers over
 * callable parameters, route-segment builders and a routing-trace logger. Each branch casts its
 * argument to the type it expects, so an instance must only be given its own case's argument type,
 * or a ClassCastException follows. Some branches create further instances with other ids: case 10
 * hands cases 11 and 12 to the client, and case 28 reuses case 26 to format each matched path.
 */
package app.factory

import application.PluginSetup
import attributes.MapEntryKey
import attributes.MapKey
import client.ClientConfig
import collections.throwCountOverflow
import context.HttpHandler
import coroutines.RequestHandler
import coroutines.ResponseHandler
import http.encodeURLQueryComponent
import io.ktor.client.engine.cio.e_2
import json.JsonSettings
import model.Surcharge
import params.ParamUtils
import plugins.TimeoutConfig
import plugins.TimeoutPlugin
import reflection.CallableInfo
import reflection.ParamInfo
import routing.RouteEntry
import routing.RouteSegment
import routing.RoutingCallLambda
import routing.RoutingLog
import routing.RoutingTrace
import routing.SegmentKind
import sequences.ElementSequence

/**
 * caseId never changes after construction, so one instance always runs the same branch; negative
 * ids and ids above 28 all reach the map-entry branch.
 */
class ConfigLambda(val caseId: Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    val idx = caseId
    val arg = p1

    when (idx) {
      0 -> {
        val builder = arg as PluginSetup<PluginConfig>
        val config = builder.config
        // Copies url and exitCode into a new ShutdownConfig, which the case-0 PluginSuspendLambda
        // then compares against each request's URI.
        val config1 = ShutdownConfig(config.url, config.exitCode)
        builder.install(PluginSuspendLambda(config1, null, 0))
        return Unit
      }
      1 -> return 0
      2 -> {
        val it = arg as ElementSequence<*>
        return it.iterator()
      }
      3 -> return arg
      4 -> return arg == null
      5 -> {
        val target = arg as CallableInfo
        // An empty parameter list gives false without indexing; otherwise the result depends only
        // on whether the first parameter is a receiver.
        if (target.parameters.isNotEmpty()) {
          val first = target.parameters[0] as ParamInfo
          if (ParamUtils.isReceiver(first)) {
            return true
          }
        }
        return false
      }
      6 -> {
        val target = arg as CallableInfo
        // Counts the parameters whose isOptional is false, so three parameters with one optional
        // give 2.
        var count = 0
        val parameters = target.parameters

        if (parameters.isNotEmpty()) {
          for (param in parameters) {
            val itParam = param as ParamInfo
            if (!itParam.isOptional()) {
              // A negative count can only come from wrapping past Int.MAX_VALUE, and that case
              // goes to throwCountOverflow.
              count++
              if (count < 0) throwCountOverflow()
            }
          }
        }
        return count
      }
      7 -> {
        val target = arg as CallableInfo
        // Unlike case 6, optional parameters are counted too.
        return target.parameters.size
      }
      8 -> {
        val it = arg as HttpHandler
        // Acts as a type filter that yields null for any handler that is not a ResponseHandler;
        // case 9 does the same for RequestHandler.
        return if (it is ResponseHandler) it else null
      }
      9 -> {
        val it = arg as HttpHandler
        return if (it is RequestHandler) it else null
      }
      10 -> {
        val config = arg as ClientConfig
        // Cases 15 to 17 repeat this setup with 3_000 in place of 8_000.
        config.install(TimeoutPlugin.key, ConfigLambda(11))
        config.engine(ConfigLambda(12))
        return Unit
      }
      11 -> {
        val config1 = arg as TimeoutConfig
        // 8_000 milliseconds, which is eight seconds, for the whole request.
        config1.requestTimeoutMillis = 8_000
        return Unit
      }
      12 -> {
        val config1 = arg as e_2
        val endpoint = config1.a
        // b gets the same 8_000 that case 11 uses as the request timeout.
        endpoint.a = 1_500
        endpoint.b = 8_000
        return Unit
      }
      13 -> {
        val config1 = arg as JsonSettings
        // Differs from case 21 only in isLenient, while case 18 sets explicitNulls to true and
        // leaves classDiscriminator unset.
        config1.explicitNulls = false
        config1.ignoreUnknownKeys = true
        config1.isLenient = false
        config1.classDiscriminator = "id"
        return Unit
      }
      // Gives two lowercase hex digits, so 10 becomes "0a"; a negative byte is formatted unsigned,
      // so -1 becomes "ff".
      14 -> return "%02x".format(arg as Byte)
      15 -> {
        val config = arg as ClientConfig
        config.install(TimeoutPlugin.key, ConfigLambda(16))
        config.engine(ConfigLambda(17))
        return Unit
      }
      16 -> {
        val config1 = arg as TimeoutConfig
        config1.requestTimeoutMillis = 3_000
        return Unit
      }
      17 -> {
        val config1 = arg as e_2
        val endpoint = config1.a
        endpoint.a = 1_500
        endpoint.b = 3_000
        return Unit
      }
      18 -> {
        val config1 = arg as JsonSettings
        config1.explicitNulls = true
        config1.ignoreUnknownKeys = true
        config1.isLenient = false
        return Unit
      }
      19 -> {
        val e = arg as Surcharge
        return e.id
      }
      20 -> return Unit
      21 -> {
        val config1 = arg as JsonSettings
        config1.explicitNulls = false
        config1.ignoreUnknownKeys = true
        config1.isLenient = true
        config1.classDiscriminator = "id"
        return Unit
      }
      22 -> {
        val builder = arg as PluginSetup<*>
        builder.install(RoutingCallLambda(3, null, 0))
        return Unit
      }
      23 -> {
        val it = arg as RouteSegment
        return it.value
      }
      24 -> {
        val it = arg as String
        // False only for "", so empty pieces are rejected.
        return it.isNotEmpty()
      }
      25 -> {
        val it = arg as String
        // "{id}" becomes a Parameter segment kept verbatim, and "a b" is URL-query-encoded into a
        // Constant segment; only the presence of both braces is checked, so "}x{" also counts as a
        // parameter.
        return if (it.contains('{') && it.contains('}')) {
          RouteSegment(it, SegmentKind.Parameter)
        } else {
          RouteSegment(it.encodeURLQueryComponent(), SegmentKind.Constant)
        }
      }
      26 -> {
        val entries = arg as List<*>
        // Entries labelled root and users give `  "root" -> "users"`: a two-space indent, then
        // quoted labels joined by arrows.
        return entries.joinToString(" -> ", "  ") { entry ->
          entry as RouteEntry
          "\"" + entry.node.label + "\""
        }
      }
      27 -> {
        val it = arg as RouteEntry
        return "\"${it.node.label}\""
      }
      28 -> {
        val trace = arg as RoutingTrace
        val logger = RoutingLog.logger

        // The trace text is built only when the logger is enabled, so with logging off this branch
        // costs just the check.
        if (logger.isEnabled()) {
          val builder = StringBuilder()
          builder.appendLine(trace.toString())

          // The tree dump starts at depth 0 and is skipped when there is no root.
          trace.root?.appendTo(0, builder)

          val finalResult = trace.finalResult
          // The matched-routes section is written only when a final result exists, and an empty
          // result list gives a placeholder line instead of an empty join.
          if (finalResult != null) {
            builder.appendLine("Matched routes:")

            val results = trace.results

            if (results.isEmpty()) {
              builder.appendLine("  No results")
            } else {
              builder.appendLine(results.joinToString("\n") { path ->
                ConfigLambda(26)(path) as CharSequence
              })
            }

            builder.appendLine("Routing resolve result:")
            // append rather than appendLine, so the logged text does not end with a newline.
            builder.append("  $finalResult")
          }
          logger.log(builder.toString())
        }
        return Unit
      }
      else -> {
        // case default (aplicada pra tudo que não casou acima)
        val e = arg as Map.Entry<*, *>
        // The key must be a MapKey or the cast throws; its content, 0 and the entry's value form
        // the MapEntryKey.
        val (key, value) = e
        key as MapKey
        return MapEntryKey(key.content, 0, value)
      }
    }
  }
}
