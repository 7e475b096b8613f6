package com.lanberio.app

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.di.BaseHiltActivity
import app.di.NotificationNavTarget
import app.di.PushNotificationRegister
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import app.push.PushNotificationManager

@AndroidEntryPoint
class MainActivity : BaseHiltActivity() {

    @Inject
    lateinit var pushNotificationManager: PushNotificationManager

    /**
     * Registered at construction, as the activity result API requires before the activity is
     * started; results are only logged.
     */
    val permissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { results ->
        results.forEach { (permission, granted) ->
            Log.d("MainActivity", "Permission $permission granted: $granted")
        }
    }

    /** Deep link URI received from a lanberio://auth intent */
    val deepLinkUri = MutableStateFlow<Uri?>(null)

    /** Notification navigation target (type + ID) from a notification tap */
    val notificationNavTarget = MutableStateFlow<NotificationNavTarget?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate so the splash theme is applied before the first frame.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // Capture deep link from initial launch intent
        intent?.data?.let { uri ->
            if (uri.scheme == "lanberio" && uri.host == "auth") {
                Log.d("MainActivity", "Deep link received on launch: $uri")
                deepLinkUri.value = uri
            }
        }

        // Capture push notification navigation from initial launch
        handleNotificationIntent(intent)

        setContent {
            App(
                deepLinkUri = deepLinkUri,
                notificationNavTarget = notificationNavTarget
            )
        }
    }

    /**
     * The activity is reused for new intents here, so links and notification taps arriving while
     * it runs are routed through the same flows.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.data?.let { uri ->
            if (uri.scheme == "lanberio" && uri.host == "auth") {
                Log.d("MainActivity", "Deep link received via onNewIntent: $uri")
                deepLinkUri.value = uri
            }
        }
        handleNotificationIntent(intent)
    }

    /** Unregisters this device's push token; logging out runs it before the store is cleared. */
    suspend fun clearSession() = PushNotificationRegister(this).run()

    /**
     * Extract navigation target from a notification tap intent.
     * Sets [notificationNavTarget] from the intent's extras.
     */
    private fun handleNotificationIntent(intent: Intent?) {
        // A targetId without navigateTo is ignored; targetId may be null when navigateTo is
        // present.
        val navigateTo = intent?.getStringExtra("navigateTo")
        val targetId = intent?.getStringExtra("targetId")
        if (navigateTo != null) {
            Log.d("MainActivity", "Notification navigation: type=$navigateTo, id=$targetId")
            notificationNavTarget.value = NotificationNavTarget(navigateTo, targetId)
            // Clear the extras once handled
            intent?.removeExtra("navigateTo")
            intent?.removeExtra("targetId")
        }
    }
}
