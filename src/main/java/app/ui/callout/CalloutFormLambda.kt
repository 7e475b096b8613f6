/*
 * Draws one piece of the new-callout form, chosen by slot, so a screen can place each piece
 * separately. The pieces are save buttons, customer search, site and schedule text fields,
 * priority buttons and a problem description. Every field shows its value from formState, and each
 * edit goes through a CalloutFieldHandler, which forwards the text to the view model. Slot 8 opens
 * a segmented-button row and calls slot 7 with that row as its argument. Slot 7 therefore works
 * only inside such a row. Callbacks are remembered per viewModel, so recomposition reuses the same
 * objects instead of rebuilding them.
 */
package app.ui.callout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanberio.app.ui.callouts.NewCalloutViewModel
import app.ui.screens.ActionInvoker
import components.FormTextField
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.LocationCity
import androidx.compose.material.icons.filled.LocationOn
import theme.AppColors
import androidx.compose.material.icons.filled.Schedule

// Renders one part of the new-callout screen; slot picks which part.
class CalloutFormLambda(
    private val viewModel: NewCalloutViewModel,
    private val formState: State<NewCalloutUiState>,
    private val slot: Int
) {
    /**
     * SegmentedButton and its row are experimental Material3 APIs, hence the opt-in. The argument
     * is read only by slot 7; every other slot ignores it.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(topAppBarScope: Any) {
        // Form slots and handler slots are numbered differently. For example, form slot 3 (site
        // address) passes handler slot 1, which routes to updateField("siteAddress"), and form
        // slot 6 passes handler slot 4 for scheduledTime.
        when (slot) {
            0 -> {
                // Keyed on viewModel, so the action is rebuilt only when the view model instance
                // changes. This button passes 0 to CreateCalloutAction, while the full-width
                // button passes 1.
                val onSave = remember(viewModel) { CreateCalloutAction(viewModel, 0) }
                // Both save buttons are disabled while isLoading is true, so taps are ignored
                // until the state clears it.
                TextButton(onClick = onSave, enabled = !formState.value.isLoading) {
                    Text("Save")
                }
            }
            1 -> {
                Spacer(Modifier.height(16.dp))

                // ── Create Button ─────────────────────────────────────────
                val onCreate = remember(viewModel) { CreateCalloutAction(viewModel, 1) }
                // Full width and 52 dp tall, with 16 dp of space above and 24 dp below from the
                // surrounding spacers.
                Button(
                    onClick = onCreate,
                    modifier = Modifier.fillMaxWidth().height(52.dp),
                    enabled = !formState.value.isLoading,
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = AppColors.accent)
                ) {
                    Text("Create Callout", fontWeight = FontWeight.Bold)
                }

                Spacer(Modifier.height(24.dp))
            }
            2 -> {
                Text("Customer", color = AppColors.mutedText, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                Spacer(Modifier.height(4.dp))
                // Unlike the other fields, each keystroke here goes to searchCustomers (handler
                // slot 0) rather than updateField.
                OutlinedTextField(
                    value = formState.value.customerSearch,
                    onValueChange = remember(viewModel) { CalloutFieldHandler(viewModel, 0) },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true,
                    placeholder = { Text("Search customers…") },
                    leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
                    trailingIcon = {
                        if (formState.value.isSearchingCustomers)
                            CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp, color = AppColors.accent)
                    },
                    shape = RoundedCornerShape(12.dp)
                )
            }
            3 -> {
                Spacer(Modifier.height(4.dp))

                FormTextField(
                    value = formState.value.siteAddress,
                    onValueChange = remember(viewModel) { CalloutFieldHandler(viewModel, 1) },
                    label = "Site Address *",
                    leadingIcon = Icons.Default.LocationOn,
                    imeAction = ImeAction.Next
                )
            }
            4 -> {
                FormTextField(
                    value = formState.value.siteCity,
                    onValueChange = remember(viewModel) { CalloutFieldHandler(viewModel, 2) },
                    label = "City",
                    leadingIcon = Icons.Default.LocationCity,
                    imeAction = ImeAction.Next
                )
            }
            // The label asks for YYYY-MM-DD, but nothing here checks the format; the raw text goes
            // straight to updateField("scheduledDate").
            5 -> {
                FormTextField(
                    value = formState.value.scheduledDate,
                    onValueChange = remember(viewModel) { CalloutFieldHandler(viewModel, 3) },
                    label = "Scheduled Date (YYYY-MM-DD)",
                    leadingIcon = Icons.Default.CalendarToday,
                    imeAction = ImeAction.Next
                )
            }
            6 -> {
                FormTextField(
                    value = formState.value.scheduledTime,
                    onValueChange = remember(viewModel) { CalloutFieldHandler(viewModel, 4) },
                    label = "Scheduled Time (HH:MM)",
                    leadingIcon = Icons.Default.Schedule,
                    imeAction = ImeAction.Next
                )
            }
            7 -> {
                // The cast throws if the argument is not a SingleChoiceSegmentedButtonRowScope, so
                // this slot must only be reached from slot 8 or another such row.
                with(topAppBarScope as SingleChoiceSegmentedButtonRowScope) {
                    // A button is selected when its id equals formState.priority. itemShape uses
                    // the index and count to shape the buttons; with three priorities, index 0
                    // gets the start shape and index 2 the end shape.
                    viewModel.priorities.forEachIndexed { index, id ->
                        SegmentedButton(
                            selected = formState.value.priority == id,
                            onClick = remember(viewModel, id) {
                                // Keyed on both viewModel and id, so each button keeps its own
                                // click object tied to its priority.
                                ActionInvoker(19, viewModel, id)
                            },
                            shape = SegmentedButtonDefaults.itemShape(index, viewModel.priorities.size),
                            label = { Text(id, fontSize = 11.sp) }
                        )
                    }
                }
            }
            8 -> {
                Text("Priority", color = AppColors.mutedText,
                    fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                Spacer(Modifier.height(4.dp))
                // The row's buttons come from slot 7.
                SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth()) {
                    // Passes the row's own scope as the argument, which is what slot 7's cast
                    // needs.
                    CalloutFormLambda(viewModel, formState, 7)(this)
                }
            }
            else -> {
                // The else branch catches slot 9 and any other unlisted value, including
                // negatives. The field grows from 3 to 5 visible lines as text is added.
                OutlinedTextField(
                    value = formState.value.problemDescription,
                    onValueChange = remember(viewModel) { CalloutFieldHandler(viewModel, 5) },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Problem Description *") },
                    leadingIcon = { Icon(Icons.Default.Build, contentDescription = null) },
                    minLines = 3,
                    maxLines = 5,
                    shape = RoundedCornerShape(12.dp)
                )
            }
        }
    }
}
