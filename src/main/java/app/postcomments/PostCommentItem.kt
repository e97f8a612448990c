/*
 * Binds one comment row in a RecyclerView list: avatar, optional first image, author, relative
 * time, text with hashtag and mention highlighting, badges and a swipe overlay. Swipe actions
 * change swipeable and swipeState, then request a rebind, and p redraws the overlay from that
 * state. Images whose card is not yet measured are bound later through CardWidthRunnable, which
 * calls back into bindPostImage. The highlighters are built once per item and reattached to
 * whichever text view the item is bound to.
 */
package app.postcomments

import zd.ItemAdapter
import zd.ListItem
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.booking2.Invoice
import app.calendar.AppHelpers
import app.mapper.Mappers
import app.posts.actions.MentionFormatter
import app.swipe.Selectable
import app.ui.RelativeTimeFormatter
import app.ui.adapter.InflatingAdapter
import app.ui2.ViewUtils
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.cydador.android.core.ui.views.badges.BadgesDisplayContainer
import com.vitastudent.my.R
import com.vitastudent.my.R.id
import de.hdodenhof.circleimageview.CircleImageView
import hooks.SwipeAction
import linkify.LinkifyUtils
import logging.Logger
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import model.parcel.ValueRange
import text.highlight.HashtagHighlighter
import text.highlight.MentionHighlighter
import text.highlight.PrefixHighlighter

