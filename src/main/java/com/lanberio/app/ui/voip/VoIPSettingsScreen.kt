/*
 * Edits the tenant's VoIP settings held in VoipSettingsViewModel. uiState is collected once as a
 * State. The holder goes to each VoipSettingsComposable block, while the rest of the content reads
 * the snapshot s taken at its start. Field edits go through VoipSettingsUpdater callbacks, and
 * Test Connection and Save go through VoipSettingsActions. The isTesting and isSaving flags
 * disable their own button and swap its label for a spinner.
 */
package com.lanberio.app.ui.voip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.settings.ui.VoipSettingsActions
import app.settings.ui.VoipSettingsComposable
import app.settings.ui.VoipSettingsUpdater
import com.lanberio.app.ui.settings.MessageCard
import com.lanberio.app.ui.settings.SectionLabel
import com.lanberio.app.ui.settings.SettingsPage
import com.lanberio.app.ui.settings.VoipSettingsViewModel
import theme.AppColors

/**
 * The tenant's VoIP config (VoipSettingsComposable blocks: Save action, enable switch, provider,
 * connection and call options), the SIP login, and Test Connection, which needs a server.
 */
@Composable
fun VoIPSettingsScreen(onNavigateBack: () -> Unit, viewModel: VoipSettingsViewModel = hiltViewModel()) {
    val uiState = viewModel.uiState.collectAsState()
    // Password visibility lives only in this composable, not in the view model. It survives
    // recomposition but starts hidden again whenever the screen is recreated.
    val showPassword = remember { mutableStateOf(false) }
    // The block before the content lambda is built from the same viewModel and uiState holder as
    // the blocks below, so all of them read the same state.
    SettingsPage("VoIP Settings", onNavigateBack, { VoipSettingsComposable(viewModel, uiState, 0)(this) }) {
        val s = uiState.value
        // Returning early hides every card and button while loading, so no field is shown holding
        // values that have not arrived.
        if (s.isLoading) {
            CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
            return@SettingsPage
        }
        // The three messages are independent: error, success and test result can all show at once,
        // each only while non-null.
        s.error?.let { MessageCard(it, AppColors.Danger) }
        s.successMessage?.let { MessageCard(it, AppColors.SuccessColor) }
        // The colour is chosen by text. A result containing "successful" in any case, such as
        // "Connection SUCCESSFUL", is shown in the success colour. Anything else, such as "Timed
        // out", is shown as danger.
        s.testResult?.let { MessageCard(it, if (it.contains("successful", ignoreCase = true)) AppColors.SuccessColor else AppColors.Danger) }
        Card(shape = RoundedCornerShape(12.dp)) { VoipSettingsComposable(viewModel, uiState, 1)(this) }
        SectionLabel("Provider")
        SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) { VoipSettingsComposable(viewModel, uiState, 2)(this) }
        SectionLabel("Connection")
        Card(shape = RoundedCornerShape(12.dp)) { VoipSettingsComposable(viewModel, uiState, 3)(this) }
        SectionLabel("Authentication")
        Card(shape = RoundedCornerShape(12.dp)) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // The field shows s.sipUsername and sends each keystroke to the
                // VoipSettingsUpdater callback. The text changes on screen only after the view
                // model state changes.
                OutlinedTextField(s.sipUsername, VoipSettingsUpdater(4, viewModel), Modifier.fillMaxWidth(), label = { Text("Username / Extension") },
                    leadingIcon = { Icon(Icons.Filled.Person, null) }, singleLine = true, shape = RoundedCornerShape(12.dp))
                // Masking is display only: PasswordVisualTransformation draws dots, but the
                // callback still receives the real characters.
                OutlinedTextField(s.sipPassword, VoipSettingsUpdater(5, viewModel), Modifier.fillMaxWidth(), label = { Text("Password") },
                    leadingIcon = { Icon(Icons.Filled.Lock, null) },
                    trailingIcon = {
                        IconButton(onClick = { showPassword.value = !showPassword.value }) {
                            // The icon shows the state the tap switches to: VisibilityOff while
                            // the password is readable, Visibility while it is masked.
                            Icon(if (showPassword.value) Icons.Filled.VisibilityOff else Icons.Filled.Visibility, "Show password")
                        }
                    },
                    visualTransformation = if (showPassword.value) VisualTransformation.None else PasswordVisualTransformation(),
                    singleLine = true, shape = RoundedCornerShape(12.dp))
            }
        }
        // The call options block gets its own card, like Connection, both built from the shared
        // holder.
        SectionLabel("Call Settings")
        Card(shape = RoundedCornerShape(12.dp)) { VoipSettingsComposable(viewModel, uiState, 4)(this) }
        // Testing needs a server (blank or spaces count as none) and no test already running.
        OutlinedButton(
            onClick = { VoipSettingsActions(viewModel, 1).invoke() },
            modifier = Modifier.fillMaxWidth().height(50.dp),
            enabled = !s.isTesting && s.sipServer.isNotBlank(),
            shape = RoundedCornerShape(12.dp),
        ) {
            // The spinner replaces the label only during a test. The button's fixed 50.dp height
            // keeps the layout from jumping.
            if (s.isTesting) CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp) else Text("Test Connection")
        }
        // Unlike Test, Save needs no server. It is disabled only while a save is running, which
        // blocks a second save from starting.
        Button(
            onClick = { VoipSettingsActions(viewModel, 2).invoke() },
            modifier = Modifier.fillMaxWidth().height(52.dp),
            enabled = !s.isSaving,
            shape = RoundedCornerShape(12.dp),
        ) {
            // The spinner replaces the label during a save, sized like the one on the Test button.
            if (s.isSaving) CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp) else Text("Save Settings")
        }
    }
}
