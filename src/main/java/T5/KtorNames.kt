// Shrunk names of T5 (io.ktor.util.reflect), mapped to the library.
package T5

import io.ktor.util.reflect.TypeInfo

/**
 * A second name for Ktor's TypeInfo, which pairs a class with its full type.
 */
typealias a_2 = TypeInfo
