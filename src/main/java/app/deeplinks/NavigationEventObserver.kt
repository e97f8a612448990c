package app.deeplinks

import androidx.lifecycle.Observer
import app.main.tabs.BaseViewModel
import onboarding.SignupScreenLauncher

/**
 * Opens the sign-up screens that the signed-in user still needs.
 */
class NavigationEventObserver<T>(val activity: BaseDrawerActivity<*, *>) : Observer<T> {
    override fun onChanged(value: T) {
        val nav = value as BaseViewModel.SignupEvent
        SignupScreenLauncher.launchSignupScreens(activity, nav.firstInstallation, nav.user)
    }
}
