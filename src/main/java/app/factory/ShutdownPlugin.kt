/*
 * Builds a ShutdownConfig from a configured PluginConfig, installs the URL-matching case-1 handler
 * in the call phase and returns the config; the key's type info falls back to null if typeOf
 * throws.
 */
package app.factory

import app.coroutine.SuspendAction
import attributes.TypedKey
import pipeline.PhasePipeline
import typeinfo.TypeDescriptor
import kotlin.reflect.typeOf

object ShutdownPlugin : SuspendAction {
  override val key: TypedKey<ShutdownConfig> = TypedKey(
    "shutdown.url",
    TypeDescriptor(
      ShutdownConfig::class,
      try {
        typeOf<ShutdownConfig>()
      } catch (e: Throwable) {
        null
      }
    )
  )

  override fun execute(pipeline: PhasePipeline, configure: (PluginConfig) -> Unit): ShutdownConfig {
    val p = pipeline as CallPipeline
    val config = PluginConfig()
    configure(config)
    val shutdown = ShutdownConfig(config.url, config.exitCode)
    p.install(CallPipeline.callPhase, PluginSuspendLambda(shutdown, null, 1))
    return shutdown
  }
}
