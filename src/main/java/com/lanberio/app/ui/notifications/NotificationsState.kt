package com.lanberio.app.ui.notifications

import com.lanberio.app.data.model.AppNotification

/**
 * Notification list state; unreadCount is the server's count, lowered locally as items are read.
 */
data class NotificationsState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val notifications: List<AppNotification> = emptyList(),
    val unreadCount: Int = 0,
)
