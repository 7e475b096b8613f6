/*
 * Wraps a notification list with total and unread counts, both defaulting to zero.
 */
package com.lanberio.app.data.model

data class NotificationsResponse(
    val notifications: List<AppNotification>,
    val total: Int = 0,
    val unreadCount: Int = 0,
)
