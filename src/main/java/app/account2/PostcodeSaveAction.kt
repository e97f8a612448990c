/*
 * Sets the view model's postcode back to the value passed in at construction.
 */
package app.account2

class PostcodeSaveAction(
    private val host: AccountViewModel2,
    private val postcode: String?
) : () -> Unit {
    override fun invoke() {
        host.postcodeData.value = postcode
    }
}
