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
 * Runs the session task, syncs the session and then emits the loaded user
 */
class SessionLoader(val viewModel: OnboardingViewModel) : Function<Response<*>, Observable<Resource<UserProfile>>> {
    /**
     * The response is ignored. The task, the session sync and the user fetch run strictly in that
     * order.
     */
    override fun apply(response: Response<*>): Observable<Resource<UserProfile>> {
        // Failures here or in sync propagate as errors; only user fetch failures become an ERROR
        // resource.
        val completable = Completable.fromCallable(SessionLoaderTask(this))
        return completable
            .subscribeOn(Schedulers.io())
            .andThen(
                viewModel
                    .sessionStore
                    .getSession()
                    .sync()
                    .andThen(
                        viewModel
                            .userRepository
                            .getUser()
                            .map(SuccessMapper)
                            .onErrorReturn(ErrorResultMapper)
                    )
                    .toObservable()
            )
    }
}
