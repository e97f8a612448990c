package app.main.tabs

import user.UserProfile

/**
 * Handles a [UserProfile] received from a [BaseViewModel.profileSource], updating the
 * [BaseViewModel.tileChanges] and saving the user
 */
class CurrentUserSyncHandler(val viewModel: BaseViewModel) : (UserProfile) -> Unit {

  override fun invoke(user: UserProfile) {
    viewModel.apply {
      tileChanges.postValue(BaseViewModel.SignupEvent(user, formField.isEnabled))
      setUser(user)
    }
  }
}
