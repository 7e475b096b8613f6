/*
 * Turns a new-lead form snapshot into a field map and submits it through the view model's
 * repository, mirroring progress in the view model's UI state. Invoking first sets loading and
 * clears any error, then builds the map, awaits createLead, and records either success with the
 * new id or a fixed error message.
 */
package app.ui.screens

import com.lanberio.app.data.repository.LeadRepository
import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.leads.NewLeadViewModel
import kotlinx.coroutines.flow.update

class SubmitLeadAction(
    private val model: NewLeadViewModel,
    private val formState: NewLeadUiState
) {
    suspend operator fun invoke() {
        model._uiState.update { it.copy(isLoading = true, error = null) }

        // Blank text fields are left out of the map rather than sent empty, while priority is
        // always included.
        val fields = mutableMapOf<String, Any?>()
        if (formState.businessName.isNotBlank()) fields["businessName"] = formState.businessName
        if (formState.contactName.isNotBlank()) fields["contactName"] = formState.contactName
        if (formState.email.isNotBlank()) fields["email"] = formState.email
        if (formState.phone.isNotBlank()) fields["phone"] = formState.phone
        if (formState.businessType.isNotBlank()) fields["businessType"] = formState.businessType
        if (formState.source.isNotBlank()) fields["source"] = formState.source
        fields["priority"] = formState.priority
        if (formState.notes.isNotBlank()) fields["notes"] = formState.notes
        if (formState.estimatedValue.isNotBlank()) {
            // Only a value that parses as a number is sent.
            formState.estimatedValue.toDoubleOrNull()?.let { fields["estimatedValue"] = it }
        }

        val repository: LeadRepository = model.repository
        // A Loading result leaves isLoading true, since nothing resets it.
        when (val result = repository.createLead(fields)) {
            is Result.Success -> model._uiState.update { it.copy(isLoading = false, success = true, createdId = result.data.id) }
            is Result.Error -> model._uiState.update {
                it.copy(isLoading = false, error = "Failed to create lead")
            }
            is Result.Loading -> {}
        }
    }
}
