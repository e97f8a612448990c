/*
 * Defines an error callback that accepts any Throwable and does nothing with it.
 */
package addbankaccount

internal val NoOpErrorHandler: (Throwable) -> Unit = { }
