/*
 * Binds a paged list of chat posts into three kinds of rows: the user's own messages, messages
 * from others, and group activity notices. getItemViewType picks the row kind. onBindViewHolder
 * then sends every holder through bindDateDivider. The base holder first works out the date
 * divider from the item at the next position, and stores that item in the message field. Own and
 * other-message holders then fill in text or an image loaded by Glide, and long-press opens an
 * action menu. The other-message holder also reads the stored message field to decide whether the
 * avatar and name are shown.
 */
package app.chat2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.load.engine.GlideException
import com.cydador.android.core.ui.fullscreen.ImageFullScreenViewActivity
import com.vitastudent.my.R
import de.hdodenhof.circleimageview.CircleImageView
import app.chat.model.GroupActivityType
import app.category.ColorPalette
import app.model7.Conversation
import drawables.rightDrawable
import glide.GlideApp
import groupevents.LeaveMessageFormatter
import linkify.LinkifyUtils
import messaging.InitialMessageFormatter
import messaging.MemberListFormatter
import post.Post
import ui.clicks.setDebouncedClickListener
import app.ui2.visible
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

/**
 * colorTheme supplies the color resources used for bubbles, highlights and links. onAvatarClick
 * receives the author's userId when an avatar is tapped.
 */
class ChatMessagesAdapter(
    val colorTheme: ColorPalette,
    val onItemSelect: (Post) -> Unit,
    val onItemOpen: (Post) -> Unit,
    val onAvatarClick: (String) -> Unit
) : androidx.paging.PagedListAdapter<Post, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<Post>() {

    /**
     * Posts with equal ids count as the same row, so DiffUtil can match a row across pages even
     * when its contents change.
     */
    override fun areItemsTheSame(oldItem: Post, newItem: Post): Boolean = oldItem.id == newItem.id

    /**
     * Contents compare by Post equality, so a row is redrawn only when this check fails for an
     * item that kept its id.
     */
    override fun areContentsTheSame(oldItem: Post, newItem: Post): Boolean = oldItem == newItem

    /**
     * The new post itself is handed over as the change payload.
     */
    override fun getChangePayload(oldItem: Post, newItem: Post): Any? = newItem

}) {
    // Converts the post id to a Long. This throws when the item at the position is null or has no
    // id.
    override fun getItemId(position: Int): Long = getItem(position)!!.id!!.toLong()

    // Controls the last position in two places: whether it shows a date divider, and whether the
    // other-message avatar logic treats it as shown.
    var showFirstDivider: Boolean = false

    // Rows with details of any kind other than DELETED become status rows (2). Deleted posts and
    // posts without details fall through to ownership: 0 for MY, 1 for ENEMY. A null item or any
    // other ownership throws.
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        return when {
            // Putting this check first means a non-deleted activity post renders as a status row
            // whatever its author.
            item != null && item.details != null && item.details!!.kind != GroupActivityType.DELETED -> 2
            item?.author == Post.Ownership.MY -> 0
            item?.author == Post.Ownership.ENEMY -> 1
            else -> throw IllegalArgumentException("Unable to get view type for item: $item")
        }
    }

    // Opens the full-screen viewer with a one-element list holding the post title, starting at
    // index 0. The title is the image source here and must not be null.
    fun openFullScreenImage(view: View, post: Post) {
        val intent = ImageFullScreenViewActivity.newIntent(view.context, arrayListOf(post.title!!), 0)
        view.context.startActivity(intent)
    }

    // Every kind of row is filled by bindDateDivider, including its content, not only its divider.
    // A null item at the position throws here.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MyMessageViewHolder -> holder.bindDateDivider(getItem(position)!!)
            is EnemyMessageViewHolder -> holder.bindDateDivider(getItem(position)!!)
            is StatusMessageViewHolder -> holder.bindDateDivider(getItem(position)!!)
        }
    }

    // Each view type maps to its own layout, and the numbers must match those returned by
    // getItemViewType.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            0 -> MyMessageViewHolder(inflater.inflate(R.layout.item_my_message, parent, false))

            1 -> EnemyMessageViewHolder(inflater.inflate(R.layout.item_enemy_message, parent, false))

            2 -> StatusMessageViewHolder(inflater.inflate(R.layout.item_message_status, parent, false))

            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    // Shared by all three row kinds. It computes the date divider from adapter positions and keeps
    // the following item for subclasses.
    abstract inner class BaseMessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /** The adapter that binds this holder, for the menu listeners outside it. */
        val adapter get() = this@ChatMessagesAdapter

        /**
         * The item at the next adapter position, or null on the last row. Subclasses read it only
         * after calling super.bindDateDivider, which sets it.
         */
        var message: Post? = null

        /**
         * Each layout has its own divider TextView id, so subclasses return the one in their
         * layout.
         */
        abstract fun getDateDividerView(): TextView

        /**
         * The post argument is not used here. Both the current and next items are read again
         * through adapterPosition.
         */
        open fun bindDateDivider(post: Post) {

            // On the last position, reading one past the end throws IndexOutOfBoundsException,
            // which is turned into a null next item.
            try {
                message = getItem(adapterPosition + 1)
            } catch (e: IndexOutOfBoundsException) {
                message = null
            }

            // The cast fails if the current position holds no item. createdAt must be non-null on
            // both items whenever the next one exists.
            val currentMessage = getItem(adapterPosition) as Post

            // Show the date when the gap to the next item reaches the interval, or on the last item if enabled
            val showDivider = (message != null && currentMessage.createdAt!!.time - message!!.createdAt!!.time >= dividerIntervalMillis) ||
                    (message == null && showFirstDivider)

            val dateDividerView = getDateDividerView()

            // Example: a current item created 6 minutes after the next one gives 360000 ms, which
            // is at least dividerIntervalMillis (300000), so the divider shows. A 4-minute gap
            // keeps it hidden.
            if (showDivider) {
                dateDividerView.text = sdf.format(currentMessage.createdAt)
                dateDividerView.visible()
            } else {
                // GONE rather than INVISIBLE, so a hidden divider takes no space in the row.
                dateDividerView.visibility = View.GONE
                itemView.invalidate()
            }

        }
    }

    // Parent of the own and other-message holders. It adds nothing to the base holder.
    abstract inner class DividerMessageViewHolder(view: View) : BaseMessageViewHolder(view)

    // Only receives posts whose details are present and not DELETED, because getItemViewType
    // guarantees this, which makes the details!! reads below hold.
    inner class StatusMessageViewHolder(view: View) : BaseMessageViewHolder(view) {

        override fun getDateDividerView(): TextView = itemView.findViewById(R.id.tv_ims_date_divider)

        /**
         * The divider is bound first, then the notice text is built from the activity kind.
         */
        override fun bindDateDivider(post: Post) {
            super.bindDateDivider(post)

            val view = itemView

            // The value text's background color filter is set on every bind from the fixed
            // theme_palette_color resource, not from colorTheme.
            view.findViewById<AppCompatTextView>(R.id.tv_ims_value).background.setColorFilter(
                d0.a_2.a(
                    b0.b_2.b(
                        view.context, R.color.theme_palette_color
                    ), androidx.core.graphics.BlendModeCompat.SRC_ATOP
                )
            )

            // ADD_MEMBER, CREATE_GROUP and LEAVE each build their text with a formatter. Any other
            // kind sets no text.
            when (post.details!!.kind) {
                GroupActivityType.ADD_MEMBER -> {

                    // The acting user is the content role, or else displayName, or an empty
                    // string. Each attachment gives a member through resolveUri, with null
                    // becoming an empty string, and no attachments give an empty member list.
                    view.findViewById<AppCompatTextView>(R.id.tv_ims_value).text = MemberListFormatter(view.context).formatMemberNames(
                        userId = (post.content?.role ?: post.content?.displayName).orEmpty(),
                        members = post.details!!.attachments.orEmpty().map { it.resolveUri().orEmpty() })
                }

                GroupActivityType.CREATE_GROUP -> {

                    // The creator comes from the details caption. The source user id and name come
                    // from the post content, each defaulting to an empty string.
                    view.findViewById<AppCompatTextView>(R.id.tv_ims_value).text = InitialMessageFormatter(view.context).formatInitialMessage(
                        userId = post.details!!.caption.orEmpty(),
                        participants = post.details!!.attachments.orEmpty().map {
                            // Each attachment becomes a Conversation with its fields mapped as
                            // written. All other fields take fixed defaults: empty role,
                            // permission and tag collections, notifications on, not muted, hidden
                            // or archived.
                            Conversation(
                                id = it.fileName,
                                name = it.mimeType,
                                avatarUrl = it.uri,
                                roles = emptyList(),
                                nickname = it.description,
                                preview = null,
                                permissions = emptyList(),
                                notificationsEnabled = true,
                                muted = false,
                                tags = emptySet(),
                                soundsEnabled = null, hidden = false, archived = false
                            )
                        },
                        sourceId = post.content?.userId.orEmpty(),
                        sourceUserId = (post.content?.role ?: post.content?.displayName).orEmpty()
                    )
                }

                // The leaving user's name is the content role, else displayName. It may be null
                // when both are missing.
                GroupActivityType.LEAVE -> {
                    view.findViewById<AppCompatTextView>(R.id.tv_ims_value).text = LeaveMessageFormatter(view.context).formatLeaveMessage(
                        post.content?.role ?: post.content?.displayName
                    )
                }

                else -> {}
            }

        }

    }

    // Row for the user's own messages. It shows a deleted notice, a text bubble, or an image
    // depending on the post.
    inner class MyMessageViewHolder(view: View) : DividerMessageViewHolder(view) {

        /**
         * Offers hide and delete, plus copy only when the post has no title, meaning a text
         * message. That gives three entries for text and two for an image.
         */
        private fun showMessageMenu(context: Context, view: View, post: Post) {

            val actionList = mutableListOf<String>()

            actionList.add(context.getString(R.string.feature_chats_message_hide_action))
            actionList.add(context.getString(R.string.feature_chats_message_delete_action))
            if (post.title == null)
                actionList.add(context.getString(R.string.feature_chats_message_copy_action))

            // The menu's listener receives this holder, the post, the context and the row view, so
            // it can act on the chosen entry.
            d3.g_2.a_2(context).apply {
                h(actionList)
                x = ImmediateMessageMenuListener(this@MyMessageViewHolder, post, context, view)
                y = null
                D = true
            }.o()

        }

        /**
         * Divider view for own-message rows.
         */
        override fun getDateDividerView(): TextView = itemView.findViewById(R.id.tv_imm_date_divider)

        /**
         * The deleted state is applied in two passes: first the message typeface and icon, then
         * visibility and text. Every field is set in both branches, because recycled rows keep
         * whatever was set before.
         */
        override fun bindDateDivider(post: Post) {
            super.bindDateDivider(post)

            val view = itemView
            // Captures the adapter for the theme and open-image calls made from the nested
            // listeners below.
            val thisVal = this@ChatMessagesAdapter

            // Deleted posts get italic text with a white delete icon on the right.
            if (post.details?.kind == GroupActivityType.DELETED) {

                view.findViewById<TextView>(R.id.tv_imm_message).typeface = Typeface.defaultFromStyle(
                    Typeface.ITALIC
                )
                view.findViewById<TextView>(R.id.tv_imm_message).rightDrawable(
                    iconRes = R.drawable.ic_delete_forever_black_24dp, tint = R.color.white
                )

            } else {
                view.findViewById<TextView>(R.id.tv_imm_message).typeface = Typeface.defaultFromStyle(
                    Typeface.NORMAL
                )
                // Removes any delete icon left from a previous deleted post bound to this recycled
                // row.
                view.findViewById<TextView>(R.id.tv_imm_message).setCompoundDrawables(
                    null, null, null, null
                )
            }

            // Branch order: deleted first, then non-empty subtitle as a text message, and
            // otherwise an image loaded from the title.
            if (post.details?.kind == GroupActivityType.DELETED) {

                view.findViewById<CardView>(R.id.cv_imm_media_parent).visibility = View.GONE
                view.findViewById<TextView>(R.id.tv_imm_message).visible()
                view.findViewById<TextView>(R.id.tv_imm_message).text = view.context.getString(
                    R.string.feature_chats_message_deleted_by_user
                )
                // Deleted rows get no long-press menu.
                view.findViewById<LinearLayout>(R.id.ll_imm_parent).setOnLongClickListener(null)

            } else if (!post.subtitle.isNullOrEmpty()) {

                // Text message: the subtitle fills the bubble and the media card is hidden.
                view.visible()
                view.findViewById<TextView>(R.id.tv_imm_message).visible()
                view.findViewById<TextView>(R.id.tv_imm_message).text = post.subtitle
                view.findViewById<CardView>(R.id.cv_imm_media_parent).visibility = View.GONE
                view.findViewById<TextView>(R.id.tv_imm_message).setHighlightColor(
                    b0.b_2.b(
                        view.context, thisVal.colorTheme.primaryTextHighlightRes()
                    )
                )
                // Long-press on the whole bubble opens the menu. Returning true consumes the
                // event.
                view.findViewById<LinearLayout>(R.id.ll_imm_parent).setOnLongClickListener {

                    showMessageMenu(view.context, view, post)
                    true

                }

            } else {
                // Image message: the text is hidden and the media card is tinted with the theme
                // color.
                view.visible()
                view.findViewById<TextView>(R.id.tv_imm_message).visibility = View.GONE
                view.findViewById<CardView>(R.id.cv_imm_media_parent).visible()
                view.findViewById<CardView>(R.id.cv_imm_media_parent).setCardBackgroundColor(
                    b0.b_2.b(view.context, thisVal.colorTheme.colorRes())
                )
                // The loading animation runs until one of the Glide listener overrides below stops
                // it.
                view.findViewById<LottieAnimationView>(R.id.lav_imm_loading).visible()
                view.findViewById<LottieAnimationView>(R.id.lav_imm_loading).playAnimation()
                // Loads the title as the image into the media view, with a listener that reacts to
                // the load result.
                GlideApp.with(
                    view.context
                ).load(post.title).listener(
                    object : v4.e_2<Drawable> {
                        // The override that receives a GlideException stops and hides the loading
                        // animation.
                        override fun c(
                            e: GlideException?, model: Any?, target: com.bumptech.glide.request.target.Target<Drawable>?, isFirstResource: Boolean
                        ): Boolean {
                            view.findViewById<LottieAnimationView>(R.id.lav_imm_loading).cancelAnimation()
                            view.findViewById<LottieAnimationView>(R.id.lav_imm_loading).visibility = View.GONE
                            // isClickable here applies to the whole row view, not the image view.
                            view.isClickable = false
                            return false
                        }

                        // The override that receives the loaded Drawable also stops and hides the
                        // animation.
                        override fun f(
                            resource: Drawable?,
                            model: Any?,
                            target: com.bumptech.glide.request.target.Target<Drawable>?,
                            dataSource: com.bumptech.glide.load.DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            view.findViewById<LottieAnimationView>(R.id.lav_imm_loading).cancelAnimation()
                            view.findViewById<LottieAnimationView>(R.id.lav_imm_loading).visibility = View.GONE
                            // After a successful load the row view is made clickable again.
                            view.isClickable = true
                            return false
                        }
                    }).Y().into(view.findViewById<AppCompatImageView>(R.id.iv_imm_media))

                // Tapping the image opens it full screen through the adapter.
                view.findViewById<AppCompatImageView>(R.id.iv_imm_media).setOnClickListener {

                    thisVal.openFullScreenImage(view, post)

                }

                view.findViewById<AppCompatImageView>(R.id.iv_imm_media).setOnLongClickListener {

                    showMessageMenu(view.context, view, post)
                    true

                }

            }

            // The text background is tinted with the theme color on every bind, whichever branch
            // ran.
            view.findViewById<TextView>(R.id.tv_imm_message).background.setColorFilter(
                d0.a_2.a(
                    b0.b_2.b(
                        view.context, thisVal.colorTheme.colorRes()
                    ), androidx.core.graphics.BlendModeCompat.SRC_ATOP
                )
            )

            // Turns URLs in the message text into links colored with text_on_palette.
            LinkifyUtils.linkify(
                view.findViewById<TextView>(R.id.tv_imm_message),
                R.color.text_on_palette,
                null,
                null
            )

        }
    }

    // Row for messages from others. It adds an avatar and username to the own-message layout.
    inner class EnemyMessageViewHolder(view: View) : DividerMessageViewHolder(view) {

        /**
         * Offers hide, plus copy only for posts without a title. There is no delete entry for
         * others' messages.
         */
        private fun showMessageMenu(context: Context, view: View, post: Post) {

            val actionList = mutableListOf<String>()

            actionList.add(context.getString(R.string.feature_chats_message_hide_action))

            if (post.title == null)
                actionList.add(context.getString(R.string.feature_chats_message_copy_action))

            d3.g_2.a_2(context).apply {
                h(actionList)
                // Wires the menu to MyMessageMenuListener with this holder, the post, the context
                // and the view.
                x = MyMessageMenuListener(this@EnemyMessageViewHolder, post, context, view)
                y = null
                D = true
            }.o()

        }

        override fun getDateDividerView(): TextView = itemView.findViewById(R.id.tv_iem_date_divider)

        /**
         * Relies on the message field set by super.bindDateDivider, so the super call must come
         * first.
         */
        override fun bindDateDivider(post: Post) {
            super.bindDateDivider(post)

            val thisVal = this@ChatMessagesAdapter

            // True on the last row when showFirstDivider is off, or when the next item's text
            // equals this post's text. The name and avatar show only when this flag is false.
            val showAvatarAndName =
                (message == null && !thisVal.showFirstDivider) || (message != null && post.text.equals(
                    message!!.text
                ))

            val view: View = itemView

            // When the flag is false, the avatar loads from photoUrl or the placeholder drawable.
            // Tapping it reports content.userId, which must be non-null.
            if (!showAvatarAndName) {
                GlideApp.with(
                    view.context
                ).load(post.content?.photoUrl ?: R.drawable.ic_profile_placeholder).Y()
                    .into(view.findViewById<CircleImageView>(R.id.civ_iem_photo))
                view.findViewById<CircleImageView>(R.id.civ_iem_photo).setDebouncedClickListener(null) {
                    thisVal.onAvatarClick(post.content!!.userId!!)
                }
                view.findViewById<CircleImageView>(R.id.civ_iem_photo).visible()
            } else
                view.findViewById<CircleImageView>(R.id.civ_iem_photo).visibility = View.INVISIBLE

            // Deleted posts get italic text with a delete icon tinted primaryTextColor. Otherwise
            // the typeface is reset and drawables are cleared for recycled rows.
            if (post.details?.kind == GroupActivityType.DELETED) {

                view.findViewById<TextView>(R.id.tv_iem_message).typeface = Typeface.defaultFromStyle(
                    Typeface.ITALIC
                )

                // Adds the delete icon on the right of the message text.
                view.findViewById<TextView>(R.id.tv_iem_message).rightDrawable(
                    iconRes = R.drawable.ic_delete_forever_black_24dp, tint = R.color.primaryTextColor
                )

            } else {
                view.findViewById<TextView>(R.id.tv_iem_message).typeface = Typeface.defaultFromStyle(
                    Typeface.NORMAL
                )
                view.findViewById<TextView>(R.id.tv_iem_message).setCompoundDrawables(
                    null, null, null, null
                )
            }

            // Branch order: deleted first, then an image when the subtitle is empty, and otherwise
            // a text message. This is the reverse test of the own-message row.
            if (post.details?.kind == GroupActivityType.DELETED) {
                view.findViewById<CardView>(R.id.cv_iem_media_parent).visibility = View.GONE
                view.findViewById<TextView>(R.id.tv_iem_message).visible()
                view.findViewById<TextView>(R.id.tv_iem_message).text = view.context.getString(
                    R.string.feature_chats_message_deleted_by_other
                )
            } else if (post.subtitle.isNullOrEmpty()) {
                // Image message: text is hidden, the card is tinted, the loading animation starts,
                // and the image loads from the title.
                view.findViewById<TextView>(R.id.tv_iem_message).visibility = View.GONE
                view.findViewById<CardView>(R.id.cv_iem_media_parent).visible()
                view.findViewById<CardView>(R.id.cv_iem_media_parent).setCardBackgroundColor(
                    b0.b_2.b(view.context, thisVal.colorTheme.colorRes())
                )
                view.findViewById<LottieAnimationView>(R.id.iv_iem_media_loading).visible()
                view.findViewById<LottieAnimationView>(R.id.iv_iem_media_loading).playAnimation()

                // Loads the title into the image view with a listener that updates the row.
                GlideApp.with(
                    view.context
                ).load(
                    post.title
                ).listener(
                    object : v4.e_2<Drawable> {
                        override fun f(
                            resource: Drawable?,
                            model: Any?,
                            target: com.bumptech.glide.request.target.Target<Drawable>?,
                            dataSource: com.bumptech.glide.load.DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            view.findViewById<LottieAnimationView>(R.id.iv_iem_media_loading).cancelAnimation()
                            view.findViewById<LottieAnimationView>(R.id.iv_iem_media_loading).visibility = View.GONE
                            view.isClickable = true
                            return false
                        }

                        // The override that receives a GlideException only makes the row view
                        // non-clickable.
                        override fun c(
                            e: GlideException?, model: Any?, target: com.bumptech.glide.request.target.Target<Drawable>?, isFirstResource: Boolean
                        ): Boolean {
                            view.isClickable = false
                            return false
                        }
                    }).Y().into(view.findViewById<AppCompatImageView>(R.id.iv_iem_media))

                view.findViewById<AppCompatImageView>(R.id.iv_iem_media).setOnClickListener {

                    thisVal.openFullScreenImage(view, post)

                }

                view.findViewById<AppCompatImageView>(R.id.iv_iem_media).setOnLongClickListener {

                    showMessageMenu(view.context, view, post)
                    true

                }


            } else {
                // Text message: shows the subtitle, hides the media card, and opens the menu on
                // long-press of the content area.
                view.findViewById<TextView>(R.id.tv_iem_message).visible()
                view.findViewById<TextView>(R.id.tv_iem_message).text = post.subtitle
                view.findViewById<CardView>(R.id.cv_iem_media_parent).visibility = View.GONE
                view.findViewById<TextView>(R.id.tv_iem_message).setHighlightColor(
                    b0.b_2.b(view.context, thisVal.colorTheme.primaryTextHighlightRes())
                )
                view.findViewById<LinearLayout>(R.id.ll_iem_content).setOnLongClickListener {

                    showMessageMenu(view.context, view, post)
                    true

                }

                // Links in others' messages use the theme color, both through linkify and through
                // setLinkTextColor.
                LinkifyUtils.linkify(
                    view.findViewById<TextView>(R.id.tv_iem_message),
                    thisVal.colorTheme.colorRes(),
                    null,
                    null
                )

                view.findViewById<TextView>(R.id.tv_iem_message).setLinkTextColor(
                    b0.b_2.b(view.context, thisVal.colorTheme.colorRes())
                )

            }

            // Username shows only for unpinned posts whose avatar flag is false. It is colored
            // with the theme color.
            if (!post.pinned && !showAvatarAndName) {
                view.findViewById<TextView>(R.id.tv_iem_username).visible()
                // Shows the content role when present, else displayName.
                view.findViewById<TextView>(R.id.tv_iem_username).text = post.content?.role ?: post.content?.displayName
                view.findViewById<TextView>(R.id.tv_iem_username).setTextColor(
                    b0.b_2.b(view.context, thisVal.colorTheme.colorRes())
                )
            } else
                view.findViewById<TextView>(R.id.tv_iem_username).visibility = View.GONE

        }
    }

    // Shared settings for every holder in every adapter instance.
    companion object {
        /**
         * Five minutes in milliseconds, which is 300000. It is the minimum gap between
         * neighbouring rows that shows a divider.
         */
        val dividerIntervalMillis = TimeUnit.MILLISECONDS.convert(5, TimeUnit.MINUTES)

        /**
         * The divider text is formatted as the abbreviated weekday, day of month, month name and
         * 24-hour time. It uses the device's default locale.
         */
        @SuppressLint("SimpleDateFormat")
        val sdf = SimpleDateFormat("EEE dd, MMM, HH:mm")
    }
}
