package rxjava.ext

/**
 * Allows to use [Pair] creation as a zip function.
 *
 * The given function is not used; pairs are always built by [PairConstructor].
 */
class PairBiFunction(pairFunction: (Any?, Any?) -> Any?) : ix.c_2<Any?, Any?, Any?> {
    /**
     * Pairs always hold t1 first and t2 second, with nulls kept.
     */
    override fun a(t1: Any?, t2: Any?): Any? {
        return PairConstructor(t1, t2)
    }
}
