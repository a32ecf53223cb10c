package app.models

/** The pages the app shows; the current one is held by AppViewModel.pageState. */
sealed interface Page

data object PageInitial : Page
data object PageLogin : Page
data object PageRegister : Page
data object PageMain : Page
data object PageTaxometr : Page
data object PageTaxometrMenu : Page
data object PageTaxometrOrder : Page
data object PageDrogomierz : Page
data object PageReceipt : Page
data object PageNotClearedReceipt : Page
data object PageInvoice : Page
data object PagePriceData : Page
data object PageConfirmSettings : Page
data object PageAbout : Page
data object PageRequestPermission : Page
data object PageError : Page
