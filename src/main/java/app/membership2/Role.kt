/*
 * Maps each role to a lowercase string key and back.
 */
package app.membership2

private const val ADMIN_KEY = "admin"
private const val TREASURER_KEY = "treasurer"
private const val MEMBER_KEY = "member"
private const val CALENDAR_KEY = "calendar"
private const val CYDADOR_KEY = "cydador"
private const val VISITOR_KEY = "visitor"
private const val GUEST_KEY = "guest"

enum class Role(val key: String) {

    ADMIN(ADMIN_KEY),
    TREASURER(TREASURER_KEY),
    MEMBER(MEMBER_KEY),
    CALENDAR(CALENDAR_KEY),
    CYDADOR(CYDADOR_KEY),
    VISITOR(VISITOR_KEY),
    GUEST(GUEST_KEY);

    companion object {

        /**
         * Matching is exact and case-sensitive; for example "admin" gives ADMIN, while "Admin" or
         * any unknown key gives null.
         */
        fun fromKey(s: String): Role? = when (s) {
            ADMIN_KEY -> ADMIN
            TREASURER_KEY -> TREASURER
            MEMBER_KEY -> MEMBER
            CALENDAR_KEY -> CALENDAR
            CYDADOR_KEY -> CYDADOR
            VISITOR_KEY -> VISITOR
            GUEST_KEY -> GUEST
            else -> null
        }
    }
}
