package app.createpost.bindings

/**
 * Replaces any error with an empty list.
 */
internal object ErrorFallbackMapper : ix.h_2<Throwable, Any> {
    /**
     * The throwable is dropped unreported; downstream sees an ordinary empty result.
     */
    override fun apply(throwable: Throwable): Any = emptyList<Any>()
}
