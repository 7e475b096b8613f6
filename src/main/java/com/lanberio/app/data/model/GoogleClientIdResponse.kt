/*
 * Holds one non-null client ID string as its only field.
 */
package com.lanberio.app.data.model

data class GoogleClientIdResponse(val clientId: String)
