package app.models

import kotlinx.serialization.Serializable

@Serializable(with = CustomerServiceInfoSerializer::class)
data class CustomerServiceInfo(
    val name: String = "",
    val phone: String = "",
    val email: String = "",
) {
    /** The name a printer app is shown under (app/ui/receipt/PrintStatusHandler.kt). */
    val label get() = name

    /**
     * A name alone is not enough; at least one contact channel, phone or email, must also be
     * non-empty.
     */
    fun isValid(): Boolean {
        return name.isNotEmpty() && (phone.isNotEmpty() || email.isNotEmpty())
    }
}
