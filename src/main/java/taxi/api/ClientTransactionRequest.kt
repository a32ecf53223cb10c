package taxi.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ClientTransactionRequest(
    @SerialName("id_klient_tran")
    val idKlientTran: String,
    @SerialName("taksometr_uid")
    val taksometrUid: String,
    val kierowca: String,
    @SerialName("id_tran")
    val idTran: String,
    @SerialName("klient_telefon")
    val klientTelefon: String = "",
    @SerialName("klient_email")
    val klientEmail: String = ""
) : BaseRequest()
