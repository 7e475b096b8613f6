package com.lanberio.app.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat

/**
 * Keeps the app in the foreground with an ongoing [notification] until it is started with [stopAction].
 */
abstract class ForegroundService(private val stopAction: String, private val notificationId: Int) : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    abstract fun notification(intent: Intent?): NotificationCompat.Builder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == stopAction) {
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
            return START_NOT_STICKY
        }
        startForeground(notificationId, notification(intent).setOngoing(true).build())
        return START_NOT_STICKY
    }
}
