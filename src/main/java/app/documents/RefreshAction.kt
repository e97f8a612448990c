/*
 * When invoked, asks the fragment to show its enable snackbar.
 */
package app.documents

class RefreshAction(private val fragment: CydadorDocumentsFragment) : () -> Unit {
    override fun invoke() {
        fragment.showEnableSnackbar()
    }
}
