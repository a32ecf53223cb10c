/*
 * Shows a fare-estimate screen whose inputs live in top-level Compose state, so they are kept for
 * the life of the process rather than for one composition. FareScreen lays out the search box, the
 * two tabs, the tariff panel, the address list and the result cards, and each input change calls
 * calculateFare. calculateFare reads the shared addresses, stops, tab, mode and multiplier, clears
 * fareResults and launches a request on the view model's scope. If no newer call has started in
 * the meantime, it fills fareResults with repriced quotes, which recomposes the cards. AddressList
 * and AddressField turn taps into Edit, Replace or Delete commands on addressFields, and
 * addEmptyAddressIfNeeded keeps one blank slot free until there are four entries.
 */
package app.cars

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import app.update.Analytics
import ralteria.commonModels.Address
import ralteria.commonModels.XSurcharge as Stop
import ralteria.commonModels.TripPrice
import app.ui.settings.applyDiscount as computeFarePrice
import app.receipt.ReceiptCategory
import app.search.SearchBox
import app.tariff.TariffPanel
import app.ui.util.ListEditor
import app.ui.PricingCard
import app.ui.theme.AccentBlue
import app.ui.theme.AccentGreen
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger
import taxi.api.TaxiPriceResult
import pl.seldetix.ralteria.R
import pl.seldetix.ralteria.viewmodels.AppViewModel
import Q0.*

val addressFields = mutableStateListOf(Address(), Address())
/**
 * Cleared at the start of each calculateFare and filled only by the newest request, so stale
 * quotes never show beside fresh ones; FareScreen shows at most the first two entries.
 */
val fareResults = mutableStateListOf<TripPrice>()
@JvmField
val selectedTab = mutableIntStateOf(0)
/**
 * stops, selectedMode and fareMultiplier are written together by the TariffPanel callback and read
 * again by calculateFare when it builds the request and reprices each quote.
 */
val stops = mutableStateOf(emptyList<Stop>())
val selectedMode = mutableIntStateOf(0)
val fareMultiplier = mutableDoubleStateOf(0.0)
/**
 * Each calculateFare call takes the next id. A response is used only if its id is still the
 * latest; for example, call A gets 5 and call B gets 6, so when A answers late, 5 != 6 and it is
 * dropped.
 */
private val fareRequestId = AtomicInteger()

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FareScreen(appModel: AppViewModel) {
    val taximeterState = appModel.taximeterState
    // While collapsed, nothing is composed, including the call at the end of this function.
    if (!taximeterState.getUiState().isExpanded) return
    // The initial value is read from settings only on the first composition; after that, the
    // search box callback keeps it current.
    val searchText = remember { mutableStateOf(appModel.getSettings().searchText) }

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        TopAppBar(
            title = { Text(stringResource(R.string.app_name)) },
            navigationIcon = {
                IconButton(onClick = { appModel.excludeCarScreen() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.background,
                titleContentColor = MaterialTheme.colorScheme.onBackground
            )
        )
        H5.b_2.b()
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(12.dp)
        ) {
            // The search box is shown only when at least two services are available. Otherwise
            // searchText keeps its settings value.
            if (appModel.services.value.size >= 2) {
                SearchBox(
                    Modifier.fillMaxWidth(), appModel, MaterialTheme.colorScheme.secondary,
                    text = searchText.value, showButton = true
                ) { text ->
                    searchText.value = text
                    calculateFare(appModel, text)
                }
                Spacer(Modifier.height(4.dp))
                H5.b_2.b()
            }
            I5.d.j(
                tabs = listOf(stringResource(R.string.weekday), stringResource(R.string.weekend)),
                selectedIndex = selectedTab.intValue
            ) { index ->
                selectedTab.intValue = index
                // Switching tabs reprices with the current search text, because the tab picks the
                // timestamp that is sent.
                calculateFare(appModel, searchText.value)
            }
            H5.b_2.b()
            TariffPanel(
                appModel, taximeterState.prices.value, stops.value, selectedMode.intValue,
                fareMultiplier.doubleValue, false
            ) { newStops, mode, multiplier ->
                stops.value = newStops
                selectedMode.intValue = mode
                fareMultiplier.doubleValue = multiplier
                // All three tariff values are stored before calculateFare runs, because it reads
                // them from the shared state and not from these parameters.
                calculateFare(appModel, searchText.value)
            }
            H5.b_2.b()
            Spacer(Modifier.height(12.dp))
            AddressList(appModel, searchText.value)
            Spacer(Modifier.weight(1f))
            if (fareResults.isNotEmpty()) {
                H5.b_2.b(text = stringResource(R.string.your_fare))
                Row(modifier = Modifier.fillMaxWidth().padding(8.dp))
                {
                    // Both cards have weight 2f, so two results share the row equally and a single
                    // result takes the whole row.
                    PricingCard(
                        modifier = Modifier.weight(2f),
                        apiInfo = fareResults[0],
                        color = AccentGreen,
                        onClick = { },
                    )
                    if (fareResults.size > 1) {
                        PricingCard(
                            modifier = Modifier.weight(2f),
                            apiInfo = fareResults[1],
                            color = AccentBlue,
                            onClick = { },
                        )
                    }
                }
            }
            ReceiptCategory(appModel)
        }
    }
    d6.g_2.h(appModel, { appModel.excludeCarScreen() })
}

