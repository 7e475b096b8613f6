/*
 * Renders five parts of the VoIP settings screen, picked by caseIndex, all reading the same
 * uiState and sending every edit back through a viewModel update method rather than holding local
 * state. Case 0 swaps a saving spinner for a Save button, case 1 shows the enable switch, case 2
 * one segmented button per provider, case 3 the server, port and domain fields, and any other
 * index the caller ID field plus three toggle rows. scope is only used by case 2, where it must be
 * a SingleChoiceSegmentedButtonRowScope. Because uiState.value is read during composition, each
 * block recomposes when the view model publishes new state.
 */
package app.settings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.lanberio.app.ui.settings.VoipSettingsViewModel

import com.lanberio.app.ui.settings.SettingsToggleRow
import theme.AppColors

/**
 * Content blocks of the VoIP settings screen; [caseIndex] selects which block is drawn:
 * 0 top bar actions, 1 enable card, 2 provider buttons, 3 SIP server card, otherwise call options card.
 */
class VoipSettingsComposable(
    val viewModel: VoipSettingsViewModel,
    val uiState: State<VoipSettingsUiState>,
    val caseIndex: Int,
) {
    /**
     * Composes the selected block; any caseIndex other than 0 to 3, negative ones included, falls
     * through to the call options card.
     */
    @Composable
    operator fun invoke(scope: Any) {
        when (caseIndex) {
            0 -> {
                // While isSaving is true the Save button is not composed at all, so saveConfig
                // cannot be triggered again from this bar until the flag clears.
                if (uiState.value.isSaving) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp).padding(end = 8.dp),
                        strokeWidth = 2.dp,
                    )
                } else {
                    // saveConfig takes no arguments, so it works from whatever the view model
                    // holds, not from values read here.
                    TextButton(onClick = { viewModel.saveConfig() }) {
                        Text("Save")
                    }
                }
            }
            1 -> {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column {
                        Text("Enable VoIP", fontWeight = FontWeight.Medium)
                        Text(
                            "Allow voice calls from the app",
                            color = AppColors.TextSecondary,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    // The switch is controlled: it shows uiState.enabled and only reports taps to
                    // updateEnabled, so it flips on screen only after the view model emits a state
                    // with the new value.
                    Switch(uiState.value.enabled, { viewModel.updateEnabled(it) })
                }
            }
            2 -> {
                // SegmentedButton is an extension on SingleChoiceSegmentedButtonRowScope, so this
                // case must be invoked from that row's content or the cast throws.
                with(scope as SingleChoiceSegmentedButtonRowScope) {
                    // Each provider entry is destructured into an id and a label; index and total
                    // size feed itemShape so the outer buttons get rounded ends, e.g. with three
                    // providers index 0 is rounded left, 2 rounded right and 1 square.
                    viewModel.providers.forEachIndexed { index, (id, label) ->
                        val itemSelected = uiState.value.provider == id
                        SegmentedButton(
                            selected = itemSelected,
                            onClick = { viewModel.updateProvider(id) },
                            shape = SegmentedButtonDefaults.itemShape(index, viewModel.providers.size),
                            label = { Text(label) },
                        )
                    }
                }
            }
            3 -> {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Each field displays the state value and forwards the raw text to its update
                    // method, so what the user sees is whatever the view model stores back.
                    OutlinedTextField(
                        value = uiState.value.sipServer,
                        onValueChange = { viewModel.updateSipServer(it) },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("SIP Server") },
                        placeholder = { Text("Enter SIP server address") },
                        leadingIcon = { Icon(Icons.Default.Settings, contentDescription = null) },
                        singleLine = true,
                        shape = RoundedCornerShape(12.dp),
                    )
                    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                        // The port is held as a String; the Number keyboard only suggests digits
                        // and does not filter input, so sipPort may contain any typed or pasted
                        // text. Weights 1f and 2f give the port one third of the row and the
                        // domain two thirds.
                        OutlinedTextField(
                            value = uiState.value.sipPort,
                            onValueChange = { viewModel.updateSipPort(it) },
                            modifier = Modifier.weight(1f),
                            label = { Text("Port") },
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                            singleLine = true,
                            shape = RoundedCornerShape(12.dp),
                        )
                        OutlinedTextField(
                            value = uiState.value.sipDomain,
                            onValueChange = { viewModel.updateSipDomain(it) },
                            modifier = Modifier.weight(2f),
                            label = { Text("SIP Domain") },
                            placeholder = { Text("Enter SIP domain") },
                            singleLine = true,
                            shape = RoundedCornerShape(12.dp),
                        )
                    }
                }
            }
            else -> {
                Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                    // The caller ID follows the same pattern as the SIP fields: the state value
                    // in, every keystroke out through updateCallerId.
                    OutlinedTextField(
                        value = uiState.value.defaultCallerId,
                        onValueChange = { viewModel.updateCallerId(it) },
                        modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
                        label = { Text("Default Caller ID") },
                        placeholder = { Text("Enter phone number") },
                        leadingIcon = { Icon(Icons.Default.Phone, contentDescription = null) },
                        singleLine = true,
                        shape = RoundedCornerShape(12.dp),
                    )
                    HorizontalDivider(color = AppColors.Divider)
                    // Each toggle row shows one boolean from the state and forwards changes to its
                    // matching update method, with dividers drawn between rows.
                    SettingsToggleRow(
                        "Incoming Calls",
                        "Allow receiving incoming calls",
                        uiState.value.incomingCallsEnabled,
                        { viewModel.updateIncomingCalls(it) },
                    )
                    HorizontalDivider(color = AppColors.Divider)
                    SettingsToggleRow(
                        "Call Recording",
                        "Automatically record calls",
                        uiState.value.callRecordingEnabled,
                        { viewModel.updateCallRecording(it) },
                    )
                    HorizontalDivider(color = AppColors.Divider)
                    SettingsToggleRow(
                        "Auto-Log Calls",
                        "Create call log entries automatically",
                        uiState.value.autoLogCalls,
                        { viewModel.updateAutoLogCalls(it) },
                    )
                }
            }
        }
    }
}
