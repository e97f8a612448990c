/*
 * Publishes the tags of a loaded post: sale tags when present, otherwise event tags, otherwise an
 * empty list.
 */
package app.postdetails

import livedata.j
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.item.PostTag
import com.cydador.android.ui.posts.details.PostDetailsViewModel

class PostTagsObserver(private val liveData: MediatorLiveData<List<PostTag>>) : Observer<PostDetailsViewModel.ConfigurationState?> {

    override fun onChanged(state: PostDetailsViewModel.ConfigurationState?) {
        if (state is PostDetailsViewModel.ConfigurationState.Loaded) {
            val post = state.post
            // A sale post whose tags are null falls back to the event tags. States that are not
            // Loaded publish nothing, and the previous list stays.
            val tags = post.saleDetails?.tags ?: post.eventDetails?.tags
            liveData.j(tags ?: ArrayList())
        }
    }
}
