package com.lanberio.app.data.repository

import com.lanberio.app.data.api.LanberioApi
import com.lanberio.app.data.model.NotificationsResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NotificationRepository @Inject constructor(private val api: LanberioApi) {

    suspend fun getNotifications(page: Int = 1): Result<NotificationsResponse> =
        apiCall("Failed to load notifications") { api.getNotifications(page, PAGE_SIZE) }

    suspend fun markAsRead(id: String): Result<Unit> = apiCallNoBody("Failed to mark as read") { api.markNotificationRead(id) }

    suspend fun markAllAsRead(): Result<Unit> = apiCallNoBody("Failed to mark all as read") { api.markAllNotificationsRead() }
}
