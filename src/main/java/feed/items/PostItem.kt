/*
 * Binds a post row by passing the note's post, together with the conversation source and the
 * collaborators handed to the item, into a single PostView inside item_post. The row shows its
 * summary in NORMAL_SUMMARY mode without notes. Details toggles from the view go out through the
 * optional onDetailsChanged callback. The view holder holds no references, so each bind looks the
 * PostView up again.
 */
package feed.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.booking2.Booking
import app.feed.VideoPlaybackController
import app.feedback.BaseActivity
import app.model7.Conversation
import app.posts.actions.PostActions
import app.settings.AppSettings
import com.cydador.android.ui.posts.PostView
import com.vitastudent.my.R

class PostItem(
    showAvatar: Boolean,
    val postStyle: VideoPlaybackController,
    val source: Conversation? = null,
    model: NoteData,
    val dateFormatter: PostActions,
    val interactor: BaseActivity,
    val useDefaultColor: Boolean = false,
    val actions: AppSettings,
) : BaseItem(model, showAvatar) {

    /**
     * Set by the owner after construction; if it is still null, details toggles from the PostView
     * are dropped.
     */
    var onDetailsChanged: ((post: Booking?, openDetails: Boolean) -> Unit)? = null

    /**
     * Each findViewById call below looks up the same pv_ip_post view again, because PostViewHolder
     * keeps no reference to it.
     */
    override fun bindView(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        holder.itemView.isSelected = selected
        val mode = PostView.DisplayMode.NORMAL_SUMMARY
        holder.itemView.findViewById<PostView>(R.id.pv_ip_post).setAllowOpenDraneLio(true)
        holder.itemView.findViewById<PostView>(R.id.pv_ip_post).setAllowOpenCydadorProfile(true)
        holder.itemView.findViewById<PostView>(R.id.pv_ip_post).setDefaultColor(useDefaultColor)
        val post = model.post
        // Passes the post read from the model at this bind, which may be null, together with this
        // item's fixed settings.
        holder.itemView.findViewById<PostView>(R.id.pv_ip_post).bindWithReferences(
            source,
            post,
            mode,
            interactor,
            dateFormatter,
            showAvatar,
            showNotes = false,
            youtubeStyle = postStyle,
            actions = actions
        )
        // Reports the post that was captured at bind time, not a fresh read of model.post, along
        // with the openDetails flag the view supplies.
        holder.itemView.findViewById<PostView>(R.id.pv_ip_post).setOnOpenDetails { _, openDetails ->
            onDetailsChanged?.invoke(post, openDetails)
        }
        holder.itemView.findViewById<PostView>(R.id.pv_ip_post).setOnPaySuccess {
        }
        holder.itemView.findViewById<PostView>(R.id.pv_ip_post).setOnDeclineSuccess {
        }
    }

    override val type: Int
        get() = R.id.fastadapter_post
    override val layoutRes: Int
        get() = R.layout.item_post

    override fun createViewHolder(view: View): RecyclerView.ViewHolder = PostViewHolder(view)

    class PostViewHolder(v: View) : RecyclerView.ViewHolder(v)
}
