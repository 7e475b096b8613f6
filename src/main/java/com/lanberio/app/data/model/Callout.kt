/*
 * Holds one callout as an immutable data class, so equals, hashCode and copy cover every
 * constructor field, while dates, times and status stay raw strings that nothing here parses.
 */
package com.lanberio.app.data.model

/**
 * Only id and status are non-null; photos and notes default to null, so a caller can leave them
 * out when building a callout.
 */
data class Callout(
    val id: String,
    val calloutNumber: String?,
    val status: String,
    val priority: String?,
    val customerId: String?,
    val customer: CalloutCustomer?,
    val siteAddress: String?,
    val siteCity: String?,
    val scheduledDate: String?,
    val scheduledTime: String?,
    val checkedInAt: String?,
    val startedAt: String?,
    val completedAt: String?,
    val problemDescription: String?,
    val resolutionNotes: String?,
    val estimatedDuration: String?,
    val technicianId: String?,
    val technician: CalloutTechnician?,
    val totalAmount: Double?,
    val createdAt: String?,
    val updatedAt: String?,
    val photos: List<CalloutPhoto>? = null,
    val notes: List<CalloutNote>? = null
)
