package verification

import com.cydador.android.ui.verification.VerificationViewModel
import io.reactivex.functions.BiConsumer
import onboarding.LoginUseCase
import onboarding.VerificationInfo

/**
 * Takes the result of sending an entered code. A success marks the screen done; anything else uses
 * up one of the model's attempts and is reported as a failed verification.
 */
class TokenRequestHandler(val model: VerificationViewModel) : BiConsumer<LoginUseCase.LoginResult?, Throwable?> {

    override fun accept(result: LoginUseCase.LoginResult?, error: Throwable?) {
        if (result is LoginUseCase.LoginResult.Success) {
            model.uiState.postValue(
                VerificationViewModel.UiState(isDone = true, request = VerificationInfo(result.email, result.password))
            )
            return
        }
        if (error != null) model.errorReporter.handle(error)
        model.maxAttempts--
        model.uiState.postValue(VerificationViewModel.UiState(isError = true, attemptsLeft = model.maxAttempts))
        if (model.maxAttempts > 0) {
            model.viewEvents.postValue(VerificationViewModel.ViewEvent.Failed(result ?: LoginUseCase.LoginResult.Failed))
        }
    }
}
