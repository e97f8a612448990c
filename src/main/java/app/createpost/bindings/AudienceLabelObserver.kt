/*
 * Chooses the audience label from the observed mentions state and sets it on the activity's
 * audienceLabel, with selected personas taking precedence over roles.
 */
package app.createpost.bindings

import androidx.lifecycle.Observer
import app.membership2.Role
import com.cydador.android.ui.createpost.CreatePostActivity
import com.cydador.android.ui.createpost.PostDataViewModel
import com.vitastudent.my.R

class AudienceLabelObserver(private val activity: CreatePostActivity) : Observer<PostDataViewModel.MentionsState> {
    override fun onChanged(profiles: PostDataViewModel.MentionsState) {
        val title = if (profiles.personas != null && profiles.personas.isNotEmpty()) {
            R.string.create_post_selected_members
        } else if (profiles.members != null && profiles.members.isNotEmpty() && profiles.members.size > 1) {
            R.string.create_post_multiple_roles
        } else if (profiles.members != null && profiles.members.isNotEmpty() && profiles.members.size == 1) {
            // With exactly one role, ADMIN, TREASURER and GUEST each get their own string, and any
            // other role gets the all-members text.
            when (profiles.members.first()) {
                Role.ADMIN -> R.string.create_post_all_admins
                Role.TREASURER -> R.string.create_post_all_treasurers
                Role.GUEST -> R.string.create_post_all_guest
                else -> R.string.create_post_all_members
            }
        } else {
            // Null or empty lists for both personas and members also fall back to all members.
            R.string.create_post_all_members
        }

        activity.binding.audienceLabel.setText(title)
    }
}
