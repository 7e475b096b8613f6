/*
 * Builds the main settings menu from SettingsViewModel's state. It shows a profile card, an
 * optional company card, the menu rows, an About card with the update check and site links, and a
 * Logout button. Most rows call a navigation callback directly. The web-page rows and site links
 * pass their list index to SettingsMenuItems and WebsiteLinks, so list order decides what each
 * opens. Logout only sets a remembered flag that shows a confirm dialog, and onLogout is reached
 * only through that dialog's confirm button.
 */
package com.lanberio.app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Help
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.AdminPanelSettings
import androidx.compose.material.icons.filled.Business
import androidx.compose.material.icons.filled.CreditCard
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Policy
import androidx.compose.material.icons.filled.Receipt
import androidx.compose.material.icons.filled.Storage
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ptt.ViewModelActionLambda
import app.settings.ui.CalloutAction
import app.settings.ui.SettingsMenuItems
import app.settings.ui.SettingsSlotLambda
import app.settings.ui.SettingsUiState
import app.settings.ui.WebsiteLinks
import theme.AppColors

/**
 * Account and company from the stored user and tenant, the /settings web pages (SettingsMenuItems),
 * VoIP, security, billing and roles, the update check (CalloutAction type 1 opens the download),
 * the site links (WebsiteLinks) and Logout, which asks first (ViewModelActionLambda kind 1 confirms).
 */
