package photopicker

/**
 * Default for single selection; the selected value is simply discarded.
 */
object IgnoreStringLambda : Function1<String, Unit> {
    override fun invoke(p1: String) {
        /* intentionally left empty */
    }
}
