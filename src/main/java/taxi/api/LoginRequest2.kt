package taxi.api

import kotlinx.serialization.Serializable

/**
 * Fields are serialized under their Kotlin names, so renaming a property changes the wire key.
 */
@Serializable
class LoginRequest2(
    val taksometr_uid: String,
    val kierowca: String,
    val token: String,
): BaseRequest()
