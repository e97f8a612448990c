/*
 * Turns the attachments of a loaded sale post into LineItem entries and passes them to the
 * mediator list through j.
 */
package app.postdetails

import livedata.j
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.payment2.LineItem
import com.cydador.android.ui.posts.details.PostDetailsViewModel

class PostAttachmentsObserver(private val listLiveData: MediatorLiveData<List<LineItem>>) : Observer<PostDetailsViewModel.ConfigurationState?> {

    /**
     * A state that is not Loaded, a post that is not a sale, or null or empty attachments leave
     * the list untouched, so it keeps its previous entries. Each attachment becomes
     * LineItem(label, 0, key), keeping the original order.
     */
    override fun onChanged(it: PostDetailsViewModel.ConfigurationState?) {
        (it as? PostDetailsViewModel.ConfigurationState.Loaded)
            ?.takeIf { it.post.isSale() }
            ?.post?.saleDetails
            ?.attachments?.takeUnless { it.isEmpty() }
            ?.let { attachments ->
                listLiveData.j(
                    attachments.map { attachment ->
                        LineItem(
                            attachment.label,
                            0,
                            attachment.key
                        )
                    }
                )
            }
    }
}
