/*
 * Two-value enum serialized under its Kotlin constant names, Auto and Standard, sharing one
 * serializer built lazily on first access.
 */
package taxi.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** How a login was started: by the driver (Standard) or by the app's own account check (Auto). */
@Serializable
@SerialName("com.example.ralteria.api.XFirmaTypeOfSignIn")
enum class SignInType {
    Auto,
    Standard;

    companion object {
        @JvmField
        val cachedSerializer = lazy(LazyThreadSafetyMode.PUBLICATION) { serializer() }
    }
}
