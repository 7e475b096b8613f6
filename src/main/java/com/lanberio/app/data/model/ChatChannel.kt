/*
 * Channel record with optional links to a job or customer, plus unread count, mute flag and
 * last-message preview, each of which may be null.
 */
package com.lanberio.app.data.model

data class ChatChannel(
    val id: String,
    val name: String,
    val type: String,
    val description: String?,
    val avatarUrl: String?,
    val linkedJobId: String?,
    val linkedCustomerId: String?,
    val customer: ChatCustomerLink?,
    val unreadCount: Int?,
    val isMuted: Boolean?,
    val lastMessage: ChatLastMessage?,
    val messageCount: Int?,
    val updatedAt: String?
)
