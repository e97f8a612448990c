/*
 * Drops any error it receives, with no logging or state change.
 */
package app.badges

val IgnoreErrorAction: (Throwable) -> Unit = {}
