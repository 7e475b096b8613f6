/*
 * Changes only the job's status by sending a one-entry map through the same repository update
 * call, with statusUpdating marking the request.
 */
package app.ui.workshop

import com.lanberio.app.data.model.WorkshopJob
import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.workshop.JobDetailViewModel
import kotlinx.coroutines.flow.update

/**
 * Updates the job status.
 */
suspend fun JobDetailViewModel.updateJobStatus(status: String): Unit {
    _uiState.update { it.copy(statusUpdating = true) }
    when (val result = this@updateJobStatus.jobRepository.updateJob(jobId, mapOf("status" to status))) {
        is Result.Success ->
            {
                val job: WorkshopJob = result.data
                // As with a general save, success also sets isEditing to false.
                _uiState.update { it.copy(job = job, isEditing = false, statusUpdating = false) }

            }

        is Result.Error ->
            _uiState.update { it.copy(error = result.message, statusUpdating = false) }

        is Result.Loading ->
            {
            }

    }
}
