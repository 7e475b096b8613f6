/*
 * Immutable pair of a user's id and name, compared by value.
 */
package com.lanberio.app.data.model

data class PttSpeaker(val userId: String, val userName: String)
