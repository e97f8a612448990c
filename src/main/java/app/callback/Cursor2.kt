package app.callback

/**
 * Marker that Predicate extends; it declares no members.
 */
interface Cursor2
