package util

/**
 * The list's first element, for the poll mappers; an empty list throws NoSuchElementException.
 */
fun <T> List<T>.first(): T {
    if (isEmpty()) throw NoSuchElementException("List is empty.")
    return this[0]
}

/**
 * The first element of a list that may be missing: null when the list is null or empty.
 */
fun <T> List<T>?.firstOrNull(): T? = if (this == null || isEmpty()) null else this[0]

/**
 * The chosen ids (this), those already in [previous] first and in its order, then the new ones: what
 * the member's badge list saves after a tick.
 */
fun Set<String>.mergeWith(previous: Set<String>?): Set<String> =
    (previous.orEmpty().filter { it in this } + this).toSet()
