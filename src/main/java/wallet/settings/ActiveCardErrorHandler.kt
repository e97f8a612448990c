/*
 * Passes any error, with a fixed active-card message, to x00.a_2.a.e.
 */
package wallet.settings

object ActiveCardErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        x00.a_2.a.e(throwable, "Failed to load active card")
    }
}
