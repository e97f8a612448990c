/*
 * A comment compose bar: it inflates its layout, wires focus, editor-action and click handlers on
 * the text field and buttons, and lets the user attach one picked image or GIF. configure must run
 * before setMentions or submit, because it creates the mention highlighter those dereference with
 * !!. It also stores the submit callback, decides from the booking whether commenting is allowed,
 * and attaches hashtag and mention highlighting. Picker results come back through
 * handleActivityResult, which stores and previews the selection; clearSelectedImage undoes that.
 * Child views are looked up once and then reused through findCachedView.
 */
package com.cydador.android.ui.posts.details.comments

import base.FragmentHost
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.booking2.Booking
import app.ui.PostClickHandler
import app.ui.PostClickHandler2
import app.category.ColorPalette
import app.color.ColorResolver
import com.google.gson.Gson
import com.cydador.android.core.ui.edittext.UnfocusableEditText
import com.cydador.android.core.ui.mediapicker.MediaPickerActivity
import com.vitastudent.my.R
import app.postcomments.CommentInputClickRunnable
import app.postcomments.CommentInputFocusHandler
import app.postcomments.CommentInputHashTagHandler
import app.postcomments.CommentInputMentionHandler
import app.model7.Conversation
import app.calendar.AppHelpers.tintDrawableRes
import edittext.setEditorActionHandler
import edittext.setFocusHandler
import app.comments.CommentExtras
import app.file.FilePair
import app.ui.handlers.ClickOrInputHandler
import text.highlight.HashtagHighlighter
import text.highlight.MentionHighlighter
import text.highlight.PrefixHighlighter
import glide.GlideApp
import logging.Logger
import app.cards.draft.MessageType
import app.downloads.StringPair
import app.picker3.SuggestionPicker
import app.drawer.applyEditTextTint
import app.ui2.show
import java.lang.ref.WeakReference

