/*
 * Submits the new-job form. It marks the form as loading and builds a request map from one
 * snapshot of the state. It then sends the map through repository.createJob and writes either
 * success with the new job's id, or the error text, back into the same state flow.
 */
package app.ui.workshop

import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.workshop.NewJobViewModel
import java.util.LinkedHashMap
import kotlinx.coroutines.flow.update

suspend fun CreateJobCoroutine(viewModel: NewJobViewModel) {
    viewModel._uiState.update { it.copy(isLoading = true, error = null) }
    // The state is read after the loading update, so the snapshot already has its error cleared.
    // Edits made after this read are not sent.
    val state = viewModel._uiState.value
    // Blank optional fields are left out of the request; priority and status are always sent.
    val data = LinkedHashMap<String, String>()
    // LinkedHashMap keeps insertion order, so the fields go out in the order they are written
    // here.
    if (state.customerId.isNotBlank()) data["customerId"] = state.customerId
    if (state.deviceType.isNotBlank()) data["deviceType"] = state.deviceType
    if (state.deviceBrand.isNotBlank()) data["deviceBrand"] = state.deviceBrand
    if (state.deviceModel.isNotBlank()) data["deviceModel"] = state.deviceModel
    if (state.serialNumber.isNotBlank()) data["serialNumber"] = state.serialNumber
    if (state.problemDescription.isNotBlank()) data["problemDescription"] = state.problemDescription
    data["priority"] = state.priority
    data["status"] = state.status
    when (val result = viewModel.repository.createJob(data)) {
        is Result.Success -> viewModel._uiState.update { it.copy(isLoading = false, success = true, createdJobId = result.data.id) }
        is Result.Error -> viewModel._uiState.update { it.copy(isLoading = false, error = result.message) }
        is Result.Loading -> {}
    }
}
