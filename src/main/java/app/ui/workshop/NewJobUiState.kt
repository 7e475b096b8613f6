package app.ui.workshop

/**
 * All fields but createdJobId (set once the job exists) are required. Change a single field with copy().
 */
data class NewJobUiState(
    val isLoading: Boolean,
    val error: String?,
    val success: Boolean,
    val customerId: String,
    val customerName: String,
    val customerSearch: String,
    val customerResults: List<com.lanberio.app.data.model.Customer>,
    val showCustomerPicker: Boolean,
    val isSearchingCustomers: Boolean,
    val deviceType: String,
    val deviceBrand: String,
    val deviceModel: String,
    val serialNumber: String,
    val problemDescription: String,
    val priority: String,
    val status: String,
    val createdJobId: String? = null,
)
