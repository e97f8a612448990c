package app.posts.actions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.booking2.Booking
import app.feed.VideoPlaybackController
import app.feedback.BaseActivity
import app.model7.Conversation
import app.settings.AppSettings
import com.cydador.android.ui.posts.PostView
import com.cydador.android.ui.posts.PostsView
import com.vitastudent.my.R

/**
 * One row of PostsView's list: a PostView bound to the post, launching its screens through the
 * activity or fragment that owns the list.
 */
class PostListItem(
    val persona: Conversation?,
    post: Booking,
    val summary: PostsView.SummaryStyle,
    val allowOpenDraneLio: Boolean,
    val allowOpenCydadorProfile: Boolean,
    val postActions: PostActions?,
    val defaultColor: Boolean,
    val tracker: VideoPlaybackController,
    val hasMore: Boolean,
    val config: AppSettings?
) : fe.c_2<Booking, RecyclerView.ViewHolder>(post) {

    var activity: BaseActivity? = null
    var fragment: Fragment? = null

    /** The search query that PostSearchFilter matched, highlighted in the post's text. */
    var searchQuery: String? = null

    /** Opens the post's details; the flag asks to open them straight away. */
    var openPostDetails: ((Booking, Boolean) -> Unit)? = null
    var pay: ((Booking) -> Unit)? = null
    var decline: ((Booking) -> Unit)? = null

    /** Takes this row out of the list once its post is deleted. */
    var updatePostOptimistically: ((PostListItem) -> Unit)? = null

    var model: Booking
        get() = d
        set(value) {
            d = value
        }

    val data: Booking get() = d

    override fun e(): Int = R.layout.item_post

    override fun h(): Int = R.id.fastadapter_post

    override fun v(view: View): RecyclerView.ViewHolder = ViewHolder(view)

    override fun p(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        super.p(holder, payloads)
        val postView = holder.itemView.findViewById<PostView>(R.id.pv_ip_post)
        postView.setAllowOpenDraneLio(allowOpenDraneLio)
        postView.setAllowOpenCydadorProfile(allowOpenCydadorProfile)
        postView.setDefaultColor(defaultColor)
        postView.searchQuery = searchQuery
        val mode = when (summary) {
            PostsView.SummaryStyle.NORMAL_SUMMARY -> PostView.DisplayMode.NORMAL_SUMMARY
            PostsView.SummaryStyle.PREVIEW_SUMMARY -> PostView.DisplayMode.PREVIEW_SUMMARY
        }
        postView.bindWithReferences(
            persona,
            model,
            mode,
            fragment ?: activity,
            postActions,
            youtubeStyle = tracker,
            actions = config
        )
        postView.setOnOpenDetails { post, openDetails ->
            if (post != null) openPostDetails?.invoke(post, openDetails)
        }
        postView.setOnPaySuccess { post -> pay?.invoke(post) }
        postView.setOnDeclineSuccess { post -> decline?.invoke(post) }
        postView.setOnPostDeleted { updatePostOptimistically?.invoke(this) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
