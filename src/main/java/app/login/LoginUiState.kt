package app.login

/**
 * UI-layer state for the login screen.
 */
public data class LoginUiState(
    val isLoading: Boolean,
    val error: String?,
    val googleClientId: String?,
)
