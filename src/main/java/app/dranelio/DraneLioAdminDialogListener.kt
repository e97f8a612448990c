/*
 * Handles a choice from the profile menu built by DraneLioActionHandler, reading the action from
 * the tapped view's id rather than from `which`. Ids 1 and 2 go straight to the view model's
 * setAdmin. Id 4 opens a second dialog with a confirm and a cancel button, and hands that dialog a
 * ProfileSaveListener.
 */
package app.dranelio

import android.view.View
import com.cydador.android.ui.cydador.settings.yourprofile.CydadorDraneLioSettingsActivity
import com.vitastudent.my.R

class DraneLioAdminDialogListener(
    private val activity: CydadorDraneLioSettingsActivity)
    : d3.g_2.d_2 {

    override fun a(dialog: d3.g_2?, view: View, which: Int, text: CharSequence?) {
        // view.id carries the action ids set in DraneLioActionHandler: 1 and 2 set admin on
        // or off, 4 asks for confirmation. Any other id is ignored.
        when (view.id) {
            1 -> {
                activity.viewModel.setAdmin(true)
            }
            2 -> {
                activity.viewModel.setAdmin(false)
            }
            4 -> {
                // Ask for confirmation before removing the member
                val builder = d3.g_2.a_2(activity)
                builder.p(R.string.cydador_persona_profile_option_remove_title)
                builder.q(R.color.primaryTextColor)
                // The message takes the same community noun that the remove option's label in
                // DraneLioActionHandler is built from.
                builder.c(R.string.cydador_persona_profile_option_remove_message,activity.getString(R.string.community_noun_singular))
                builder.e(R.color.primaryTextColorLight)
                builder.n(R.string.confirm_yes)
                val confirmBuilder = builder.l(R.string.cancel)
                confirmBuilder.u = ProfileSaveListener(activity)
                confirmBuilder.m(activity.colors.colorRes())
                confirmBuilder.k(R.color.primaryTextColorLight)
                confirmBuilder.A = false
                confirmBuilder.B = false
                confirmBuilder.o()
            }
        }
    }

}
