package app.ui.common

import app.models.CustomerServiceInfo

/** The printer apps (AppViewModel.printerApps, the company's customer-service contacts). */
object ReceiptCategory {
    /** The printer app named [name] among [apps]; an empty one when none is. */
    fun findByName(name: String, apps: List<CustomerServiceInfo>) = receipts.ReceiptCategory.receiptFor(name, apps)
}

