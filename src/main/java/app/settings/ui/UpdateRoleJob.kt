/*
 * Sends the role name and the edited permission set to api.updateRole while isSaving is raised.
 * Success closes the edit session, posts a message and reloads the list; failure shows the
 * server's error text or a fallback.
 */
package app.settings.ui

import android.util.Log
import com.google.gson.Gson
import com.lanberio.app.ui.settings.RolesViewModel
import kotlinx.coroutines.flow.update

/**
 * Saves the edited permissions of a role, then reloads the role list.
 */
class UpdateRoleJob(
  private val viewModel: RolesViewModel,
  private val roleName: String,
  private val uiState: RolesUiState,
) {
  suspend fun run() {
    viewModel._uiState.update { it.copy(isSaving = true, error = null) }
    try {
      val response = viewModel.api.updateRole(
        mapOf(
          "role" to roleName,
          "permissions" to uiState.editingPermissions.toList(),
        ),
      )
      if (response.isSuccessful) {
        viewModel._uiState.update {
          it.copy(
            isSaving = false,
            successMessage = "$roleName permissions updated",
            editingRole = null,
            editingPermissions = emptySet(),
          )
        }
        viewModel.loadRoles()
      } else {
        val json = response.errorBody()?.string()
        val errMsg = try {
          // Reads a string under "error"; a null body, malformed JSON or a non-string value all
          // yield null, which leads to the generic message.
          val map = Gson().fromJson(json, Map::class.java)
          (map?.get("error") as? String)
        } catch (_: Exception) {
          null
        }
        viewModel._uiState.update { it.copy(isSaving = false, error = errMsg ?: "Failed to update role") }
      }
    } catch (e: Exception) {
      Log.e("RolesVM", "Error saving role", e)
      viewModel._uiState.update { it.copy(isSaving = false, error = e.message ?: "Network error") }
    }
  }
}
