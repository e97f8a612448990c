/*
 * Callable that calls the view model's session manager with onToggle(true, true).
 */
package onboarding2

import java.util.concurrent.Callable

class SignOutTask(val viewModel: SignUpViewModel) :
  Callable<Unit> {
  override fun call() {
    viewModel.sessionManager.onToggle(true, true)
  }
}
