package userops

/**
 * Swallows errors and returns Unit.
 */
object ErrorToEmptyResultMapper : ix.h_2<Throwable, Unit> {
    /**
     * Every error type maps to Unit, so the cause is lost.
     */
    override fun apply(ignored: Throwable) {}
}
