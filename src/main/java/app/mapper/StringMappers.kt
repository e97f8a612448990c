package app.mapper

import org.json.JSONArray

/** Null for a null, empty or blank text, else the text itself. */
fun String?.nullIfBlank(): String? = if (this.isNullOrBlank()) null else this

/** Null for an empty collection, else the collection itself. */
fun <T : Collection<*>> T.nullIfEmpty(): T? = if (isEmpty()) null else this

/** Empty text in place of null. */
fun String?.nullToEmpty(): String = this ?: ""

/** The array's entries as text, in order. */
fun JSONArray.toStringList(): List<String> = List(length()) { getString(it) }
