/*
 * Pairs a User with a Tenant; both are required and non-null.
 */
package com.lanberio.app.data.model

data class DeepLinkAuthData(
    val user: User,
    val tenant: Tenant
)
