package app.viewmodel.coroutines

import app.models.Page

/**
 * Page to show, with an optional waiting mode and an error string resource, where 0 means none.
 */
data class XPage(
    val page: Page,
    val waitingType: WaitingType = WaitingType.NoWaiting,
    val errorResourceID: Int = 0
)

typealias PageState = XPage
