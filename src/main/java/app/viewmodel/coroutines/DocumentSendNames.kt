package app.viewmodel.coroutines

import pl.seldetix.ralteria.viewmodels.AppViewModel

/** The company's API that sends the trip's document to the customer's phone and e-mail (TaxiApiClient.startPayment). */
fun AppViewModel.paymentApi() = xFirma()
