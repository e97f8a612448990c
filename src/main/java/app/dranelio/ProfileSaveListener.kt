/*
 * Dialog button handler that saves the persona profile. It sets isSaving, updates the profile's id
 * and description in the source's community, and then sets the role to ADMIN.
 */
package app.dranelio

import com.cydador.android.ui.cydador.settings.yourprofile.CydadorDraneLioSettingsActivity
import d3.AlertDialog
import com.afollestad.materialdialogs.DialogAction
import ex.SchedulerProvider
import ey.Schedulers
import app.membership2.Role
import app.post2.PersonaUpdateRequest

class ProfileSaveListener(
    val activity: CydadorDraneLioSettingsActivity
) : AlertDialog.DialogButtonListener {

    override fun onClick(dialog: AlertDialog, action: DialogAction) {
        activity.viewModel().run {
            isSaving.l(true)
            val community = personaSource.d().community()
            // andThen starts the role update only after the profile update finishes without error.
            // A missing id or description is sent as an empty string.
            servicePair.personaApi.updateProfile(
                community.id,
                personaState.d()?.id ?: "",
                personaState.d()?.description ?: ""
            )
                .andThen(servicePair.roleApi.updateRole(PersonaUpdateRequest(community.id, role = Role.ADMIN)))
                .subscribeOn(Schedulers.io)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(PersonaSavedAction(this), PersonaSaveErrorConsumer(this))
                .let { disposables.add(it) }
        }
    }
}
