package photopicker

/**
 * Does nothing; the selected value passed in is simply discarded.
 */
object IgnoreStringCallback : Function1<String, Unit> {
    override fun invoke(p1: String) {
        /* intentionally left empty */
    }
}
