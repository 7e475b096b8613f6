/*
 * Renders the new-lead screen's top-bar Save action and its scrollable entry form, showing every
 * value from a NewLeadUiState and sending each edit or submit to NewLeadViewModel. Data flows one
 * way: each field displays a state value, and its change callback goes to the matching view model
 * on...Change method. The form shows whatever state it is given next. Both the top-bar Save and
 * the Create Lead button call createLead, but they are enabled under different conditions. A
 * non-null error appears as a card above the fields.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Source
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Business
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Category
import androidx.compose.material.icons.filled.AttachMoney
import com.lanberio.app.ui.leads.NewLeadViewModel
import components.FormTextField as AppFormField
import androidx.compose.material.icons.filled.Phone
import theme.AppColors

// Top app bar actions of the new-lead screen.
@Composable
internal fun RowScope.NewLeadTopBarActions(
    state: NewLeadUiState,
    viewModel: NewLeadViewModel,
) {
    // Save is disabled only while loading. Unlike the bottom button, it does not require a name,
    // so it can call createLead while both name fields are blank.
    TextButton(
        onClick = viewModel::createLead,
        enabled = !state.isLoading,
    ) {
        Text("Save")
    }
}

/**
 * Builds the scrollable form whose field order matches the IME Next chain, ending at the multiline
 * notes field.
 */
@Composable
internal fun NewLeadForm(
    state: NewLeadUiState,
    viewModel: NewLeadViewModel,
    paddingValues: PaddingValues,
) {
    // The scaffold paddingValues are applied before the scroll and the 16dp padding after it. This
    // keeps content clear of the bars while the inner margin scrolls with the content.
    Column(
        modifier = Modifier.fillMaxSize()
            .padding(paddingValues)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // A null error renders nothing. Otherwise a lightly tinted card sits at the top of the
        // column.
        state.error?.let { error ->
            Card(
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = AppColors.Error.copy(alpha = 0.1f)),
            ) {
                Text(error, color = AppColors.Error, style = MaterialTheme.typography.bodySmall, modifier = Modifier.padding(12.dp))
            }
        }

        AppFormField(state.businessName, viewModel::onBusinessNameChange, "Business Name", Icons.Filled.Business, imeAction = ImeAction.Next)
        // The asterisk marks the contact name as required, but the submit button also accepts a
        // business name on its own.
        AppFormField(state.contactName, viewModel::onContactNameChange, "Contact Name *", Icons.Filled.Person, imeAction = ImeAction.Next)
        AppFormField(state.email, viewModel::onEmailChange, "Email", Icons.Filled.Email, KeyboardType.Email, ImeAction.Next)
        AppFormField(state.phone, viewModel::onPhoneChange, "Phone", Icons.Filled.Phone, KeyboardType.Phone, ImeAction.Next)
        AppFormField(state.businessType, viewModel::onBusinessTypeChange, "Business Type", Icons.Filled.Category, imeAction = ImeAction.Next)
        AppFormField(state.source, viewModel::onSourceChange, "Lead Source", Icons.Filled.Source, imeAction = ImeAction.Next)
        // KeyboardType.Decimal only selects the keyboard. The entered text reaches
        // onEstimatedValueChange unchecked by this form.
        AppFormField(state.estimatedValue, viewModel::onEstimatedValueChange, "Estimated Value (R)", Icons.Filled.AttachMoney, KeyboardType.Decimal, ImeAction.Next)

        // Notes uses OutlinedTextField directly so it can be multiline, showing between 3 and 5
        // lines.
        OutlinedTextField(
            value = state.notes,
            onValueChange = viewModel::onNotesChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Notes") },
            leadingIcon = { Icon(Icons.Filled.Edit, contentDescription = null) },
            maxLines = 5,
            minLines = 3,
            shape = RoundedCornerShape(12.dp),
        )

        Spacer(Modifier.height(24.dp))

        // Enabled only when not loading and at least one name has non-whitespace text. For
        // example, contactName "  " with businessName "" disables the button, while businessName
        // "Acme" enables it.
        Button(
            onClick = viewModel::createLead,
            modifier = Modifier.fillMaxWidth().height(52.dp),
            enabled = !state.isLoading && (state.contactName.isNotBlank() || state.businessName.isNotBlank()),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(containerColor = AppColors.Primary),
        ) {
            // While loading, a spinner replaces the label. The button is disabled during that
            // time, so it cannot submit twice.
            if (state.isLoading) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), color = androidx.compose.ui.graphics.Color.White, strokeWidth = 2.dp)
            } else {
                Text("Create Lead", fontWeight = FontWeight.SemiBold)
            }
        }
    }
}
