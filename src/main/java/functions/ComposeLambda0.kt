// A lambda without arguments under its invented name (kind A): Kotlin's Function0.
package functions

/**
 * Any function with no parameters fits, whatever it returns.
 */
typealias ComposeLambda0 = () -> Any?
