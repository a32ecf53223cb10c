// ktor server's shutdown-URL plugin under the shrunk build's names, mapped to the library.
package app.factory

/**
 * Lets this package name ktor's ShutDownUrl configuration type as PluginConfig.
 */
typealias PluginConfig = io.ktor.server.engine.ShutDownUrl.Config
