/*
 * Maps loaded app settings into the onboarding UI state by copying six storage settings fields.
 */
package onboarding

import app.settings.AppSettings
import com.cydador.android.features.onboarding.OnboardingViewModel

internal object OnboardingStateMapper : ix.h_2<Any, Any?> {

  override fun apply(t: Any?): Any? {
    return with(t as AppSettings) {
      // The arguments follow the constructor order: SMS, email and sign-up flags, title,
      // forgotten-password URL, minimum password length.
      OnboardingViewModel.UiState(
          storageSettings.allowSms, storageSettings.allowEmail, storageSettings.allowSignUp,
          storageSettings.title, storageSettings.forgottenPasswordUrl, storageSettings.passwordMinLength
      )
    }
  }
}
