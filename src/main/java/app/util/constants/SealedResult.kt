/*
 * Declares an empty abstract base type that is covariant in S.
 */
package app.util.constants

internal abstract class SealedResult<out S>
