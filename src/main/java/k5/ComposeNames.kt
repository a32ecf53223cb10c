// Shrunk names of k5 (androidx.compose.foundation scrolling), mapped to the library.
package k5

import R.composeOn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composer
import io.ktor.client.call.HttpClientCall
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.util.reflect.TypeInfo

object f_2 {
    /**
     * Kept across recompositions and saved with the instance state, starting at offset 0.
     */
    @JvmStatic fun p(composer: Composer) = composeOn(composer) { rememberScrollState() }
}

// ktor's client statement and response under this package's other shrunk names.
typealias k_2 = HttpStatement
typealias b_2 = HttpResponse
/**
 * Sends the request and suspends until the response arrives.
 */
suspend fun HttpStatement.c() = execute()
fun HttpResponse.h() = status
fun HttpResponse.a() = call
/**
 * Reads the body as info describes, giving null where the body decodes to nothing.
 */
suspend fun HttpClientCall.a(info: TypeInfo) = bodyNullable(info)
