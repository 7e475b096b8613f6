/*
 * Deletes the lead with the view model's leadId through its repository, setting isDeleting while
 * the call runs and then either isDeleted or a fixed error message.
 */
package app.ui.screens

import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.leads.LeadDetailViewModel
import kotlinx.coroutines.flow.update

class DeleteLeadAction(
    val viewModel: LeadDetailViewModel,
) {

    suspend operator fun invoke() {
        viewModel._uiState.update { it.copy(isDeleting = true) }
        when (val result = viewModel.repository.deleteLead(viewModel.leadId)) {
            is Result.Success -> {
                viewModel._uiState.update { it.copy(isDeleting = false, isDeleted = true) }
            }
            is Result.Error -> {
                // The repository's own error message is not used here.
                viewModel._uiState.update { it.copy(isDeleting = false, error = "Failed to delete") }
            }
            is Result.Loading -> {}
        }
    }
}
