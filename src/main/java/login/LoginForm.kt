/*
 * Renders the sign-in form. Email and password live in remembered local state, and each edit goes
 * through LoginFieldCallback together with the view model. The view model's uiState flow is
 * collected as state and supplies the loading flag and the error text. The Sign In button runs an
 * action built from both fields and the view model. The Google button runs one that also takes the
 * collected state holder and the context. Results reach the form only through new uiState
 * emissions.
 */
package login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.login.GoogleSignInButton.Content
import app.login.LoginFieldCallback
import app.login.LoginUiState
import app.ptt.ViewModelActionLambda
import com.lanberio.app.ui.auth.LoginViewModel
import theme.AppColors

/** Email and password sign-in, with Google sign-in below; errors come from [viewModel]. */
@Composable
fun LoginForm(viewModel: LoginViewModel) {
    // The holder is kept alongside its delegated value because the Google action below needs the
    // holder itself, not a snapshot.
    val uiStateHolder = viewModel.uiState.collectAsState()
    val uiState by uiStateHolder
    val context = LocalContext.current
    // remember keeps the typed text across recompositions, but both fields start empty whenever
    // the form enters composition again.
    val email = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("LANBERIO", style = MaterialTheme.typography.headlineMedium, fontWeight = FontWeight.Bold, color = AppColors.Primary)
        Text("Sign in to your account")
        Spacer(Modifier.height(24.dp))
        OutlinedTextField(
            email.value, LoginFieldCallback(email, viewModel), Modifier.fillMaxWidth(),
            label = { Text("Email") }, singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
        )
        OutlinedTextField(
            password.value, LoginFieldCallback(password, viewModel), Modifier.fillMaxWidth(),
            label = { Text("Password") }, singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
        )
        // The error is shown only while uiState carries one, between the password field and the
        // button.
        uiState.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        Spacer(Modifier.height(16.dp))
        // The button is enabled only when no request is in flight and both fields hold
        // non-whitespace text. For example, a password of three spaces keeps it disabled, and
        // LoginTest checks this through the Disabled semantics.
        Button(
            { ViewModelActionLambda(2, email, viewModel, password).invoke() },
            Modifier.fillMaxWidth(),
            enabled = !uiState.isLoading && email.value.isNotBlank() && password.value.isNotBlank(),
        ) {
            // While loading, the spinner replaces the label, so the Sign In text disappears from
            // the screen until the request ends.
            if (uiState.isLoading) CircularProgressIndicator(Modifier.size(20.dp)) else Text("Sign In")
        }
        // collectAsState's holder is a MutableState underneath; the Google action reads the client id from it.
        @Suppress("UNCHECKED_CAST")
        val google = ViewModelActionLambda(3, uiStateHolder as MutableState<LoginUiState>, context, viewModel)
        OutlinedButton({ google.invoke() }, Modifier.fillMaxWidth()) { Content() }
    }
}
