package com.lanberio.app.data.model

/**
 * Only displayName is required; every other field is nullable, so a request can carry just a
 * display name and leave the rest unset.
 */
data class CreateCustomerRequest(
    val type: String?,
    val displayName: String,
    val firstName: String?,
    val lastName: String?,
    val companyName: String?,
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
    val notes: String?,
    val tags: List<String>?
) {
    /** The short form of the new-customer screen: the name is the display name, company the company name. */
    constructor(name: String, email: String?, phone: String?, company: String?, address: String?, city: String?, notes: String?) :
        this(null, name, null, null, company, email, phone, null, address, null, city, null, null, null, null, notes, null)
}
