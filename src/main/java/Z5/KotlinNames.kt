// Shrunk names of the Kotlin standard library (package kotlin), mapped to it.
package Z5

typealias C_2 = Unit

val Unit.a: Unit get() = this
