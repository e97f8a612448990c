package listing

/** The items in the given order (a carousel's items arrive from an unordered set). */
fun <T> arrangeItems(items: List<T>, order: Comparator<in T>): List<T> = items.sortedWith(order)