@Composable
fun AddressList(appModel: AppViewModel, searchText: String) {
    // Delete buttons are offered only while more than the two required addresses exist
    val edit = remember { derivedStateOf { addressFields.size > 2 } }
    Column(modifier = Modifier.fillMaxWidth().padding(4.dp)) {
        addressFields.forEachIndexed { index, address ->
            val placeholder = when (index) {
                0 -> "adres początkowy"
                // The second field is labelled as the destination only while exactly two fields
                // exist; with more, middle and trailing fields show a single space.
                1 -> if (addressFields.size == 2) "adres końcowy" else " "
                else -> " "
            }
            AddressField(address, placeholder, edit.value, { cn, recalculate ->
                when (cn) {
                    // Clearing an already blank field is skipped. The cleared slot is not priced
                    // until a Replace fills it again.
                    Address.Command.Edit -> if (address.hasType()) addressFields[index] = Address()
                    Address.Command.Replace -> appModel.screenState.openAddress(address) { accepted, chosen ->
                        if (accepted) {
                            // After an accepted choice, the upsert, the added blank slot and the
                            // repricing run inside the callback, because Replace passes
                            // recalculate = false.
                            ListEditor.upsertAddress(addressFields, index, chosen)
                            addEmptyAddressIfNeeded()
                            calculateFare(appModel, searchText)
                        }
                        true
                    }
                    Address.Command.Delete -> {
                        // Delete is offered only for a typed field while more than two fields
                        // exist, so the list never drops below two entries.
                        addressFields.removeAt(index)
                        addEmptyAddressIfNeeded()
                    }
                }
                // Only Delete passes true, because a removed typed address changes the route. Edit
                // leaves a blank that cannot be priced yet; Replace prices once the dialog confirms.
                if (recalculate) calculateFare(appModel, searchText)
            })
        }
    }
}

@Composable
fun AddressField(address: Address, placeholder: String, edit: Boolean, handleCmd: ((Address.Command, Boolean) -> Unit)) {
    val hasText = address.hasType()
    Row(modifier = Modifier.fillMaxWidth().padding(2.dp), verticalAlignment = Alignment.CenterVertically)
    {
        Row(modifier = Modifier.weight(10f).border(1.5.dp, MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f), RoundedCornerShape(12)).
        padding(8.dp).padding(end = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(
                modifier = Modifier.weight(1f).padding(9.dp).clickable { handleCmd(Address.Command.Edit, false) },
                text = if (hasText) address.formatAddress() else placeholder,
                style = if (hasText) MaterialTheme.typography.titleLarge
                else MaterialTheme.typography.titleLarge.copy(fontWeight = Q0.k_2.p, fontStyle = FontStyle.Italic),
                color = if (hasText) MaterialTheme.colorScheme.onBackground else MaterialTheme.colorScheme.onBackground.copy(alpha = 0.9f),
                maxLines = 1,
            )
            // A typed field shows the delete icon only in edit mode, and a blank field shows the
            // Replace action instead. A typed field outside edit mode has no trailing control.
            if (edit && hasText) {
                IconButton(onClick = { handleCmd(Address.Command.Delete, true) }) {
                    Icon(painterResource(R.drawable.delete_48), "usuń", tint = Color.Red)
                }
            } else if (!hasText) {
                d6.g_2.i({ handleCmd(Address.Command.Replace, false) })
            }
        }
    }
}

fun addEmptyAddressIfNeeded() {
    // A blank is appended only when every field is typed and fewer than four exist. With three
    // typed fields a fourth blank one is added; with four typed fields nothing is added, which
    // caps the list at four.
    if (addressFields.all { it.hasType() } && addressFields.size < 4)
        addressFields.add(Address())
}

fun calculateFare(appModel: AppViewModel, searchText: String) {
    fareResults.clear()
    // The id is taken before the early return below, so even a call with too few addresses makes
    // any older request in flight stale.
    val requestId = fareRequestId.incrementAndGet()
    val typedAddresses = addressFields.filter { it.hasType() }
    val adresyVar = typedAddresses.map { it.location }
    // With fewer than two typed addresses no request is made, and the cards stay empty because of
    // the clear above.
    if (adresyVar.size < 2) return
    appModel.coScope.launch {
        appModel.clearResults()
        // Reference dates: a Sunday for the second tab, a Friday otherwise
        val quote: TaxiPriceResult? = appModel.xTaxiApi.calculateRouteEstimate(
            adresyVar, stops.value,
            if (selectedTab.intValue == 1) "2024-03-10 12:00:00" else "2024-03-08 12:00:00",
            searchText)
        // A newer calculateFare has started since this launch, so this answer must not touch
        // fareResults or the message.
        if (requestId != fareRequestId.get()) return@launch
        if (quote == null) {
            appModel.showMessage(R.string.no_API_prices, null)
            return@launch
        } else appModel.showMessage(0, null)
        // Reaching here means there are at least two addresses, so this branch is taken exactly
        // when there are two, and the other branch when there are three or more.
        if (adresyVar.size <= 2) {
            Analytics.logEvent(Analytics.get(), "calculate_fare_price")
        } else {
            Analytics.logEvent(Analytics.get(), "calculate_fare_price_multi_addresses")
        }
        // Each quoted price is recomputed from its surcharge, the selected mode, the multiplier
        // and the current tariff rate. The surcharge, route length and time are copied unchanged.
        fareResults.addAll(quote.quote.map {
            TripPrice.new(
                cena = computeFarePrice(it.cena, it.wTymDoplata, selectedMode.intValue, fareMultiplier.doubleValue, appModel.taximeterState.getUiState().tariff.rate),
                wTymDoplata = it.wTymDoplata,
                dlugoscTrasy = it.dlugoscTrasy,
                czas = it.czas) })
    }
}
