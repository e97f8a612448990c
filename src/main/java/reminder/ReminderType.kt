/*
 * Four reminder kinds, used as the type or kind of the reminder classes.
 */
package reminder

enum class ReminderType {
    BASIC,
    PIN,
    REMINDER,
    UNKNOWN,
}
