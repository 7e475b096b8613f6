package app.login

import androidx.compose.runtime.MutableState
import com.lanberio.app.ui.auth.LoginViewModel

/**
 * A generic `(String) -> Unit` callback for text-field `onValueChange`.
 * Sets the target [MutableState] and clears any login error.
 */
public class LoginFieldCallback(
    private val target: Any,
    private val viewModel: LoginViewModel,
) : (String) -> Unit {
    /**
     * The cast fails at runtime if target is anything other than a MutableState of String.
     */
    override fun invoke(value: String) {
        // target is always a MutableState<String> — assigned from the call site
        @Suppress("UNCHECKED_CAST")
        (target as MutableState<String>).value = value
        // Clearing the error on each keystroke hides a stale message once the user edits a field.
        viewModel.clearError()
    }
}
