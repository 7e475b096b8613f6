/*
 * Holds a single non-null ID token string as its only field.
 */
package com.lanberio.app.data.model

data class GoogleAuthRequest(val idToken: String)
