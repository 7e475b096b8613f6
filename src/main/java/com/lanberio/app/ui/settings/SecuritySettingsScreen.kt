/*
 * Renders the account security page entirely from the ViewModel's state. Each field sends its
 * edits to an update method and shows the value from state again. Each button runs an indexed
 * action through SecuritySettingsActions or ActionInvoker. The screen itself holds only the
 * sign-out-everywhere dialog flag. Busy flags such as isChangingPassword both disable their button
 * and swap in a spinner. The two-factor card picks one of four layouts from twoFactorEnabled,
 * showDisable2FA and show2FASetup. The delete card switches between a start button and a confirm
 * form on showDeleteAccount.
 */
package com.lanberio.app.ui.settings

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Devices
import androidx.compose.material.icons.filled.Key
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Security
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.settings.ui.SecuritySettingsActions
import app.ui.screens.ActionInvoker
import app.ui.screens.TextContent
import theme.AppColors

/**
 * Session info, password change, 2FA setup (secret and QR code) with code check, 2FA off with the
 * password, sign out everywhere, and account deletion, which then runs [onLogout].
 */
@Composable
fun SecuritySettingsScreen(onBack: () -> Unit, onLogout: () -> Unit, viewModel: SecuritySettingsViewModel = hiltViewModel()) {
    // Read once per composition, so every card below works from this one snapshot, and each new
    // emission from uiState recomposes the whole page.
    val s = viewModel.uiState.collectAsState().value
    // Plain remember keeps the dialog flag across recompositions but not when the screen is
    // recreated, so an open dialog closes on rotation.
    val showSignOutAll = remember { mutableStateOf(false) }
    // Builds a fresh lambda around an action index on each call; the index alone picks the
    // ViewModel work, so the numbers below must match what SecuritySettingsActions expects.
    fun action(index: Int): () -> Unit = { SecuritySettingsActions(viewModel, index).invoke() }
    // The dialog exists only while the flag is true; dismissing it or tapping Cancel just clears
    // the flag, while the confirm button hands the flag state to ActionInvoker with index 10.
    if (showSignOutAll.value) {
        AlertDialog(
            onDismissRequest = { showSignOutAll.value = false },
            confirmButton = { TextButton(onClick = ActionInvoker(10, viewModel, showSignOutAll)) { Text("Sign Out All", color = AppColors.Danger) } },
            dismissButton = { TextButton(onClick = { showSignOutAll.value = false }) { Text("Cancel") } },
            title = { Text("Sign Out Everywhere") },
            text = { Text("This will invalidate all your other sessions. You'll stay signed in on this device, but all other devices will need to sign in again.") },
        )
    }
    SettingsPage("Security", onBack) {
        // The bar sits inside the column rather than over it, so while isLoading is set it pushes
        // the cards down.
        if (s.isLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
        // Error and success are independent, so both cards can show at once, error first.
        s.error?.let { MessageCard(it, AppColors.Danger) }
        s.successMessage?.let { MessageCard(it, AppColors.SuccessColor) }
        // The length rule is only subtitle text here; the three fields send each keystroke to
        // their update method and redisplay what state holds.
        SecurityCard(Icons.Filled.Lock, "Change Password", "Use at least 8 characters") {
            PasswordField(s.currentPassword, viewModel::updateCurrentPassword, "Current Password")
            PasswordField(s.newPassword, viewModel::updateNewPassword, "New Password")
            PasswordField(s.confirmPassword, viewModel::updateConfirmPassword, "Confirm New Password")
            // Disabled while isChangingPassword, so it cannot be tapped again while a change runs;
            // the spinner replaces the label for that time.
            Button(onClick = action(2), Modifier.fillMaxWidth(), enabled = !s.isChangingPassword) {
                if (s.isChangingPassword) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp) else Text("Update Password")
            }
        }
        SecurityCard(Icons.Filled.Security, "Two-Factor Authentication", if (s.twoFactorEnabled) "Enabled" else "Disabled") {
            // Branch order matters: twoFactorEnabled is tested first, so show2FASetup has no
            // effect once 2FA is on. Enabled with showDisable2FA false gives the single Disable
            // button, and enabled with it true gives the password form. Disabled with show2FASetup
            // false gives Enable, and disabled with it true gives the setup steps.
            when {
                s.twoFactorEnabled && !s.showDisable2FA -> OutlinedButton(onClick = action(6), Modifier.fillMaxWidth()) { Text("Disable 2FA") }
                s.twoFactorEnabled -> {
                    PasswordField(s.disablePassword, viewModel::updateDisablePassword, "Password")
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        OutlinedButton(onClick = action(7), Modifier.weight(1f)) { Text("Cancel") }
                        // Cancel (index 7) and confirm (index 8) split the row equally through
                        // weight(1f); confirm is red and disabled while isDisabling2FA.
                        Button(onClick = action(8), Modifier.weight(1f), enabled = !s.isDisabling2FA,
                            colors = ButtonDefaults.buttonColors(containerColor = AppColors.Danger)) { Text("Disable 2FA") }
                    }
                }
                // Disabled while is2FASetupLoading, so setup cannot be started twice; the spinner
                // stands in for the label meanwhile.
                !s.show2FASetup -> Button(onClick = action(3), Modifier.fillMaxWidth(), enabled = !s.is2FASetupLoading) {
                    if (s.is2FASetupLoading) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp) else Text("Enable 2FA")
                }
                else -> {
                    Text("Scan the QR code with your authenticator app, or enter the key by hand.", style = MaterialTheme.typography.bodySmall)
                    // The QR code comes as a data URI; it shows when its bytes decode as an image.
                    val qr = remember(s.twoFactorQrCode) {
                        s.twoFactorQrCode?.let { Base64.decode(it.substringAfter(","), Base64.DEFAULT) }
                            ?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
                    }
                    // When qr is null nothing takes the image's place, and the manual key below
                    // still allows setup.
                    if (qr != null) Image(qr.asImageBitmap(), "2FA QR Code", Modifier.size(200.dp).padding(8.dp))
                    Text("Manual key:", color = AppColors.TextSecondary, style = MaterialTheme.typography.labelSmall)
                    // A null secret shows as empty text.
                    TextContent(s.twoFactorSecret.orEmpty(), 4)()
                    // Controlled field: updateVerificationCode receives each edit, and the field
                    // shows verificationCode back from state.
                    OutlinedTextField(s.verificationCode, viewModel::updateVerificationCode, Modifier.fillMaxWidth(),
                        label = { Text("6-digit verification code") }, singleLine = true)
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        OutlinedButton(onClick = action(4), Modifier.weight(1f)) { Text("Cancel") }
                        // Cancel is index 4 and Verify index 5; Verify is disabled while
                        // isVerifying2FA, so it cannot be tapped again during a check.
                        Button(onClick = action(5), Modifier.weight(1f), enabled = !s.isVerifying2FA) { Text("Verify") }
                    }
                }
            }
        }
        SecurityCard(Icons.Filled.Devices, "Active Sessions", "Sign out from all other devices") {
            // take(16) followed by replacing "T" turns an ISO-style yyyy-MM-ddTHH:mm:ss value into
            // yyyy-MM-dd HH:mm. A shorter string is kept whole, and null hides the line.
            s.lastLoginAt?.let { Text("Last login: ${it.take(16).replace("T", " ")}", color = AppColors.TextSecondary, style = MaterialTheme.typography.bodySmall) }
            // take(10) keeps just the yyyy-MM-dd part.
            s.accountCreated?.let { Text("Account created: ${it.take(10)}", color = AppColors.TextSecondary, style = MaterialTheme.typography.bodySmall) }
            // Only opens the confirm dialog; the revoke starts from the dialog's confirm button.
            // This button is disabled and shows a spinner while isRevokingSessions.
            Button(onClick = { showSignOutAll.value = true }, Modifier.fillMaxWidth(), enabled = !s.isRevokingSessions,
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.Danger.copy(alpha = 0.15f), contentColor = AppColors.Danger)) {
                if (s.isRevokingSessions) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp) else Text("Sign out all")
            }
        }
        // Passing AppColors.Danger tints this card's icon and title instead of the default primary
        // colour.
        SecurityCard(Icons.Filled.Warning, "Delete Account", "Permanently delete your account and all data", AppColors.Danger) {
            // showDeleteAccount switches between the single start button (index 9) and the confirm
            // form.
            if (!s.showDeleteAccount) {
                OutlinedButton(onClick = action(9), Modifier.fillMaxWidth(), colors = ButtonDefaults.outlinedButtonColors(contentColor = AppColors.Danger)) {
                    Text("Delete My Account")
                }
            } else {
                PasswordField(s.deletePassword, viewModel::updateDeletePassword, "Your Password")
                OutlinedTextField(s.deleteConfirmPhrase, viewModel::updateDeleteConfirmPhrase, Modifier.fillMaxWidth(),
                    label = { Text("Type 'DELETE MY ACCOUNT'") }, singleLine = true)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // This 10 goes to SecuritySettingsActions, not to ActionInvoker as in the
                    // sign-out dialog.
                    OutlinedButton(onClick = action(10), Modifier.weight(1f)) { Text("Cancel") }
                    // Enabled only when no delete is running and the phrase matches exactly. The
                    // comparison is case-sensitive with no trimming, so "delete my account" or a
                    // trailing space keeps the button off. onLogout goes to ActionInvoker with
                    // index 11.
                    Button(onClick = ActionInvoker(11, viewModel, onLogout), Modifier.weight(1f),
                        enabled = !s.isDeletingAccount && s.deleteConfirmPhrase == "DELETE MY ACCOUNT",
                        colors = ButtonDefaults.buttonColors(containerColor = AppColors.Danger)) { Text("Delete Forever") }
                }
            }
        }
    }
}

