package onboarding

import com.cydador.android.features.onboarding.OnboardingViewModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import app.resource.Resource
import retrofit2.Response
import user.UserProfile

/**
 * Runs the session task (the previous user's state cleared), preloads the signed-in user's menu
 * data and then emits the loaded user
 */
class SessionLoader(val viewModel: OnboardingViewModel) : Function<Response<*>?, Observable<Resource<UserProfile>>> {
    /**
     * The response is ignored. The task, the preload and the user fetch run strictly in that
     * order.
     */
    override fun apply(response: Response<*>?): Observable<Resource<UserProfile>> {
        // Failures here or in the preload propagate as errors; only user fetch failures become an ERROR
        // resource.
        val completable = Completable.fromCallable(CompleteTask(this))
        return completable
            .subscribeOn(Schedulers.io())
            .andThen(
                viewModel
                    .regionProvider
                    .load()
                    .andThen(
                        viewModel
                            .resourceProvider
                            .getCurrentState()
                            .map(SuccessMapper)
                            .onErrorReturn(ErrorResultMapper)
                    )
                    .toObservable()
            )
    }
}
