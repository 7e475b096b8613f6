package app.ui.content

/**
 * UI state for the new-customer screen.
 */
data class NewCustomerUiState(val isLoading: Boolean = false,
    val error: String? = null,
    val success: Boolean = false,
    val name: String = "",
    val email: String = "",
    val phone: String = "",
    val company: String = "",
    val address: String = "",
    val city: String = "",
    val notes: String = "",
    val createdId: String? = null)
