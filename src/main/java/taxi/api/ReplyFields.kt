package taxi.api

// The replies' fields under the wire names their serializers read them by.
internal val VehicleInfo.wynik get() = make
internal val VehicleInfo.wynikTxt get() = model
internal val VehicleInfo.token get() = color
internal val PaymentMethodInfo.wynik get() = cardNumber
internal val PaymentMethodInfo.wynikTxt get() = cardHolder
internal val PaymentMethodInfo.status get() = type
internal val PaymentInfo.wynik get() = method
internal val LinkInfo.result get() = title
internal val LinkInfo.documentUrl get() = url
internal val LinkInfo.resultText get() = summary
internal val LinkInfo.smsText get() = icon
internal val NoteInfo.wynik get() = text
internal val FarePoint.cena get() = price
internal val FarePoint.odleglosc get() = distance
internal val GpsPoint.e get() = latitude
internal val GpsPoint.n get() = longitude
internal val DriverProfile.wynik get() = firstName
internal val DriverProfile.idTran get() = lastName
internal val DriverProfile.paragonUrl get() = licenseNumber
internal val DriverProfile.paragonDlaKlientaUrl get() = carModel
internal val DriverProfile.wynikTxt get() = carColor
internal val DriverProfile.tekstSms get() = rating
internal val ContactInfo.wynik get() = phoneNumber
internal val ContactInfo.id_tran get() = alternatePhone
internal val ContactInfo.wynik_txt get() = emailAddress
internal val RouteInfo.marka get() = startPoint
internal val RouteInfo.numerRejestracyjny get() = endPoint
internal val RouteInfo.licencje get() = waypoints
internal val Route.id_woz get() = routeName
internal val Route.miasto get() = stops
internal val Route.numer_boczny get() = routeNote
internal val Route.numer_licencji get() = routeCode
internal val TaxiStop.wynik get() = stopName
internal val TaxiStop.wynikTxt get() = stopCode
internal val TaxiPriceResult.wynik get() = result
internal val TaxiPriceResult.wycena get() = quote
internal val TaxiPriceResult.mozliwa_doplata get() = extraCharges
internal val TaxiPriceResult.mozliwe_cenniki get() = priceLists

/** The SMS reply from its decoded fields, each taken as present. */
internal fun PlaceInfo(xId: String, xSesja: String, label: String) = PlaceInfo(7, xId, xSesja, label)
