/*
 * Declares the single preferences DataStore for sign-in data and the keys for the token and the
 * user and tenant JSON.
 */
package com.lanberio.app.data.api

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/** The one store holding the login token and the signed-in user and tenant as JSON. */
val Context.tokenStore: DataStore<Preferences> by preferencesDataStore(name = "auth_prefs")

/**
 * All keys are string preferences, so user and tenant are stored as serialized JSON text.
 */
object TokenKeys {
    // AuthInterceptor reads this key on every request; when it is absent, requests go out without
    // Authorization.
    val AUTH_TOKEN = stringPreferencesKey("auth_token")
    val USER_JSON = stringPreferencesKey("current_user_json")
    val TENANT_JSON = stringPreferencesKey("current_tenant_json")
}

/** The same key as [TokenKeys.AUTH_TOKEN]. */
val ACCESS_TOKEN_KEY = TokenKeys.AUTH_TOKEN
