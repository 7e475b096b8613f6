/*
 * Fetches the job for jobId from the repository and folds the outcome into the shared UI state
 * flow.
 */
package app.ui.workshop

import com.lanberio.app.data.model.WorkshopJob
import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.workshop.JobDetailViewModel
import kotlinx.coroutines.flow.update

/**
 * Loads the current job state.
 */
suspend fun JobDetailViewModel.loadJobState(): Unit {
    // Clearing error here removes a stale message while the new request runs.
    _uiState.update { it.copy(isLoading = true, error = null) }
    when (val result = this.jobRepository.getJob(jobId)) {
        is Result.Success ->
            {
                val job: WorkshopJob = result.data
                // On success the error stays null, as it was cleared above.
                _uiState.update { it.copy(isLoading = false, job = job) }

            }

        is Result.Error ->
            _uiState.update { it.copy(isLoading = false, error = result.message) }

        is Result.Loading ->
            {
            }

    }
}
