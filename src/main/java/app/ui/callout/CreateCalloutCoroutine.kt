/*
 * Submits the new-callout form by marking the state as loading and clearing any error, building a
 * field map from the current state, calling the repository, and recording either the created id or
 * a fixed error message.
 */
package app.ui.callout

import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.callouts.NewCalloutViewModel
import java.util.LinkedHashMap
import kotlinx.coroutines.flow.update

suspend fun CreateCalloutCoroutine(viewModel: NewCalloutViewModel) {
    viewModel._uiState.update { it.copy(isLoading = true, error = null) }
    // The state is read after the loading update, so the map holds whatever the form contained at
    // that moment.
    val state = viewModel._uiState.value
    // Blank optional fields are left out of the request
    val data = LinkedHashMap<String, String>()
    if (state.customerId.isNotBlank()) data["customerId"] = state.customerId
    if (state.siteAddress.isNotBlank()) data["siteAddress"] = state.siteAddress
    if (state.siteCity.isNotBlank()) data["siteCity"] = state.siteCity
    if (state.scheduledDate.isNotBlank()) data["scheduledDate"] = state.scheduledDate
    if (state.scheduledTime.isNotBlank()) data["scheduledTime"] = state.scheduledTime
    if (state.problemDescription.isNotBlank()) data["problemDescription"] = state.problemDescription
    // Priority and status are always sent, even when blank.
    data["priority"] = state.priority
    data["status"] = state.status
    val result = viewModel.repository.createCallout(data)
    // A Loading result changes nothing, which leaves isLoading true.
    when (result) {
        is Result.Success -> viewModel._uiState.update { it.copy(isLoading = false, success = true, createdId = result.data.id) }
        is Result.Error -> viewModel._uiState.update { it.copy(isLoading = false, error = "Failed to create callout") }
        is Result.Loading -> { /* Already in loading state */ }
    }
}
