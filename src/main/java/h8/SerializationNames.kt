// Shrunk names of kotlinx.serialization.encoding (encoding side), mapped to the library.
package h8

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder

typealias u_2 = Encoder

/**
 * Opens a structure for the descriptor; the element writers below write to the returned
 * CompositeEncoder, and w must close it after the last element.
 */
fun Encoder.a(descriptor: SerialDescriptor) = beginStructure(descriptor)
fun CompositeEncoder.v(descriptor: SerialDescriptor, index: Int, value: String) = encodeStringElement(descriptor, index, value)
fun CompositeEncoder.g(descriptor: SerialDescriptor, index: Int, value: Double) = encodeDoubleElement(descriptor, index, value)
/**
 * Unlike its neighbours, this one takes the index first and the descriptor last.
 */
fun CompositeEncoder.m(index: Int, value: Int, descriptor: SerialDescriptor) = encodeIntElement(descriptor, index, value)
fun CompositeEncoder.c(descriptor: SerialDescriptor, index: Int, value: Boolean) = encodeBooleanElement(descriptor, index, value)
/**
 * The value is written by the given serializer, so a nested object opens its own structure inside
 * this one.
 */
fun <T> CompositeEncoder.r(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<T>, value: T) =
    encodeSerializableElement(descriptor, index, serializer, value)
// The shrinker dropped the index argument, which the library's encoders do not read.
fun CompositeEncoder.x(descriptor: SerialDescriptor) = shouldEncodeElementDefault(descriptor, 0)
/**
 * Closes what a opened; no element may be written after it.
 */
fun CompositeEncoder.w(descriptor: SerialDescriptor) = endStructure(descriptor)
