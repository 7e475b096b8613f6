package app.settings.ui

import android.util.Log
import com.lanberio.app.ui.settings.BillingViewModel
import kotlinx.coroutines.flow.update

/**
 * Loads the tenant's payments; every path clears isLoading.
 */
suspend fun BillingViewModel.loadPaymentHistory() {
    try {
        val response = api.getPaymentHistory()
        val body = response.body()
        if (response.isSuccessful && body != null) {
            _uiState.update { it.copy(isLoading = false, payments = body.payments) }
        } else {
            _uiState.update { it.copy(isLoading = false, error = "Failed to load payment history") }
        }
    } catch (e: Exception) {
        Log.e("BillingVM", "Error loading payment history", e)
        _uiState.update { it.copy(isLoading = false, error = e.message ?: "Network error") }
    }
}
