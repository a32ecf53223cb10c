// Shrunk names of kotlinx.coroutines.scheduling, mapped to the library.
package O7

import kotlinx.coroutines.Dispatchers

object d {
    /**
     * A JVM field, so Java callers read d.n without a getter.
     */
    @JvmField val n = Dispatchers.IO
}
