package home

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The signed-in shell; [onLogout] returns to the login form. */
@Composable
fun HomeScreen(onLogout: () -> Unit) {
    Scaffold { padding -> Text("Home", Modifier.padding(padding)) }
}
