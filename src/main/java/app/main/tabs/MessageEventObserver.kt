package app.main.tabs

import androidx.lifecycle.Observer
import com.cydador.android.ui.main.MainTabActivity
import onboarding.SignupScreenLauncher

class MessageEventObserver<T>(val activity: MainTabActivity) : Observer<Any> {

  override fun onChanged(o: Any) {
    val event = o as BaseViewModel.SignupEvent
    SignupScreenLauncher.launchSignupScreens(activity, event.firstInstallation, event.user)
  }
}
