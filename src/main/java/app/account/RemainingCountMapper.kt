package app.account

import functions.Mapper

/**
 * A [Mapper] implementation which provides the number of category items until the minimum
 * amount is reached.
 */
object RemainingCountMapper : Mapper<Any, Int> {

    /**
     * Example: 1 gives 2 and 3 gives 0; above 3 the result is negative, such as 5 giving -2. A
     * non-Int input throws ClassCastException.
     */
    override fun apply(o: Any): Int {
        val count = o as Int
        return 3 - count
    }
}
