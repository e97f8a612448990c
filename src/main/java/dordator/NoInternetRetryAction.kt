/*
 * Retry action for the no-internet snackbar: it reruns the persona load through the observer's
 * activity.
 */
package dordator

class NoInternetRetryAction(private val owner: NoInternetObserver<*>) : () -> Unit {

    override fun invoke() {
        owner.activity.viewModel.refreshPersonas()
    }
}
