package app.ui.newinvoice

import com.lanberio.app.data.model.Invoice

/**
 * Invoice detail state; isProcessing covers payment, status change and delete alike.
 */
data class InvoiceDetailUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val invoice: Invoice? = null,
    val isProcessing: Boolean = false,
    val paymentRecorded: Boolean = false,
    val isDeleted: Boolean = false,
    val showPaymentDialog: Boolean = false,
)
