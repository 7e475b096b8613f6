/*
 * One immutable roles-screen snapshot, which the load, save and user-observing jobs replace
 * through copy.
 */
package app.settings.ui

import com.lanberio.app.data.model.RolePermission

data class RolesUiState(
  val isLoading: Boolean,
  val isSaving: Boolean,
  val error: String?,
  val successMessage: String?,
  val roles: List<RolePermission>,
  val editingRole: String?,
  val editingPermissions: Set<String>,
  val userRole: String?,
)
