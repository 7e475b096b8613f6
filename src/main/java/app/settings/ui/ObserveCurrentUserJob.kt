/*
 * Copies each user emitted by authRepository into the UI state's userRole; a null user clears it.
 */
package app.settings.ui

import com.lanberio.app.ui.settings.RolesViewModel
import kotlinx.coroutines.flow.update

class ObserveCurrentUserJob(
  private val viewModel: RolesViewModel,
) {
  suspend fun run() {
    viewModel.authRepository.getCurrentUser().collect { user ->
      viewModel._uiState.update { it.copy(userRole = user?.role) }
    }
  }
}
