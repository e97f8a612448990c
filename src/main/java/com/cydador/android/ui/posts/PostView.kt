package com.cydador.android.ui.posts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.dialogs.AlertDialog
import app.dialogs.DialogAction
import app.dialogs.PromptDialog
import app.event.ItemType
import app.event.Rating
import app.event.TicketStatus
import app.intents.withPackage
import app.model6.PaymentSource
import app.tortaza.ReactionPopup
import app.posts.actions.ReactionAnimationListener
import app.posts.actions.PollVoterClickForwarder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.booking2.Booking
import app.drawer.highlightMatches
import app.feed.VideoPlaybackController
import app.model7.Conversation
import app.model8.Order
import app.model8.SectionList
import app.posts.actions.DialogConfirmListener
import app.posts.actions.PaymentDeclineDialogLauncher
import app.posts.actions.DislikeClick
import app.posts.actions.PostReportFailureHandler
import app.status2.ReservedRecord
import app.posts.actions.BriveVelOpener
import app.posts.actions.DraneLioOpener
import app.posts.actions.PostActions
import app.posts.actions.PostDeleteCommand
import app.posts.actions.PostDataLoader
import app.posts.actions.PostLoadAction2
import app.posts.actions.PostTextShortener
import app.posts.actions.SearchFilterLauncher
import app.category.ColorPalette
import app.posts.actions.PostDataRefreshListener
import app.cydador.creation.copyToClipboard
import com.afollestad.materialdialogs.MaterialDialog
import com.cydador.android.ui.posts.details.share.SharePostActivity
import app.settings.AppSettings
import com.vitastudent.my.R
import java.lang.ref.WeakReference
import text.highlight.HashtagHighlighter
import app.downloads.DownloadItem
import com.cydador.android.ui.posts.media.PostFileItemView
import com.cydador.android.ui.posts.media.PostEventItemView
import app.posts.actions.PostLikeAction
import app.posts.actions.PostHideAction
import android.view.ViewGroup
import app.model8.Selection
import app.posts.actions.ReactionResultHandler
import com.cydador.android.ui.posts.media.poll.vote.PostDisplayVoteItemView
import com.cydador.android.ui.posts.media.poll.PostRateItemView
import com.cydador.android.ui.posts.media.poll.PostSurveyItemView
import app.posts.actions.PollVoteSubmitter
import app.posts.actions.RateVoteSubmitter
import app.posts.actions.SurveyResponsesOpener
import com.cydador.android.ui.posts.media.payment.PostDisplayPaymentSummaryItemView
import app.billing.ProfileLoader
import app.posts.actions.PaymentRequestObserver
import app.feed.LayoutWaiter
import app.posts.actions.VideoFullScreenLauncher
import com.cydador.android.shared.video.ListVideoAttachmentView

/**
 * The post card: shows one post's title and text and hands its clicks on to the listeners that
 * its list row or screen sets. Actions that start other screens go through the owning fragment or
 * activity handed to bindWithReferences.
 */
