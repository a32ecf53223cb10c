// Shrunk names of kotlinx.serialization.descriptors, mapped to the library.
package d8

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * The same type as SerialDescriptor, which lists a serialized type's elements.
 */
typealias e_2 = SerialDescriptor
