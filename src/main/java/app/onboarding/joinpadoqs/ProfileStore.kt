package app.onboarding.joinpadoqs

import user.UserProfile

/**
 * Stores the loaded profile in the view model.
 */
internal class ProfileStore(private val viewModel: JoinPadoqsViewModel) : ix.f_2<UserProfile> {

    /**
     * This must run before JoinRequest.apply reads the lateinit profile, or that read throws.
     */
    override fun accept(profile: UserProfile) {
        viewModel.profile = profile
    }
}
