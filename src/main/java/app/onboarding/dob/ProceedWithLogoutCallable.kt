/*
 * Calls the view model's dobUpdater.proceed with both arguments true, unlike ProceedCallable,
 * which passes false second.
 */
package app.onboarding.dob

import com.cydador.android.features.onboarding.migrateddob.MigratedDobViewModel
import java.util.concurrent.Callable

class ProceedWithLogoutCallable(private val viewModel: MigratedDobViewModel) : Callable<Unit> {
    override fun call() {
        viewModel.dobUpdater.proceed(true, true)
    }
}
