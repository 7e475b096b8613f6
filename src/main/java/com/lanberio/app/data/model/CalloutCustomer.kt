/*
 * Immutable customer summary nested in a callout; only phone may be null.
 */
package com.lanberio.app.data.model

data class CalloutCustomer(
    val id: String,
    val displayName: String,
    val phone: String?
)
