/*
 * Draws the create-supplier screen from one class whose arity picks the part to render: the
 * top-bar save action or the scrollable form. Both parts read the shared State<NewSupplierUiState>
 * on every recomposition, so view-model updates redraw the error card, field values and button
 * enablement. Each text field sends edits back through a FieldUpdater built with its own index.
 * The two save controls use SupplierCreateAction with different indices.
 */
package app.supplier.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notes
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.lanberio.app.ui.suppliers.NewSupplierViewModel
import components.FormTextField
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Business
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Map
import com.lanberio.app.ui.suppliers.SectionRenderer
import com.lanberio.app.ui.suppliers.TopBarSaveContent
import theme.AppColors

// arity 0 renders the top bar action, any other value renders the form body.
class NewSupplierScreen(
    private val viewModel: NewSupplierViewModel,
    private val uiState: State<NewSupplierUiState>,
    private val arity: Int,
) {
    /**
     * p1 is ignored for arity 0; for any other arity it must be PaddingValues, because the cast
     * below throws ClassCastException on any other argument, including null.
     */
    @Composable
    operator fun invoke(p1: Any?) {
        when (arity) {
            0 -> {
                // remember keyed on viewModel keeps one action instance across recompositions and
                // rebuilds it only if a different view model arrives; the button stays disabled
                // while isLoading is true.
                TextButton(
                    onClick = remember(viewModel) { SupplierCreateAction(viewModel, 0) },
                    enabled = !uiState.value.isLoading,
                ) {
                    // The whole State object is passed rather than its current value, so
                    // TopBarSaveContent reads the state itself.
                    TopBarSaveContent(uiState)
                }
            }

            else -> {
                val padding = p1 as PaddingValues
                // rememberScrollState keeps the scroll offset across recompositions.
                val scrollState = rememberScrollState()
                // Modifier order matters: the outer padding is applied before verticalScroll, so
                // the scroll viewport stays inside the given insets, while the 16dp padding after
                // it belongs to the scrolled content and scrolls with it.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues = padding)
                        .verticalScroll(state = scrollState)
                        .padding(all = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(space = 12.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Copying the error into a local lets the null check smart-cast it to String;
                    // uiState.value is a getter, so a second read of it could not be smart-cast.
                    val error = uiState.value.error
                    if (error != null) {
                        // The card appears only while error is non-null, so clearing error in the
                        // state removes it; its container is the error colour at 10% alpha.
                        Card(
                            shape = RoundedCornerShape(12.dp),
                            colors = CardDefaults.cardColors(
                                containerColor = AppColors.error.copy(alpha = 0.1f),
                            ),
                        ) {
                            Text(error, color = AppColors.error, modifier = Modifier.padding(12.dp))
                        }
                    }
                    // Each field remembers its own FieldUpdater keyed on viewModel, so the
                    // callback identity stays stable across recompositions; the index passed here
                    // must match the key order in FieldUpdater, 0 for name.
                    FormTextField(
                        value = uiState.value.name,
                        onValueChange = remember(viewModel) { FieldUpdater(viewModel, 0) },
                        label = "Company Name *",
                        leadingIcon = Icons.Default.Business,
                        imeAction = ImeAction.Next,
                    )
                    FormTextField(
                        value = uiState.value.contactPerson,
                        onValueChange = remember(viewModel) { FieldUpdater(viewModel, 1) },
                        label = "Contact Person",
                        leadingIcon = Icons.Default.Person,
                        imeAction = ImeAction.Next,
                    )
                    // Email and phone set keyboardType so the soft keyboard shows a layout suited
                    // to that input, and each field except notes sets ImeAction.Next.
                    FormTextField(
                        value = uiState.value.email,
                        onValueChange = remember(viewModel) { FieldUpdater(viewModel, 2) },
                        label = "Email",
                        leadingIcon = Icons.Default.Email,
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Next,
                    )
                    FormTextField(
                        value = uiState.value.phone,
                        onValueChange = remember(viewModel) { FieldUpdater(viewModel, 3) },
                        label = "Phone",
                        leadingIcon = Icons.Default.Phone,
                        keyboardType = KeyboardType.Phone,
                        imeAction = ImeAction.Next,
                    )
                    FormTextField(
                        value = uiState.value.address,
                        onValueChange = remember(viewModel) { FieldUpdater(viewModel, 4) },
                        label = "Address",
                        leadingIcon = Icons.Default.LocationOn,
                        imeAction = ImeAction.Next,
                    )
                    FormTextField(
                        value = uiState.value.city,
                        onValueChange = remember(viewModel) { FieldUpdater(viewModel, 5) },
                        label = "City",
                        leadingIcon = Icons.Default.Map,
                        imeAction = ImeAction.Next,
                    )
                    // Notes uses OutlinedTextField directly so it can grow from 3 to 5 visible
                    // lines; its index 6 reaches FieldUpdater's fallback branch, which writes
                    // "notes".
                    OutlinedTextField(
                        value = uiState.value.notes,
                        onValueChange = remember(viewModel) { FieldUpdater(viewModel, 6) },
                        modifier = Modifier.fillMaxWidth(),
                        label = {
                            Text(text = "Notes")
                        },
                        leadingIcon = {
                            Icon(imageVector = Icons.Default.Notes, contentDescription = null)
                        },
                        maxLines = 5,
                        minLines = 3,
                        shape = RoundedCornerShape(12.dp),
                    )
                    // The column's 12dp spacing also applies around this spacer, so the gap
                    // between notes and the button is 12 + 24 + 12 = 48dp.
                    Spacer(modifier = Modifier.height(24.dp))
                    // Enabled only when not loading and the name has a non-whitespace character; a
                    // name of "   " keeps it disabled, which matches the required mark on the
                    // company-name label.
                    Button(
                        onClick = remember(viewModel) { SupplierCreateAction(viewModel, 1) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(52.dp),
                        enabled = !uiState.value.isLoading && !uiState.value.name.isBlank(),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = AppColors.primary),
                    ) {
                        // The button content gets the State object too, so it can redraw itself
                        // when the loading state changes.
                        SectionRenderer(uiState)
                    }
                }
            }
        }
    }
}
