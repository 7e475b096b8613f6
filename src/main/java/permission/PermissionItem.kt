package permission

/**
 * A permission key and its display label; screens read them as first and second.
 */
typealias PermissionItem = Pair<String, String>
