/*
 * Passes each received PostRecipientItem list to the persona adapter's z object as u(p(items),
 * true, null); a null list goes to p unchanged.
 */
package recipients

import androidx.lifecycle.Observer
import com.cydador.android.ui.createpost.recipients.CreatePostRecipientsActivity

class PersonaListObserver(private val activity: CreatePostRecipientsActivity) : Observer<List<PostRecipientItem>> {

    override fun onChanged(items: List<PostRecipientItem>?) {
        val itemAdapter = activity.personaListAdapter.z
        itemAdapter.u(itemAdapter.p(items), true, null)
    }
}
