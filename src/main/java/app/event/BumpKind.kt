/*
 * Declares an enumeration whose only constant is BUMP.
 */
package app.event

enum class BumpKind {
    BUMP;
}
