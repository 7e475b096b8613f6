/*
 * Holds one lead record: only id is required and every other field is nullable. Dates and
 * timestamps are kept as strings, and assignedUser carries the assignee's id and name parts
 * alongside the plain assignedTo string.
 */
package com.lanberio.app.data.model

data class Lead(
    val id: String,
    val businessName: String?,
    val businessType: String?,
    val contactName: String?,
    val email: String?,
    val phone: String?,
    val address: String?,
    val city: String?,
    val status: String?,
    val priority: String?,
    val source: String?,
    val notes: String?,
    val tags: List<String>?,
    val assignedTo: String?,
    val assignedUser: LeadAssignedUser?,
    val nextFollowUp: String?,
    val estimatedValue: Double?,
    val createdAt: String?,
    val updatedAt: String?
)
