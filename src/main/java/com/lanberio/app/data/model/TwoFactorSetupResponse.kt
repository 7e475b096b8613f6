/*
 * Immutable holder for three two-factor setup strings, with no logic.
 */
package com.lanberio.app.data.model

data class TwoFactorSetupResponse(
    val secret: String,
    val qrCode: String,
    val otpauthUri: String
)
