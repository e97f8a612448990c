/*
 * Calls the view model's dobUpdater.proceed with true and false when run as a Callable.
 */
package app.onboarding.dob

import com.cydador.android.features.onboarding.migrateddob.MigratedDobViewModel
import java.util.concurrent.Callable

class ProceedCallable(private val viewModel: MigratedDobViewModel) : Callable<Unit> {
    override fun call() {
        viewModel.dobUpdater.proceed(true, false)
    }
}
