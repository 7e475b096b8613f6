/*
 * Loads the lead with the view model's leadId and writes it, or the repository's error message,
 * into the shared UI state, clearing isLoading either way.
 */
package app.ui.screens

import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.leads.LeadDetailViewModel
import kotlinx.coroutines.flow.update

class LoadLeadAction(
    val viewModel: LeadDetailViewModel,
) {

    suspend operator fun invoke() {
        // Any earlier error is cleared before the request starts.
        viewModel._uiState.update { it.copy(isLoading = true, error = null) }
        when (val result = viewModel.repository.getLead(viewModel.leadId)) {
            is Result.Success -> {
                viewModel._uiState.update { it.copy(isLoading = false, lead = result.data) }
            }
            is Result.Error -> {
                viewModel._uiState.update { it.copy(isLoading = false, error = result.message) }
            }
            is Result.Loading -> {}
        }
    }
}
