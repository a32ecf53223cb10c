// Sentry's scope names under the shrunk ones the app's files use (kind C).
package io.sentry

typealias e1_2 = ScopeCallback
typealias T_2 = IScope
typealias I1_2 = SentryLevel

/**
 * Attaches the key and value as extra data on events captured with this scope.
 */
fun IScope.j(key: String, value: String) = setExtra(key, value)
fun IScope.m(level: SentryLevel?) = setLevel(level)
