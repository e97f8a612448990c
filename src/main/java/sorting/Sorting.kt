package sorting

import app.util.sort.sortedCaseInsensitive as sortedIgnoringCase

/** The elements sorted by their key ignoring case (app.util.sort's), under the name the badge list imports. */
fun <T> Iterable<T>.sortedCaseInsensitive(selector: (T) -> String?): List<T> = sortedIgnoringCase(selector)
