package collections

/**
 * Collection helpers the post request builders call: an empty collection is sent as none (null),
 * and two lists differ unless they hold equal elements in the same order (null and empty alike).
 */
fun <T : Collection<*>> T?.normalized(): T? = if (isNullOrEmpty()) null else this

fun <T> listsDiffer(first: List<T>?, second: List<T>?): Boolean = first.orEmpty() != second.orEmpty()
