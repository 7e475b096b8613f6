/*
 * Carries one notification; data, target fields and read state default to null, or false for
 * isRead.
 */
package com.lanberio.app.data.model

data class AppNotification(
    val id: String,
    val type: String?,
    val title: String,
    val body: String,
    val data: Map<String, Any>? = null,
    val targetType: String? = null,
    val targetId: String? = null,
    val isRead: Boolean = false,
    val readAt: String? = null,
    val createdAt: String? = null
)
