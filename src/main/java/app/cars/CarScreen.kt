/*
 * Shows a searchable list of cars grouped by city, stores the chosen car in the account and app
 * state, then navigates away. initState must build the shared top-level state before renderContent
 * composes. The composables read that state for the title, search text, groups and highlighted
 * car. On first composition the screen focuses the search field and calls loadCars, and typing is
 * passed to state.onSearchTextChanged. selectCar cancels any pending search, saves the car, routes
 * to the recorded backToPage and replaces state with a fresh default.
 */
package app.cars

import androidx.compose.foundation.background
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
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ralteria.commonModels.Car
import pl.seldetix.ralteria.viewmodels.AppViewModel
import app.taxi.util.TaxiActions
import app.models.Page
import app.models.HomePage
import app.models.SummaryPage
import app.ui.AddressDialog
import app.ui.AppBackHandler
import app.ui.AppDivider
import app.ui.openAddressDialog
import app.ui.rememberAddressDialogState
import app.util.AppLogger

/**
 * Shared by every function here. It is a plain var rather than a Compose state object, so
 * assigning a new instance only reaches code that reads it afterwards.
 */
var state: TaxFormState = TaxFormState()

/**
 * Call this before navigating to the screen: it captures the account's current idCar, the page to
 * return to and whether a missing car should be reported.
 */
