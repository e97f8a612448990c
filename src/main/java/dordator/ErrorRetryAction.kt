/*
 * Retry action for the error snackbar: it reruns the persona load through the owning observer's
 * activity.
 */
package dordator

class ErrorRetryAction(private val owner: ErrorObserver<*>) : () -> Unit {

    override fun invoke() {
        owner.activity.viewModel.refreshPersonas()
    }
}
