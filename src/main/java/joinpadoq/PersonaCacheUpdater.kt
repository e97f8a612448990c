package joinpadoq

import user.UserProfile

/** The signed-in user, once read: her e-mail goes to the view model. */
class PersonaCacheUpdater(private val viewModel: JoinCydadorViewModel) : (UserProfile) -> Unit {
    override fun invoke(user: UserProfile) {
        viewModel.avatarUrlLiveData.j(user.email)
    }
}
