/*
 * Carries one repair job's details as a value object, with equality, hashing and copy() generated
 * from all its constructor fields.
 */
package com.lanberio.app.data.model

/**
 * Only id, jobNumber, status and priority are non-null; every other field, including customer,
 * technician and totalAmount, may be null and needs checking before use. Timestamps are kept as
 * plain strings.
 */
data class WorkshopJob(
    val id: String,
    val jobNumber: String,
    val status: String,
    val priority: String,
    val deviceType: String?,
    val deviceBrand: String?,
    val deviceModel: String?,
    val serialNumber: String?,
    val problemDescription: String?,
    val diagnosisNotes: String?,
    val repairNotes: String?,
    val bookedInAt: String?,
    val estimatedCompletion: String?,
    val completedAt: String?,
    val totalAmount: Double?,
    val isWarrantyRepair: Boolean?,
    val customer: JobCustomer?,
    val technician: JobTechnician?,
    val createdAt: String?,
    val updatedAt: String?
)
