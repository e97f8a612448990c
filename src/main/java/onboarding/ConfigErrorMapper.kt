/*
 * Recovers from a configuration failure by turning the error into a UI state built from the
 * default app settings.
 */
package onboarding

import app.settings.AppSettings
import com.cydador.android.features.onboarding.OnboardingViewModel

class ConfigErrorMapper(private val viewModel: OnboardingViewModel) : ix.h_2<Any, Any?> {

  override fun apply(t: Any?): Any? {
    // The input is cast to Throwable, so a non-Throwable input throws ClassCastException here.
    return with(t as Throwable) {
      x00.a_2.a.e(this, "Failed to get configuration")

      // The error goes to the preferences handler before the fallback state is built.
      viewModel.preferences.handle(this)

      // In case of failure, use a default config
      val defaultSettings = AppSettings.DEFAULT.copy()

      // The six fields are passed in the same order OnboardingStateMapper uses.
      defaultSettings.storageSettings.let {
        OnboardingViewModel.UiState(
            it.allowSms, it.allowEmail, it.allowSignUp, it.title, it.forgottenPasswordUrl, it.passwordMinLength)
      }
    }
  }
}
