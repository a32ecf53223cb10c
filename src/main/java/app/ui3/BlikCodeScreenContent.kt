/*
 * Draws the BLIK status card inside one rounded surface: a clickable header, the code field, a
 * status block and a row of action buttons. Every piece of state comes from the caller, so the
 * card only reads it and forwards it. The keyboard action and the share button each build an
 * action from the same loading, pending, visibility, error, scope, holder and view model values.
 * The holder's status, failure flag and message decide the colour and wording of the status block.
 */
package app.ui3

import actions.ScopedCodeAction
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import blik.SubmitCodeAction
import common.Separator
import icons.headerIcon
import io.sentry.config.BlikCode
import kotlinx.coroutines.CoroutineScope
import app.update.PaymentStatusChecker
import pl.seldetix.ralteria.R
import pl.seldetix.ralteria.viewmodels.AppViewModel
import app.theme.LocalAppColors
import a.a_2.A0 as statusMessageRes
import app.ui.settings.AppUiHelpers.Companion.ActionButton
import app.ui.settings.AppUiHelpers.Companion.IconText

@Composable
fun BlikCodeScreenContent(
    codeHolder: PaymentStatusChecker,
    codeState: MutableState<String>,
    focusRequester: FocusRequester,
    visibleState: MutableState<Boolean>,
    loadingState: MutableState<Boolean>,
    pendingState: MutableState<Boolean>,
    scope: CoroutineScope,
    viewModel: AppViewModel,
    showError: MutableState<Boolean>
) {
    Surface(
        modifier = Modifier.padding(vertical = 16.dp),
        shape = MaterialTheme.shapes.medium,
        color = LocalAppColors.current.cardBackground
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // Tapping the header runs a CodeStateAction for the holder and code state with the
            // argument 1. remember keeps one instance until the holder or code state object
            // changes.
            Box(
                modifier = Modifier.clickable(
                    onClick = remember(codeHolder, codeState) { CodeStateAction(codeHolder, codeState, 1) }
                )
            ) {
                IconText(
                    imageVector = headerIcon(),
                    text = "  " + stringResource(R.string.blik_checking_status),
                    style = MaterialTheme.typography.headlineSmall,
                    color = MaterialTheme.colorScheme.onSurface,
                )
            }
            Separator()
            Spacer(modifier = Modifier.height(24.dp))
            BlikCode(
                Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                codeState,
                visibleState,
                loadingState,
                pendingState,
                remember(scope, codeHolder, viewModel) {
                    BlikCodeDismissAction(
                        loadingState,
                        pendingState,
                        scope,
                        codeHolder,
                        visibleState,
                        viewModel,
                        showError
                    )
                }
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Both status texts use this colour: the theme's error colour while the holder reports
            // failure, and the app's status colour otherwise.
            val statusColor = if (codeHolder.isFailed) {
                MaterialTheme.colorScheme.error
            } else {
                LocalAppColors.current.statusText
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(statusMessageRes(codeHolder.status, true)),
                    modifier = Modifier.fillMaxWidth(),
                    color = statusColor,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleLarge
                )
                Text(
                    text = codeHolder.message,
                    modifier = Modifier.fillMaxWidth(),
                    color = statusColor,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            Separator()
            Row(modifier = Modifier.fillMaxWidth()) {
                // The copy-code button appears only while showError is true. Otherwise a Spacer
                // with the same weight holds its half of the row, so the share button stays on the
                // right.
                if (showError.value) {
                    ActionButton(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.blik_copy_code),
                        onClick = remember(scope, codeHolder, codeState) {
                            ScopedCodeAction(scope, codeHolder, codeState, 15)
                        },
                        color = MaterialTheme.colorScheme.primary
                    )
                } else {
                    Spacer(modifier = Modifier.weight(1f))
                }
                ActionButton(
                    modifier = Modifier.weight(1f),
                    enabled = !pendingState.value,
                    text = stringResource(R.string.blik_share),
                    color = MaterialTheme.colorScheme.primary,
                    onClick = remember(scope, codeHolder, viewModel) {
                        SubmitCodeAction(
                            loadingState,
                            pendingState,
                            scope,
                            codeHolder,
                            visibleState,
                            viewModel,
                            showError
                        )
                    }
                )
            }
        }
    }
}
