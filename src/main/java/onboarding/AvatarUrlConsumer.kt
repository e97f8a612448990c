/*
 * Handles any emitted event. It opens the view model's secondary link in a custom tab, or toggles
 * the step between Form and Finish when that link is null, empty or whitespace.
 */
package onboarding

import android.net.Uri
import com.cydador.android.features.onboarding.OnboardingActivity
import com.vitastudent.my.R
import io.reactivex.functions.Consumer
import app.links.CustomTabs

/**
 * Opens the secondary link when one is set, otherwise switches the step
 */
class AvatarUrlConsumer(val activity: OnboardingActivity) : Consumer<Any> {
    override fun accept(t: Any) {
        val vm = activity.viewModel
        val url = vm.links.secondaryUrl
        // Any step other than Form, a null step included, goes to Form.
        if (!url.isNullOrBlank()) CustomTabs.launch(
            activity,
            Uri.parse(url),
            R.color.theme_palette_color
        ) else vm.step.value = if (vm.step.value == OnboardingStep.Form) OnboardingStep.Finish else OnboardingStep.Form
    }
}
