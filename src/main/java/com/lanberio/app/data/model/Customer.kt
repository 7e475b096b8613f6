/*
 * Holds one customer record read from JSON by Gson; id and displayName are declared non-null, and
 * every other field may be null.
 */
package com.lanberio.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Each JSON key matches its property name, except counts, which is filled from the "_count" key.
 */
data class Customer(
    val id: String,
    val type: String?,
    val firstName: String?,
    val lastName: String?,
    val companyName: String?,
    val displayName: String,
    val email: String?,
    val phone: String?,
    val mobile: String?,
    val addressLine1: String?,
    val addressLine2: String?,
    val city: String?,
    val province: String?,
    val postalCode: String?,
    val country: String?,
    val taxNumber: String?,
    val isActive: Boolean?,
    val tags: List<String>?,
    val notes: String?,
    val createdAt: String?,
    val updatedAt: String?,
    @SerializedName("_count")
    val counts: CustomerCounts?
)
