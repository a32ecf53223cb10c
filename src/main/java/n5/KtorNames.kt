// Shrunk names of n5 (io.ktor.http), mapped to the library.
package n5

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode

object v_2 {
    @JvmField val b = HttpMethod.Get
}

object x_2 {
    @JvmField val r = HttpStatusCode.OK
}

/**
 * Adds the value without removing the values already under that name, so a header can repeat.
 */
fun HeadersBuilder.U0(name: String, value: String) = append(name, value)
