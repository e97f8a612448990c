/*
 * Ignores the response and posts false to the view model's loading flag; postValue can be called
 * from any thread.
 */
package onboarding

import com.cydador.android.features.onboarding.OnboardingViewModel
import io.reactivex.functions.Consumer
import retrofit2.Response

/**
 * Clears the loading state
 */
class ResetLoadingConsumer(val viewModel: OnboardingViewModel) : Consumer<Response<*>> {
    override fun accept(response: Response<*>) {
        viewModel.loading.postValue(false)
    }
}
