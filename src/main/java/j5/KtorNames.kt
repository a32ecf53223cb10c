// Shrunk names of j5 (io.ktor.client.request), mapped to the library.
package j5

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.http.HttpMethod

typealias c_2 = HttpRequestBuilder
/**
 * The request's headers, which are sent with it when it is executed.
 */
val HttpRequestBuilder.c get() = headers
fun HttpRequestBuilder.b(method: HttpMethod) {
    this.method = method
}

object e_2 {
    /**
     * Parses url and sets the builder's URL from it.
     */
    @JvmStatic fun a(builder: HttpRequestBuilder, url: String) = builder.url(url)
}
