// Shrunk names of kotlinx.serialization.encoding (decoding side), mapped to the library.
package e8

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder

typealias b_2 = Decoder

/**
 * Opens a structure; the returned CompositeDecoder must be closed with o once its elements are
 * read.
 */
fun Decoder.z(descriptor: SerialDescriptor) = beginStructure(descriptor)
/**
 * Returns the next element's index, CompositeDecoder.DECODE_DONE (-1) when no elements remain, or
 * UNKNOWN_NAME (-3) for an unrecognised key.
 */
fun CompositeDecoder.h(descriptor: SerialDescriptor) = decodeElementIndex(descriptor)
fun CompositeDecoder.t(descriptor: SerialDescriptor, index: Int) = decodeStringElement(descriptor, index)
fun CompositeDecoder.w(descriptor: SerialDescriptor, index: Int) = decodeDoubleElement(descriptor, index)
fun CompositeDecoder.A(descriptor: SerialDescriptor, index: Int) = decodeIntElement(descriptor, index)
fun CompositeDecoder.g(descriptor: SerialDescriptor, index: Int) = decodeBooleanElement(descriptor, index)
/**
 * With previousValue, a repeated key can merge into the earlier value; null starts a fresh one.
 */
fun <T> CompositeDecoder.q(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<T>, previousValue: T?) =
    decodeSerializableElement(descriptor, index, deserializer, previousValue)
/**
 * Must close the same structure that z opened, after its last element has been read.
 */
fun CompositeDecoder.o(descriptor: SerialDescriptor) = endStructure(descriptor)
