/*
 * Marks logout as finished by posting Success to the view model's logoutState when invoked.
 */
package app.onboarding.dob

import com.cydador.android.features.onboarding.migrateddob.MigratedDobViewModel

class LogoutSuccessHandler(private val viewModel: MigratedDobViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.logoutState.postValue(MigratedDobViewModel.ActionState.Success)
    }
}
