package rxjava.ext

/**
 * Builds a [Pair] from two values.
 */
object PairConstructor : (Any?, Any?) -> Any {
    /**
     * The return type is Any, so callers must cast back to Pair.
     */
    override fun invoke(value1: Any?, value2: Any?): Any {
        return Pair(value1, value2)
    }
}
