/*
 * Holds the car page's observable search text, city filter and loaded car groups, and runs the
 * search that fills them. loadTaxes reads the phrase and city and starts a LoadTaxesAction on an
 * IO coroutine. That action writes hasMore, groups, cities and possibly city back into this same
 * object. Only the latest search job is kept, so a new call replaces the one still running.
 */
package app.cars

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.navigation.Screen
import app.navigation.StartScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pl.seldetix.ralteria.R
import pl.seldetix.ralteria.viewmodels.AppViewModel

@Stable
class TaxFormState(
    val currentIdCar: String = "",
    var initialValue: String = "",
    val backToPage: Screen = StartScreen,
    var isTaxi: Boolean = false,
) {

    var carState by mutableStateOf(TextFieldValue(""))

    var city by mutableStateOf("")

    var cities by mutableStateOf<List<String>>(emptyList())

    var groups by mutableStateOf<List<CarInCity>>(emptyList())

    var hasMore by mutableStateOf(false)

    private var job: Job? = null

    // The names the car page (CarScreen.kt) reads; the address field shows the city filter.
    var searchJob: Job?
        get() = job
        set(value) { job = value }
    val isEditable get() = isTaxi
    val selectedCarId get() = currentIdCar
    fun addressLabel() = city
    val title: String @Composable get() = stringResource(R.string.page_car)

    init {
        carState = TextFieldValue("")
        // city starts at the initial value, which loadTaxes treats as no filter.
        city = initialValue
    }

    fun loadTaxes(appModel: AppViewModel, skipDelay: Boolean) {
        val phrase = carState.text
        // A city equal to the initial value counts as no city filter and is sent as an empty
        // city.
        val cityFilter = if (city == initialValue) "" else city
        // Unless skipDelay is set, the action waits 300 ms first. So if two calls come 100 ms
        // apart, the first is cancelled during its wait and only the second phrase is sent.
        job?.cancel()
        job = null
        job = LoadTaxesAction(skipDelay, appModel, phrase, cityFilter, this).let { action ->
            CoroutineScope(Dispatchers.IO).launch { action.invoke(this) }
        }
    }
}
