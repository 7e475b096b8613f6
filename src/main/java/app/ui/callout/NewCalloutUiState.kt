/*
 * Holds the fields of a new-callout form along with its customer search, loading, error and
 * success flags.
 */
package app.ui.callout

/**
 * Only createdId has a default value, so every other field must be supplied when an instance is
 * built.
 */
data class NewCalloutUiState(
    val isLoading: Boolean,
    val error: String?,
    val success: Boolean,
    val customerId: String,
    val customerName: String,
    val customerSearch: String,
    val customerResults: List<Any>,
    val isSearchingCustomers: Boolean,
    val showCustomerPicker: Boolean,
    val siteAddress: String,
    val siteCity: String,
    val scheduledDate: String,
    val scheduledTime: String,
    val problemDescription: String,
    val priority: String,
    val status: String,
    val createdId: String? = null
)
