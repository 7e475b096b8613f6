/*
 * Backs the security settings screen with one StateFlow. Text fields are written by small update
 * functions, and each action first checks its input, writing an error and returning early, before
 * it launches its coroutine in viewModelScope. Session info loads once from init and can be
 * reloaded. Password change and account deletion pass a snapshot of the whole state to their
 * action, while 2FA verify and disable pass only the code or password.
 */
package com.lanberio.app.ui.settings

import app.settings.ui.SecurityUiState
import app.settings.ui.changePasswordAction
import app.settings.ui.deleteAccountAction
import app.settings.ui.disable2FaAction
import app.settings.ui.loadSessionInfoAction
import app.settings.ui.revokeAllSessions as revokeSessionsContinuation
import app.settings.ui.setup2FA as setup2faContinuation
import app.settings.ui.verify2FA as verify2faContinuation
import com.lanberio.app.data.api.LanberioApi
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
class SecuritySettingsViewModel @Inject constructor(
    val api: LanberioApi
) : ViewModel() {

    val _uiState = MutableStateFlow(
        SecurityUiState(
            true, null, null, null, null, false, "", "", "", false, false, null, null, "",
            false, false, "", false, false, false, false, "", "", false
        )
    )
    val uiState: StateFlow<SecurityUiState> = _uiState.asStateFlow()

    init {
        loadSessionInfo()
    }

    fun loadSessionInfo() {
        viewModelScope.launch {
            loadSessionInfoAction()
        }
    }

    fun updateCurrentPassword(v: String) = _uiState.update { it.copy(currentPassword = v) }
    fun updateNewPassword(v: String) = _uiState.update { it.copy(newPassword = v) }
    fun updateConfirmPassword(v: String) = _uiState.update { it.copy(confirmPassword = v) }

    fun changePassword() {
        val state = _uiState.value
        // Length is checked before the match, so a newPassword of abc gets the length error even
        // when the confirmation also reads abc. Length counts UTF-16 chars.
        if (state.newPassword.length < 8) {
            _uiState.update { it.copy(error = "Password must be at least 8 characters") }
            return
        }
        if (state.newPassword != state.confirmPassword) {
            _uiState.update { it.copy(error = "New passwords do not match") }
            return
        }
        viewModelScope.launch {
            changePasswordAction(state)
        }
    }

    // 2FA setup
    fun start2FASetup() {
        viewModelScope.launch {
            setup2faContinuation()
        }
    }

    /**
     * Keeps digits only, then the first six of them, so 12 34-5678 becomes 123456.
     */
    fun updateVerificationCode(v: String) = _uiState.update { it.copy(verificationCode = v.filter { c -> c.isDigit() }.take(6)) }

    fun verify2FA() {
        val code = _uiState.value.verificationCode
        // The filter in updateVerificationCode already caps the code at six digits, so this check
        // rejects only shorter input.
        if (code.length != 6) {
            _uiState.update { it.copy(error = "Enter the 6-digit code") }
            return
        }
        viewModelScope.launch {
            verify2faContinuation(code)
        }
    }

    fun updateDisablePassword(v: String) = _uiState.update { it.copy(disablePassword = v) }

    fun disable2FA() {
        val pw = _uiState.value.disablePassword
        // isBlank also rejects a password made of spaces alone, and the password is not checked
        // any further here.
        if (pw.isBlank()) {
            _uiState.update { it.copy(error = "Password is required to disable 2FA") }
            return
        }
        viewModelScope.launch {
            disable2FaAction(pw)
        }
    }

    // Sessions
    fun revokeAllSessions() {
        viewModelScope.launch {
            revokeSessionsContinuation()
        }
    }

    // Delete account
    fun updateDeletePassword(v: String) = _uiState.update { it.copy(deletePassword = v) }
    fun updateDeleteConfirmPhrase(v: String) = _uiState.update { it.copy(deleteConfirmPhrase = v) }

    fun deleteAccount(onDeleted: () -> Unit) {
        val state = _uiState.value
        // The phrase must match exactly, including case. deletePassword is not validated here, and
        // onDeleted is passed straight to the action.
        if (state.deleteConfirmPhrase != "DELETE MY ACCOUNT") {
            _uiState.update { it.copy(error = "Please type 'DELETE MY ACCOUNT' to confirm") }
            return
        }
        viewModelScope.launch {
            deleteAccountAction(state, onDeleted)
        }
    }

    fun clearMessages() {
        _uiState.update { it.copy(error = null, successMessage = null) }
    }

    // Toggle states
    fun toggleShowDisable2FA() = _uiState.update { it.copy(showDisable2FA = !it.showDisable2FA, error = null) }
    fun toggleShowDeleteAccount() = _uiState.update { it.copy(showDeleteAccount = !it.showDeleteAccount, error = null) }
    fun toggleShow2FASetup() = _uiState.update { it.copy(show2FASetup = !it.show2FASetup, error = null, successMessage = null) }
}
