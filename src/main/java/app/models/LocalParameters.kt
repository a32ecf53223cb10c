/*
 * Holds the app's persisted settings, credentials, map keys and current trip as one immutable
 * serializable value. Derived properties read single fields or combine two flags. cleared()
 * produces a copy with credentials and keys blanked, and forLog() prints that copy.
 */
package app.models

import kotlinx.serialization.Serializable
import ralteria.commonModels.AddressList
import ralteria.commonModels.XPriceList
import ralteria.commonModels.XTrip

/**
 * Every property has a default, so kotlinx.serialization fills absent fields on decode and a
 * no-argument instance is valid.
 */
@Serializable
data class LocalParameters(
    // User data
    val user: String = "",
    val password: String = "",
    val mapKey: String = "",
    val mapDarkThemeKey: String = "",
    val mapLightThemeKey: String = "",
    val xMapKey: String = "",
    val xLogKey: String = "",
    val idCar: String = "",
    val carRegistrationNumber: String = "",
    val makeOfCar: String = "",
    val colorOfCar: String = "",
    val sideNumber: String = "",
    val newVersion: Int = 0,
    val permissionsVersion: Int = 0,
    val systemTheme: Boolean = true,
    val darkTheme: Boolean = false,
    val mapDarkTheme: Boolean = false,
    val useXPanel: Boolean = false,
    val faresDisplayMode: FaresDisplayMode = FaresDisplayMode.Standard,
    val priceOnDesktop: Boolean = true,
    val priceOnDesktopBigView: Boolean = false,
    val idCustomer: String = "",
    val autoCloseAfterXTerminal: Long = 30,
    val navigationType: NavigationType = NavigationType.Google,

    val xMapLastAddresses: AddressList = AddressList(),
    val trip: XTrip = XTrip(),
    val pushToken: String = "",
    val lastIdMessage: Int = 0,
    val updateError: UpdateError? = null,
    val lastApplicationVersion: Int = 0,
    // Drogomierz
    val priceList: XPriceList? = null,
    val priceListName: String = "",
    val xDrogomierzInTaksometrGlobalMode: Boolean = false,
    val xDrogomierzInTaksometrMode: Boolean = false,
    val xDrogomierzPrice: DrogomierzPrice? = null,
    val keepScreenOn: Boolean = false,
    val onGps: Boolean = false,
    val showOverlay: Boolean = false,
    val showPermissionsInfo: Boolean = true
) {
    // Alias that returns newVersion unchanged.
    val updateVersion get() = newVersion

    /** The overlay needs the draw-over-other-apps permission while it is switched on. */
    val overlayRequired get() = showOverlay

    // Only the seven fields blanked by cleared() are hidden in the text; every other field is
    // printed with its value.
    fun forLog() = cleared().toString()

    // Needs both flags: for example, a true mode flag with a false global flag yields false.
    val isXDrogomierzActive: Boolean
        get() = xDrogomierzInTaksometrMode && xDrogomierzInTaksometrGlobalMode

    // copy() leaves this instance untouched and returns a new one with the user, password and five
    // key fields set to empty.
    fun cleared() = copy(
        user = "",
        password = "",
        mapKey = "",
        mapDarkThemeKey = "",
        mapLightThemeKey = "",
        xMapKey = "",
        xLogKey = ""
    )

    /** The key the remote configuration is read for: the customer (company) id. */
    val configKey get() = idCustomer
    // Result comes from XTrip.isInProgress on the stored trip, which is the default XTrip() when
    // none was set.
    fun hasActiveTrip() = trip.isInProgress()
}
