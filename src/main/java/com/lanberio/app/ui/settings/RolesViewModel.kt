/*
 * Drives role permission editing. The state starts flagged as loading, and init launches the
 * current-user job and the role-list job, each given this view model. The screen then edits one
 * role at a time: startEditing copies that role's permissions into editingPermissions,
 * togglePermission flips entries, and saveRole hands the role name and a state snapshot to
 * UpdateRoleJob.
 */
package com.lanberio.app.ui.settings

import app.settings.ui.RolesUiState
import app.settings.ui.LoadRolesJob
import app.settings.ui.ObserveCurrentUserJob
import app.settings.ui.UpdateRoleJob
import permission.PermissionItem
import com.lanberio.app.data.api.LanberioApi
import com.lanberio.app.data.model.RolePermission
import com.lanberio.app.data.repository.AuthRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class RolesViewModel @Inject constructor(
    val api: LanberioApi,
    val authRepository: AuthRepository
) : ViewModel() {

    val _uiState = MutableStateFlow(RolesUiState(true, false, null, null, emptyList(), null, emptySet(), null))
    val uiState: StateFlow<RolesUiState> = _uiState.asStateFlow()

    /**
     * A fixed list of permission keys with display labels, where each key is the string
     * togglePermission adds to or removes from editingPermissions.
     */
    val allPermissions = listOf(
        PermissionItem("dashboard", "Dashboard"),
        PermissionItem("customers", "Customers"),
        PermissionItem("jobs", "Workshop Jobs"),
        PermissionItem("callouts", "Callouts"),
        PermissionItem("inventory", "Inventory"),
        PermissionItem("invoices", "Invoices"),
        PermissionItem("quotes", "Quotes"),
        PermissionItem("credit-notes", "Credit Notes"),
        PermissionItem("pos", "Point of Sale"),
        PermissionItem("suppliers", "Suppliers"),
        PermissionItem("purchasing", "Purchasing"),
        PermissionItem("accounting", "Accounting"),
        PermissionItem("reports", "Reports"),
        PermissionItem("chat", "Team Chat"),
        PermissionItem("messaging", "Messaging"),
        PermissionItem("tracking", "Tracking"),
        PermissionItem("knowledge-base", "Knowledge Base"),
    )

    init {
        loadUserRole()
        loadRoles()
    }

    private fun loadUserRole() {
        viewModelScope.launch {
            ObserveCurrentUserJob(this@RolesViewModel).run()
        }
    }

    /**
     * Public so the screen can reload the list, and each call launches a new job without
     * cancelling an earlier one.
     */
    fun loadRoles() {
        viewModelScope.launch {
            LoadRolesJob(this@RolesViewModel).run()
        }
    }

    /**
     * Turning the list into a set collapses duplicate keys, and any leftover error or success text
     * is cleared when editing starts.
     */
    fun startEditing(role: RolePermission) {
        _uiState.update {
            it.copy(
                editingRole = role.role,
                editingPermissions = role.permissions.toSet(),
                error = null,
                successMessage = null,
            )
        }
    }

    fun cancelEditing() {
        _uiState.update {
            it.copy(
                editingRole = null,
                editingPermissions = emptySet(),
            )
        }
    }

    /**
     * Works on a fresh mutable copy, so the previous state's set is not changed in place. For
     * example, {jobs} toggled with pos gives {jobs, pos}, and toggling jobs after that gives
     * {pos}.
     */
    fun togglePermission(permission: String) {
        _uiState.update { state ->
            val perms = state.editingPermissions.toMutableSet()
            if (permission in perms) {
                perms.remove(permission)
            } else {
                perms.add(permission)
            }
            state.copy(editingPermissions = perms)
        }
    }

    /**
     * The state is read before the launch, so the job saves the permissions as they stood at the
     * tap. When no role is being edited, the call does nothing.
     */
    fun saveRole() {
        val state = _uiState.value
        val role = state.editingRole ?: return

        viewModelScope.launch {
            UpdateRoleJob(this@RolesViewModel, role, state).run()
        }
    }

    fun clearMessages() {
        _uiState.update { it.copy(error = null, successMessage = null) }
    }
}
