package com.lanberio.app.data.repository

/**
 * Log tag for this file's messages, kept to the class name.
 */
private const val TAG = "AuthRepository"
