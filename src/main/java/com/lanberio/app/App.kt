/*
 * Hosts the whole UI inside AppTheme. It shows the report left by the previous crash and passes
 * each auth deep link to DeepLinkHandler. It then chooses between the login form and the home
 * screen from LoginViewModel.isLoggedIn. The deep link arrives as a StateFlow, so a new link
 * reaches this composition without recreating it. Until isLoggedIn first emits, only the crash
 * dialog can appear.
 */
package com.lanberio.app

import android.net.Uri
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.di.CrashLogAction
import app.di.DeepLinkHandler
import app.di.NotificationNavTarget
import app.di.PermissionRequester
import app.di.TextButtonContent
import app.ui.screens.ActionInvoker
import com.lanberio.app.ui.auth.LoginViewModel
import home.HomeScreen
import kotlinx.coroutines.flow.MutableStateFlow
import login.LoginForm
import theme.AppTheme

/**
 * The activity's content: the theme, the previous crash report, auth deep links, and the login
 * gate that shows the login form or, once signed in, the home screen.
 */
@Composable
fun App(
    deepLinkUri: MutableStateFlow<Uri?>,
    notificationNavTarget: MutableStateFlow<NotificationNavTarget?>,
) {
    // This must be hosted by MainActivity; in any other context the cast throws.
    val activity = LocalContext.current as MainActivity
    AppTheme {
        // Passing the activity as owner scopes the view model to the activity. The same instance
        // then serves every recomposition and survives configuration changes.
        val loginViewModel: LoginViewModel = hiltViewModel(activity)
        // The initial null matches no screen in the when below, so neither form nor home shows
        // until the first value arrives.
        val isLoggedIn by loginViewModel.isLoggedIn.collectAsState(initial = null)
        val uri = deepLinkUri.collectAsState()
        // Read from disk on first composition only; null when the last run did not crash.
        val crashText = remember {
            mutableStateOf(LanberioApp.getCrashLogFile(activity.application).takeIf { it.exists() }?.readText())
        }
        // The dialog shows while crashText holds text and goes away once it is set to null.
        if (crashText.value != null) {
            PreviousCrashReport(activity, crashText)
        }
        // Keyed on the URI value, so the handler runs on first composition and again for each new
        // link. A StateFlow does not re-emit an equal value, so the same URI twice in a row runs
        // it once.
        LaunchedEffect(uri.value) {
            DeepLinkHandler(uri, loginViewModel, activity).handle()
        }
        when (isLoggedIn) {
            false -> LoginForm(loginViewModel)
            true -> {
                // Runs once each time the signed-in branch enters composition, so signing out and
                // back in runs the requests again.
                LaunchedEffect(Unit) { PermissionRequester(activity).run() }
                // remember, keyed on both objects, keeps one onLogout instance across
                // recompositions, so HomeScreen gets the same callback each time.
                HomeScreen(onLogout = remember(loginViewModel, activity) { ActionInvoker(17, loginViewModel, activity) })
            }
            null -> Unit
        }
    }
}

/** The report of the last crash: Dismiss deletes the log, Copy puts it on the clipboard. */
@Composable
private fun PreviousCrashReport(activity: MainActivity, crashText: MutableState<String?>) {
    // Each slot gets its own CrashLogAction, told apart only by the number passed. The log text is
    // 11 sp and scrolls, so a long trace fits in the dialog.
    AlertDialog(
        onDismissRequest = CrashLogAction(activity, crashText, 0),
        confirmButton = { TextButton(CrashLogAction(activity, crashText, 1), content = TextButtonContent.dismissButton) },
        dismissButton = { TextButton(CrashLogAction(activity, crashText, 2), content = TextButtonContent.copyButton) },
        title = { Text("Previous Crash Report") },
        text = { Text(crashText.value.orEmpty(), Modifier.verticalScroll(rememberScrollState()), fontSize = 11.sp) },
    )
}
