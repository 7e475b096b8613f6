/*
 * Draws two parts of the new-inventory-item screen for a scaffold: the save button in the top bar
 * and the scrollable form body. Both read the current NewInventoryItemUiState through state.value,
 * so they show the same loading and error status. Each input passes its edits to
 * viewModel.updateField through a FieldChangeHandler, and the form keeps no text of its own. Two
 * save controls, one in each slot, each call a CreateItemAction, built with index 0 for the top
 * bar and 1 for the form button.
 */
package app.inventory.ui

import L.e0_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Sell
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.callout.CalloutContent2
import com.lanberio.app.ui.inventory.NewInventoryItemViewModel
import fields.FieldComposables
import app.ui.screens.DetailCardContent
import theme.AppColors

// Index 0: top bar save action; otherwise: the form content below the top bar.
class NewInventoryItemScreenLambda(
    private val viewModel: NewInventoryItemViewModel,
    private val state: e0_2<NewInventoryItemUiState>,
    private val index: Int,
) : @Composable (Any?) -> Unit {
    /**
     * The parameter is untyped; the save slot reads o1 as a RowScope and the form slot reads it
     * as the scaffold PaddingValues, so a wrong index makes the cast throw.
     */
    @Composable
    override fun invoke(o1: Any?): Unit =
        when (index) {
            0 -> {
                var scope = o1 as RowScope
                // Keying remember on viewModel keeps the same click handler across recompositions
                // and builds a new one only when a different view model is passed in.
                val e4 = remember(viewModel) {
                    CreateItemAction(viewModel, 0)
                }
                
                // The button is disabled while isLoading is true, so it cannot be tapped again
                // while a request started from the screen is still pending.
                TextButton(
                    onClick = e4,
                    enabled = !state.value.isLoading,
                    content = CalloutContent2(state, 14)
                )
                // Both branches end in Unit, so the when expression gives the Unit result that
                // invoke declares.
                Unit
            }
            else -> {
                var padding = o1 as PaddingValues
                // Modifier order matters. The scaffold padding comes before verticalScroll, so the
                // scroll area starts inside the bars. The 16.dp padding comes after it, so the
                // margin scrolls with the content.
                var modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp)
                // The snapshot is read once, so every field drawn in this pass uses the same
                // uiState.
                var uiState = state.value
                
                Column(
                    modifier = modifier,
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The card appears only when error is non-null. Its container is the error
                    // colour at 10% alpha, which gives a light tint.
                    uiState.error?.let {
                        Card(
                            shape = RoundedCornerShape(12.dp),
                            colors = CardDefaults.cardColors(containerColor = AppColors.error.copy(alpha = 0.1f)),
                            content = DetailCardContent(it, 21)
                        )
                    }
                    
                    // Each handler index must match the uiState property shown in value. For
                    // example, index 3 writes to "costPrice", so swapping indexes would send edits
                    // to the wrong field.
                    FieldComposables.LabeledTextField(
                        value = uiState.name,
                        onValueChange = remember(viewModel) { FieldChangeHandler(viewModel, 0) },
                        label = "Item Name *",
                        leadingIcon = a.a_2.u(),
                        imeAction = ImeAction.Next
                    )
                    
                    FieldComposables.LabeledTextField(
                        value = uiState.sku,
                        onValueChange = remember(viewModel) { FieldChangeHandler(viewModel, 1) },
                        label = "SKU",
                        leadingIcon = o0.c_2.z(),
                        imeAction = ImeAction.Next
                    )
                    
                    FieldComposables.LabeledTextField(
                        value = uiState.category,
                        onValueChange = remember(viewModel) { FieldChangeHandler(viewModel, 2) },
                        label = "Category",
                        leadingIcon = a.a_2.p(),
                        imeAction = ImeAction.Next
                    )
                    
                    FieldComposables.LabeledTextField(
                        value = uiState.costPrice,
                        onValueChange = remember(viewModel) { FieldChangeHandler(viewModel, 3) },
                        label = "Cost Price (R)",
                        leadingIcon = a.a_2.o(),
                        keyboardType = KeyboardType.Decimal,
                        imeAction = ImeAction.Next
                    )
                    
                    FieldComposables.LabeledTextField(
                        value = uiState.sellingPrice,
                        onValueChange = remember(viewModel) { FieldChangeHandler(viewModel, 4) },
                        label = "Selling Price (R)",
                        leadingIcon = Icons.Filled.Sell,
                        keyboardType = KeyboardType.Decimal,
                        imeAction = ImeAction.Next
                    )
                    
                    // Although the keyboard is numeric, quantity is sent as a Double under the key
                    // "quantityOnHand".
                    FieldComposables.LabeledTextField(
                        value = uiState.quantity,
                        onValueChange = remember(viewModel) { FieldChangeHandler(viewModel, 5) },
                        label = "Quantity On Hand",
                        leadingIcon = v3.d_2.q(),
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Next
                    )
                    
                    FieldComposables.LabeledTextField(
                        value = uiState.reorderLevel,
                        onValueChange = remember(viewModel) { FieldChangeHandler(viewModel, 6) },
                        label = "Reorder Level",
                        leadingIcon = I.b_2.A(),
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Next
                    )
                    
                    // Description uses a plain OutlinedTextField so it can grow from 3 to 5 lines.
                    // Its index of 7 reaches the else branch of FieldChangeHandler.
                    OutlinedTextField(
                        value = uiState.description,
                        onValueChange = remember(viewModel) { FieldChangeHandler(viewModel, 7) },
                        modifier = Modifier.fillMaxWidth(),
                        label = NewInventoryItemComposables.descriptionLabel,
                        leadingIcon = NewInventoryItemComposables.descriptionIcon,
                        maxLines = 5,
                        minLines = 3,
                        shape = RoundedCornerShape(12.dp)
                    )
                    
                    Spacer(Modifier.height(24.dp))
                    
                    // The button is enabled only while nothing is loading and the name has
                    // non-space text. A name of "   " keeps it disabled.
                    Button(
                        onClick = remember(viewModel) { CreateItemAction(viewModel, 1) },
                        modifier = Modifier.fillMaxWidth().height(52.dp),
                        enabled = !uiState.isLoading && !uiState.name.isBlank(),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = AppColors.primary),
                        content = CalloutContent2(state, 15)
                    )
                }
                // This Unit matches the top-bar branch, so the when expression has a single Unit
                // type.
                Unit
            }
        }
}
