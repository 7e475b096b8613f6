package com.lanberio.app.data.api

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

// Kept apart from the tokenStore property: both compile to getTokenStore(Context) on the JVM.
fun Context.getTokenStore(): DataStore<Preferences> = tokenStore
