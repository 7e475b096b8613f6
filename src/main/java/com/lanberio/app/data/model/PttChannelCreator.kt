/*
 * Identifies a channel creator by id and required first and last names.
 */
package com.lanberio.app.data.model

data class PttChannelCreator(
    val id: String,
    val firstName: String,
    val lastName: String,
)
