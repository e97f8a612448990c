package onboarding

import app.settings.AppSettings
import com.cydador.android.features.onboarding.OnboardingViewModel
import io.reactivex.functions.Function

/**
 * The onboarding part of the settings as the form's state: SMS allowed, email allowed, sign-up
 * allowed, the sign-up link, the forgotten-password link and the password's minimum length.
 */
class SettingsMapper(val viewModel: OnboardingViewModel) : Function<AppSettings, OnboardingViewModel.UiState> {
    override fun apply(settings: AppSettings): OnboardingViewModel.UiState = with(settings.storageSettings) {
        OnboardingViewModel.UiState(allowSms, allowEmail, allowSignUp, title, forgottenPasswordUrl, passwordMinLength)
    }
}
