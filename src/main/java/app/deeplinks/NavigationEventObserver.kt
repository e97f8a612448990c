package app.deeplinks

import androidx.lifecycle.Observer
import app.navigation.Navigation
import onboarding.SignupScreenLauncher

/**
 * Only Navigation.Launch opens the sign-up screens. Other navigation values are ignored.
 */
class NavigationEventObserver<T>(val activity: BaseDrawerActivity<*, *>) : Observer<T> {
    override fun onChanged(value: T) {
        val nav = value as Navigation
        if (nav is Navigation.Launch) {
            SignupScreenLauncher.launchSignupScreens(activity, nav.signUp, nav.configuration)
        }
    }
}