@Composable
fun SettingsScreen(
    onNavigateToBilling: () -> Unit,
    onNavigateToRoles: () -> Unit,
    onNavigateBack: () -> Unit,
    onNavigateToWebViewRoute: (String, String) -> Unit,
    onNavigateToVoIPSettings: () -> Unit,
    onNavigateToSecuritySettings: () -> Unit,
    onLogout: () -> Unit,
    viewModel: SettingsViewModel = hiltViewModel(),
) {
    // The State holder itself is kept, not just its value, because CalloutAction below takes it.
    val state = viewModel.uiState.collectAsState() as MutableState<SettingsUiState>
    val s = state.value
    val context = LocalContext.current
    // Plain remember, so an open dialog does not survive the screen being recreated.
    val confirmSignOut = remember { mutableStateOf(false) }
    // Dismissing the dialog or tapping Cancel only clears the flag; the confirm button passes the
    // flag, the ViewModel and onLogout together to ViewModelActionLambda.
    if (confirmSignOut.value) {
        AlertDialog(
            onDismissRequest = { confirmSignOut.value = false },
            confirmButton = { TextButton(onClick = { ViewModelActionLambda(1, confirmSignOut, viewModel, onLogout).invoke() }) { Text("Sign Out", color = AppColors.Danger) } },
            dismissButton = { TextButton(onClick = { confirmSignOut.value = false }) { Text("Cancel") } },
            title = { Text("Sign Out") },
            text = { Text("Are you sure you want to sign out?") },
        )
    }
    SettingsPage("Settings", onNavigateBack) {
        Card(shape = RoundedCornerShape(12.dp)) {
            Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.size(56.dp).background(AppColors.Accent.copy(alpha = 0.15f), CircleShape), contentAlignment = Alignment.Center) {
                    // The badge shows the first two characters upper-cased, so "xyz" gives "XY".
                    // Only a null name falls back to "U"; an empty name gives an empty badge.
                    Text(s.userName?.take(2)?.uppercase() ?: "U", color = AppColors.Accent, fontSize = 22.sp, fontWeight = FontWeight.Bold)
                }
                Spacer(Modifier.width(16.dp))
                Column {
                    // A null name or email shows as empty text rather than removing the line, so
                    // the card keeps its two-line layout.
                    Text(s.userName.orEmpty(), fontSize = 18.sp, fontWeight = FontWeight.Bold)
                    Text(s.userEmail.orEmpty(), color = AppColors.TextSecondary, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
        // The company card appears only when tenantName is set; an email or phone alone does not
        // bring it up.
        if (s.tenantName != null) {
            Card(shape = RoundedCornerShape(12.dp)) {
                Column(Modifier.fillMaxWidth().padding(16.dp)) {
                    Text(s.tenantName, fontWeight = FontWeight.SemiBold)
                    // listOfNotNull drops a missing email or phone, so the card has zero to two
                    // lines under the name.
                    listOfNotNull(s.tenantEmail, s.tenantPhone).forEach { Text(it, color = AppColors.TextSecondary, style = MaterialTheme.typography.bodySmall) }
                }
            }
        }
        SectionLabel("Settings")
        Card(shape = RoundedCornerShape(12.dp)) {
            // Order matters: each row's index, Profile 0 through Data Management 5, is what
            // SettingsMenuItems receives, so inserting or reordering entries changes which web
            // page a row opens.
            val pages = listOf(
                Icons.Filled.Person to "Profile", Icons.Filled.Notifications to "Notifications", Icons.Filled.Business to "Company",
                Icons.Filled.Receipt to "Invoice Settings", Icons.Filled.Palette to "Appearance", Icons.Filled.Storage to "Data Management",
            )
            pages.forEachIndexed { index, (icon, title) ->
                SettingsRow(icon, title, null) { SettingsMenuItems(onNavigateToWebViewRoute, index).invoke() }
                // A divider follows every entry, the last included, which separates Data
                // Management from the slot below.
                HorizontalDivider(color = AppColors.Divider)
            }
            // SettingsSlotLambda(0, …) is built with the VoIP callback and invoked with null,
            // placing its content between the web-page rows and Security.
            SettingsSlotLambda(0, onNavigateToVoIPSettings)(null)
            HorizontalDivider(color = AppColors.Divider)
            SettingsRow(Icons.Filled.Lock, "Security", null, onNavigateToSecuritySettings)
            HorizontalDivider(color = AppColors.Divider)
            SettingsRow(Icons.Filled.CreditCard, "Subscription & Billing", null, onNavigateToBilling)
            HorizontalDivider(color = AppColors.Divider)
            SettingsRow(Icons.Filled.AdminPanelSettings, "Roles & Permissions", null, onNavigateToRoles)
        }
        SectionLabel("About")
        Card(shape = RoundedCornerShape(12.dp)) {
            Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("Version ${s.appVersion}", fontWeight = FontWeight.Medium)
                // Branch order: while checkingForUpdate only the spinner shows, even if hasUpdate
                // is already set.
                when {
                    s.checkingForUpdate -> Row(verticalAlignment = Alignment.CenterVertically) {
                        CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
                        Spacer(Modifier.width(8.dp))
                        Text("Checking for updates...", style = MaterialTheme.typography.bodySmall)
                    }
                    s.hasUpdate -> {
                        Text("Update available: ${s.latestVersion}", color = AppColors.Accent, fontWeight = FontWeight.SemiBold)
                        s.releaseNotes?.let { Text(it, color = AppColors.TextSecondary, style = MaterialTheme.typography.bodySmall) }
                        // Passes the State holder and the context to CalloutAction with type 1 and
                        // invokes it at once.
                        Button(onClick = { CalloutAction(state, context, 1).invoke() }) { Text("Download Update") }
                    }
                    else -> {
                        // With latestVersion null only the button shows; once it is set and
                        // hasUpdate is false, the up-to-date line appears above it.
                        if (s.latestVersion != null) Text("You're up to date", color = AppColors.TextSecondary, style = MaterialTheme.typography.bodySmall)
                        // Method reference, so the tap calls checkForUpdate directly on the
                        // ViewModel.
                        TextButton(onClick = viewModel::checkForUpdate) { Text("Check for Updates") }
                    }
                }
            }
            HorizontalDivider(color = AppColors.Divider)
            // As with the menu, the list index picks the link in WebsiteLinks: 0 Website, 1
            // Privacy Policy, 2 Terms of Service, 3 Help & Support. These rows have no dividers
            // between them.
            listOf(Icons.Filled.Language to "Website", Icons.Filled.Policy to "Privacy Policy", Icons.Filled.Description to "Terms of Service",
                Icons.AutoMirrored.Filled.Help to "Help & Support").forEachIndexed { index, (icon, title) ->
                SettingsRow(icon, title, null) { WebsiteLinks(context, index).invoke() }
            }
        }
        // Only opens the confirm dialog; nothing is signed out from here.
        OutlinedButton(
            onClick = { confirmSignOut.value = true },
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.outlinedButtonColors(contentColor = AppColors.Danger),
        ) {
            Icon(Icons.AutoMirrored.Filled.Logout, null)
            Spacer(Modifier.width(8.dp))
            Text("Logout")
        }
    }
}
