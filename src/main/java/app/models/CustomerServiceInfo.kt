package app.models

import kotlinx.serialization.Serializable

@Serializable(with = CustomerServiceInfoSerializer::class)
data class CustomerServiceInfo(
    val name: String = "",
    val phone: String = "",
    val email: String = "",
) {
    /**
     * A name alone is not enough; at least one contact channel, phone or email, must also be
     * non-empty.
     */
    fun isValid(): Boolean {
        return name.isNotEmpty() && (phone.isNotEmpty() || email.isNotEmpty())
    }
}
