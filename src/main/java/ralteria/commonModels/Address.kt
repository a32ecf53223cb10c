package ralteria.commonModels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

//Address main data model
@Serializable
@SerialName("pl.example.ralteria.commonModels.XAddress")
data class Address(
    val city:String = "",
    val name:String = "",  //short name, alias for address
    val street:String = "",
    val number:String = "",
    val province: String = "",
    val type:AddressKind = AddressKind.None,
    val placeTypeName:String = "", //place name with type
    val location: XPoint = XPoint(),
    val isCarLocation:Boolean = false,
    val tag:Int = 0
) {
    /**
     * Example: with type not None, City or Name, name "Home", street "Main", city "Oslo" gives
     * "Home - Main, Oslo". With name empty, street "Main" and number "5" it gives "Main 5, Oslo".
     */
    fun formatAddress(): String {
        if (type === AddressKind.None) return ""
        if (type === AddressKind.City) return city + ","
        if (type === AddressKind.Name) return name
        var res = name
        val str = street
        if (!res.isEmpty()) {
            if (str.isNotEmpty()) res += " - " + str
            // With a name, an empty street or city is dropped instead of leaving a stray
            // separator.
            return if (city.isEmpty()) res else res + ", " + city
        }
        // trim drops the space when either street or number is empty.
        res = (str + " " + number).trim()
        return res + ", " + city
    }

    fun hasType(): Boolean = type !== AddressKind.None

    /** What an address field asks of its address: drop it, edit it, or replace it with a new one. */
    enum class Command { Delete, Edit, Replace }

    /**
     * Prints the XAddress label to match the serial name.
     */
    override fun toString() = "XAddress(city=$city, name=$name, street=$street, number=$number, " +
        "province=$province, type=$type, placeTypeName=$placeTypeName, location=$location, " +
        "isCarLocation=$isCarLocation, tag=$tag)"
}

val AddressSerializer: KSerializer<Address> = Address.serializer()
