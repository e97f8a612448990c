/*
 * Stores each primary text input in the view model's form and refreshes state, then validates
 * according to the current step.
 */
package onboarding

import com.cydador.android.features.onboarding.OnboardingActivity
import io.reactivex.functions.Consumer

/**
 * Consumer for input events
 */
class PrimaryInputConsumer(val activity: OnboardingActivity) : Consumer<String> {
    override fun accept(t: String) {
        val vm = activity.viewModel
        vm.form.primary = t
        vm.updateState()
        val addr = vm.step.value
        if (addr != null) {
            // Form only flags whether the input is a mobile number. Start and Finish run
            // checkInput, and a null step does neither.
            when (addr) {
                OnboardingStep.Start -> vm.checkInput()
                OnboardingStep.Form ->
                    vm.validation.value = ToggleState.Selected(vm.isMobileNumber())
                OnboardingStep.Finish -> vm.checkInput()
            }
        }
    }
}
