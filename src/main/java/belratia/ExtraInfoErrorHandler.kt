/*
 * Logs a failed extra-information fetch and passes it to errorLogger without rethrowing, so
 * colorRes simply stays unset.
 */
package belratia

import timber.log.Timber

class ExtraInfoErrorHandler(private val viewModel: BelraTiaEditViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, "Failed to get extra information")
        viewModel.errorLogger.handle(throwable)
    }

}
