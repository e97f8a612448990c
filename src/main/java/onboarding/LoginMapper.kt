/*
 * Maps verification details to a token login through the view model's analytics object. A null
 * email or phone is sent as an empty string, and the call is subscribed on the io scheduler.
 */
package onboarding

import com.cydador.android.features.onboarding.OnboardingViewModel
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.Response

class LoginMapper(val viewModel: OnboardingViewModel) : Function<VerificationInfo, Observable<Response<rz.j0_2>>>  {
    override fun apply(info: VerificationInfo): Observable<Response<rz.j0_2>> {
        return viewModel.analytics
            .loginWithToken(info.email.orEmpty(), info.phone.orEmpty())
            .toObservable()
            .subscribeOn(Schedulers.io())
    }
}
