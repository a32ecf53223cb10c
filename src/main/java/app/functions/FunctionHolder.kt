/*
 * Keeps the function as a Lambda; any other implementation throws ClassCastException.
 */
package app.functions

import kotlin.jvm.internal.Lambda

class FunctionHolder(function: () -> Unit) {
    val function: Lambda<*> = function as Lambda<*>
}
