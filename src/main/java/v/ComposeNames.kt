// Shrunk names of androidx.compose.foundation.gestures, mapped to the library.
package v

/**
 * m_2 is the library's FlingBehavior under another name.
 */
typealias m_2 = androidx.compose.foundation.gestures.FlingBehavior
