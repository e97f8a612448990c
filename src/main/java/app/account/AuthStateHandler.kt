/*
 * With notifications enabled, sets mutableCanSave to true; otherwise fetches interests, observes
 * on store.io(), maps them with InterestsMapper and sends results or failures to their handlers.
 */
package app.account

import app.settings.AppSettings
import rxjava.ext.subscribeObservableBy as subscribeBy

class AuthStateHandler(private val viewModel: CategoriesChooserViewModel)
    : Function1<AppSettings, Unit> {

    override operator fun invoke(settings: AppSettings) {

        when {
            settings.notificationsEnabled -> viewModel.mutableCanSave.value = true
            else -> {
                val _disposable =
                    viewModel.sessionStore.fetchInterests()
                        .observeOn(viewModel.store.io())
                        .map(InterestsMapper)
                        .subscribeBy(
                            InterestsLoadFailureHandler(viewModel),
                            InterestsStatePoster(viewModel.mutableInterestsState)
                        )
                // Added to the view model's disposables so the fetch is disposed along with them.
                viewModel.disposables.add(_disposable)
            }
        }
    }
}
