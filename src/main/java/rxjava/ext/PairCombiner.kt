package rxjava.ext

/**
 * Allows to use [Pair] creation as a zip function.
 */
object PairCombiner : ix.c_2<Any?, Any?, Any?> {
    /**
     * Gives the same result as PairBiFunction but takes no constructor argument.
     */
    override fun a(t1: Any?, t2: Any?): Any {
        return Pair(t1, t2)
    }
}
