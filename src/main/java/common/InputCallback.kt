/*
 * Kind 14 expects an Int and every other kind a Double; a value of any other type makes the cast
 * throw.
 */
package common

/** A number field's check of its parsed value: kind 14, a percentage from 0 to 100; kind 15, an amount not below 0. */
class InputCallback(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = if (kind == 14) (value as Int) in 0..100 else (value as Double) >= 0.0
}
