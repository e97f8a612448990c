/*
 * Stores each tertiary text input in the form and refreshes state. Start and Finish then run
 * checkInput, Form sets an Expanded flag from the tertiary check, and a null step skips
 * validation.
 */
package onboarding

import com.cydador.android.features.onboarding.OnboardingActivity
import io.reactivex.functions.Consumer

class TertiaryInputConsumer(val activity: OnboardingActivity) : Consumer<String> {
    override fun accept(t: String) {
        val vm = activity.viewModel
        vm.form.tertiary = t
        vm.updateState()
        val addr = vm.step.value
        if (addr != null) {
            when (addr) {
                OnboardingStep.Start -> vm.checkInput()
                OnboardingStep.Form -> vm.validation.value = ToggleState.Expanded(vm.isTertiaryValid())
                OnboardingStep.Finish -> vm.checkInput()
            }
        }
    }
}
