/*
 * Immutable snapshot of the new-lead form: status flags, an optional error, each field as text,
 * and a createdId that defaults to null.
 */
package app.ui.screens

data class NewLeadUiState(
    val isLoading: Boolean,
    val error: String?,
    val success: Boolean,
    val businessName: String,
    val contactName: String,
    val email: String,
    val phone: String,
    val businessType: String,
    val source: String,
    val priority: String,
    val notes: String,
    val estimatedValue: String,
    val createdId: String? = null,
)
