package taxi.api

import kotlinx.serialization.Serializable

/**
 * The primary constructor is private, so callers outside this class always send the fixed build
 * number and version set by the secondary constructor.
 */
@Serializable(with = LoginRequestSerializer::class)
internal class LoginRequest3 private constructor(
    val taksometrUid: String,
    val build: Int = 0,
    val version: String,
    val pushToken: String = "",
    val idWoz: String = "",
    val signInType: SignInType = SignInType.Auto
) : BaseRequest() {
    // Sends the client's build number and version name along with the login data
    constructor(
        taksometr_uid: String,
        push_token: String,
        id_woz: String,
        type_of_sign_in: SignInType
    ) : this(taksometr_uid, 1300, "2025.2", push_token, id_woz, type_of_sign_in)

    // Used by LoginRequestSerializer: the header, then the fields as they arrived
    constructor(
        konto: String, sesja: String, tag: String, crc: String, taksometrUid: String, build: Int, version: String,
        pushToken: String, idWoz: String, signInType: SignInType
    ) : this(taksometrUid, build, version, pushToken, idWoz, signInType) {
        header(konto, sesja, tag, crc)
    }
}