fun initState(appModel: AppViewModel, backToPage: Page, isEditable: Boolean) {
    // The arguments are positional, so their order must match TaxFormState's constructor.
    state = TaxFormState(
        appModel.repository.accountState.localParameters.idCar,
        appModel.getString(2131755045),
        backToPage,
        isEditable
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun renderContent(appModel: AppViewModel) {
    // One requester is shared by the search field and the address field, so whichever is attached
    // receives the initial focus request.
    val focusRequester = remember { FocusRequester() }
    val showAddressField by remember { derivedStateOf { false } }
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(state.title) },
            navigationIcon = {
                IconButton(onClick = { appModel.navigate(state.backToPage) }) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = null)
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.background,
                titleContentColor = MaterialTheme.colorScheme.onBackground
            )
        )
        AppDivider()
        renderSearchField(appModel, focusRequester)
        if (showAddressField) {
            renderDropdown(appModel, focusRequester)
        }
        // Only this inner column scrolls, so the app bar and search field stay fixed above the
        // list.
        Column(
            Modifier
                .fillMaxSize()
                .padding(8.dp)
                .verticalScroll(rememberScrollState())
        ) {
            Spacer(Modifier.height(16.dp))
            // A click goes straight to selectCar, which also navigates off this screen.
            renderCarList({ car -> selectCar(appModel, car) })
            // A trailing hint follows the last group only when state.hasMore is set.
            if (state.hasMore) {
                Text(
                    "jest wi\u0119cej ...",
                    Modifier.padding(start = 32.dp, bottom = 24.dp),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
    // System back and the app-bar arrow both leave without selecting, so state is not reset on
    // these paths.
    AppBackHandler(appModel, { appModel.navigate(state.backToPage) })
    // Keyed on Unit, so this runs once per entry into composition and not on recomposition. It
    // runs after the focusRequester modifier is attached.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        state.loadCars(appModel)
    }
}

/**
 * Order matters: cancel the search, persist the car, navigate, then reset state. Resetting last
 * lets the navigation branch still read backToPage and isEditable from the old instance.
 */
fun selectCar(appModel: AppViewModel, car: Car) {
    val current = state
    // Stops an in-flight search so it cannot write results into the state being discarded.
    current.searchJob?.cancel()
    current.searchJob = null
    val idCar = car.idCar
    // A car with an empty idCar is reported only in editable mode. Example: idCar "" with
    // isEditable true leads to reportMissingCar, skips the update below and still navigates back.
    if (idCar.length == 0 && current.isEditable) {
        appModel.reportMissingCar(appModel)
    }
    val backToPage = current.backToPage
    val repository = appModel.repository
    if (idCar.length > 0) {
        AppLogger.log(AppLogger.instance(), "changedIdCar data:data  backToPage:" + backToPage)
        // Copies all five car fields together so the account's local parameters never mix two
        // cars.
        repository.updateAccountState(
            repository.accountState.copy(
                localParameters = repository.accountState.localParameters.copy(
                    carRegistrationNumber = car.carRegistrationNumber,
                    makeOfCar = car.makeOfCar,
                    colorOfCar = car.colorOfCar,
                    idCar = car.idCar,
                    sideNumber = car.sideNumber
                )
            )
        )
        // The app-level state keeps its own idCar, which must be updated separately from the
        // account copy.
        val viewModel = repository.viewModel
        viewModel.updateAppState(viewModel.appState.copy(idCar = car.idCar))
    }
    // Home and Summary have dedicated entry actions. Any other page gets a plain navigate.
    if (backToPage == HomePage) {
        TaxiActions.openHome(appModel)
    } else if (backToPage == SummaryPage) {
        // This reads accountState after the update above, so the summary opens with the newly
        // chosen car.
        TaxiActions.openWithAccount(appModel, repository.accountState)
    } else {
        appModel.navigate(backToPage)
    }
    // Clears the search text, groups and selection. The next visit must call initState again to
    // get the real title and return page.
    state = TaxFormState()
}

/** Read-only field that opens the address dialog on click. */
@Composable
private fun renderDropdown(model: AppViewModel, focusRequester: FocusRequester) {
    val dialogState = rememberAddressDialogState()
    val colorScheme = MaterialTheme.colorScheme
    OutlinedTextField(
        value = state.addressLabel(),
        onValueChange = {},
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .clickable { openAddressDialog(dialogState, model) }
            .focusRequester(focusRequester),
        textStyle = MaterialTheme.typography.titleLarge,
        label = { Icon(Icons.Filled.Place, contentDescription = null) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
        singleLine = true,
        shape = RoundedCornerShape(12.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = colorScheme.onBackground,
            unfocusedTextColor = colorScheme.onBackground,
            disabledTextColor = colorScheme.onBackground,
            focusedContainerColor = colorScheme.background,
            unfocusedContainerColor = colorScheme.background,
            disabledContainerColor = colorScheme.background
        )
    )
    AddressDialog(dialogState)
}

/**
 * Each keystroke goes to state.onSearchTextChanged, and the field displays state.carState. The
 * typed text only shows up if that method updates carState.
 */
@Composable
private fun renderSearchField(model: AppViewModel, focusRequester: FocusRequester) {
    val colorScheme = MaterialTheme.colorScheme
    OutlinedTextField(
        value = state.carState,
        onValueChange = { state.onSearchTextChanged(model, it) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .focusRequester(focusRequester),
        textStyle = MaterialTheme.typography.titleLarge,
        label = { Icon(Icons.Filled.Search, contentDescription = null) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
        singleLine = true,
        shape = RoundedCornerShape(12.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = colorScheme.onBackground,
            unfocusedTextColor = colorScheme.onBackground,
            focusedContainerColor = colorScheme.background,
            unfocusedContainerColor = colorScheme.background
        )
    )
}

/**
 * Renders the groups in state order. An empty list draws nothing, with no placeholder.
 */
@Composable
private fun renderCarList(onCarClick: (Car) -> Unit) {
    if (state.groups.isNotEmpty()) {
        for (carInCity in state.groups) {
            renderCarInCity(carInCity, { onCarClick(it) })
        }
    }
}

/**
 * Draws a city header and divider, one clickable row per car, and a 32 dp gap that separates this
 * group from the next.
 */
@Composable
private fun renderCarInCity(cityData: CarInCity, onCarClick: (Car) -> Unit) {
    Text(
        cityData.cityNames,
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.titleLarge
    )
    AppDivider()
    for (car in cityData.cars) {
        // The currently selected car is tinted with the primary color.
        val highlight = if (car.idCar == state.selectedCarId) {
            Modifier.background(MaterialTheme.colorScheme.primary.copy(alpha = 0.1f), RectangleShape)
        } else {
            Modifier
        }
        // background and clickable come before padding, so both the tint and the touch target
        // cover the 16 dp inset as well as the text.
        Row(
            Modifier
                .fillMaxWidth()
                .then(highlight)
                .clickable { onCarClick(car) }
                .padding(16.dp)
        ) {
            // The weight takes all remaining width, which pushes countryDestination to the row's
            // right edge.
            Text(
                car.carRegistrationNumber,
                Modifier.weight(1.0f),
                style = MaterialTheme.typography.titleMedium
            )
            Text(car.countryDestination, style = MaterialTheme.typography.titleSmall)
        }
        // A divider follows every row, the last one included.
        HorizontalDivider(Modifier.fillMaxWidth())
    }
    Spacer(Modifier.height(32.dp))
}
