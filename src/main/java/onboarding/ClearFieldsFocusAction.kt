/*
 * Action that takes focus off the email, password and phone inputs and, if the keyboard is marked
 * visible, hides it.
 */
package onboarding

import com.cydador.android.features.onboarding.OnboardingActivity

class ClearFieldsFocusAction(val activity: OnboardingActivity) : Function0<Unit> {

    override fun invoke() {

        activity.binding.content.form.emailInput.clearFocus()
        activity.binding.content.form.passwordInput.clearFocus()
        activity.binding.content.form.phoneInput.clearFocus()

        // The check skips updateKeyboard when the flag already says the keyboard is hidden.
        if (activity.keyboardVisible) {

            activity.keyboardVisible = false
            activity.updateKeyboard(false)
        }
    }
}
