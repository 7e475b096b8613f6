package com.lanberio.app.ui.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.login.LoginUiState
import app.login.deepLinkAuth
import app.login.initLogin
import app.login.login as loginCoroutine
import app.login.logout as logoutCoroutine
import com.lanberio.app.data.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Login state and actions; the work itself is done by the suspend pieces in app.login.
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    val authRepository: AuthRepository
) : ViewModel() {

    val _uiState = MutableStateFlow(LoginUiState(isLoading = false, error = null, googleClientId = null))
    val uiState: StateFlow<LoginUiState> = _uiState.asStateFlow()

    val isLoggedIn: Flow<Boolean> = authRepository.isLoggedIn

    init { viewModelScope.launch { initLogin() } }

    fun login(email: String, password: String) {
        viewModelScope.launch { loginCoroutine(email, password) }
    }

    fun logout() {
        viewModelScope.launch { logoutCoroutine() }
    }

    /** Stores the token and the decoded user/tenant JSON from a lanberio://auth link. */
    fun handleGoogleCallback(token: String, data: String) {
        viewModelScope.launch { deepLinkAuth(token, data) }
    }

    fun setError(message: String) {
        _uiState.update { it.copy(error = message) }
    }

    fun clearError() {
        _uiState.update { it.copy(error = null) }
    }
}
