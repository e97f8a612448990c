/*
 * Error callback for invite link creation: passes the throwable with a message to x00.a_2.a.e and
 * to errorLogger, then posts OpenInviteScreen as navigation, so a failure still opens the invite
 * screen.
 */
package app.deeplinks

class InviteLinkErrorHandler(val viewModel: TileCommunityViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        x00.a_2.a.e(e, "Failed to create app invite deep link")
        viewModel.errorLogger.handle(e)
        viewModel.mutableNavigation.postValue(TileCommunityViewModel.TileCommunityEvent.OpenInviteScreen)
    }
}
