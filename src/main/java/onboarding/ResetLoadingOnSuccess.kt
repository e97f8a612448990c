/*
 * Accepts any response without checking its status and clears the loading flag through postValue,
 * which works off the main thread.
 */
package onboarding

import com.cydador.android.features.onboarding.OnboardingViewModel
import io.reactivex.functions.Consumer
import retrofit2.Response

// Resets loading state on response
class ResetLoadingOnSuccess(val viewModel: OnboardingViewModel) : Consumer<Response<*>> {
    override fun accept(response: Response<*>) {
        viewModel.loading.postValue(false)
    }
}
