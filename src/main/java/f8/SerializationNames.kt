// Shrunk names of kotlinx.serialization.internal, mapped to the library.
package f8

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal typealias T_2 = PluginGeneratedSerialDescriptor

/**
 * Appends the next element, whose index is the number of elements added before it.
 */
internal fun PluginGeneratedSerialDescriptor.k(name: String, isOptional: Boolean) = addElement(name, isOptional)

/**
 * Each object holds the built-in serializer of one primitive type: String here, then Double, Int
 * and Boolean below.
 */
object d0_2 { val a = String.serializer() }
object r_2 { val a = Double.serializer() }
object F_2 { val a = Int.serializer() }
object g_2 { val a = Boolean.serializer() }
