/*
 * Sets up the application process. Hilt builds the object graph, and Coil gets an image loader
 * that shares the injected OkHttpClient. onCreate registers six notification channels and then
 * installs a process-wide crash handler. That handler writes the failing thread and stack trace to
 * a file under filesDir, then passes the exception on to the handler that was installed before it.
 * getCrashLogFile resolves that same file for later reading.
 */
package com.lanberio.app

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.util.Log
import coil.ImageLoader
import coil.ImageLoaderFactory
import dagger.hilt.android.HiltAndroidApp
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import javax.inject.Inject
import okhttp3.OkHttpClient

@HiltAndroidApp
class LanberioApp : Hilt_LanberioApp(), ImageLoaderFactory {

    @Inject
    lateinit var okHttpClient: OkHttpClient

    /**
     * Coil calls this lazily on the first image load. It uses okHttpClient, which Hilt fills in
     * during super.onCreate, so an image request made before that point would hit an uninitialized
     * lateinit property.
     */
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .okHttpClient(okHttpClient)
            .crossfade(true)
            .build()
    }

    override fun onCreate() {
        super.onCreate()

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val soundUri = android.media.RingtoneManager.getDefaultUri(android.media.RingtoneManager.TYPE_NOTIFICATION)
        val audioAttributes = android.media.AudioAttributes.Builder()
            .setContentType(android.media.AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(android.media.AudioAttributes.USAGE_NOTIFICATION)
            .build()

        // Re-creating a channel whose id already exists updates its name and description, but the
        // system keeps its existing importance and sound, so changes to those settings here reach
        // only newly created channels.
        val channels = listOf(
            NotificationChannel("lanberio_general", "General", NotificationManager.IMPORTANCE_DEFAULT).apply {
                description = "General LANBERIO notifications"
                setSound(soundUri, audioAttributes)
            },
            NotificationChannel("lanberio_chat", "Chat Messages", NotificationManager.IMPORTANCE_HIGH).apply {
                description = "Team chat messages and mentions"
                setSound(soundUri, audioAttributes)
                enableVibration(true)
            },
            NotificationChannel("lanberio_callouts", "Callouts", NotificationManager.IMPORTANCE_HIGH).apply {
                description = "New callouts and field service updates"
                setSound(soundUri, audioAttributes)
                enableVibration(true)
            },
            NotificationChannel("lanberio_workshop", "Workshop", NotificationManager.IMPORTANCE_DEFAULT).apply {
                description = "Workshop job updates and assignments"
                setSound(soundUri, audioAttributes)
            },
            NotificationChannel("lanberio_invoices", "Invoices", NotificationManager.IMPORTANCE_DEFAULT).apply {
                description = "Invoice and payment notifications"
                setSound(soundUri, audioAttributes)
            },
            NotificationChannel("lanberio_ptt", "Push-to-Talk", NotificationManager.IMPORTANCE_LOW).apply {
                description = "Active walkie-talkie session"
                setSound(null, null) // No sound
            }
        )

        channels.forEach { notificationManager.createNotificationChannel(it) }

        // Global crash handler: writes the exception to a log file
        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        // The handler runs on the crashing thread. previousHandler is saved first and called last,
        // so whatever it does with the exception still happens after the log is written; if it is
        // null, nothing further runs.
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            Log.e("LANBERIO", "Uncaught exception on thread ${thread.name}", throwable)
            // Any failure while formatting or writing the log is caught and logged here, so it
            // cannot stop the hand-off to the previous handler.
            try {
                val sw = StringWriter()
                // Printing into a StringWriter turns the full trace, including any "Caused by"
                // sections, into text for the log body.
                throwable.printStackTrace(PrintWriter(sw))
                val crashLog = """
                    |=== LANBERIO CRASH LOG ===
                    |Time: ${java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(java.util.Date())}
                    |Thread: ${thread.name}
                    |Exception: ${throwable.javaClass.name}: ${throwable.message}
                    |Stack trace:
                    |$sw
                """.trimMargin()

                // writeText replaces the file, so only the most recent crash is kept; this name
                // must match the one in getCrashLogFile.
                val crashFile = File(filesDir, "crash_log.txt")
                crashFile.writeText(crashLog)
                Log.e("LANBERIO", "Crash log saved to ${crashFile.absolutePath}")
            } catch (e: Exception) {
                Log.e("LANBERIO", "Failed to save crash log", e)
            }

            // Pass on to the previously installed handler
            previousHandler?.uncaughtException(thread, throwable)
        }
    }

    /**
     * getCrashLogFile takes any Application, so callers can locate the file without holding a
     * LanberioApp reference.
     */
    companion object {
        /** Where the crash handler writes the last crash; the next start shows it. */
        fun getCrashLogFile(app: Application): File = File(app.filesDir, "crash_log.txt")
    }
}
