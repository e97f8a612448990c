/*
 * Handles any event. On the Form step it opens the primary link in a custom tab; otherwise it
 * cycles the step and refreshes the view model's state.
 */
package onboarding

import android.net.Uri
import com.cydador.android.features.onboarding.OnboardingActivity
import com.vitastudent.my.R
import io.reactivex.functions.Consumer
import app.links.CustomTabs

/**
 * Opens the primary link on the form step, otherwise switches the step
 */
class ImageUpdateConsumer(val activity: OnboardingActivity) : Consumer<Any> {
    override fun accept(t: Any) {
        val vm = activity.viewModel
        val url = if (vm.step.value == OnboardingStep.Form) vm.links.primaryUrl else null
        if (!url.isNullOrBlank()) {
            CustomTabs.launch(activity, Uri.parse(url), R.color.colorPrimary)
        } else {
            // Start goes to Form; Form without a primary link, Finish, or a null step goes back to
            // Start.
            vm.step.value = if (vm.step.value != OnboardingStep.Start) OnboardingStep.Start else OnboardingStep.Form
            vm.updateState()
        }
    }
}
