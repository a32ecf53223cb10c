/*
 * Finds the first CustomerServiceInfo whose name matches exactly, skipping other element types;
 * when names repeat, the earliest wins.
 */
package receipts

import app.models.CustomerServiceInfo

object ReceiptCategory {
    /** The customer-service contact named [name] among [items]; an empty one (shown by no page) when none is. */
    fun receiptFor(name: String, items: List<*>): CustomerServiceInfo =
        items.filterIsInstance<CustomerServiceInfo>().firstOrNull { it.name == name } ?: CustomerServiceInfo()
}
