package app.util.sort

public fun <T> sortedCaseInsensitive(
    iterable: Iterable<T>,
    selector: (T) -> String,
): List<T> {
    // sortedWith is stable, so keys equal apart from case, such as "b" and "B", keep their input
    // order.
    return iterable.sortedWith { first, second ->
        compareValuesBy(first, second, String.CASE_INSENSITIVE_ORDER, selector)
    }
}

/** The extension form the explore screen calls; a null key sorts first. */
@JvmName("sortedCaseInsensitiveBy")
public fun <T> Iterable<T>.sortedCaseInsensitive(selector: (T) -> String?): List<T> =
    sortedWith(compareBy(nullsFirst(String.CASE_INSENSITIVE_ORDER), selector))
