/*
 * Builds the login screen as a two-argument function, with the branch chosen by kind. Kind 0 gets
 * a LoginViewModel from the ViewModelStoreOwner and shows an AlertDialog while crash_log.txt in
 * the app files directory has content. It then runs a deep-link block keyed on the activity's
 * deepLinkUri and shows LoginForm, HomeScreen or nothing, depending on isLoggedIn. Any other kind
 * wraps a new kind-0 LoginScreen in AppTheme. Values built here come from composer.G() and are
 * rebuilt and handed to composer.a0 only when G() returns the sentinel L.l_2.a or a key check
 * returns true.
 */
package app.di

import L.W_2
import L.e0_2

import android.net.Uri

import androidx.compose.material3.AndroidAlertDialog_androidKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory

import com.lanberio.app.MainActivity
import com.lanberio.app.ui.auth.LoginViewModel

import home.HomeScreen
import login.LoginForm
import shared.CapturedAction
import shared.StateContent
import theme.AppTheme

import java.io.File

class LoginScreen(
    @JvmField val activity: MainActivity,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {

    /**
     * o must be an L.q_2 (or L.m_2 for the non-zero kinds) and o1 a Number, or the casts throw
     * ClassCastException.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = o as L.q_2
                val parameter = (o1 as Number).toInt()

                // The body is skipped only when the low two bits of parameter equal 2 and
                // composer.x() is true; for example 6 and 3 is 2, so the skip is possible, while 7
                // and 3 is 3, so the body always runs.
                if ((parameter and 3) == 2 && composer.x()) {
                    composer.K()
                    return Unit
                }
                composer.R(1890788296)
                val viewModelStoreOwner = checkNotNull(t1.b_2.a(composer)) {
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                }
                val factory = h1.g_2.y(viewModelStoreOwner, composer)
                composer.R(1729797275)
                // An owner that implements HasDefaultViewModelProviderFactory supplies its own
                // creation extras; any other owner falls back to s1.a_2.b.
                val extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                    viewModelStoreOwner.getDefaultViewModelCreationExtras()
                } else {
                    s1.a_2.b
                }
                val viewModel = h.d_2.G(LoginViewModel::class.java, viewModelStoreOwner, factory, extras, composer)
                composer.p(false)
                composer.p(false)
                val loginViewModel = viewModel as LoginViewModel

                // Read later as a Boolean?, so its three states map to three distinct branches.
                val isLoggedIn = L.d_2.v(loginViewModel.isLoggedIn, null, null, composer, 48, 2)

                val deepLinkUri = L.d_2.w(activity.deepLinkUri, composer)

                composer.Q(319855323)

                // The crash log is read only when G() returns the sentinel; otherwise the stored
                // object is used as is and the file is not read again.
                var cached = composer.G()
                val result = L.l_2.a
                if (cached === result) {
                    val logFile = File(activity.getApplication().filesDir, "crash_log.txt")
                    val crashContent = if (logFile.exists()) {
                        // use closes the reader even if readText throws, and the charset is
                        // j3.a_2.a.
                        val readText = logFile.reader(j3.a_2.a).use { it.readText() }
                        readText
                    } else {
                        null
                    }
                    cached = L.d_2.N(crashContent, W_2.h)
                    composer.a0(cached)
                }
                val crashText = cached as e0_2

                composer.p(false)

                composer.Q(319860531)

                // A missing log file leaves the value null, so no dialog is shown.
                if ((crashText.getValue() as String?) != null) {
                    composer.Q(319862240)

                    val activityChanged = composer.h(activity)

                    var cachedDismiss = composer.G()
                    // The dismiss action is rebuilt when composer.h(activity) returns true or the
                    // slot still holds the sentinel.
                    if (activityChanged || cachedDismiss === result) {
                        cachedDismiss = CrashDialogAction(activity, crashText, 0)
                        composer.a0(cachedDismiss)
                    }
                    val onDismissRequest = cachedDismiss as () -> Unit

                    composer.p(false)
                    // The CrashDialogButton kinds 0 and 1 fill the two button slots, and
                    // StateContent kind 19 renders crashText; the buttons and the dismiss action
                    // all receive crashText.
                    AndroidAlertDialog_androidKt.AlertDialog_Oix01E0(
                        onDismissRequest,
                        T.i_2.b(-1463857175, CrashDialogButton(activity, crashText, 0), composer),
                        null,
                        T.i_2.b(-1179871637, CrashDialogButton(activity, crashText, 1), composer),
                        null,
                        MainComposables.crashDialogTitle,
                        T.i_2.b(1393590318, StateContent(crashText, 19), composer),
                        null,
                        0L,
                        0L,
                        0L,
                        0L,
                        0f,
                        null,
                        composer,
                        1772592,
                        0,
                        16276,
                    )
                }

                composer.p(false)

                val latestDeepLinkUri = deepLinkUri.getValue() as Uri?
                composer.Q(319915212)

                // Kotlin's or does not short-circuit, so all three composer checks run on every
                // pass, even after one returns true.
                val callback = composer.f(deepLinkUri) or
                        composer.h(loginViewModel) or
                        composer.h(activity)

                var cachedDeepLinkEffect = composer.G()
                if (callback || cachedDeepLinkEffect === result) {
                    cachedDeepLinkEffect = DeepLinkEffect(deepLinkUri, loginViewModel, activity, null)
                    composer.a0(cachedDeepLinkEffect)
                }
                val deepLinkBlock = cachedDeepLinkEffect as (Any?, Any?) -> Any?
                composer.p(false)
                // The current Uri goes in alongside the block and may be null.
                L.d_2.f(composer, deepLinkBlock, latestDeepLinkUri)
                val label = isLoggedIn.getValue() as Boolean?
                if (label == null) {
                    composer.Q(1328567428)
                    // A null login state emits only the matched Q/p pair and renders nothing.
                    composer.p(false)
                } else if (label == false) {
                    composer.Q(319953824)
                    LoginForm(loginViewModel, composer, 0)
                    composer.p(false)
                } else if (label == true) {
                    composer.Q(1328751041)

                    composer.Q(319961391)
                    val application = composer.h(activity)
                    var cachedLoggedInEffect = composer.G()
                    if (application || cachedLoggedInEffect === result) {
                        cachedLoggedInEffect = LoggedInEffect(activity, null)
                        composer.a0(cachedLoggedInEffect)
                    }
                    val loggedInBlock = cachedLoggedInEffect as (Any?, Any?) -> Any?
                    composer.p(false)
                    L.d_2.f(composer, loggedInBlock, Unit)
                    composer.Q(320000513)
                    val destinationChangedListener = composer.h(activity) or
                            composer.h(loginViewModel)
                    var cachedAction = composer.G()
                    if (destinationChangedListener || cachedAction === result) {
                        // CapturedAction kind 17 carries the view model and activity into the
                        // callback that HomeScreen receives.
                        cachedAction = CapturedAction(17, loginViewModel, activity)
                        composer.a0(cachedAction)
                    }
                    val destinationChangedListener_2 = cachedAction as () -> Unit
                    composer.p(false)
                    HomeScreen(destinationChangedListener_2, composer, 0)
                    composer.p(false)
                } else {
                    composer.Q(319951946)
                    composer.p(false)
                    throw B0.e_2()
                }
                return Unit
            }
            else -> {
                // The skip check below casts this L.m_2 to L.q_2, so a composer that is not an
                // L.q_2 throws here.
                val composer = o as L.m_2
                val parameter = (o1 as Number).toInt()

                if ((parameter and 3) == 2 && (composer as L.q_2).x()) {
                    (composer as L.q_2).K()
                } else {
                    // A fresh kind-0 LoginScreen for the same activity becomes the content passed
                    // to AppTheme.
                    AppTheme(
                        T.i_2.b(-531540708, LoginScreen(activity, 0), composer),
                        composer,
                        6,
                    )
                }
                return Unit
            }
        }
    }
}
