/*
 * Shows a Conversation in the activity header: displayName goes into the name text and, with
 * avatarUrl, into the avatar view. The header views are cast to AppCompatTextView and
 * NamedAvatarView, so they must be those types.
 */
package recipients

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.cydador.android.core.ui.views.avatar.NamedAvatarView
import com.cydador.android.ui.createpost.recipients.CreatePostRecipientsActivity
import app.model7.Conversation

class SelectedPersonaObserver(private val activity: CreatePostRecipientsActivity) : Observer<Conversation> {

    override fun onChanged(selectedPersona: Conversation) {

        with(activity) {
            (headerViews.nameText as AppCompatTextView).text = selectedPersona.displayName
            (headerViews.avatarView as NamedAvatarView).setAvatarData(selectedPersona.avatarUrl, selectedPersona.displayName)
        }
    }
}
