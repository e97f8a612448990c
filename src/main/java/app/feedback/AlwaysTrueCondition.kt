/*
 * A condition function that takes no state and returns true on every call.
 */
package app.feedback

object AlwaysTrueCondition : () -> Boolean {
    override fun invoke(): Boolean = true
}
