/*
 * Renders one of five composables chosen by kind: a name and description form, a top app bar for
 * one of three screens, or a record-payment button. The four untyped arguments mean different
 * things in each branch. Each branch casts them to the types it needs, so callers must pass them
 * in exactly that order and type, or composition fails with a cast exception. The bar branches
 * pass their arguments straight on to title, navigation and action composables.
 */
package app.ptt

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.newinvoice.InvoiceDetailUiState
import app.ui.screens.CalloutDetailSingletons
import app.ui.screens.CalloutsSingletons
import com.lanberio.app.ui.callouts.CalloutDetailViewModel
import com.lanberio.app.ui.callouts.CalloutsViewModel
import com.lanberio.app.ui.invoices.InvoiceDetailViewModel

class ScreenContentLambda(
    private val kind: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val fourthArg: Any?,
) {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        when (kind) {
            // Kind 0 stacks two text fields 12 dp apart. The name takes its text from the first
            // argument and its change callback from the third; the description uses the second and
            // fourth.
            0 -> {
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    // The callback receives the full new text, so the caller must store it back
                    // into the first argument for typing to show.
                    OutlinedTextField(
                        value = firstArg as String,
                        onValueChange = thirdArg as (String) -> Unit,
                        modifier = Modifier.fillMaxWidth(),
                        label = PttComposableSingletons.nameLabel,
                        placeholder = PttComposableSingletons.namePlaceholder,
                        singleLine = true
                    )
                    OutlinedTextField(
                        value = secondArg as String,
                        onValueChange = fourthArg as (String) -> Unit,
                        modifier = Modifier.fillMaxWidth(),
                        label = PttComposableSingletons.descriptionLabel,
                        placeholder = PttComposableSingletons.descriptionPlaceholder,
                        maxLines = 2
                    )
                }
            }
            // Kind 1 takes a title, a back callback and two states that go to the actions slot
            // unchanged.
            1 -> {
                val title = firstArg as String
                val onBackClick = secondArg as () -> Unit
                val firstState = thirdArg as MutableState<*>
                val secondState = fourthArg as MutableState<*>
                TopAppBar(
                    title = { PttTopBarTitle(title) },
                    navigationIcon = { PttTopBarNavigation(onBackClick) },
                    actions = { PttTopBarActions(firstState, secondState) }
                )
            }
            // Unlike kind 1, the title is fixed slot content, and the actions also get the callout
            // detail view model.
            2 -> {
                val onClick = firstArg as () -> Unit
                val viewModel = secondArg as CalloutDetailViewModel
                val firstState = thirdArg as MutableState<*>
                val secondState = fourthArg as MutableState<*>
                TopAppBar(
                    title = CalloutDetailSingletons.title,
                    navigationIcon = { CalloutDetailNavigation(onClick) },
                    actions = { CalloutDetailActions(viewModel, firstState, secondState) }
                )
            }
            // Kind 3 mirrors kind 2 for the callouts list, with the first argument going to the
            // navigation icon.
            3 -> {
                val onToggleForward = firstArg as () -> Unit
                val state = secondArg as CalloutsViewModel
                val firstState = thirdArg as MutableState<*>
                val secondState = fourthArg as MutableState<*>
                TopAppBar(
                    title = CalloutsSingletons.title,
                    navigationIcon = { CalloutsNavigation(onToggleForward) },
                    actions = { CalloutsActions(state, firstState, secondState) }
                )
            }
            else -> {
                // Any other kind, negative ones included, expects a view model, an amount text
                // state, a payment state and a UI state, in that order.
                val state = firstArg as InvoiceDetailViewModel
                val amount = secondArg as MutableState<String>
                val paymentState = thirdArg as MutableState<*>
                // The click handler is only recreated when the view model changes
                val onClick = remember(state) { { submitPayment(state, amount, paymentState) } }
                // Reading this state's value during composition makes the button recompose
                // whenever the UI state changes.
                val uiState = fourthArg as MutableState<InvoiceDetailUiState>
                // For example, "12.50" enables the button. "0" and "-3" fail the above-zero check,
                // and "abc" and "" parse to null, so they disable it, as does any recording in
                // progress.
                val enabled = !uiState.value.isRecordingPayment &&
                    (amount.value.toDoubleOrNull()?.let { it > 0.0 } ?: false)
                Button(
                    onClick = onClick,
                    enabled = enabled
                ) {
                    RecordPaymentButtonContent(uiState)
                }
            }
        }
    }
}
