/*
 * Pairs a role name with the permission strings granted to it.
 */
package com.lanberio.app.data.model

data class RolePermission(val role: String, val permissions: List<String>)
