/*
 * Provides four shared button captions for a row, picked by index. Indices 0 and 2 show the
 * go-back text, and 1 and any other index show the car-detail text, each read from string
 * resources when composed.
 */
package app.cars

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import pl.seldetix.ralteria.R

class TextButtonContent(private val index: Int) {
    companion object {
        val primaryButton = TextButtonContent(0)
        val secondaryButton = TextButtonContent(1)
        val tertiaryButton = TextButtonContent(2)
        val quaternaryButton = TextButtonContent(3)
    }

    @Composable
    operator fun RowScope.invoke() {
        when (index) {
            0 -> {
                Text(text = stringResource(R.string.btn_go_back))
            }

            1 -> {
                Text(text = stringResource(R.string.btn_car_detail))
            }

            2 -> {
                Text(text = stringResource(R.string.btn_go_back))
            }

            else -> {
                Text(text = stringResource(R.string.btn_car_detail))
            }
        }
    }
}