class PostCommentItem(
    val comment: Invoice,
    val imageLoader: RequestManager,
    val onHashtagClick: Function1<String, Unit>,
    val onMentionClick: Function1<String, Unit>
) : InflatingAdapter<RecyclerView.ViewHolder>(), Selectable {

    /**
     * Read from the dimension resource on the first bind only; bindPostImage dereferences it with
     * !!, so p must run before any image is sized.
     */
    var maxImageHeight: Int? = null
    /**
     * While true, the overlay shows only the progress bar instead of the delete, report and cancel
     * buttons.
     */
    var isDeleting = false
    // While non-zero, the swipe result overlay is shown and the item cannot be swiped.
    var swipeState = 0
    /**
     * Created lazily on the first bind and reused on later binds, possibly to a different holder.
     */
    var highlightHelper: HashtagHighlighter? = null
    var mentionHighlighter: MentionHighlighter? = null
    var swipeable: Boolean = true

    init {
        swipeable = true
        // The id is derived from the comment title, so rebuilding an item for the same comment
        // keeps the same identifier.
        identifier = Mappers.stableLongId(comment.title)
    }

    /**
     * Returns swipeable, so a row whose swipe overlay is open cannot be selected until it is
     * cancelled.
     */
    override fun isSelectable(): Boolean {
        return swipeable
    }

    /**
     * Full bind of the comment into a recycled holder; every view is reset, so no state from a
     * previous comment can leak through.
     */
    override fun p(
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        val commentViewHolder = holder as CommentViewHolder

        commentViewHolder.itemView.isSelected = selected

        if (maxImageHeight == null) maxImageHeight = commentViewHolder.itemView.context.resources.getDimensionPixelSize(R.dimen.comment_image_max_height)

        // Reset first; it is set back to false below when the overlay must stay open.
        swipeable = true

        val swipeContent = commentViewHolder.itemView.findViewById<FrameLayout>(id.swipe_result_content)
        swipeContent.setBackgroundColor(
            ContextCompat.getColor(commentViewHolder.itemView.context, comment.customer!!.colorRes())
        )

        // Delete needs both no deletion in progress and comment.isSent; report and cancel need
        // only the first.
        ViewUtils.setVisible(swipeContent.findViewById<ImageButton>(id.ib_ipc_delete), !isDeleting && comment.isSent)
        ViewUtils.setVisible(swipeContent.findViewById<ImageButton>(id.ib_ipc_report), !isDeleting)
        ViewUtils.setVisible(swipeContent.findViewById<AppCompatImageButton>(id.ib_ipc_cancel_delete), !isDeleting)
        ViewUtils.setVisible(swipeContent.findViewById<MaterialProgressBar>(id.mpb_ipc_deletion), isDeleting)

        // The progress drawable is tinted white so it stands out on the coloured overlay
        // background.
        if (isDeleting) {
            swipeContent.findViewById<MaterialProgressBar>(id.mpb_ipc_deletion).currentDrawable?.let {
                AppHelpers.tintDrawableRes(it, commentViewHolder.itemView.context, R.color.white)
            }
        }

        // Any non-zero swipeState opens the overlay, for example 1 shows it and 0 hides it.
        commentViewHolder.itemView.findViewById<FrameLayout>(id.swipe_result_content)
            .visibility = if (swipeState != 0) View.VISIBLE else View.GONE

        if (swipeState != 0) {
            swipeable = false
        }

        // Pending or finished Glide loads on the recycled views are cleared so an earlier
        // comment's images cannot arrive late.
        imageLoader.clear(commentViewHolder.itemView.findViewById<CircleImageView>(id.civ_ipc_author_avatar))
        imageLoader.clear(commentViewHolder.itemView.findViewById<ImageView>(id.iv_ipc_image))

        val requestOptions = RequestOptions()
            .placeholder(R.drawable.ic_profile_placeholder)
            .dontAnimate()
            .centerCrop()

        imageLoader.load(comment.reference)
            .apply(requestOptions)
            .into(commentViewHolder.itemView.findViewById<CircleImageView>(id.civ_ipc_author_avatar))

        val images = comment.lineItems

        // Only the first line item is shown; any further ones are ignored by this row.
        if (!images.isNullOrEmpty()) {
            val image = images[0]

            val container = commentViewHolder.itemView
            val card = commentViewHolder.itemView.findViewById<CardView>(id.cv_ipc_image)
            // A zero width means the card has not been laid out yet, and scaling against it would
            // give height 0, so sizing is posted to run after layout.
            if (card.measuredWidth == 0) {
                container.post(CardWidthRunnable(container, image, this, commentViewHolder))
            } else {
                bindPostImage(card, image)
            }

            ViewUtils.setVisible(commentViewHolder.itemView.findViewById<CardView>(id.cv_ipc_image), false, 1)

            // The listener captures this image, so a tap opens the attachment of the comment
            // currently bound.
            commentViewHolder.itemView.findViewById<ImageView>(id.iv_ipc_image).setOnClickListener(
                OpenImageClickListener(container, image, this, commentViewHolder)
            )
        } else {
            // Without images, the load is cleared again and the card removed from layout with
            // GONE.
            imageLoader.clear(commentViewHolder.itemView.findViewById<ImageView>(id.iv_ipc_image))
            commentViewHolder.itemView.findViewById<CardView>(id.cv_ipc_image).visibility = View.GONE
        }

        ViewUtils.setVisible(
            commentViewHolder.itemView.findViewById<android.widget.TextView>(id.tv_ipc_author_name),
            false, 1
        )
        commentViewHolder.itemView.findViewById<android.widget.TextView>(id.tv_ipc_author_name).text = comment.terms

        // dueDate must be non-null; the !! throws a NullPointerException otherwise, as it does for
        // customer below.
        commentViewHolder.itemView.findViewById<android.widget.TextView>(id.tv_ipc_created).text =
            RelativeTimeFormatter.formatRelativeTime(
                commentViewHolder.itemView.context,
                comment.dueDate!!
            )

        val textView = commentViewHolder.itemView.findViewById<AppCompatTextView>(id.tv_ipc_text)
        // A null or blank note hides the text view; otherwise mentions from comment.attachments
        // are applied to it.
        if (comment.note.isNullOrBlank()) {
            textView.visibility = View.GONE
        } else {
            textView.text = MentionFormatter.applyMentions(comment.note!!, comment.attachments)
            ViewUtils.setVisible(textView, false, 1)
        }

        commentViewHolder.itemView.findViewById<BadgesDisplayContainer>(id.badges_display)
            .setBadges(comment.labels.orEmpty())

        val context = commentViewHolder.itemView.context
        val holderView = commentViewHolder.view
        val color = ContextCompat.getColor(context, comment.customer!!.colorRes())

        // The hashtag highlighter is built from comment.tags in the customer colour and receives
        // MentionClickHandler as its click callback.
        val hashtag = highlightHelper
        if (hashtag == null) {
            val clickHandler = MentionClickHandler(this)
            // 10 is only the initial capacity; more tags simply grow the list.
            val candidates = ArrayList<PrefixHighlighter.Token>(10)
            for (s in comment.tags.orEmpty()) {
                candidates.add(PrefixHighlighter.Token(s))
            }
            val helper = HashtagHighlighter(color, charArrayOf('_'), clickHandler, candidates)
            helper.attach(holderView.findViewById<AppCompatTextView>(id.tv_ipc_text))
            highlightHelper = helper
        } else {
            hashtag.attach(holderView.findViewById<AppCompatTextView>(id.tv_ipc_text))
        }

        Logger.d("Highlight personas : ${comment.attachments}")

        // The mention highlighter takes attachment key-value pairs as tokens, with a null key
        // becoming an empty string, and uses HashtagClickHandler.
        val mention = mentionHighlighter
        if (mention == null) {
            val clickHandler = HashtagClickHandler(this)
            val candidates = ArrayList<PrefixHighlighter.Token>(10)
            for (candidate in comment.attachments.orEmpty()) {
                candidates.add(PrefixHighlighter.Token(candidate.key.orEmpty(), candidate.value))
            }
            val helper = MentionHighlighter(color, charArrayOf('-', '_', ' ', '(', ')'), clickHandler, candidates)
            helper.attach(holderView.findViewById<AppCompatTextView>(id.tv_ipc_text))
            mentionHighlighter = helper
        } else {
            mention.attach(holderView.findViewById<AppCompatTextView>(id.tv_ipc_text))
        }

        // Tap highlight colour follows the customer's primary text highlight resource.
        holderView.findViewById<AppCompatTextView>(id.tv_ipc_text).highlightColor =
            ContextCompat.getColor(
                context,
                comment.customer!!.primaryTextHighlightRes()
            )

        val textContent = holderView.findViewById<AppCompatTextView>(id.tv_ipc_text)
        // Linkify runs after both highlighters are attached to the same text view.
        LinkifyUtils.linkifyRes(textContent, comment.customer!!, comment.attachments, comment.tags)
    }

    /**
     * The holder keeps no cached views; every lookup in p goes through findViewById.
     */
    override fun createViewHolder(view: View): RecyclerView.ViewHolder = CommentViewHolder(view)

    // Sizes the image card from the image's aspect ratio, falling back to the max height.
    fun bindPostImage(container: View, image: ValueRange) {
        val maxHeight = maxImageHeight!!

        // maxValue is used as the image height and minValue as the width; a missing height counts
        // as 0.
        val imageHeight = image.maxValue ?: 0
        val imageWidth = image.minValue

        // Scale is card width over image width, e.g. a 1080 px card and a 540 px image give 2.0.
        val scale = if (imageWidth != null) {
            container.measuredWidth.toFloat() / imageWidth.toInt()
        } else {
            null
        }

        // Continuing the example, an image height of 720 gives 720 × 2.0 = 1440 px; a missing
        // width falls back to maxHeight.
        val targetHeight = if (scale != null) {
            (imageHeight.toFloat() * scale).toInt()
        } else {
            maxHeight
        }

        // A zero result, such as from a missing height, uses maxHeight with CENTER_CROP; other
        // heights keep the full image with FIT_CENTER.
        if (targetHeight == 0) {
            container.findViewById<CardView>(id.cv_ipc_image).layoutParams.height = maxHeight
            container.findViewById<ImageView>(id.iv_ipc_image).scaleType = ImageView.ScaleType.CENTER_CROP
        } else {
            container.findViewById<CardView>(id.cv_ipc_image).layoutParams.height = targetHeight
            container.findViewById<ImageView>(id.iv_ipc_image).scaleType = ImageView.ScaleType.FIT_CENTER
        }

        // The image view fills the card, so the card height set above controls the displayed
        // height.
        container.findViewById<ImageView>(id.iv_ipc_image).layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        container.findViewById<ImageView>(id.iv_ipc_image).layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        container.findViewById<ImageView>(id.iv_ipc_image).layout(0, 0, 0, 0)

        val requestOptions = RequestOptions().placeholder(R.drawable.image_placeholder)

        // The listener clears the image view's background once the image is ready.
        imageLoader.load(image.label)
            .apply(requestOptions)
            .listener(ImageRequestListener(container))
            .into(container.findViewById<ImageView>(id.iv_ipc_image))
    }

    override val layoutResId: Int = R.layout.item_post_comment

    override fun h(): Int = id.fastadapter_post_comment

    /**
     * view is initialised to itemView and used as the root for the highlighter text view lookups.
     */
    class CommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var view: View = itemView
    }

    /**
     * Cancels an open swipe overlay: resets the item's swipe flags, then rebinds the row so p
     * hides the overlay.
     */
    class CancelDeleteSwipeAction : SwipeAction<PostCommentItem>() {
        override fun getSwipeView(holder: RecyclerView.ViewHolder): View {
            return (holder as CommentViewHolder).itemView
                .findViewById<FrameLayout>(id.swipe_result_content)
                .findViewById<AppCompatImageButton>(id.ib_ipc_cancel_delete)
        }

        override fun onSwipeAction(
            swipeView: View,
            position: Int,
            adapter: ItemAdapter<*>,
            item: ListItem<*>
        ) {
            (item as PostCommentItem).swipeable = true
            item.swipeState = 0
            // The rebind is what hides the overlay; changing the fields alone leaves the displayed
            // row unchanged.
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * Base for the delete action; it anchors to the delete button inside the overlay, and
     * subclasses supply onSwipeAction.
     */
    abstract class DeleteSwipeAction : SwipeAction<PostCommentItem>() {
        override fun getSwipeView(holder: RecyclerView.ViewHolder): View {
            return (holder as CommentViewHolder).itemView
                .findViewById<FrameLayout>(id.swipe_result_content)
                .findViewById<ImageButton>(id.ib_ipc_delete)
        }
    }

    /**
     * Base for an action anchored to the author avatar rather than to the overlay.
     */
    abstract class AvatarAction : SwipeAction<PostCommentItem>() {
        override fun getSwipeView(holder: RecyclerView.ViewHolder): View {
            return (holder as CommentViewHolder).itemView
                .findViewById<CircleImageView>(id.civ_ipc_author_avatar)
        }
    }

    /**
     * Base for the report action; it anchors to the report button inside the overlay.
     */
    abstract class ReportSwipeAction : SwipeAction<PostCommentItem>() {
        override fun getSwipeView(holder: RecyclerView.ViewHolder): View {
            return (holder as CommentViewHolder).itemView
                .findViewById<FrameLayout>(id.swipe_result_content)
                .findViewById<ImageButton>(id.ib_ipc_report)
        }
    }

    /**
     * Glide listener that removes the image view's background once the image is ready.
     */
    class ImageRequestListener(val container: View) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false lets Glide run its normal failure handling, such as showing an error
            // drawable.
            return false
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            container.findViewById<ImageView>(id.iv_ipc_image).background = null
            // Returning false lets Glide still set the resource on the target.
            return false
        }
    }
}
