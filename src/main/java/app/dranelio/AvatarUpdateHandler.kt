/*
 * Applies loaded AppSettings to ProfileViewModel: the persona editable flag goes to editableState,
 * and the avatar settings become a new AvatarState.
 */
package app.dranelio

import app.settings.AppSettings

internal class AvatarUpdateHandler(
    val viewModel: ProfileViewModel
) : (AppSettings) -> Unit {
    override fun invoke(appSettings: AppSettings) {
        viewModel.editableState.j(appSettings.personaSettings.editable)
        val avatar = appSettings.avatar
        viewModel.avatarStateChannel.j(ProfileViewModel.AvatarState(
            editable = avatar.editable,
            uploading = avatar.uploadEnabled
        ))
    }
}
