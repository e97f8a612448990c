/*
 * No-argument action that launches the create-wallet screen through StartCreateWalletAction, but
 * only while the fragment still has a context.
 */
package app.payments2

internal class OpenCreateWalletAction(private val fragment: PaymentsFragment) : () -> Unit {
    override fun invoke() {
        if (this.fragment.context != null) {
            StartCreateWalletAction(this.fragment.context!!)
        }
    }
}
