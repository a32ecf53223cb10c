// Shrunk names of kotlin.jvm.functions, mapped to the function types.
package n6

/**
 * Each alias takes that many Any? arguments, from none to four, and returns Any?.
 */
typealias a_2 = () -> Any?
typealias k_2 = (Any?) -> Any?
typealias n_2 = (Any?, Any?) -> Any?
typealias o_2 = (Any?, Any?, Any?) -> Any?
typealias p_2 = (Any?, Any?, Any?, Any?) -> Any?
