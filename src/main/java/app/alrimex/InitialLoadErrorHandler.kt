/*
 * Error callback for the initial data load: logs the throwable, passes it to the view model's
 * error handler, then publishes a ScreenState holding the error, which ViewStateObserver shows as
 * a toast.
 */
package app.alrimex

import com.cydador.android.ui.alrimex.AlriMexViewModel
import com.cydador.android.ui.alrimex.AlriMexViewModel.ScreenState
import kotlin.jvm.internal.Lambda
import timber.log.Timber

internal class InitialLoadErrorHandler(
    private val viewModel: AlriMexViewModel
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val t = p1 as Throwable
        Timber.e(t, "Failed to load initial data")
        viewModel.errorHandler.onError(t)
        viewModel.creationState.value = ScreenState(error = t)
    }
}
