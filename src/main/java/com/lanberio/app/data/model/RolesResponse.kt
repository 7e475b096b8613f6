/*
 * Wraps the list of role permissions that getRoles returns.
 */
package com.lanberio.app.data.model

data class RolesResponse(val roles: List<RolePermission>)
