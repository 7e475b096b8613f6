/*
 * Fetches the role list through the view model's api and writes the outcome into its shared
 * _uiState. isLoading is raised first, then lowered together with either the roles or an error
 * message.
 */
package app.settings.ui

import android.util.Log
import com.lanberio.app.ui.settings.RolesViewModel
import kotlinx.coroutines.flow.update

/**
 * Loads the role list into the UI state.
 */
class LoadRolesJob(private val viewModel: RolesViewModel) {
  suspend fun run() {
    viewModel._uiState.update { it.copy(isLoading = true, error = null) }
    try {
      val response = viewModel.api.getRoles()
      if (response.isSuccessful) {
        val body = response.body()
        if (body != null) {
          viewModel._uiState.update { it.copy(isLoading = false, roles = body.roles) }
        } else {
          // A successful response with an empty body is treated like an HTTP failure, so the old
          // roles stay in place.
          viewModel._uiState.update { it.copy(isLoading = false, error = "Failed to load roles") }
        }
      } else {
        viewModel._uiState.update { it.copy(isLoading = false, error = "Failed to load roles") }
      }
    } catch (e: Exception) {
      Log.e("RolesVM", "Error loading roles", e)
      viewModel._uiState.update { it.copy(isLoading = false, error = e.message ?: "Network error") }
    }
  }
}
