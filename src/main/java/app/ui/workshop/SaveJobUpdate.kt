/*
 * Sends a map of field updates for jobId to the repository and writes the outcome into the UI
 * state, with isSaving set around the request.
 */
package app.ui.workshop

import com.lanberio.app.data.model.WorkshopJob
import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.workshop.JobDetailViewModel
import kotlinx.coroutines.flow.update

/**
 * Generic update save.
 */
suspend fun JobDetailViewModel.saveJobUpdate(updates: Map<String, Any>): Unit {
    _uiState.update { it.copy(isSaving = true) }
    when (val result = this@saveJobUpdate.jobRepository.updateJob(jobId, updates)) {
        is Result.Success ->
            {
                val job: WorkshopJob = result.data
                // The returned job replaces the shown one and editing mode ends; on error the job
                // and the editing flag stay as they were.
                _uiState.update { it.copy(job = job, isEditing = false, isSaving = false) }

            }

        is Result.Error ->
            _uiState.update { it.copy(error = result.message, isSaving = false) }

        is Result.Loading ->
            {
            }

    }
}
