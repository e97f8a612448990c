package app.onboarding.joinpadoqs

import app.settings.AppSettings
import user.UserProfile

/**
 * Maps the profile to the [AppSettings] request of [JoinPadoqsViewModel.resultsProvider].
 */
internal class AccountMapper(private val viewModel: JoinPadoqsViewModel) :
    ix.h_2<UserProfile, cx.v_2<AppSettings>> {

    /**
     * The profile argument is ignored. Its arrival only starts the settings fetch.
     */
    override fun apply(p: UserProfile): cx.v_2<AppSettings> = viewModel.resultsProvider.observe()
}
