// Shrunk names of kotlinx.coroutines under package M7, mapped to the library.
package M7

/** The scope a coroutine is launched in (the library's internal ContextScope, by its public type). */
typealias c_2 = kotlinx.coroutines.CoroutineScope
