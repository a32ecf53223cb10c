/*
 * Holds a pricing result: a result string, quote entries, surcharges and price-list names, on top
 * of ImageBase. One constructor takes the four values directly and calls super() with no
 * arguments. The other takes a presence mask plus status and error, passes those to the ImageBase
 * constructor, and replaces each field whose bit is unset with "" or an empty list. withQuote
 * builds a copy through the direct constructor, and equals and hashCode compare only the four
 * fields declared here.
 */
package taxi.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

class TaxiPriceResult : ImageBase {

    val result: String
    val quote: List<XTaxiWycenaKursuCena>
    val extraCharges: List<Surcharge>
    val priceLists: List<String>


    constructor(result: String,
                quote: List<XTaxiWycenaKursuCena>,
                extraCharges: List<Surcharge>,
                priceLists: List<String>) : super() {
        this.result = result
        this.quote = quote
        this.extraCharges = extraCharges
        this.priceLists = priceLists
    }

    // Used by the serializer; fields whose bit in seen1 is unset take their defaults
    @Suppress("UNUSED_PARAMETER")
    constructor(seen1: Int, status: String, error: String, result: String, quote: List<XTaxiWycenaKursuCena>, extraCharges: List<Surcharge>, priceLists: List<String>) : super(status, seen1, error) {
        // Bits 0x4, 0x8, 0x10 and 0x20 belong to result, quote, extraCharges and priceLists. For
        // example, seen1 = 0x4 keeps result and leaves all three lists empty.
        this.result = if (seen1 and 0x4 == 0) "" else result
        this.quote = if (seen1 and 0x8 == 0) emptyList() else quote
        this.extraCharges = if (seen1 and 0x10 == 0) emptyList() else extraCharges
        this.priceLists = if (seen1 and 0x20 == 0) emptyList() else priceLists
    }

    /**
     * The copy goes through the direct constructor, so base-class values given to the mask
     * constructor are not carried over.
     */
    fun withQuote(quote: List<XTaxiWycenaKursuCena>) =
            TaxiPriceResult(result, quote, extraCharges, priceLists)

    /**
     * ImageBase state is not compared, so two results that differ only in base-class values are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaxiPriceResult) return false

        if (result != other.result) return false
        if (quote != other.quote) return false
        if (extraCharges != other.extraCharges) return false
        if (priceLists != other.priceLists) return false

        return true
    }

    /**
     * The hash is built from the same four fields as equals, using a multiplier of 31, so equal
     * objects hash alike.
     */
    override fun hashCode(): Int {
        var result1 = result.hashCode()
        result1 = 31 * result1 + quote.hashCode()
        result1 = 31 * result1 + extraCharges.hashCode()
        result1 = 31 * result1 + priceLists.hashCode()
        return result1
    }

    override fun toString(): String {
        return "XTaxiWycenaKursuWynik(wynik=$result, wycena=$quote, mozliwa_doplata=$extraCharges, mozliwe_cenniki=$priceLists)"
    }

    /**
     * Non-null entries at indices 3 to 5 match the list fields quote, extraCharges and priceLists,
     * which use bits 0x8 to 0x20.
     */
    companion object {
        // Element serializers by property index; null where no special serializer is needed
        val childSerializers = arrayOf<KSerializer<*>?>(null, null, null, ListSerializer(XTaxiWycenaKursuCena.serializer()), ListSerializer(Surcharge.serializer()), ListSerializer(String.serializer()))
    }
}