class PostCommentInputView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    var attachmentActions: SuggestionPicker? = null
    /**
     * Set only in configure and false until then, so setEnabled(false) before configure shows the
     * disabled hint.
     */
    private var canComment: Boolean = false
    var commentsListView: PostCommentsListView? = null
    /**
     * Set to true at the start of configure and never reset in this class; isConfigured exposes it
     * read-only.
     */
    var configured: Boolean = false
    val isConfigured: Boolean get() = configured
    var currentUserAdmin: Boolean = false
    var onFocused: (() -> Unit)? = null
    /**
     * Held weakly, so this view does not keep the host reachable; when get() returns null,
     * configure skips creating attachmentActions.
     */
    var hostRef: WeakReference<FragmentHost>? = null
    private var mentionWatcher: MentionHighlighter? = null
    /**
     * Receives text, image URI, picked media, mention pairs and the anonymous flag. It stays null
     * until configure, so submit before then invokes nothing.
     */
    private var onSubmit: ((String?, Uri?, FilePair?, Set<StringPair>, Boolean) -> Unit)? = null
    var palette: ColorPalette = ColorPalette.DEFAULT
        set(value) {
            // Re-tints the field, the post label and, only while enabled, the comment button, so a
            // disabled button keeps the grey tint from setEnabled.
            field = value
            applyEditTextTint(
                findCachedView(R.id.uet_lpci_comment_input) as UnfocusableEditText,
                palette
            )
            (findCachedView(R.id.tv_lcpi_post) as TextView).setTextColor(
                ColorResolver.resolve(context, palette.colorRes())
            )
            if (isEnabled) tintDrawableRes(
                (findCachedView(R.id.ib_lcpi_comment) as ImageButton).drawable,
                context,
                palette.colorRes()
            )
        }
    /**
     * After handleActivityResult at most one of these two is non-null: an image sets
     * selectedImageUri, and a GIF sets selectedMedia.
     */
    var selectedImageUri: Uri? = null
    var selectedMedia: FilePair? = null
    private var viewCache: HashMap<Int, View?>? = null

    init {
        // Must come first: every findCachedView call below looks up children of this inflated
        // layout.
        inflate(context, R.layout.layout_post_comment_input, this)
        setFocusHandler(
            findCachedView(R.id.uet_lpci_comment_input) as UnfocusableEditText,
            CommentInputFocusHandler(this)
        )
        setEditorActionHandler(
            findCachedView(R.id.uet_lpci_comment_input) as UnfocusableEditText,
            action = ClickOrInputHandler(this)
        )
        (findCachedView(R.id.tv_lcpi_post) as TextView).setOnClickListener(PostClickHandler(this))
        (findCachedView(R.id.ib_lcpi_comment) as ImageButton).setOnClickListener(
            PostClickHandler2(
                this
            )
        )
    }

    /**
     * Ignores every request code except the picker's, so the host can forward all of its results
     * here.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Result of the media picker
        if (requestCode == 1243) {
            if (resultCode == Activity.RESULT_OK) {
                val mediaUris = MediaPickerActivity.parseChosenImages(intent)
                // Only the first item of each list is used, and an image wins over a GIF. For one
                // image plus one GIF, the image is shown and selectedMedia stays null.
                val imageUri = if (mediaUris.isNotEmpty()) mediaUris[0] else null
                val files = MediaPickerActivity.parseChosenGifs(intent)
                val selectedFile = if (files.isNotEmpty()) files[0] else null
                selectedImageUri = imageUri
                // Cleared so that a GIF from an earlier pick does not linger alongside a newly
                // picked image.
                selectedMedia = null
                when {
                    imageUri != null -> showSelectedImage(imageUri)
                    selectedFile != null -> {
                        selectedMedia = selectedFile
                        // The preview loads from the pair's second path, or from an empty string
                        // when that path is null.
                        showSelectedImage(Uri.parse(selectedFile.second?.path.orEmpty()))
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // When the cancelled picker asks for the keyboard, the click runnable is posted to
                // the field, so it runs later on the UI thread rather than inside result handling.
                val showKeyboard = intent?.getBooleanExtra("show_keyboard", false)
                if (showKeyboard == true) {
                    (findCachedView(R.id.uet_lpci_comment_input) as UnfocusableEditText).post(
                        (CommentInputClickRunnable(this))
                    )
                }
            }
        }
    }

    /**
     * Hides the preview and the remove button. The post label is hidden only when the text is null
     * or blank, so typed text such as "hi" keeps it visible.
     */
    fun clearSelectedImage() {
        selectedImageUri = null
        selectedMedia = null
        (findCachedView(R.id.iv_lcpi_remove_image) as ImageButton).visibility = View.GONE
        (findCachedView(R.id.iv_lcpi_selected_image) as ImageView).visibility = View.GONE
        if ((findCachedView(R.id.uet_lpci_comment_input) as UnfocusableEditText).text == null ||
            (findCachedView(R.id.uet_lpci_comment_input) as UnfocusableEditText).text!!.isBlank()
        ) {
            (findCachedView(R.id.tv_lcpi_post) as TextView).visibility = View.GONE
        }
    }

    /**
     * Glide loads the URI into the preview, which then shows together with the remove and post
     * controls. Each call replaces the remove button's listener with one that clears the
     * selection.
     */
    fun showSelectedImage(imageUri: Uri) {
        GlideApp.with(findCachedView(R.id.iv_lcpi_selected_image) as ImageView)
            .asDrawable().load(imageUri)
            .into(findCachedView(R.id.iv_lcpi_selected_image) as ImageView)
        (findCachedView(R.id.iv_lcpi_selected_image) as ImageView).show()
        (findCachedView(R.id.iv_lcpi_remove_image) as ImageButton).show()
        (findCachedView(R.id.tv_lcpi_post) as TextView).show()
        (findCachedView(R.id.iv_lcpi_remove_image) as ImageButton).setOnClickListener {
            clearSelectedImage()
        }
    }

    /**
     * Replaces the mention candidates with each conversation's name (empty if null) and nickname.
     */
    fun setMentions(conversations: List<Conversation>) {
        mentionWatcher!!.configure(candidates = conversations.map {
            PrefixHighlighter.Token(it.name.orEmpty(), it.nickname)
        })
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        (findCachedView(R.id.uet_lpci_comment_input) as UnfocusableEditText).isEnabled = enabled
        // The disabled hint appears only when the view is disabled and commenting is not allowed.
        // A view disabled while canComment is true keeps the normal hint.
        if (!enabled && !canComment) (findCachedView(R.id.uet_lpci_comment_input) as UnfocusableEditText).setHint(
            R.string.post_comments_input_hint_disabled
        )
        else (findCachedView(R.id.uet_lpci_comment_input) as UnfocusableEditText).setHint(R.string.post_comments_input_hint)
        (findCachedView(R.id.tv_lcpi_post) as TextView).isEnabled = enabled
        (findCachedView(R.id.ib_lcpi_comment) as ImageButton).isEnabled = enabled

        // The comment button is tinted with the palette when enabled and grey otherwise.
        if (enabled) tintDrawableRes(
            (findCachedView(R.id.ib_lcpi_comment) as ImageButton).drawable,
            context,
            palette.colorRes()
        )
        else tintDrawableRes(
            (findCachedView(R.id.ib_lcpi_comment) as ImageButton).drawable,
            context,
            R.color.disabled_grey
        )
    }

    fun configure(host: FragmentHost,
                  list: PostCommentsListView,
                  booking: Booking,
                  callback: (String?, Uri?, FilePair?,
                             Set<StringPair>, Boolean
                      ) -> Unit)
    {
        configured = true
        hostRef = WeakReference(host)
        commentsListView = list
        onSubmit = callback
        val extra = booking.origin
        // Inaccessible bookings cannot be commented on. Otherwise origin.code is parsed as
        // CommentExtras, and only a commentAction of "Chat Author" blocks comments. A null code, a
        // parse failure or any other action yields true.
        canComment = if (booking.accessible) {
            val attr = extra.code
            val attrs = if (attr != null) {
                try {
                    Gson().fromJson(attr, CommentExtras::class.java)
                } catch (e: Exception) {
                    Logger.error(e, "Failed to parse lumora client attributes")
                    null
                }
            } else null
            when (attrs?.commentAction) {
                "Chat Author" -> MessageType.Chat
                else -> MessageType.Comment
            } != MessageType.Chat
        } else false

        // This only ever disables the view; it never re-enables one that was disabled earlier.
        if (!canComment) setEnabled(false)
        // The attachment picker is created only while the host is still reachable and has a
        // fragment manager.
        val supportFragmentManager = hostRef?.get()?.supportFragmentManager
        if (supportFragmentManager != null) {
            attachmentActions = SuggestionPicker(
                context,
                supportFragmentManager,
                findCachedView(R.id.fl_lcpi_actions) as FrameLayout,
                findCachedView(R.id.uet_lpci_comment_input) as UnfocusableEditText,
                extra
            )
        }

        // The highlight colour comes from the booking origin's palette, not from this view's
        // palette property.
        val intValue = ColorResolver.resolve(context, extra.palette.colorRes())

        // Hashtags accept '_' as an extra character, and their candidates come from the origin's
        // labels, which are empty when labels is null.
        HashtagHighlighter(
            intValue,
            charArrayOf('_'),
            CommentInputHashTagHandler(this, booking),
            ArrayList(extra.labels.orEmpty().map { PrefixHighlighter.Token(it) })
        ).attach(findCachedView(R.id.uet_lpci_comment_input) as UnfocusableEditText)

        // Mentions start with no candidates until setMentions supplies them, and they use a wider
        // extra-character set, including space and parentheses.
        val mentions = MentionHighlighter(
            intValue,
            charArrayOf('-', '_', ' ', '(', ')'),
            CommentInputMentionHandler(this, booking),
            ArrayList(emptyList<PrefixHighlighter.Token>())
        )
        mentions.attach(findCachedView(R.id.uet_lpci_comment_input) as UnfocusableEditText)
        // Stored for setMentions and submit, which both require it to be set.
        mentionWatcher = mentions
    }

    /**
     * The map is created on first use. A miss falls back to findViewById and caches the result, so
     * later lookups skip the tree search.
     */
    fun findCachedView(index: Int): View {
        if (viewCache == null) viewCache = HashMap()
        return viewCache!![index] ?: findViewById<View>(index)
            .also { instance -> viewCache!![index] = instance }
    }

    companion object {
        /**
         * Throws on the !! dereference if the view was never configured. The selected image is not
         * cleared here.
         */
        fun submit(
            view: PostCommentInputView,
            text: String?,
            image: Uri?,
            media: FilePair?,
            anonymous: Boolean
        ) {
            var newText = text
            val matches = view.mentionWatcher!!.matches
            // Mentions are typed by label and sent by value
            if (newText != null && matches.isNotEmpty()) matches.forEach {
                newText = newText?.replace(
                    "@${it.label}",
                    "@${it.text}"
                )
            }
            view.onSubmit?.invoke(newText,
                image,
                media,
                view.mentionWatcher!!.matches.map {
                    // The pairs put the match text first and the label second, the reverse of the
                    // typed form.
                    StringPair(it.text,
                               it.label)
                }.toSet(),
                anonymous)

            (view.findCachedView(R.id.uet_lpci_comment_input) as UnfocusableEditText).text
                ?.clear()
            // The field is cleared and the list scrolled to its last item after the callback
            // returns.
            view.commentsListView?.scrollToLastItem(true)
        }
    }
}
