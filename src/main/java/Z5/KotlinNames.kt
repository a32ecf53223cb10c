// Shrunk names of the Kotlin standard library (package kotlin), mapped to it.
package Z5

object C_2 {
    @JvmField val a = Unit
}
