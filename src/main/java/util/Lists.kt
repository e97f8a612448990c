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
