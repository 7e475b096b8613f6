/*
 * Loads one invoice, picked by the "id" entry in the saved state, and publishes it with loading,
 * processing, error and dialog flags through one StateFlow. Every action runs in viewModelScope
 * and goes through the same pattern: it sets a busy flag, calls the repository, and then either
 * reloads the invoice or writes the failure message to error. Recording a payment and changing the
 * status both end in loadInvoice, and that reload is what clears isProcessing. Deleting does not
 * reload. It reports success only through isDeleted.
 */
package com.lanberio.app.ui.invoices

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanberio.app.data.repository.InvoiceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ui.newinvoice.InvoiceDetailUiState

@HiltViewModel
class InvoiceDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val invoiceRepository: InvoiceRepository,
) : ViewModel() {

    /**
     * A missing id becomes an empty string, and every repository call below is still made with it.
     */
    private val invoiceId: String = savedStateHandle["id"] ?: ""

    /**
     * Starts with isLoading set, so the first state collected already shows loading before the
     * init load runs.
     */
    private val _uiState = MutableStateFlow(InvoiceDetailUiState(isLoading = true))
    val uiState: StateFlow<InvoiceDetailUiState> = _uiState.asStateFlow()

    init { loadInvoice() }

    /**
     * Can be called again at any time, for example for a retry. On failure the invoice loaded
     * earlier stays in state and only error is updated.
     */
    fun loadInvoice() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            invoiceRepository.getInvoiceById(invoiceId)
                .onSuccess { invoice ->
                    _uiState.update {
                        // Clears any earlier error, such as one left by a failed payment, and the
                        // processing flag of a payment or status change once the invoice reloads.
                        it.copy(isLoading = false, invoice = invoice, error = null, isProcessing = false)
                    }
                }
                .onFailure { error ->
                    _uiState.update { it.copy(isLoading = false, error = error.message) }
                }
        }
    }

    fun recordPayment(amount: Double, method: String) {
        viewModelScope.launch {
            _uiState.update { it.copy(isProcessing = true) }
            invoiceRepository.recordPayment(invoiceId, amount, method)
                .onSuccess {
                    // The reload clears isProcessing.
                    _uiState.update { it.copy(paymentRecorded = true) }
                    // loadInvoice launches its own coroutine, so this one finishes without waiting
                    // for the reload.
                    loadInvoice()
                }
                .onFailure { error ->
                    _uiState.update { it.copy(isProcessing = false, error = error.message) }
                }
        }
    }

    fun updateStatus(status: String) {
        viewModelScope.launch {
            _uiState.update { it.copy(isProcessing = true) }
            // Only the status key is sent. On failure isProcessing is reset and the error is set.
            invoiceRepository.updateInvoice(invoiceId, mapOf("status" to status))
                .onSuccess { loadInvoice() }
                .onFailure { error ->
                    _uiState.update { it.copy(isProcessing = false, error = error.message) }
                }
        }
    }

    /**
     * No reload follows a delete. The screen has to react to isDeleted instead.
     */
    fun deleteInvoice() {
        viewModelScope.launch {
            _uiState.update { it.copy(isProcessing = true) }
            invoiceRepository.deleteInvoice(invoiceId)
                .onSuccess { _uiState.update { it.copy(isProcessing = false, isDeleted = true) } }
                .onFailure { error ->
                    _uiState.update { it.copy(isProcessing = false, error = error.message) }
                }
        }
    }

    /**
     * Resets paymentRecorded so a flag left by an earlier payment is not seen by the new dialog.
     * Hiding the dialog leaves that flag as it is.
     */
    fun showPaymentDialog() { _uiState.update { it.copy(showPaymentDialog = true, paymentRecorded = false) } }
    fun hidePaymentDialog() { _uiState.update { it.copy(showPaymentDialog = false) } }
}
