package app.account

import app.settings.AppSettings
import extensions.subscribeBy

class AuthStateHandler(private val viewModel: CategoriesChooserViewModel)
    : Function1<AppSettings, Unit> {

    override operator fun invoke(settings: AppSettings) {

        when {
            // With notificationsEnabled set, interests are never fetched; true goes to
            // mutableWrongMode instead.
            settings.notificationsEnabled -> viewModel.mutableWrongMode.l(true)
            else -> {
                // Results are observed on the io scheduler and mapped to a retrieval state.
                // Failures go to InterestsLoadFailureHandler.
                val _disposable =
                    viewModel.sessionStore.fetchInterests()
                        .observeOn(viewModel.schedulers.io())
                        .map(InterestsStateMapper)
                        .subscribeBy(
                            InterestsLoadFailureHandler(viewModel),
                            InterestsStatePoster(viewModel.mutableInterestsState)
                        )
                // Kept in the view model's disposables alongside its other subscriptions.
                viewModel.disposables.add(_disposable)
            }
        }
    }
}
