/*
 * Shows every role as a card and lets only a company admin edit permissions. State comes from
 * RolesViewModel, and the user's role string decides isAdmin. Error and success messages appear as
 * dismissible cards above the list. Each role card receives the view model, whether it is the role
 * being edited, and its own expanded flag, and RoleCard does the viewing and editing from those
 * inputs.
 */
package com.lanberio.app.ui.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.TrendingUp
import androidx.compose.material.icons.filled.AdminPanelSettings
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.SupervisorAccount
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.settings.ui.RoleCard
import app.settings.ui.RoleCardContent
import app.settings.ui.RolesActions
import theme.AppColors

/**
 * The roles with their permissions (RoleCard); a company admin taps a role to edit its
 * permissions and save them, anyone else only reads them.
 */
@Composable
fun RolesScreen(onBack: () -> Unit, viewModel: RolesViewModel = hiltViewModel()) {
    val s = viewModel.uiState.collectAsState().value
    // This is an exact string match, so only "COMPANY_ADMIN" grants edit rights. Any other value,
    // or null, leaves the screen read-only.
    val isAdmin = s.userRole == "COMPANY_ADMIN"
    SettingsPage("Roles & Permissions", onBack) {
        // The spinner shows only while nothing has loaded yet. A reload with roles already present
        // keeps the old list visible without a spinner.
        if (s.isLoading && s.roles.isEmpty()) CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
        // The error and success cards can appear together. They differ only in text, icon, colour
        // and the RolesActions index their dismiss button invokes.
        s.error?.let { Card { RoleCardContent(it, Icons.Filled.Error, AppColors.Danger, viewModel, { RolesActions(viewModel, 0).invoke() }) { Icon(Icons.Filled.Close, "Dismiss") } } }
        s.successMessage?.let { Card { RoleCardContent(it, Icons.Filled.CheckCircle, AppColors.SuccessColor, viewModel, { RolesActions(viewModel, 1).invoke() }) { Icon(Icons.Filled.Close, "Dismiss") } } }
        s.roles.forEach { role ->
            val (icon, tint) = when (role.role) {
                "COMPANY_ADMIN" -> Icons.Filled.AdminPanelSettings to AppColors.Accent
                "MANAGER" -> Icons.Filled.SupervisorAccount to AppColors.Primary
                "TECHNICIAN" -> Icons.Filled.Build to AppColors.Warning
                "SALES" -> Icons.AutoMirrored.Filled.TrendingUp to AppColors.invoicesColor
                else -> Icons.Filled.Person to AppColors.Muted
            }
            // The role-name key resets the flag when a different role lands at this position in
            // the loop, so a card never inherits another role's expanded state.
            val expanded = remember(role.role) { mutableStateOf(false) }
            Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
                // Editing is tracked per role name: only the card whose role equals editingRole
                // receives true.
                RoleCard(isAdmin, s.editingRole == role.role, viewModel, role, icon, tint, expanded)(this)
            }
        }
    }
}
