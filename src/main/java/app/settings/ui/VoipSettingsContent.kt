/*
 * Draws the VoIP settings screen with Compose, reading everything from a shared MutableState of
 * VoipSettingsUiState and sending edits and clicks to VoipSettingsViewModel. One class covers two
 * roles, picked by which secondary constructor built it. The screen-body role shows a spinner or a
 * scrolling column of message cards, sections and the test and save buttons. For the
 * authentication section it builds a second instance in the fields role, passing on the same view
 * model, state and Boolean flag. Field edits go through VoipSettingsUpdater and button clicks
 * through VoipSettingsActions, so the UI never changes the state itself.
 */
package app.settings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.ErrorColor
import app.ui.theme.FailureColor
import app.ui.theme.PrimaryColor
import app.ui.theme.SecondaryTextColor
import app.ui.theme.SuccessColor
import com.lanberio.app.ui.settings.VoipSettingsViewModel

/**
 * The primary constructor is private, so kind can only be 0 or 1. The two public constructors take
 * the same types in a different order, and that order is what picks the kind.
 */
class VoipSettingsContent private constructor(
    private val kind: Int,
    private val uiState: MutableState<VoipSettingsUiState>,
    private val viewModel: VoipSettingsViewModel,
    private val testingState: MutableState<Boolean>,
) : @Composable (Any?) -> Unit {
    // Kind 0 renders the authentication card content, any other kind the screen body.

    constructor(viewModel: VoipSettingsViewModel, uiState: MutableState<VoipSettingsUiState>, isTestingState: MutableState<Boolean>) :
        this(0, uiState, viewModel, isTestingState)

    /**
     * The Boolean passed here is handed unchanged to the kind 0 instance for the authentication
     * card. There it decides whether the password is masked.
     */
    constructor(uiState: MutableState<VoipSettingsUiState>, viewModel: VoipSettingsViewModel, showPasswordState: MutableState<Boolean>) :
        this(1, uiState, viewModel, showPasswordState)

    @Composable
    override fun invoke(scopeOrPadding: Any?): Unit {
        when (kind) {
            0 -> {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // The field only shows uiState.sipUsername. Each keystroke goes through
                    // VoipSettingsUpdater kind 4 to updateSipUsername, so typed text appears only
                    // after the view model writes it back into the state.
                    OutlinedTextField(
                        value = uiState.value.sipUsername,
                        onValueChange = VoipSettingsUpdater(4, viewModel),
                        modifier = Modifier.fillMaxWidth(),
                        label = DetailLabels.sipUsername,
                        leadingIcon = DetailLabels.sipUsernameHint,
                        singleLine = true,
                        shape = RoundedCornerShape(12.dp),
                    )
                    // Edits reach updateSipPassword through updater kind 5. When the shared flag
                    // is true the text is shown as typed, otherwise it is masked, and
                    // StateToggleContent gets the same flag as the trailing icon.
                    OutlinedTextField(
                        value = uiState.value.sipPassword,
                        onValueChange = VoipSettingsUpdater(5, viewModel),
                        modifier = Modifier.fillMaxWidth(),
                        label = DetailLabels.sipPassword,
                        leadingIcon = DetailLabels.sipPasswordHint,
                        trailingIcon = StateToggleContent(testingState, 13),
                        visualTransformation = if (testingState.value) {
                            VisualTransformation.None
                        } else {
                            PasswordVisualTransformation()
                        },
                        singleLine = true,
                        shape = RoundedCornerShape(12.dp),
                    )
                }
            }
            else -> {
                var innerPadding = scopeOrPadding
                // Reading the state once gives every branch below the same snapshot. Reading a
                // MutableState during composition also makes any later change recompose this body.
                val uiStateValue = uiState.value
                // While loading, only the centred spinner is drawn and no settings are shown.
                if (uiStateValue.isLoading) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator()
                    }
                } else {
                    // The scaffold padding comes before verticalScroll so the scroll area stays
                    // inside it. The 16dp after the scroll pads the content within the scrolling
                    // region.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(innerPadding as PaddingValues)
                            .verticalScroll(rememberScrollState())
                            .padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        // Each message card appears only when its state field is non-null, so all
                        // three can show together.
                        uiStateValue.error?.let { error ->
                            Card(
                                colors = CardDefaults.cardColors(containerColor = ErrorColor.copy(alpha = 0.1f)),
                                shape = RoundedCornerShape(12.dp),
                                content = MessageCardContent(10, error, viewModel),
                            )
                        }
                        uiStateValue.successMessage?.let { success ->
                            Card(
                                colors = CardDefaults.cardColors(containerColor = SuccessColor.copy(alpha = 0.1f)),
                                shape = RoundedCornerShape(12.dp),
                                content = DetailCardContent(success, 4),
                            )
                        }
                        uiStateValue.testResult?.let { testResult ->
                            val success = testResult.contains("successful", ignoreCase = true)
                            Card(
                                colors = CardDefaults.cardColors(
                                    containerColor = (if (success) SuccessColor else FailureColor).copy(alpha = 0.1f),
                                ),
                                shape = RoundedCornerShape(12.dp),
                                content = JobStatusComposable(success, 0, testResult),
                            )
                        }
                        // The untitled first card and the provider, connection and call sections
                        // come from VoipSettingsComposable kinds 1 to 4, which share this view
                        // model and state.
                        Card(shape = RoundedCornerShape(12.dp), content = VoipSettingsComposable(viewModel, uiState, 1))
                        Text("Provider", color = SecondaryTextColor, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                        SingleChoiceSegmentedButtonRow(
                            modifier = Modifier.fillMaxWidth(),
                            content = VoipSettingsComposable(viewModel, uiState, 2),
                        )
                        Text("Connection", color = SecondaryTextColor, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                        Card(shape = RoundedCornerShape(12.dp), content = VoipSettingsComposable(viewModel, uiState, 3))
                        Text("Authentication", color = SecondaryTextColor, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                        // This builds a kind 0 instance of this class with the same state objects,
                        // so the password visibility flag lasts across recompositions of the body.
                        Card(shape = RoundedCornerShape(12.dp), content = VoipSettingsContent(viewModel, uiState, testingState))
                        Text("Call Settings", color = SecondaryTextColor, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                        Card(shape = RoundedCornerShape(12.dp), content = VoipSettingsComposable(viewModel, uiState, 4))
                        // Testing is allowed only when no test is running and the server is not
                        // blank. For example, a server of "  " counts as blank and keeps the
                        // button disabled.
                        OutlinedButton(
                            onClick = VoipSettingsActions(viewModel, 1),
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(50.dp),
                            enabled = !uiStateValue.isTesting && !uiStateValue.sipServer.isBlank(),
                            shape = RoundedCornerShape(12.dp),
                            content = SectionRenderer(uiState, 18),
                        )
                        // Save is blocked only while a save is in progress, not by an empty
                        // server. Its label comes from SectionRenderer kind 19 and reads the same
                        // state.
                        Button(
                            onClick = VoipSettingsActions(viewModel, 2),
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(52.dp),
                            enabled = !uiStateValue.isSaving,
                            shape = RoundedCornerShape(12.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = PrimaryColor),
                            content = SectionRenderer(uiState, 19),
                        )
                        // Leaves room below the save button at the bottom of the scroll.
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }
        }
    }
}
