/*
 * Posts Loading to the view model's dobState each time it accepts a Disposable, and ignores the
 * disposable itself.
 */
package app.onboarding.dob

import com.cydador.android.features.onboarding.migrateddob.MigratedDobViewModel

class LoadingStateConsumer<T>(private val viewModel: MigratedDobViewModel) : ix.f_2<io.reactivex.disposables.Disposable> {
    override fun accept(disposable: io.reactivex.disposables.Disposable) {
        viewModel.dobState.postValue(MigratedDobViewModel.DobState.Loading)
    }
}
