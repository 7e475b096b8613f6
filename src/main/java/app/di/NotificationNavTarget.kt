/*
 * Pairs a target type string with an optional target id.
 */
package app.di

data class NotificationNavTarget(
    val targetType: String,
    val targetId: String?,
)