class PostView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    enum class DisplayMode { NORMAL_SUMMARY, PREVIEW_SUMMARY, DETAIL, PREVIEW_DETAIL }

    enum class MenuAction { COPY, BOOST, SHARE, REPORT, EDIT, DELETE, CANCEL, REMOVE_SHARE, CLOSE }

    private val viewCache = HashMap<Int, View>()

    var post: Booking? = null
        private set
    var displayMode: DisplayMode = DisplayMode.NORMAL_SUMMARY
        private set
    var currentPersona: Conversation? = null
        private set
    var viewModel: PostActions? = null
        private set
    var videoPlayerHolder: VideoPlaybackController? = null
        private set
    var settings: AppSettings? = null
        private set
    var showAvatar = true
        private set
    var showNotes = true
        private set

    /** The member's persona in the post's cydador, fetched once for the options menu (PostLoadAction2). */
    var currentUser: Conversation? = null

    /** Set by the list row while a search runs; the text shows its matches highlighted. */
    var searchQuery: String? = null

    private var activityOwner: WeakReference<Activity>? = null
    private var fragmentOwner: WeakReference<Fragment>? = null

    private var openDraneLioAllowed = true
    private var openCydadorProfileAllowed = true
    private var useDefaultColor = false
    private var openDetailsListener: ((Booking?, Boolean) -> Unit)? = null
    private var paySuccessListener: ((Booking) -> Unit)? = null
    private var declineSuccessListener: ((Booking) -> Unit)? = null
    private var postDeletedListener: (() -> Unit)? = null
    private var pollVoterListener: ((Order) -> Unit)? = null
    private var surveyResponsesListener: ((SectionList?) -> Unit)? = null
    private var paymentObserver: PaymentRequestObserver<ProfileLoader.ProfileState>? = null

    /** The post card's reaction options, from the app's posts configuration. */
    class AttachmentOptions(val reactions: ReactionOptions)

    /** anonymityEnabled: members may dislike a post anonymously. */
    class ReactionOptions(val anonymityEnabled: Boolean)

    val attachmentOptions
        get() = AttachmentOptions(ReactionOptions(settings?.searchSettings?.primary == true))

    val allowOpenDraneLio get() = openDraneLioAllowed
    val allowOpenCydadorProfile get() = openCydadorProfileAllowed
    val defaultColor get() = useDefaultColor

    /** Called with the post and whether the full details (true) or only the text (false) open. */
    val onOpenDetails get() = openDetailsListener
    val onPaySuccess get() = paySuccessListener
    val onDeclineSuccess get() = declineSuccessListener
    val onPostDeleted get() = postDeletedListener
    val onPollVoterClicked get() = pollVoterListener
    val onShowSurveyResponsesClicked get() = surveyResponsesListener

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.layout_post_view, this, true)
        // A click on the card opens the post's details, as in a list of summaries; a form's card opens its reply.
        setOnClickListener { v -> post.let { if (it?.cabinClass == ItemType.FORM) BriveVelOpener(this, it)(v) else openDetailsListener?.invoke(it, true) } }
    }

    fun setAllowOpenDraneLio(allow: Boolean) {
        openDraneLioAllowed = allow
    }

    fun setAllowOpenCydadorProfile(allow: Boolean) {
        openCydadorProfileAllowed = allow
    }

    fun setDefaultColor(useDefault: Boolean) {
        useDefaultColor = useDefault
    }

    fun setOnOpenDetails(listener: ((Booking?, Boolean) -> Unit)?) {
        openDetailsListener = listener
    }

    fun setOnPaySuccess(listener: ((Booking) -> Unit)?) {
        paySuccessListener = listener
    }

    fun setOnDeclineSuccess(listener: ((Booking) -> Unit)?) {
        declineSuccessListener = listener
    }

    fun setOnPostDeleted(listener: (() -> Unit)?) {
        postDeletedListener = listener
    }

    fun setOnPollVoterClicked(listener: ((Order) -> Unit)?) {
        pollVoterListener = listener
    }

    fun setOnShowSurveyResponsesClicked(listener: ((SectionList?) -> Unit)?) {
        surveyResponsesListener = listener
    }

    /** The post details screen's form of bindWithReferences, by the names it passes: its actions and
     *  comments shown, its video controller and the app's settings. */
    fun bind(persona: Conversation?, post: Booking?, mode: DisplayMode, owner: Any?, postActions: PostActions?,
             showActions: Boolean = true, showComments: Boolean = true, paymentHelper: VideoPlaybackController? = null,
             settings: AppSettings? = null) =
        bindWithReferences(persona, post, mode, owner, postActions, showActions, showComments, paymentHelper, settings)

    /**
     * Binds the post into the card. owner is the Activity or Fragment that launches the screens
     * the card opens; presenter (by default postActions) runs the post's actions, and mediaState
     * (by default actions) is the app's settings. The preview passes smoothScroll and
     * forceDetails; the card has no scrolling of its own and shows a detail mode in full.
     */
    fun bindWithReferences(
        persona: Conversation?,
        post: Booking?,
        mode: DisplayMode,
        owner: Any?,
        postActions: PostActions?,
        showAvatar: Boolean = true,
        showNotes: Boolean = true,
        youtubeStyle: VideoPlaybackController? = null,
        actions: AppSettings? = null,
        @Suppress("UNUSED_PARAMETER") smoothScroll: Boolean = false,
        @Suppress("UNUSED_PARAMETER") forceDetails: Boolean = false,
        presenter: PostActions? = postActions,
        mediaState: AppSettings? = actions
    ) {
        when (owner) {
            is Fragment -> fragmentOwner = WeakReference(owner)
            is Activity -> activityOwner = WeakReference(owner)
        }
        currentPersona = persona
        this.post = post
        displayMode = mode
        viewModel = presenter
        this.showAvatar = showAvatar
        this.showNotes = showNotes
        videoPlayerHolder = youtubeStyle
        settings = mediaState
        bindContent()
    }

    /*
     * The post details screen's form: after an edit it binds the new version of the post with the card's display
     * mode and click handlers unchanged. The card answers author, media, link, like and share taps itself (through
     * its owner and post actions), so those handler slots hold nothing of their own, and the card keeps its references.
     */
    val displayOptions: DisplayMode get() = displayMode
    val onAuthorClick: Any? get() = null
    val onMediaClick: Any? get() = null
    val onLinkClick: Any? get() = null
    val onLikeClick: Any? get() = null
    val onShareClick: Any? get() = null

    fun updateViews(persona: Conversation?, post: Booking?, displayOptions: DisplayMode,
                    @Suppress("UNUSED_PARAMETER") onAuthorClick: Any?, @Suppress("UNUSED_PARAMETER") onMediaClick: Any?,
                    @Suppress("UNUSED_PARAMETER") onLinkClick: Any? = null, @Suppress("UNUSED_PARAMETER") onLikeClick: Any? = null,
                    @Suppress("UNUSED_PARAMETER") onShareClick: Any? = null) =
        bindWithReferences(persona ?: currentPersona, post, displayOptions, activityOwner?.get() ?: fragmentOwner?.get(), viewModel,
                showAvatar, showNotes, videoPlayerHolder, settings)

    private fun bindContent() {
        val post = post
        // The author's shown name; a tap opens the author's persona in the post's cydador.
        val author = findCachedView(R.id.tv_pv_author) as TextView
        author.text = post?.rooms?.displayName()
        author.visibility = if (author.text.isNullOrBlank()) View.GONE else View.VISIBLE
        author.setOnClickListener(DraneLioOpener(this))
        val title = findCachedView(R.id.tv_pv_title) as TextView
        title.text = post?.title
        title.visibility = if (post?.title.isNullOrBlank()) View.GONE else View.VISIBLE

        val text = post?.customerId.orEmpty()
        val textView = findCachedView(R.id.tv_lpv_text) as TextView
        val query = searchQuery
        textView.text = if (query != null) {
            highlightMatches(SpannableString(text), context, query)
        } else text
        textView.visibility = if (text.isBlank()) View.GONE else View.VISIBLE
        if (post != null) {
            // A tapped hashtag opens the padoq's posts with that hashtag.
            val palette = if (useDefaultColor) null else post.group.palette
            val hashtags = HashtagHighlighter(ContextCompat.getColor(context, (palette ?: ColorPalette.DEFAULT).colorRes()),
                charArrayOf('_'), SearchFilterLauncher(this), mutableListOf())
            hashtags.attach(textView)
            // Only a text with hashtags takes touches itself; elsewhere a tap opens the post.
            textView.movementMethod = if (hashtags.matches.isEmpty()) null else LinkMovementMethod.getInstance()
        }

        val readMore = findCachedView(R.id.tv_lpv_read_more) as TextView
        val summary = displayMode == DisplayMode.NORMAL_SUMMARY || displayMode == DisplayMode.PREVIEW_SUMMARY
        if (summary && text.isNotBlank()) {
            // Summaries show a preview line or four lines of the text; read more opens the whole text.
            val palette = if (useDefaultColor) null else post?.group?.palette
            PostTextShortener(this, text, palette ?: ColorPalette.DEFAULT).run()
        } else {
            textView.maxLines = Int.MAX_VALUE
            readMore.visibility = View.GONE
            findCachedView(R.id.v_lpv_read_more_overlay).visibility = View.GONE
        }

        // A vote post shows its question and options; a chosen option is the member's vote.
        val vote = findCachedView(R.id.pdviv_lpv_vote) as PostDisplayVoteItemView
        val selection = post?.cancellationPolicy as? Selection.MultiSelection
        vote.visibility = if (selection == null) View.GONE else View.VISIBLE
        if (post != null && selection != null) {
            vote.onVoteSubmitted = ReactionResultHandler(this, selection, post)
            // A voter's avatar beside an option (a poll showing its voters) opens the option's voters.
            vote.onVoterAvatarClicked = PollVoterClickForwarder(this)::invoke
            // "See results" (a closed poll) shows its options with her vote, as a view that can't vote shows them.
            vote.onShowResultsClicked = { vote.bindState(selection, false, false, null) }
            vote.bindState(selection, true, selection.isEnabled, null)
        }

        // A survey asks her questions, and a rating her stars, while the post's action waits for her answer;
        // once answered (or closed) the survey offers its responses.
        val survey = findCachedView(R.id.psiv_lpv_survey) as PostSurveyItemView
        val questions = post?.cancellationPolicy as? Selection.ListChoice
        survey.visibility = if (questions == null) View.GONE else View.VISIBLE
        if (post != null && questions != null) {
            survey.onSurveySubmitted = PollVoteSubmitter(this, post)
            survey.onShowResponsesClicked = SurveyResponsesOpener(this, questions)
            survey.bindState(questions, post.route != null && !questions.isEnabled)
        }
        val rate = findCachedView(R.id.priv_lpv_rate) as PostRateItemView
        val rating = post?.cancellationPolicy as? Selection.SingleChoice
        rate.visibility = if (rating == null) View.GONE else View.VISIBLE
        if (post != null && rating != null) {
            rate.onVoteClicked = RateVoteSubmitter(this, rating, post)
            rate.bindState(rating, post.route != null && !rating.isEnabled)
        }

        // An event post asks for her answer: she accepts or declines it.
        val event = findCachedView(R.id.peiv_lpv_event) as PostEventItemView
        event.visibility = if (post?.isEvent() == true) View.VISIBLE else View.GONE
        if (post != null) {
            event.onConfirmClicked = PostLikeAction(this, post)
            event.onDeclineClicked = PostHideAction(this, post)
        }

        // A payment request shows its summary; her payment state (the post actions' paymentStates) sets what its pay does.
        val payment = findCachedView(R.id.ppiv_lpv_payment_request) as PostDisplayPaymentSummaryItemView
        val request = post?.paymentRequest
        payment.visibility = if (request == null) View.GONE else View.VISIBLE
        paymentObserver?.let { viewModel?.paymentStates?.removeObserver(it) }
        paymentObserver = null
        if (post != null && request != null) {
            payment.palette = post.group.palette
            payment.bindSummary(request.description.orEmpty(), post.title.orEmpty(), request.amount, request.currency,
                searchQuery.orEmpty(), request.amount == null)
            payment.bindPayButton(post.route?.start?.key)
            payment.bindDeclineButton(post.route?.end?.key)
            payment.onDeclineClicked = PaymentDeclineDialogLauncher(this)
            val owner = lifecycleOwner()
            if (owner != null) paymentObserver = PaymentRequestObserver<ProfileLoader.ProfileState>(this, post)
                .also { viewModel?.paymentStates?.observe(owner, it) }
        }

        // A post's video plays in the card once it has its size; its full-screen button opens it full screen.
        val video = findCachedView(R.id.lvv_lpv_video) as ListVideoAttachmentView
        val attachment = post?.image
        val player = videoPlayerHolder
        val videoSettings = settings
        video.visibility = if (attachment == null || player == null || videoSettings == null) View.GONE else View.VISIBLE
        if (attachment != null && player != null && videoSettings != null) {
            video.viewState = player
            video.viewTreeObserver.addOnGlobalLayoutListener(LayoutWaiter(video, attachment, player.player, player.cache,
                player.preferences, videoSettings, VideoFullScreenLauncher(this)))
        }

        // A tap on the dislike counter sends the member's dislike (asking first where anonymity is offered).
        findCachedView(R.id.rc_lpv_dislikes).setOnClickListener(DislikeClick(this))

        val options = findCachedView(R.id.iv_pv_options)
        options.visibility = if (post == null) View.GONE else View.VISIBLE
        if (post != null) options.setOnClickListener(PostLoadAction2(this, post))
    }

    /**
     * The post's options: copying its text, sharing its link and reporting it; for the
     * cydador's admins and the post's owner also removing its share link and deleting the post, after a confirmation;
     * for the cydador's admins also boosting it, after a confirmation.
     */
    fun showPostOptionsMenu(context: Context) {
        val post = post ?: return
        val user = currentUser
        val menu = mutableListOf(MenuAction.COPY, MenuAction.SHARE)
        if (viewModel != null) menu.add(MenuAction.REPORT)
        if (viewModel != null && user != null && (user.isAdmin || user.id == post.ownerId)) {
            if (post.ancillaries.isNotEmpty()) menu.add(MenuAction.REMOVE_SHARE)
            menu.add(MenuAction.EDIT)
            menu.add(MenuAction.DELETE)
        }
        if (viewModel != null && user?.isAdmin == true) menu.add(MenuAction.BOOST)
        menu.add(MenuAction.CLOSE)
        d3.g_2.a_2(context).apply {
            h(menu.map { context.getString(menuLabel(it)) })
            x = MaterialDialog.ListCallback { _, _, which, _ -> onMenuAction(context, post, menu[which]) }
        }.o()
    }

    private fun menuLabel(action: MenuAction): Int = when (action) {
        MenuAction.COPY -> R.string.post_options_copy
        MenuAction.SHARE -> R.string.post_options_share
        MenuAction.REMOVE_SHARE -> R.string.post_options_remove_share
        MenuAction.REPORT -> R.string.post_options_report
        MenuAction.DELETE -> R.string.delete
        MenuAction.EDIT -> R.string.post_options_edit
        MenuAction.BOOST -> R.string.post_options_boost
        else -> R.string.cancel
    }

    private fun onMenuAction(context: Context, post: Booking, action: MenuAction) {
        when (action) {
            MenuAction.COPY -> {
                copyToClipboard(context, post.customerId.orEmpty())
                showToast(this, R.string.post_options_copied)
            }
            MenuAction.SHARE -> launchIntent(Intent(context, SharePostActivity::class.java).putExtra("post", post))
            MenuAction.REMOVE_SHARE -> d3.g_2.a_2(context).p(R.string.post_options_remove_share_title)
                .n(R.string.post_options_remove_share).l(R.string.cancel)
                .apply { u = PostDataRefreshListener(this@PostView) }
                .o()
            MenuAction.REPORT -> reportPost(post)
            // The composer opens on the post in edit mode; its result (2016, "POST") updates the list or the details.
            MenuAction.EDIT -> launchIntentForResult(Intent("action.launch.createpost").withPackage(context).putExtra("POST_MODEL", post), 2016)
            MenuAction.DELETE -> d3.g_2.a_2(context).p(R.string.post_options_delete_title)
                .n(R.string.delete).l(R.string.cancel)
                .apply { u = DialogConfirmListener(PostDeleteCommand(this@PostView)) }
                .o()
            MenuAction.BOOST -> d3.g_2.a_2(context).p(R.string.post_options_boost_title)
                .n(R.string.post_options_boost).l(R.string.cancel)
                .apply { u = PostDataLoader(this@PostView) }
                .o()
            else -> Unit
        }
    }

    /** The child view with this id, looked up once. */
    fun findCachedView(id: Int): View {
        return viewCache.getOrPut(id) { findViewById(id) }
    }

    fun findCachedViewById(id: Int): View = findCachedView(id)

    fun setProgressVisible(visible: Boolean) {
        (findCachedView(R.id.pb_pv_progress) as ProgressBar).visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Starts the screen through the owning fragment, else the owning activity, else the context. */
    fun launchIntent(intent: Intent) {
        val fragment = fragmentOwner?.get()
        val activity = activityOwner?.get()
        when {
            fragment != null -> fragment.startActivity(intent)
            activity != null -> activity.startActivity(intent)
            else -> context.startActivity(intent)
        }
    }

    /** Starts the screen for a result, which comes back to the owning fragment or activity. */
    @Suppress("DEPRECATION")
    fun launchIntentForResult(intent: Intent, requestCode: Int) {
        val fragment = fragmentOwner?.get()
        val activity = activityOwner?.get()
        when {
            fragment != null -> fragment.startActivityForResult(intent, requestCode)
            activity != null -> activity.startActivityForResult(intent, requestCode)
            else -> context.startActivity(intent)
        }
    }

    /**
     * Sends the member's reaction to the post, anonymously or with the member's name. Nothing is
     * sent without a post or a view model.
     */
    fun submitReaction(reaction: Rating, anonymous: Boolean) {
        val post = post ?: return
        val actions = viewModel ?: return
        setProgressVisible(true)
        actions.reactionRepository.http.react(post.origin.author, post.id, post.version ?: 0, reaction, anonymous)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ setProgressVisible(false) }, {
                setProgressVisible(false)
                showToast(this, R.string.post_reaction_update_error)
            })
            .also { actions.disposables.b(it) }
    }

    /** Sets the post's status, as closing a payment request does. */
    fun submitStatusUpdate(status: TicketStatus) {
        val post = post ?: return
        val actions = viewModel ?: return
        setProgressVisible(true)
        actions.reactionRepository.build(
            post.origin.author, post.id, post.version ?: 0, status, AndroidSchedulers.mainThread(),
            { setProgressVisible(false) },
            {
                setProgressVisible(false)
                showToast(this, R.string.core_error_try_again)
            },
            {
                setProgressVisible(false)
                showToast(this, R.string.core_error_try_again)
            },
            {
                setProgressVisible(false)
                showToast(this, R.string.core_no_internet)
            }
        ).also { actions.disposables.b(it) }
    }

    /** Reports the post to the cydador's admins (ReportPost, the view model's commentRepository). */
    private fun reportPost(post: Booking) {
        val actions = viewModel ?: return
        setProgressVisible(true)
        val onError = PostReportFailureHandler(actions, {
            setProgressVisible(false)
            showToast(this, R.string.core_no_internet)
        }) {
            setProgressVisible(false)
            showToast(this, R.string.core_error_try_again)
        }
        actions.commentRepository.response.reportPost(
            "cydador/${post.origin.author}/post/${post.id}/version/${post.version ?: 0}/report/",
            ReservedRecord(first = null, second = post.id, count = post.version ?: 0, third = null)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                setProgressVisible(false)
                showToast(this, R.string.post_reporting_successful)
            }, { onError(it) })
            .also { actions.disposables.b(it) }
    }

    /** The owning fragment, else the owning activity, whose lifecycle the card's dialogs follow. */
    private fun lifecycleOwner(): LifecycleOwner? =
        fragmentOwner?.get() ?: activityOwner?.get() as? LifecycleOwner

    companion object {
        /** Opens a private chat with the post's author in the post's cydador. */
        @JvmStatic
        fun launchChat(view: PostView, post: Booking) {
            val configuration = PaymentSource.CardSource(post.origin.author, view.currentPersona?.id, post.ownerId)
            view.launchIntent(
                Intent("action.launch.chat").withPackage(view.context)
                    .putExtra("arg.chat.configuration", configuration)
            )
        }

        /**
         * Asks whether the reaction is given anonymously, then submits it; the question closes
         * when the owning screen stops.
         */
        @JvmStatic
        fun showReactionAnonymityDecision(view: PostView, reaction: Rating) {
            val title = if (reaction == Rating.LIKE) R.string.post_reactions_anonymous_likes
            else R.string.post_reactions_anonymous_dislikes
            val popup = ReactionPopup(view.context, title, ReactionAnimationListener(view, reaction))
            view.lifecycleOwner()?.lifecycle?.addObserver(ReactionAnonymityDecisionObserver(popup))
            popup.show()
        }

        /** Asks to confirm an action on the post; the positive button runs it. */
        @JvmStatic
        fun showConfirmationDialog(
            view: PostView,
            @StringRes title: Int,
            @StringRes message: Int,
            @StringRes positive: Int,
            confirmed: () -> Unit,
            @StringRes negative: Int
        ) {
            val palette = if (view.useDefaultColor) null else view.post?.group?.palette
            val builder = PromptDialog.Builder(view.context)
                .title(title)
                .content(message)
                .positiveText(positive)
                .negativeText(negative)
            if (palette != null) builder.positiveColorRes(palette.colorRes())
            builder.onPositiveCallback = object : AlertDialog.DialogButtonListener {
                override fun onClick(dialog: AlertDialog, action: DialogAction) {
                    dialog.dismiss()
                    confirmed()
                }
            }
            builder.onNegativeCallback = object : AlertDialog.DialogButtonListener {
                override fun onClick(dialog: AlertDialog, action: DialogAction) = dialog.dismiss()
            }
            builder.show()
        }

        /**
         * Shows an attachment download on the post's file items: a stored file name means
         * downloaded, else a progress means in progress, else not downloaded.
         */
        @JvmStatic
        fun updateFileName(view: PostView, progress: Int?, name: String?) {
            val status = when {
                name != null -> DownloadItem.DownloadStatus.DOWNLOADED
                progress != null -> DownloadItem.DownloadStatus.IN_PROGRESS
                else -> DownloadItem.DownloadStatus.NOT_DOWNLOADED
            }
            val items = ArrayDeque<View>(listOf(view))
            while (items.isNotEmpty()) {
                val item = items.removeFirst()
                if (item is PostFileItemView) item.updateDownloadState(status, progress ?: 0)
                else if (item is ViewGroup) (0 until item.childCount).forEach { items.add(item.getChildAt(it)) }
            }
        }

        /** The state of a download as it starts (progress 0, no file yet). */
        @JvmStatic
        fun updateAttachmentState(view: PostView, progress: Int?, name: String?) = updateFileName(view, progress, name)

        @JvmStatic
        fun showToast(view: PostView, @StringRes message: Int) {
            Toast.makeText(view.context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