/** A security section: icon, title and subtitle over its content. */
@Composable
private fun SecurityCard(icon: ImageVector, title: String, subtitle: String, tint: Color = AppColors.Primary, content: @Composable () -> Unit) {
    Card(shape = RoundedCornerShape(12.dp)) {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Decorative icon with a null description; the title next to it carries the
                // meaning.
                Icon(icon, null, Modifier.size(22.dp), tint = tint)
                Spacer(Modifier.width(12.dp))
                Column {
                    Text(title, color = tint, fontWeight = FontWeight.SemiBold)
                    Text(subtitle, color = AppColors.TextSecondary, style = MaterialTheme.typography.bodySmall)
                }
            }
            // content() runs inside this column, so each field, row or button it emits is a direct
            // child and gets the same 12dp spacing as the header.
            content()
        }
    }
}

/**
 * A full-width, single-line field that masks its text with PasswordVisualTransformation and shows
 * a key icon. It is controlled: it shows only the value passed in, so onChange must feed the new
 * text back into state or typing has no visible effect.
 */
@Composable
private fun PasswordField(value: String, onChange: (String) -> Unit, label: String) {
    OutlinedTextField(value, onChange, Modifier.fillMaxWidth(), label = { Text(label) }, leadingIcon = { Icon(Icons.Filled.Key, null) },
        visualTransformation = PasswordVisualTransformation(), singleLine = true)
}
