/*
 * Builds the Epoxy row models for a list of chats and refilters them by a search query and a user
 * id. addModels picks MultiPhotoChatModel for chats with more than two items and SingleChatModel
 * otherwise, and keys each model by a stable id taken from notes. Both models bind the same
 * item_chat layout, showing either the single avatar or the four-photo card, and both rely on
 * formatChatTime, bindLastMessage and getLastMessageText. setSearchQuery and setUserId store their
 * filter and rebuild every model from items in ChatOrdering.DATE_COMPARATOR order. A click clears
 * pinned, rebinds the row and passes the chat to onItemClick.
 */
package app.chat.list

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.format.DateFormat
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.calendar.setDrawables
import calendar.toZonedDateTime
import app.chat.model.GroupActivityType
import app.model7.Conversation
import app.mapper.nullIfBlank
import app.cydador.creation.applySpanIgnoreCase
import attachment.Task2
import com.airbnb.epoxy.EpoxyAdapter
import com.airbnb.epoxy.EpoxyModel
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.cydador.android.core.ui.views.avatar.NamedAvatarView
import com.vitastudent.my.R
import de.hdodenhof.circleimageview.CircleImageView
import groupevents.LeaveMessageFormatter
import app.mapper.stableLongId as toStableId
import messaging.InitialMessageFormatter
import messaging.MemberListFormatter
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import ui.clicks.setDebouncedClickListener
import app.ui2.setVisible
import java.util.Date
import java.util.SortedSet

/**
 * items is the unfiltered source that each rebuild reads, so changes to it only appear after
 * setSearchQuery, setUserId or a direct addModels call.
 */
