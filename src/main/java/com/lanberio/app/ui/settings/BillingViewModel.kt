/*
 * Holds the billing screen state in one StateFlow. On creation it starts two separate coroutines
 * in viewModelScope, one running observeTenant and one running loadPaymentHistory. Neither waits
 * for the other, and both are cancelled when the view model is cleared.
 */
package com.lanberio.app.ui.settings

import app.settings.ui.BillingUiState
import app.settings.ui.loadPaymentHistory
import app.settings.ui.observeTenant
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanberio.app.data.api.LanberioApi
import com.lanberio.app.data.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BillingViewModel @Inject constructor(
    val api: LanberioApi,
    val authRepository: AuthRepository
) : ViewModel() {

    /**
     * The state starts with its first flag set to true and an empty list, and the screen reads it
     * only through uiState.
     */
    val _uiState = MutableStateFlow(BillingUiState(true, null, null, null, null, null, null, "ZAR", emptyList()))
    val uiState: StateFlow<BillingUiState> = _uiState.asStateFlow()

    init {
        loadTenantInfo()
        loadPayments()
    }

    private fun loadTenantInfo() {
        viewModelScope.launch {
            observeTenant()
        }
    }

    private fun loadPayments() {
        viewModelScope.launch {
            loadPaymentHistory()
        }
    }
}
