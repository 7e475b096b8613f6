/*
 * Ends the session by delegating to the repository's logout, without touching UI state.
 */
package app.login

import com.lanberio.app.ui.auth.LoginViewModel

public suspend fun LoginViewModel.logout() {
    authRepository.logout()
}
