package onboarding

import java.util.concurrent.Callable

/**
 * Resets the view model's resource provider state when called.
 */
internal class CompleteTask(private val owner: SessionLoader) : Callable<Unit> {

  override fun call() {
    owner.viewModel.resourceProvider.resetState()
  }
}
