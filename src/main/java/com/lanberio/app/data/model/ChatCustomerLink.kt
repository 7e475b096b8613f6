/*
 * Customer reference with a required id and name but optional email.
 */
package com.lanberio.app.data.model

data class ChatCustomerLink(
    val id: String,
    val displayName: String,
    val email: String?
)
