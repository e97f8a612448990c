/*
 * Puts the login-only label on the login button when the value is false.
 */
package onboarding.splash

import androidx.lifecycle.Observer
import com.cydador.android.core.ui.views.button.SolidGradientButton
import com.cydador.android.features.onboarding.splash.OnboardingSplashActivity
import com.vitastudent.my.R

/**
 * Login only text
 */
class LoginOnlyObserver(private val activity: OnboardingSplashActivity) : Observer<Boolean> {
    override fun onChanged(p1: Boolean) {
        // A true value changes nothing here, so a label set by an earlier false stays.
        if (!p1) {
            activity.findViewById<SolidGradientButton>(R.id.psgb_aos_login)
                .setText(R.string.feature_onboarding_splash_login_only)
        }
    }
}
