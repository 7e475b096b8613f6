/*
 * Deletes the shown job through jobRepository and records the outcome in the detail state, keeping
 * isDeleting set while the call runs.
 */
package app.ui.workshop

import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.workshop.JobDetailViewModel
import kotlinx.coroutines.flow.update

/**
 * Only Success sets deleted; on Error the job stays shown with the message.
 */
suspend fun DeleteJobCoroutine(viewModel: JobDetailViewModel) {
    viewModel._uiState.update { it.copy(isDeleting = true) }
    // Both outcomes clear isDeleting. An error message replaces any earlier one.
    when (val result = viewModel.jobRepository.deleteJob(viewModel.jobId)) {
        is Result.Success -> viewModel._uiState.update { it.copy(isDeleting = false, deleted = true) }
        is Result.Error -> viewModel._uiState.update { it.copy(isDeleting = false, error = result.message) }
        is Result.Loading -> {}
    }
}
