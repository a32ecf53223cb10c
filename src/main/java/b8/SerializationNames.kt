// Shrunk names of kotlinx.serialization, mapped to the library.
package b8

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException

/**
 * Star-projected, so a serializer of any element type fits this name.
 */
typealias a_2 = KSerializer<*>
internal typealias f_2 = UnknownFieldException
