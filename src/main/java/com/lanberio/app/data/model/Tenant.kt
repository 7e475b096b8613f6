/*
 * Carries one tenant's identity, branding, theme colours, locale, subscription and trial state,
 * and document prefixes as an immutable value.
 */
package com.lanberio.app.data.model

/**
 * Only id, name and slug are non-null; businessName and phone default to null, so construction may
 * omit them.
 */
data class Tenant(
    val id: String,
    val name: String,
    val slug: String,
    val email: String?,
    // Branding
    val logoUrl: String?,
    val sidebarLogoUrl: String?,
    // Theme
    val primaryColor: String?,
    val accentColor: String?,
    val backgroundColor: String?,
    // Locale
    val country: String?,
    val currency: String?,
    val timezone: String?,
    // Subscription & Trial
    val subscriptionStatus: String?,
    val subscriptionPlan: String?,
    val subscriptionEndsAt: String?,
    val trialEndsAt: String?,
    // Document prefixes
    val invoicePrefix: String?,
    val quotePrefix: String?,
    val jobPrefix: String?,
    val calloutPrefix: String?,
    val businessName: String? = null,
    val phone: String? = null
)
