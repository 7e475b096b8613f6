/*
 * Holds the whole security settings screen as one immutable value. The view-model extension
 * functions replace it through copy(), so each field keeps its value until a copy names it.
 */
package app.settings.ui

/**
 * Each is... flag marks a request in flight. verify2FA clears twoFactorSecret and twoFactorQrCode
 * once verification succeeds, and setup2FA fills them.
 */
data class SecurityUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val successMessage: String? = null,
    val lastLoginAt: String? = null,
    val accountCreated: String? = null,
    val twoFactorEnabled: Boolean = false,
    val currentPassword: String = "",
    val newPassword: String = "",
    val confirmPassword: String = "",
    val isChangingPassword: Boolean = false,
    val is2FASetupLoading: Boolean = false,
    val twoFactorSecret: String? = null,
    val twoFactorQrCode: String? = null,
    val verificationCode: String = "",
    val isVerifying2FA: Boolean = false,
    val show2FASetup: Boolean = false,
    val disablePassword: String = "",
    val isDisabling2FA: Boolean = false,
    val showDisable2FA: Boolean = false,
    val isRevokingSessions: Boolean = false,
    val showDeleteAccount: Boolean = false,
    val deletePassword: String = "",
    val deleteConfirmPhrase: String = "",
    val isDeletingAccount: Boolean = false,
)
