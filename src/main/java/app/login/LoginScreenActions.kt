/*
 * Holds two Compose callbacks: a keyboard action that submits the login form, and a builder that
 * lays out the new-callout form's lazy list in a fixed order. Both read MutableState values when
 * invoked, so they see the current field contents.
 */
package app.login

import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import app.ui.callout.NewCalloutListItem
import app.ui.callout.NewCalloutMessage
import app.ui.callout.NewCalloutPickedPreview
import app.ui.callout.NewCalloutPickerButton
import app.ui.callout.NewCalloutSection
import app.ui.callout.NewCalloutUiState
import com.lanberio.app.ui.auth.LoginViewModel
import com.lanberio.app.ui.callouts.NewCalloutViewModel

public class LoginScreenActions(
    private val focusManager: FocusManager,
    private val target: Any,
    private val email: MutableState<String>,
    private val password: MutableState<String>,
) : (KeyboardActionScope) -> Unit {
    /**
     * Clears focus first, so focus leaves the fields even when one is blank and no login starts.
     */
    override fun invoke(p1: KeyboardActionScope) {
        focusManager.clearFocus()
        // Both fields must hold a non-whitespace character; a password of " " skips the call.
        if (email.value.isNotBlank() && password.value.isNotBlank()) {
            @Suppress("UNCHECKED_CAST")
            (target as LoginViewModel).login(
                email.value,
                password.value,
            )
        }
    }
}

/**
 * Items of the new-callout form's lazy column.
 */
public class NewCalloutListContent(
    private val uiState: MutableState<NewCalloutUiState>,
    private val viewModel: NewCalloutViewModel,
    private val pickerLauncher: c.g_2,
    private val pickedUri: MutableState<Uri?>,
) : (LazyListScope) -> Unit {
    /**
     * Items appear as: optional message, section 2, suggestions, sections 3 to 6, 8 and 9, the
     * picker button, an optional preview of the picked URI, then section 1 last.
     */
    override fun invoke(scope: LazyListScope) {
        val message = uiState.value.message
        if (message != null) {
            scope.item { NewCalloutMessage(message) }
        }
        scope.item { NewCalloutSection(viewModel, uiState, 2) }
        // Needs both the showSuggestions flag and a non-empty list.
        if (uiState.value.showSuggestions && uiState.value.suggestions.isNotEmpty()) {
            // At most five suggestions are listed
            scope.items(uiState.value.suggestions.take(5)) { suggestion ->
                NewCalloutListItem(suggestion, viewModel)
            }
        }
        scope.item { NewCalloutSection(viewModel, uiState, 3) }
        scope.item { NewCalloutSection(viewModel, uiState, 4) }
        scope.item { NewCalloutSection(viewModel, uiState, 5) }
        scope.item { NewCalloutSection(viewModel, uiState, 6) }
        scope.item { NewCalloutSection(viewModel, uiState, 8) }
        scope.item { NewCalloutSection(viewModel, uiState, 9) }
        scope.item { NewCalloutPickerButton(pickerLauncher) }
        // Read once into a local so the null check and the preview use the same value.
        val uri = pickedUri.value
        if (uri != null) {
            scope.item { NewCalloutPickedPreview(uri) }
        }
        scope.item { NewCalloutSection(viewModel, uiState, 1) }
    }
}
