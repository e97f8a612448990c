package tags

/** The category a post category's title names: the title itself, when it has one. */
fun String?.extractCategory(): String? = this?.trim()?.takeIf { it.isNotEmpty() }
