/*
 * Draws the new-customer screen as a callable composable whose `kind` decides which slot it fills.
 * Kind 0 fills the top bar action, and any other kind fills the body. Both read the shared
 * `State<NewCustomerUiState>` on every recomposition, so loading, error and field values always
 * reflect the latest state. Edits flow out through `NewCustomerFieldHandler` instances, one per
 * field, into the view model. Both submit controls use `CreateCustomerAction`, with index 0 for
 * the top bar and index 1 for the form button.
 */
package app.ui.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.FormTextField as OutlinedTextFieldWrapper
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Business
import androidx.compose.material.icons.filled.LocationCity
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Person
import theme.AppColors
import com.lanberio.app.ui.customers.NewCustomerViewModel

/**
 * Compose content of the new-customer screen.
 *
 * [kind] 0 draws the top bar action; any other value draws the form
 * (Full Name*, Email, Phone, Company, Address, City, Notes) inside the scaffold padding.
 * An error from the last submit is shown in a card above the fields.
 */
class NewCustomerScreen(
    private val viewModel: NewCustomerViewModel,
    private val state: State<NewCustomerUiState>,
    private val kind: Int,
) {

    @Composable
    operator fun invoke(scope: Any) {
        // `scope` is ignored for kind 0. For any other kind it must be the scaffold's
        // `PaddingValues`, or the cast throws `ClassCastException`.
        when (kind) {
            0 -> TopBarActions()
            else -> FormContent(scope as PaddingValues)
        }
    }

    // Top bar action: the Done button, showing a progress indicator while saving.

    @Composable
    private fun TopBarActions() {
        // Chooses the action's content from `isLoading`: a 20dp spinner while saving, otherwise
        // the check icon.
        val inner = @Composable { if (state.value.isLoading) CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp) else Icon(Icons.Default.Check, contentDescription = "Done", tint = AppColors.Primary) }

        // Unlike the form button, this one stays enabled with a blank name and is disabled only
        // while `isLoading` is true.
        TextButton(
            onClick = CreateCustomerAction(viewModel, 0),
            enabled = !state.value.isLoading,
            content = {
                inner()
            },
        )
    }

    // Scrollable form body: error card, input fields and the submit button.

    @Composable
    private fun FormContent(paddingValues: PaddingValues) {
        // Scaffold padding is applied before `verticalScroll`, so the scroll area stays inside the
        // bars. The 16dp padding comes after it and scrolls with the content.
        Column(
            modifier = Modifier.fillMaxSize().padding(paddingValues).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The card appears only when the last submit left a non-null `error`, and it
            // disappears once the state clears it.
            if (state.value.error != null) {
                Card(
                    colors = CardDefaults.cardColors(
                        containerColor = AppColors.Error.copy(alpha = 0.1f)
                    ),
                    shape = RoundedCornerShape(12.dp),
                    content = {
                        Row(
                            modifier = Modifier.padding(12.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The icon has no content description because the message text beside
                            // it carries the meaning.
                            Icon(Icons.Default.Warning, contentDescription = null, tint = AppColors.Error, modifier = Modifier.size(16.dp))
                            // The `!!` depends on the non-null check on `error` that guards the
                            // card.
                            Text(state.value.error!!, color = AppColors.Error, fontSize = 13.sp,
                                modifier = Modifier.padding(start = 8.dp))
                        }
                    },
                )
            }

            // The handler index must match the field. Here 0 writes "name", and 1 through 5 cover
            // email, phone, company, address and city in the order below. A new handler is built
            // on each recomposition.
            OutlinedTextFieldWrapper(
                value = state.value.name,
                onValueChange = NewCustomerFieldHandler(viewModel, 0),
                label = "Full Name *",
                leadingIcon = Icons.Default.Person,
                imeAction = ImeAction.Next,
            )

            // `KeyboardType.Email` only changes the soft keyboard and does not validate the
            // address.
            OutlinedTextFieldWrapper(
                value = state.value.email,
                onValueChange = NewCustomerFieldHandler(viewModel, 1),
                label = "Email",
                leadingIcon = Icons.Default.Email,
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next,
            )

            // The phone keyboard layout is a hint only, so any text can still be entered.
            OutlinedTextFieldWrapper(
                value = state.value.phone,
                onValueChange = NewCustomerFieldHandler(viewModel, 2),
                label = "Phone",
                leadingIcon = Icons.Default.Phone,
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Next,
            )

            OutlinedTextFieldWrapper(
                value = state.value.company,
                onValueChange = NewCustomerFieldHandler(viewModel, 3),
                label = "Company",
                leadingIcon = Icons.Default.Business,
                imeAction = ImeAction.Next,
            )

            OutlinedTextFieldWrapper(
                value = state.value.address,
                onValueChange = NewCustomerFieldHandler(viewModel, 4),
                label = "Address",
                leadingIcon = Icons.Default.LocationOn,
                imeAction = ImeAction.Next,
            )

            OutlinedTextFieldWrapper(
                value = state.value.city,
                onValueChange = NewCustomerFieldHandler(viewModel, 5),
                label = "City",
                leadingIcon = Icons.Default.LocationCity,
                imeAction = ImeAction.Next,
            )

            // The notes field uses the plain Material field so it can show 3 to 5 lines. Index 6
            // reaches the handler's fallback branch, which writes "notes". It sets no `imeAction`.
            OutlinedTextField(
                value = state.value.notes,
                onValueChange = NewCustomerFieldHandler(viewModel, 6),
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Notes") },
                leadingIcon = { Icon(Icons.Default.Edit, contentDescription = null) },
                maxLines = 5,
                minLines = 3,
                shape = RoundedCornerShape(12.dp),
            )

            // `spacedBy(12.dp)` also applies around this spacer, so the gap from Notes to the
            // button is 12 + 24 + 12 = 48dp.
            Spacer(modifier = Modifier.height(24.dp))

            // The button is enabled only when not loading and the name is non-blank. For example,
            // a name of "   " is blank, so the button stays disabled until a visible character is
            // typed.
            Button(
                onClick = CreateCustomerAction(viewModel, 1),
                modifier = Modifier.fillMaxWidth().height(52.dp),
                enabled = !state.value.isLoading && !state.value.name.isBlank(),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.Primary),
                content = {
                    val isLoading = state.value.isLoading
                    if (isLoading) { CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp); Spacer(Modifier.width(8.dp)) }
                    Text(text = "Create Customer", fontWeight = FontWeight.Bold, fontSize = 15.sp)
                },
            )
        }
    }
}
