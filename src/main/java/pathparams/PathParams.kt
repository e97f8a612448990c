package pathparams

/**
 * Path parameters of deep-link templates: a value that still holds one of the named placeholders
 * (e.g. "{payerId}") was never filled in.
 */
object PathParams {
    fun matches(names: List<String>, value: String): Boolean = names.any { value.contains("{$it}") }
}
