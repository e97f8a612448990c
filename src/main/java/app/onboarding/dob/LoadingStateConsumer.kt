package app.onboarding.dob

import com.cydador.android.features.onboarding.migrateddob.MigratedDobViewModel

class LoadingStateConsumer<T>(private val viewModel: MigratedDobViewModel) : ix.f_2<fx.c_2> {
    /**
     * Posts Loading whenever called; the argument itself is never read.
     */
    override fun accept(disposable: fx.c_2) {
        viewModel.dobState.postValue(MigratedDobViewModel.DobState.Loading)
    }
}