class ChatListController(
    private val context: Context,
    private val imageLoader: RequestManager,
    val items: ArrayList<Task2>,
    private val onItemClick: (Task2) -> Unit
) : EpoxyAdapter() {

    /**
     * null means no search filter, and matchesSearchQuery then lets every chat through.
     */
    private var searchQuery: String? = null
    /**
     * null means no owner filter, and matchesUser then lets every chat through.
     */
    private var userId: String? = null

    /**
     * These formats are locale-aware, follow the device settings and are created once per
     * controller.
     */
    private val timeFormat = DateFormat.getTimeFormat(context)
    private val dateFormat = DateFormat.getDateFormat(context)

    /**
     * A time on the same local day gives the clock time, one on the previous day gives the
     * yesterday string, and anything older gives the short date. At noon on a Tuesday, a Tuesday
     * 08:15 message shows its time, a Monday 23:50 message shows yesterday, and a Sunday message
     * shows its date.
     */
    private fun formatChatTime(time: Date): String {
        // Convert time to local zone
        val chatTime = time.toZonedDateTime()!!.value
            .withZoneSameInstant(ZoneId.systemDefault())
        // now() uses the system default zone, the same zone chatTime was converted to, so the
        // local dates compare like for like.
        val now = ZonedDateTime.now()

        return when {
            chatTime.toLocalDate() == now.toLocalDate() -> {
                timeFormat.format(Date(chatTime.toInstant().toEpochMilli()))
            }

            // plusDays(-1) steps back one calendar day, so yesterday means the previous local date
            // and not the last 24 hours.
            now
                .plusDays(-1L)
                .toLocalDate() == chatTime.toLocalDate() -> {
                context.getString(R.string.feature_chats_time_format_yesterday)
            }

            else -> {
                dateFormat.format(Date(chatTime.toInstant().toEpochMilli()))
            }
        }
    }

    /**
     * Sets the text, typeface and start drawable of the preview line; info must be non-null or the
     * !! throws.
     */
    private fun bindLastMessage(
        isMultiPhoto: Boolean,
        chat: Task2,
        lastMessageView: TextView,
        defaultFont: Typeface
    ) {
        val info = chat.info!!
        // Only the multi-photo row adds a prefix, and only when the last message has an attachment
        // and no icon: the line reads '<resolved uri>: <text>', and only the prefix is italic.
        if (isMultiPhoto && info.attachment != null && info.icon == null) {
            val prefix = "${info.attachment!!.resolveUri()}: "
            val lastMessage = SpannableStringBuilder()
                .append(prefix)
            lastMessage.applySpanIgnoreCase(StyleSpan(Typeface.ITALIC), prefix, false)
            lastMessageView.typeface = defaultFont
            lastMessageView.text = lastMessage.append(getLastMessageText(chat))
        } else {
            // Group activity entries (icon set) and entries with expanded true are drawn fully in
            // italic; otherwise the read or unread font passed in is kept.
            val font = if (info.icon != null || info.expanded == true) {
                Typeface.defaultFromStyle(Typeface.ITALIC)
            } else {
                defaultFont
            }
            lastMessageView.typeface = font
            lastMessageView.text = getLastMessageText(chat)
        }
        // The else branch clears the drawable because row views are recycled, so a delete icon
        // would otherwise stay on a reused row.
        if (info.icon?.kind == GroupActivityType.DELETED || info.expanded == true) {
            lastMessageView.setDrawables(
                start = R.drawable.ic_delete_forever_black_24dp,
                colorRes = R.color.subtitleTextColor
            )
        } else {
            lastMessageView.setCompoundDrawables(null, null, null, null)
        }
    }

    /**
     * Row for chats with at most two items. The photo card is set INVISIBLE rather than GONE, so
     * the layout keeps its space.
     */
    inner class SingleChatModel(
        private val chat: Task2,
        private val onItemClick: (Task2) -> Unit
    ) : EpoxyModel<View>() {

        override fun getDefaultLayout(): Int {
            return R.layout.item_chat
        }

        override fun bind(view: View) {
            // Get UI references
            val image = view.findViewById<CircleImageView>(R.id.usersImages)
            // Both models set visibility explicitly because they share item_chat, and a recycled
            // view may still carry the other model's state.
            image.setVisible()

            val multiphotoLayout = view.findViewById<CardView>(R.id.multiPhotoView)
            multiphotoLayout.visibility = View.INVISIBLE

            val name = view.findViewById<TextView>(R.id.chatName)
            val ic_container = view.findViewById<ConstraintLayout>(R.id.cl_ic_container)
            val userBlockedView = view.findViewById<ImageView>(R.id.userBlocked)
            val lastMessageView = view.findViewById<TextView>(R.id.lastMessage)
            val timeView = view.findViewById<TextView>(R.id.date)
            val padqImageView = view.findViewById<NamedAvatarView>(R.id.padqImage)

            name.text = chat.getChatTitle()
            // Unread styling applies when visible is true, or when visible is null and pinned is
            // set; visible false always gives read styling, even if the chat is pinned.
            val (backgroundColor: Int, textFontBase: Typeface) =
                when {
                    chat.info!!.visible == true -> {
                        Pair(
                            R.color.chat_unread_background,
                            Typeface.DEFAULT_BOLD
                        )
                    }

                    chat.info!!.visible == null && chat.pinned -> {
                        Pair(
                            R.color.chat_unread_background,
                            Typeface.DEFAULT_BOLD
                        )
                    }

                    else -> {
                        Pair(
                            R.color.chat_read_background,
                            Typeface.DEFAULT
                        )
                    }
                }
            val colorValue = ContextCompat.getColor(view.context, backgroundColor)
            ic_container.setBackgroundColor(colorValue)

            name.typeface = textFontBase
            timeView.typeface = textFontBase

            // Archived or done chats show the blocked marker, and getLastMessageText returns the
            // blocked text for them.
            if (chat.archived || chat.done) {
                userBlockedView.setVisible()
            } else {
                userBlockedView.visibility = View.GONE
            }

            bindLastMessage(false, chat, lastMessageView, textFontBase)

            // Setup other UI elements
            timeView.text = formatChatTime(chat.info!!.createdAt!!)
            padqImageView.backgroundColorRes = chat.owner!!.palette.colorRes()
            padqImageView.setAvatarData(chat.owner!!.summary, chat.owner!!.title)

            // Setup click listener
            view.setDebouncedClickListener {
                chat.pinned = false
                notifyItemChanged(getModelPosition(this@SingleChatModel))
                onItemClick(chat)
            }

            // Setup image
            chat.items!!
                .filter { it.fileName != chat.subtitle }
                .forEach {
                    // Items whose fileName equals subtitle are skipped. Each remaining item loads
                    // into the same avatar view, and a missing thumbnail falls back to the
                    // placeholder.
                    imageLoader.load(it.thumbnail ?: R.drawable.ic_profile_placeholder)
                        .apply(RequestOptions().dontAnimate())
                        .into(image)
                }
        }
    }

    /**
     * Row for chats with three or more items; it hides the circular avatar and fills the
     * four-photo card.
     */
    inner class MultiPhotoChatModel(
        private val chat: Task2,
        private val onItemClick: (Task2) -> Unit
    ) : EpoxyModel<View>() {


        override fun getDefaultLayout(): Int {
            return R.layout.item_chat
        }

        /**
         * Refilled on every bind with the current row's views; keys 0 to 3 match the indices of
         * the photo step below.
         */
        private val photoViews = mutableMapOf<Int, ImageView>()

        override fun bind(view: View) {
            // Initialize photo views
            photoViews[0] = view.findViewById(R.id.firstPhoto)
            photoViews[1] = view.findViewById(R.id.secondPhoto)
            photoViews[2] = view.findViewById(R.id.thirdPhoto)
            photoViews[3] = view.findViewById(R.id.fourthPhoto)

            val image = view.findViewById<CircleImageView>(R.id.usersImages)
            image.visibility = View.INVISIBLE
            val multiphotoLayout = view.findViewById<CardView>(R.id.multiPhotoView)
            multiphotoLayout.setVisible()

            val name = view.findViewById<TextView>(R.id.chatName)
            val lastMessageView = view.findViewById<TextView>(R.id.lastMessage)
            val timeView = view.findViewById<TextView>(R.id.date)
            val padqImageView: NamedAvatarView = view.findViewById(R.id.padqImage)
            val ic_container = view.findViewById<ConstraintLayout>(R.id.cl_ic_container)
            val userBlockedView = view.findViewById<ImageView>(R.id.userBlocked)


            name.text = chat.getChatTitle()

            val (backgroundColor: Int, textFontBase: Typeface) =
                when {
                    chat.info!!.visible == true -> {
                        Pair(
                            R.color.chat_unread_background,
                            Typeface.DEFAULT_BOLD
                        )
                    }

                    chat.info!!.visible == null && chat.pinned -> {
                        Pair(
                            R.color.chat_unread_background,
                            Typeface.DEFAULT_BOLD
                        )
                    }

                    else -> {
                        Pair(
                            R.color.chat_read_background,
                            Typeface.DEFAULT
                        )
                    }
                }
            val colorValue = ContextCompat.getColor(view.context, backgroundColor)
            ic_container.setBackgroundColor(colorValue)

            name.typeface = textFontBase
            timeView.typeface = textFontBase

            // The blocked marker is always hidden in this row, although getLastMessageText still
            // returns the blocked text for archived or done chats.
            userBlockedView.visibility = View.GONE

            // Passing true enables the attachment prefix in bindLastMessage.
            bindLastMessage(true, chat, lastMessageView, textFontBase)

            // Setup other UI elements
            timeView.text = formatChatTime(chat.info!!.createdAt!!)
            padqImageView.backgroundColorRes = chat.owner!!.palette.colorRes()
            padqImageView.setAvatarData(chat.owner!!.summary, chat.owner!!.title)

            // Setup click listener
            view.setDebouncedClickListener {
                chat.pinned = false
                notifyItemChanged(getModelPosition(this@MultiPhotoChatModel))
                onItemClick(chat)
            }
            // Setup photos
            (0..3)
                .map {
                    // There are always four slots. With three items, slots 0 to 2 get their
                    // thumbnails and slot 3 gets the placeholder; items beyond index 3 are not
                    // shown.
                    if (chat.items!!.size > it) {
                        chat.items!![it].thumbnail ?: R.drawable.ic_profile_placeholder
                    } else {
                        R.drawable.ic_profile_placeholder
                    }
                }
                .forEachIndexed { index, any ->
                    imageLoader.load(any)
                        .apply(RequestOptions().dontAnimate())
                        .into(photoViews[index]!!)
                }
        }
    }

    /**
     * Appends without clearing, which is why setSearchQuery and setUserId call removeAllModels
     * first. More than two items selects the multi-photo row, and ids from notes let Epoxy match
     * rows across rebuilds.
     */
    fun addModels(sortedList: SortedSet<Task2>) {
        sortedList.forEach { chat ->
            when {
                chat.items!!.size > 2 -> {
                    addModel(MultiPhotoChatModel(chat, onItemClick).id(chat.notes.toStableId()))
                }

                else -> {
                    addModel(SingleChatModel(chat, onItemClick).id(chat.notes.toStableId()))
                }
            }
        }
    }

    /**
     * The blocked state overrides everything else. Otherwise the first matching branch wins, in
     * this order: deleted, member added, group created, member left, image, text, and finally an
     * empty string.
     */
    fun getLastMessageText(chat: Task2): String {
        return if (chat.archived || chat.done) {
            context.getString(R.string.feature_chats_chat_last_message_blocked)
        } else {
            when {
                chat.info!!.expanded == true || chat.info!!.icon?.kind == GroupActivityType.DELETED -> {
                    // The deletion is attributed to the user when the attachment's fileName equals
                    // subtitle, and to someone else otherwise.
                    if (chat.info!!.attachment?.fileName == chat.subtitle) {
                        context.getString(R.string.feature_chats_message_deleted_by_user)
                    } else {
                        context.getString(R.string.feature_chats_message_deleted_by_other)
                    }
                }

                chat.info!!.icon?.kind == GroupActivityType.ADD_MEMBER -> {
                    // attachment.mimeType and the resolved URI of every icon attachment must be
                    // non-null, or the !! throws.
                    MemberListFormatter(context).formatMemberNames(
                        chat.info!!.attachment!!.mimeType!!,
                        chat.info!!.icon!!.attachments!!.map { it.resolveUri()!! }
                    )
                }

                chat.info!!.icon?.kind == GroupActivityType.CREATE_GROUP -> {
                    InitialMessageFormatter(context).formatInitialMessage(
                        chat.info!!.icon!!.caption!!,
                        chat.info!!.icon!!.attachments!!.map {
                            // Each icon attachment becomes a Conversation: fileName is the id,
                            // mimeType the name, uri the nickname and thumbnail the avatar, and
                            // every other field takes a fixed value.
                            Conversation(
                                id = it.fileName,
                                name = it.mimeType,
                                nickname = it.uri,
                                roles = emptyList(),
                                notificationsEnabled = null,
                                soundsEnabled = null,
                                avatarUrl = it.thumbnail,
                                preview = null,
                                permissions = emptyList(),
                                hidden = true,
                                archived = false,
                                tags = emptySet()
                            )
                        },
                        chat.info!!.attachment!!.fileName!!,
                        chat.info!!.attachment!!.resolveUri()!!
                    )
                }

                chat.info!!.icon?.kind == GroupActivityType.LEAVE -> {
                    LeaveMessageFormatter(context)
                        .formatLeaveMessage(
                            (chat.info!!.attachment!!.resolveUri().nullIfBlank()
                                ?: context.resources.getString(R.string.feature_chats_leave_chat_message_user))
                        )
                }

                // A non-null title selects the fixed image text, whatever color holds.
                chat.info!!.title != null -> {
                    context.getString(R.string.feature_chats_chat_last_message_image)
                }

                // color is shown as the message text here, and matchesSearchQuery searches the
                // same field.
                chat.info!!.color != null -> {
                    chat.info!!.color!!
                }

                else -> {
                    ""
                }
            }
        }
    }

    // Helper method to check if chat belongs to a user
    fun Task2.matchesUser(userId: String?): Boolean {
        // A null userId matches every chat; otherwise owner must be non-null and its author must
        // equal the id.
        return userId?.let { owner!!.author == it } ?: true
    }

    fun Task2.matchesSearchQuery(query: String?): Boolean {
        // A null query matches every chat; otherwise a case-insensitive hit in the title or in
        // info.color passes, so 'ann' matches the title 'Planning'.
        return query?.let {
            getChatTitle()?.contains(query, ignoreCase = true) == true ||
                info!!.color?.contains(query, ignoreCase = true) == true
        } ?: true
    }

    /**
     * An empty query clears the search filter; both branches then rebuild with the current user
     * filter applied.
     */
    fun setSearchQuery(query: String) {
        if (query.isNotEmpty()) {
            searchQuery = query
            removeAllModels()
            // toSortedSet with a comparator keeps only one of any chats that DATE_COMPARATOR ranks
            // as equal.
            addModels(getFilteredItems().toSortedSet(ChatOrdering.DATE_COMPARATOR))
        } else {
            searchQuery = null  // Clear when empty
            removeAllModels()

            val filteredItems = items
                .filter { it.matchesUser(userId) }
            addModels(filteredItems.toSortedSet(ChatOrdering.DATE_COMPARATOR))
        }
    }

    /**
     * Works like setSearchQuery: a null id clears the user filter, and the list is rebuilt keeping
     * the current query.
     */
    fun setUserId(id: String?) {
        if (id != null) {
            userId = id
            removeAllModels()
            addModels(getFilteredItems().toSortedSet(ChatOrdering.DATE_COMPARATOR))
        } else {
            userId = null  // Clear when null
            removeAllModels()
            val filteredItems = items
                .filter { it.matchesSearchQuery(searchQuery) }
            addModels(filteredItems.toSortedSet(ChatOrdering.DATE_COMPARATOR))
        }
    }

    /** Removes every model, for a list rebuilt from scratch. */
    fun clearModels() = removeAllModels()

    /**
     * A chat must pass both filters; a null filter lets every chat through on its side.
     */
    fun getFilteredItems(): List<Task2> {
        return items
            .filter { it.matchesSearchQuery(searchQuery) && it.matchesUser(userId) }
    }

    // Without an explicit title, the chat is named after the first other participant
    fun Task2.getChatTitle(): CharSequence? {
        // An empty title also falls back to the first item whose fileName differs from subtitle.
        // With no such item the result is null and the name view shows nothing.
        return if (title.isNullOrEmpty()) {
            this.items!!.firstOrNull { it.fileName != subtitle }?.resolveUri()
        } else {
            title
        }
    }
}
