/*
 * Given Lottie frame info, which it ignores, returns a PorterDuff color filter in SRC_ATOP mode,
 * built from the onboarding_splash_explore_loading color resource.
 */
package onboarding.splash

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import com.cydador.android.features.onboarding.splash.OnboardingSplashActivity
import com.vitastudent.my.R

class ExploreColorFilterProvider<T>(private val activity: OnboardingSplashActivity) : u3.d_2<T> {
    override fun a(frameInfo: com.airbnb.lottie.value.LottieFrameInfo<T>?): T {
        // A new filter is built on every call, and it is cast to T unchecked, so T must be a type
        // the filter fits.
        return PorterDuffColorFilter(
            b0.b_2.b(activity, R.color.onboarding_splash_explore_loading),
            PorterDuff.Mode.SRC_ATOP
        ) as T
    }
}
