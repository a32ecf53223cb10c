package taxi.api

// The API's messages under the names their serializers and callers give them, joined to the
// classes that hold them.
typealias ImageBase = BaseAccountRequest
typealias BaseResponse = BaseAccountRequest
typealias XAck = BaseAccountRequest
typealias ApiResult = BaseAccountRequest
typealias XRequest = BaseRequest
typealias XTaxiGps = GpsPoint
typealias XTaxiInfo = FarePoint
typealias XFirmaTaksometrAdres = Location2
typealias XTaxiWycenaKursuWynik = TaxiPriceResult
typealias XTaxiXDrogomierzCennikWynik = CameraSettings
typealias XFirmaTaksometrNowyKursWynik = ContactInfo
typealias XFirmaTaksometrNowyParagonWynik = DriverProfile
typealias SendDocumentResult = LinkInfo
typealias XFirmaTaksometrWycenaInfoWynik = NoteInfo
typealias XFirmaStatusPlatnosciZaUslugeWynik = PaymentInfo
typealias StatusPlatnosciBlikWynik = PaymentMethodInfo
typealias XFirmaTaksometrNowaPlatnoscBlikWynik = VehicleInfo
typealias XFirmaTaksometrLicencja = Route
typealias XFirmaTaksometrPojazd = RouteInfo
typealias XFirmaTaksometrStatusPlatnosciZaUsluge = PaymentStatus3
typealias TaksometrWycenaInfo = TaxometerSession
typealias TaxiDopłataEdit = XFirmaTaksometrDoplata
internal typealias TaxiDopłataEditSerializer = XFirmaTaksometrDoplataSerializer
typealias TaxiAddressEdit = Location2
internal typealias TaxiAddressEditSerializer = TaxiAddressSerializer
typealias TripItem = XFirmaTaksometrDoplata
typealias TripExtra = Location2
typealias TaxiGps = GpsPoint
typealias TaxiAddress = Location2
typealias RateAddress = Location2
typealias RateItem = XTaxiWycenaKursuCena
typealias RateQuoteRequest = TaxometerSession
typealias TaxiFareOptions = XTaxiWycenaKursuDla
typealias LoginRequest1 = VehicleListRequest
typealias PricingRequest = CennikRequest
typealias PricingApiClient = TaxiRequestClient
typealias TaxiRequestType = ResponseDecoder
typealias Surcharge = XTaxiWycenaKursuDoplata
typealias TaxiFareQuote = XTaxiWycenaKursuCena
typealias XUrbanAreaJson = String
typealias String_xkeymap = Location2
typealias XFirmaTypeOfSignIn = SignInType
typealias RouteSegmentList = TaxiInvoiceSerializer
