/*
 * Holds a photo's id and url, with caption and creation time optional.
 */
package com.lanberio.app.data.model

data class CalloutPhoto(
    val id: String,
    val url: String,
    val caption: String? = null,
    val createdAt: String? = null
)
