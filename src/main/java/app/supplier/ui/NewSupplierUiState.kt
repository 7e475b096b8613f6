/*
 * Holds the form text plus submit status; createdId defaults to null and submitSupplier sets it on
 * success.
 */
package app.supplier.ui

data class NewSupplierUiState(
    val isLoading: Boolean,
    val error: String?,
    val success: Boolean,
    val name: String,
    val contactPerson: String,
    val email: String,
    val phone: String,
    val address: String,
    val city: String,
    val notes: String,
    val createdId: String? = null,
)
