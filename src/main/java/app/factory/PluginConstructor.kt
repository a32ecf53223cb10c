/*
 * Returns a new PluginConfig with default values on every call.
 */
package app.factory

object PluginConstructor : () -> PluginConfig {
  override fun invoke(): PluginConfig {
    return PluginConfig()
  }
}
