/*
 * Stores each secondary text input in the view model's form and refreshes state, then validates by
 * step.
 */
package onboarding

import com.cydador.android.features.onboarding.OnboardingActivity
import io.reactivex.functions.Consumer

/**
 * Consumer for secondary input events
 */
class SecondaryInputConsumer(val activity: OnboardingActivity) : Consumer<String> {
    override fun accept(t: String) {
        val vm = activity.viewModel
        vm.form.secondary = t
        vm.updateState()
        val addr = vm.step.value
        if (addr != null) {
            // Form sets a Visible validation flag from the secondary check and Finish runs
            // checkInput; Start and a null step skip validation.
            when {
                addr == OnboardingStep.Form -> {
                    vm.validation.value = ToggleState.Visible(vm.isSecondaryValid())
                }
                addr == OnboardingStep.Finish -> vm.checkInput()
            }
        }
    }
}
