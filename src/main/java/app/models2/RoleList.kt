package app.models2

import wb.b_2

/**
 * Roles are a list, so order and duplicates are kept; the list may be null.
 */
data class RoleList(
        @b_2("roles")
        val roles: List<String>?
) {
    /**
     * Fixed output; roles never appear when this is printed.
     */
    override fun toString(): String {
        return "██"
    }
}
