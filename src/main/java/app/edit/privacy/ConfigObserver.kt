package app.edit.privacy

import androidx.lifecycle.Observer
import app.quiz.Question

/**
 * Observes a nullable value and applies it to the fragment's view model, now or after the
 * configuration loads.
 */
class ConfigObserver<T>(val fragment: CreateCydadorPrivacyFragment) : Observer<T> {
    override fun onChanged(t: T) {
        (t as Question?)?.run {
            fragment.viewModel2.apply {
                val action = ConfigApplier(this@run, this)

                // Applies the values right away once the configuration is known, otherwise waits for it
                if (configLoaded)
                    action()
                else
                    pendingAction = ProgressSetupAction(action)
            }
        }
    }
}
