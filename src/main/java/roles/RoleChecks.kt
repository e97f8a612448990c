package roles

import app.membership2.Role

/**
 * Role comparisons for the in-memory post filters. Role's constants run from the highest (ADMIN)
 * to the lowest (GUEST).
 */
object RoleChecks {

    /** True when roles hold [role] or a role above it; a null set holds none. */
    fun containsAtLeast(roles: Set<Role>?, role: Role): Boolean =
        roles?.any { it.ordinal <= role.ordinal } == true
}
