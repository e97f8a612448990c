/*
 * Reacts to the invite-sent flag by switching the members step between two states. Before sending,
 * only the invite button shows and the description names the community noun. After sending, the
 * subtitle, add-more and later buttons show instead, the invite button hides, and the profile view
 * model's saving flag is cleared.
 */
package app.landerix

import android.view.View
import androidx.lifecycle.Observer
import com.vitastudent.my.R

class ButtonVisibilityObserver(private val fragment: CreateCydadorLandeRixFragment) : Observer<Boolean> {

    override fun onChanged(sent: Boolean?) {
        // A null value counts as not sent.
        val value = sent == true
        fragment.binding!!.content.descriptionText.apply {
            if (value) {
                setText(R.string.cydador_create_profile_add_members_description_sent)
            } else {
                text = fragment.getString(R.string.cydador_create_profile_add_members_description,
                        fragment.getString(R.string.community_noun_singular))
            }
        }

        fragment.binding!!.content.subtitleText.visibility = if (value) View.VISIBLE else View.GONE
        fragment.binding!!.content.addMoreButton.visibility = if (value) View.VISIBLE else View.GONE
        fragment.binding!!.content.laterButton.visibility = if (value) View.VISIBLE else View.GONE
        fragment.binding!!.content.inviteButton.visibility = if (value) View.GONE else View.VISIBLE

        fragment.profileViewModel().apply {
            if (value) {
                savingLiveData.value = false
            }
        }
    }

}
