package app.utils

/** This value, or null when it equals [value] (e.g. a 0 resource id that was not found). */
fun <T> T.nullIf(value: T): T? = if (this == value) null else this
