/*
 * Sends the given field updates for the view model's lead to the repository and reflects the
 * outcome in the UI state, with isSaving set while the call is pending.
 */
package app.ui.screens

import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.leads.LeadDetailViewModel
import kotlinx.coroutines.flow.update

class UpdateLeadAction(
    val viewModel: LeadDetailViewModel,
    val updates: Map<String, Any?>,
) {

    suspend operator fun invoke() {
        viewModel._uiState.update { it.copy(isSaving = true) }
        when (val result = viewModel.repository.updateLead(viewModel.leadId, updates)) {
            is Result.Success -> {
                viewModel._uiState.update {
                    // On success the returned lead replaces the shown one and editing ends; on
                    // error isEditing stays as it was.
                    it.copy(
                        lead = result.data,
                        isSaving = false,
                        isEditing = false,
                    )
                }
            }
            is Result.Error -> {
                viewModel._uiState.update { it.copy(isSaving = false, error = result.message) }
            }
            is Result.Loading -> {}
        }
    }
}
