/*
 * Draws one of several small pieces of form UI from a single untyped data value, chosen by the
 * index given at construction. Each branch casts data to the type it needs: a car link, a date
 * picker state, a login result, a form or boolean state for a go-back caption, a trip state, or a
 * list of captions. Only the last branch reads the receiver, as a position into that list. If the
 * data does not match the index, the branch's cast throws a ClassCastException.
 */
package app.cars

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import taxi.api.LoginResult
import app.forms.AddressForm
import app.forms.DateRangeForm
import app.forms.TripDetails
import app.theme.LocalAppColors
import app.ui.settings.DateTimeSettings as ProgressState
import io.sentry.config.a_2
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toKotlinLocalDateTime
import pl.seldetix.ralteria.R
import Q0.*

class FormContentLambda(
    private val index: Int,
    private val data: Any?,
) {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(
        receiver: Any
    ) {
        // Indices 0 to 6 have their own branches. Every other index, including negative ones,
        // takes the list branch.
        when (index) {
            0 -> {
                Text(
                    text = (data as CarLink).label,
                    modifier = Modifier.fillMaxWidth(),
                    textDecoration = W0.j.c,
                    textAlign = TextAlign.Left,
                    style = MaterialTheme.typography.titleLarge,
                )
            }

            1 -> {
                // Hiding the mode toggle stops the user from switching input mode here. The
                // container colour comes from the app theme's dialog colour.
                DatePicker(
                    state = data as DatePickerState,
                    showModeToggle = false,
                    colors = DatePickerDefaults.colors(
                        containerColor = LocalAppColors.current.dialogContainer
                    ),
                )
            }

            2 -> {
                // validUntil is nullable; a driver without a validity date shows an empty date.
                val validUntil = (data as LoginResult).driver.validUntil
                // Shown as the last full day of validity
                val previousDay = validUntil?.toJavaLocalDateTime()?.plusDays(-1)?.toKotlinLocalDateTime()
                // For example, a validity ending on the 15th of a month is shown as the 14th, in
                // day.month.year form and right-aligned.
                Text(
                    text = previousDay?.let { ProgressState.format(it.toJavaLocalDateTime(), "dd.MM.yyyy") } ?: "",
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Right,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }

            3 -> {
                val text = stringResource(R.string.btn_go_back).uppercase()
                // The caption uses the primary colour only while the date range form has no
                // errors. Otherwise it keeps the surrounding content colour.
                val color = if (!(data as DateRangeForm).hasErrors()) {
                    MaterialTheme.colorScheme.primary
                } else {
                    LocalContentColor.current
                }
                Text(text = text, color = color)
            }

            4 -> {
                val text = stringResource(R.string.btn_go_back).uppercase()
                // The flag is used as is: true gives the primary colour and false gives the
                // surrounding content colour.
                val color = if ((data as State<Boolean>).value) {
                    MaterialTheme.colorScheme.primary
                } else {
                    LocalContentColor.current
                }
                Text(text = text, color = color)
            }

            5 -> {
                val text = stringResource(R.string.btn_go_back).uppercase()
                val color = if (!(data as AddressForm).hasErrors()) {
                    MaterialTheme.colorScheme.primary
                } else {
                    LocalContentColor.current
                }
                Text(text = text, color = color)
            }

            6 -> {
                // The label reads the state's current value, so it recomposes when the trip
                // changes. An id of 42 shows as [id 42].
                Text(
                    text = "[id ${(data as State<TripDetails>).value.id}]",
                    style = MaterialTheme.typography.labelSmall,
                )
            }

            else -> {
                // The receiver must be an Int here, and a position outside the list throws
                // IndexOutOfBoundsException.
                val position = receiver as Int
                val text = (data as List<String>)[position]
                a_2.p(
                    text = text,
                    color = LocalContentColor.current,
                    textAlign = TextAlign.Center,
                    fontWeight = Q0.k_2.q,
                )
            }
        }
    }
}
