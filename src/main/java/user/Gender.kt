/*
 * Fixed set of four gender choices that a UserProfile may hold.
 */
package user

enum class Gender {
    MALE,
    FEMALE,
    OTHER,
    RATHER_NOT_SAY
}
