package app.util

import app.mapper.hasSameElementsAs

/** True when both are null, or both hold the same elements in any order. */
fun <T> isSameCollection(first: Collection<T>?, second: Collection<T>?): Boolean =
    if (first == null || second == null) first == second else first.hasSameElementsAs(second)
