/*
 * Runs the post composer screen: it builds a post from a draft carried in its arguments and
 * submits it through the shared post view model. The companion factory puts the drafts, role and
 * preset image into the arguments, and injectComponent builds the view model factory. onCreateView
 * resolves every required view into a ComposerBinding, and onViewCreated wires controllers, click
 * listeners and LiveData observers onto that binding. The media picker round trip (request 734)
 * writes the chosen images, GIFs and videos back into the view model's id sets, and submitPost
 * picks a create or pending-send pipeline from postMode. The binding is only usable between
 * onCreateView and onDestroyView, so any view work must happen inside that window.
 */
package app.createpost.bindings

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydador.android.core.ui.edittext.UnfocusableEditText
import com.cydador.android.core.ui.mediapicker.MediaPickerActivity
import com.cydador.android.shared.ui.LinkPreviewView
import com.cydador.android.ui.createpost.PostDataViewModel
import com.cydador.android.ui.createpost.VideoProcessor
import com.cydador.android.ui.createpost.views.ActionToggleView
import com.cydador.android.ui.createpost.views.AddPostMediaActionView
import com.vitastudent.my.R
import java.lang.ref.WeakReference
import java.util.LinkedHashSet
import app.booking2.Booking
import app.booking2.PollPost
import app.cards.draft.CardDraft
import app.membership2.Role
import app.model6.Outcome2
import app.event.ItemType
import app.event.Event.MemberRole
import app.picker.FilePickerHelper
import app.binding2.ComposerBinding
import app.binding2.ListScreenBinding
import app.binding2.MainScreenBinding
import app.ui.bindings.MultiLayoutBinding
import app.ui.bindings.PollVoteViewBinding
import app.picker3.SuggestionPicker
import app.post.tags.TagEditorView
import app.category.ColorPalette
import app.downloads.StringPair
import app.post2.PostCatalog
import app.links.LinkHost
import app.links.LinkConfig
import app.calendar.AppHelpers
import app.text2.EditTextUtils
import app.component.AppComponent
import app.cydador.repository.CydadorFetcher
import app.cydador.repository.PagedCydadorFetcher
import app.cydador.repository.CydadorLookup
import post.photos.ui.PhotoAdapter
import reactive.RemoteFetcher
import reactive.CurrencyFetcher
import persona.PersonaRepository
import avatar.AvatarRepository
import app.comment.gif.MediaRestrictions
import e.ViewFinder
import selection.SingleUtils
import singles.CallableSingle
import schedulers.Schedulers
import rxjava.ext.subscribeObservableBy
import app.logging.Logger
import d3.AlertDialog
import colors.ColorResolver
import joinpadoqs.JoinPadoqsRecyclerHelper
import clock.Clock
import text.highlight.HashtagHighlighter
import text.highlight.MentionHighlighter
import text.highlight.PrefixHighlighter

/**
 * The view model comes from postDataViewModel, which this class reads but never assigns;
 * injectComponent only sets the factory that builds it.
 */
class CreatePostFragment : BaseCreatePostFragment() {
    companion object FACTORY {
        /**
         * Forwards without a postModel, so a fragment built here needs a non-null cydadorModel for
         * getPostModel to resolve.
         */
        fun create(cydadorModel: CardDraft?, recipientRole: Role? = null, imageToPost: String? = null, postMode: Outcome2 = Outcome2.Finished.DoneState): CreatePostFragment {
            return createWithArgs(cydadorModel = cydadorModel, recipientRole = recipientRole, postMode = postMode, imageToPost = imageToPost)
        }

        fun createWithArgs(cydadorModel: CardDraft? = null, postModel: Booking? = null, postMode: Outcome2, recipientRole: Role? = null, imageToPost: String? = null): CreatePostFragment {
            val fragment = CreatePostFragment()
            fragment.arguments = Bundle().apply {
                // Null drafts and roles leave their keys out of the Bundle, and the lazy readers
                // below rely on that to fall back (the safe casts yield null for a missing key).
                cydadorModel?.let { putParcelable("CYDADOR_MODEL", it) }
                postModel?.let { putParcelable("POST_MODEL", it) }
                // Always written, even as null; the ?.let in onViewCreated then skips a null
                // preset image.
                putString("IMAGE_TO_POST", imageToPost)
                recipientRole?.let { putSerializable("RECIPIENT_ROLE", it) }
            }
            // postMode is held only in the field, not in the Bundle, so an instance the system
            // re-creates from its arguments starts at Outcome2.Finished.DoneState and submits
            // through the Finished branch.
            fragment.postMode = postMode
            return fragment
        }
    }

    lateinit var dataProvider: RemoteFetcher
    var isPending: Boolean = false
    /**
     * CYDADOR_MODEL wins when present. Otherwise POST_MODEL is required, and its origin is used. If
     * neither argument was set, the cast of null to Booking throws on first access.
     * requireArguments() throws if the fragment has no arguments at all.
     */
    val postModelLazy = lazy {
        val cydadorModel = requireArguments().getParcelable<Parcelable>("CYDADOR_MODEL") as? CardDraft
        cydadorModel ?: (requireArguments().getParcelable<Parcelable>("POST_MODEL") as Booking).origin
    }
    /**
     * Null when the key is absent or holds something other than a Role; onCreate then leaves the
     * view model's default member role untouched.
     */
    val recipientRoleLazy = lazy {
        arguments?.getSerializable("RECIPIENT_ROLE") as? Role
    }
    /**
     * Points at the last fragment passed to showContentFragment, set as soon as the transaction is
     * committed.
     */
    var contentFragment: Fragment? = null
    var attachmentController: TagEditorView? = null
    var linkController: SuggestionPicker? = null
    /**
     * Held weakly, so getPermissionHelper builds and stores a fresh helper whenever the previous
     * one has been collected.
     */
    var permissionHelperRef: WeakReference<FilePickerHelper>? = null
    var bindingOrNull: ComposerBinding? = null
    /** The views, between onCreateView and onDestroyView; reading it outside that window throws. */
    val binding: ComposerBinding get() = bindingOrNull!!
    var pollState: HashtagHighlighter? = null
    /**
     * Its matches become the mention pairs sent by submitPost; while it is null, posts go out with
     * an empty mention set.
     */
    var draft: MentionHighlighter? = null
    /**
     * Chooses the submitPost pipeline: Finished creates a new post, Pending loads the stored draft
     * and sends it, and any other Outcome2 value makes submitPost do nothing.
     */
    var postMode: Outcome2 = Outcome2.Finished.DoneState
    /**
     * Created with the fragment rather than the view, so it survives onDestroyView and is
     * reattached, with fresh callbacks, to the new list in each onViewCreated.
     */
    val mediaAdapter: PhotoAdapter = PhotoAdapter()

    /** The shared post view model, as the composer and its bindings read it. */
    val viewModel: PostDataViewModel get() = postDataViewModel

    /**
     * Names the same layout that onCreateView inflates directly.
     */
    override fun getLayoutId(): Int = R.layout.fragment_create_post

    /**
     * The factory arguments are positional, so their order has to match the
     * PostDataViewModel.ViewModelFactory constructor; requireContext() for VideoProcessor means
     * the fragment must already be attached here.
     */
    override fun injectComponent(activity: FragmentActivity, appComponent: AppComponent) {
        val context = appComponent.context
        val linkSource = appComponent.scheduler
        factory = PostDataViewModel.ViewModelFactory(
            LinkHost(context, 0),
            PersonaRepository(),
            appComponent.downloader,
            PagedCydadorFetcher(appComponent.connectivityMonitor),
            PostCatalog(appComponent.userRepository, 0),
            PostCatalog(appComponent.userRepository, 4),
            PostCatalog(appComponent.userRepository, 1),
            RemoteFetcher(appComponent.database),
            CydadorFetcher(appComponent.connectivityMonitor),
            CydadorLookup(appComponent.connectivityMonitor),
            linkSource,
            ComponentChecks.requireLinkMetaParser(linkSource, "Cannot return null from a non-@Nullable component method"),
            VideoProcessor(requireContext()),
            appComponent.dispatcher,
            CurrencyFetcher(appComponent.preferenceStore, 3),
            LinkConfig(),
            AvatarRepository(LinkConfig(), Clock(appComponent.workManager))
        )
        // A second RemoteFetcher over the same database, separate from the one handed to the
        // factory; it is the instance TagEditorView receives in onViewCreated.
        dataProvider = RemoteFetcher(appComponent.database)
    }

    /**
     * Left empty; the binding is released in onDestroyView instead.
     */
    override fun onViewCleared() {
    }

    fun postSelection(postType: PollPost.PostType) {
        viewModel.selectPostType(postType)
    }

    fun launchMediaPicker() {
        // The image id set kept in mutableMentionIds; a null value becomes a new empty set, so the
        // picker then opens with nothing preselected.
        val selectedImages = viewModel.mutableMentionIds.value ?: LinkedHashSet()
        val pickedUrls = viewModel.pickedMedia.mapNotNull { it.first?.path }
        // Images already known as picked media are not handed to the picker as plain uris
        val preselected = selectedImages.minus(pickedUrls).toSet()
        // The first limit comes from maxLength, falling back to 1 while it is unset; for example
        // maxLength 4 gives MediaRestrictions(4, 1).
        val config = MediaRestrictions(viewModel.maxLength.value ?: 1, 1)
        val selectedVideos = viewModel.mutableExcludedIds.value
        // Request code 734 is the one onActivityResult matches to read the picker's choices back
        // into the view model.
        startActivityForResult(
            MediaPickerActivity.createIntent(
                requireContext(),
                getPostModel().palette,
                "",
                true,
                config,
                preselected,
                selectedVideos ?: emptySet(),
                viewModel.pickedMedia
            ),
            734
        )
    }

    /**
     * The currency is shown in the message and also handed to CreateWalletResultListener, so the
     * positive button acts on that same currency.
     */
    fun showMissingWalletDialog(currency: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.title(R.string.cydador_create_post_missing_currency_wallet_title)
        builder.content(R.string.cydador_create_post_missing_currency_wallet_message, currency)
        builder.positiveText(R.string.cydador_create_post_missing_currency_wallet_create)
        // Both buttons take the audience palette's colour, matching the rest of the themed screen.
        builder.positiveColorRes(viewModel.audienceType.colorRes())
        builder.onPositiveCallback = CreateWalletResultListener(this, currency)
        val negativeBuilder = builder.negativeText(R.string.cancel)
        negativeBuilder.negativeColorRes(viewModel.audienceType.colorRes())
        negativeBuilder.show()
    }

    fun updateMediaButtonVisibility() {
        // Capacity needs BASIC posts allowed and a positive maxLength, with an unset maxLength
        // counting as 0.
        val hasCapacity = viewModel.isPostTypeAllowed(ItemType.BASIC) && (viewModel.maxLength.value ?: 0) > 0
        // A page settings value that has not loaded yet counts as allowing the button.
        val settingsAllow = viewModel.pageSettings.value?.skipIntro ?: true
        // Visible only when both checks pass: for example BASIC allowed, maxLength 3 and skipIntro
        // false still hides it.
        binding!!.cameraButton.visibility = if (!hasCapacity || !settingsAllow) View.GONE else View.VISIBLE
    }

    fun showPalettePicker(
        colorPalette: ColorPalette = viewModel.audienceType,
        list: List<PrefixHighlighter.Token> = viewModel.suggestions.value ?: emptyList()
    ) {
        // Does nothing once the fragment has no context, such as after it is detached.
        context?.let { MentionsSetupLambda(this, colorPalette, list).invoke(it) }
    }

    /**
     * Unlike showPalettePicker, the list defaults to empty rather than to the current suggestions.
     */
    fun showListPicker(colorPalette: ColorPalette = viewModel.audienceType, list: List<PrefixHighlighter.Token> = emptyList()) {
        context?.let { MentionSetupAction(this, colorPalette, list).invoke(it) }
    }

    fun showContentFragment(fragment: Fragment) {
        val transaction = parentFragmentManager.beginTransaction()
        // replace swaps out whatever fragment currently sits in fl_ccpm_container.
        transaction.replace(R.id.fl_ccpm_container, fragment, null)
        // commit() is asynchronous, so contentFragment points at the new fragment before the
        // transaction has run.
        transaction.commit()
        contentFragment = fragment
    }

    fun submitPost() {
        // Pairs are kept in a hash set, so a mention matched twice with the same text and label is
        // sent once.
        val mentions = draft?.matches?.map { StringPair(it.text, it.label) }?.toHashSet() ?: hashSetOf()
        val mode = postMode
        if (mode is Outcome2.Finished) {
            val model = viewModel
            // This throws if memberInfo has not been loaded yet. Finished posts decide the author
            // kind from the CYDADOR role, while pending posts below use isAdmin instead.
            val authorKind = if (model.memberInfo.value!!.roles.contains(Role.CYDADOR)) {
                MemberRole.ADMIN
            } else {
                MemberRole.MEMBER
            }
            val publishSingle = CallableSingle(CreatePostCallable(model, mentions, authorKind))
                .w(Schedulers.io)
            // Both branches share this chain shape: the reset consumer runs on subscribe, the
            // refresh or update consumer on success, and PublishFinishAction after success or
            // error; the subscription goes into model.disposables rather than being tied to the
            // view's lifecycle.
            val subscription = SingleUtils.applyScheduler(model.schedulers, publishSingle)
                .doOnSuccess(PostRefreshConsumer(model))
                .doOnSubscribe(PostResetConsumer(model))
                .doFinally(PublishFinishAction(model))
                .subscribeObservableBy(PostCreateErrorHandler(model), CreatePostLambda(model, authorKind))
            model.disposables.add(subscription)
        } else if (mode is Outcome2.Pending) {
            val model = viewModel
            // Like the Finished branch this throws while memberInfo is unset, but here the admin
            // flag alone decides the author kind.
            val authorKind = if (model.memberInfo.value!!.isAdmin) {
                MemberRole.ADMIN
            } else {
                MemberRole.MEMBER
            }
            // A pending post is not built from the composer fields here; the stored draft is
            // loaded first and then passed through SendPostMapper with the mentions and author
            // kind.
            val pendingSingle = model.postDraftSource.load()
                .j(SendPostMapper(model, mentions, authorKind))
                .w(Schedulers.io)
            val subscription = SingleUtils.applyScheduler(model.schedulers, pendingSingle)
                .doOnSuccess(PostUpdateConsumer(model))
                .doOnSubscribe(DraftResetConsumer(model))
                .doFinally(PublishFinishAction(model))
                .subscribeObservableBy(PostUpdateErrorHandler(model), PostSubmitLambda(model, authorKind))
            model.disposables.add(subscription)
        }
    }

    fun getPermissionHelper(): FilePickerHelper {
        // A helper is built lazily on first use; a picked uri that is null is dropped before
        // PickedUriHandler sees it.
        val helper = permissionHelperRef?.get() ?: FilePickerHelper(this) { uri -> uri?.let(PickedUriHandler(this)) }.also {
            permissionHelperRef = WeakReference(it)
        }
        return helper
    }

    fun setEditorVisibility(enabled: Boolean) {
        // The gallery button needs BASIC posts allowed, the caller's flag, and no parent post; any
        // loaded parent post hides it whatever the flag says.
        val isEnabled = viewModel.isPostTypeAllowed(ItemType.BASIC) && enabled &&
            (viewModel.mutableParentPost.value == null)
        binding!!.galleryButton.visibility = if (isEnabled) View.VISIBLE else View.GONE
    }

    fun getPostModel(): CardDraft {
        return postModelLazy.value
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every request code, 734 included, is also passed to the permission helper after this
        // when.
        when (requestCode) {
            // Result of the media picker started by launchMediaPicker
            734 -> if (resultCode == Activity.RESULT_OK) {
                // GIFs come back separately from images; a missing chosen_video extra gives an
                // empty video list.
                val media = MediaPickerActivity.parseChosenImages(data)
                val mediaGallery = MediaPickerActivity.parseChosenGifs(data)
                val chosenVideo: List<Uri> = data?.getParcelableArrayListExtra<Uri>("chosen_video")
                    ?.toList() ?: emptyList()
                Logger.debug("Received chosen videos: $chosenVideo")
                val model = viewModel
                val imageUris = media.map { it.toString() }
                val videoUris = chosenVideo.map { it.toString() }
                // The sets may be the very objects held by the LiveData; they are changed in place
                // and then reassigned at the end, so the observers fire once with the final
                // contents.
                val selectedImages = model.mutableMentionIds.value ?: LinkedHashSet()
                if (imageUris.isNotEmpty()) {
                    selectedImages.addAll(imageUris)
                }
                val selectedVideos = model.mutableExcludedIds.value ?: LinkedHashSet()
                // Videos are replaced outright rather than merged: any previous selection is
                // cleared before the new one is added.
                selectedVideos.clear()
                if (videoUris.isNotEmpty()) {
                    selectedVideos.addAll(videoUris)
                }
                if (mediaGallery.isNotEmpty()) {
                    // Each returned GIF is added to pickedMedia, and its path also joins the image
                    // set so it is counted as a chosen picture.
                    model.pickedMedia.addAll(mediaGallery)
                    selectedImages.addAll(mediaGallery.mapNotNull { it.first?.path })
                }
                val pickedMedia = model.pickedMedia
                // Drops every picked media entry that the picker did not return; when no GIFs come
                // back, pickedMedia ends up empty.
                pickedMedia.removeAll(pickedMedia.minus(mediaGallery))
                // Keep only the images that are still chosen in the picker
                selectedImages.removeAll(selectedImages.minus(imageUris.plus(mediaGallery.mapNotNull { it.first?.path })))
                // Worked case: images {a, b} before, picker returns images [a, c] and GIF g; the
                // image set becomes {a, b, c, g-path}, then pruning leaves {a, c, g-path} in
                // insertion order. A cancelled result changes none of these sets.
                Logger.debug("Adding media picked video: ${videoUris.firstOrNull()}")
                model.mutableExcludedIds.value = selectedVideos
                model.mutableMentionIds.value = selectedImages
            }
        }
        getPermissionHelper().handleActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model's default member role is only overwritten when a role was actually passed
        // in.
        recipientRoleLazy.value?.let { viewModel.defaultMemberRole = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching; the root must be a ConstraintLayout, since the cast below
        // throws otherwise.
        val view = inflater.inflate(R.layout.fragment_create_post, container, false)

        // Every required child has to be present; a missing one is reported by its id name
        fun missingView(parent: View, id: Int): NullPointerException =
            NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        val actionsContainer = ViewFinder.findChildView(view, R.id.actions_container) as LinearLayout?
            ?: throw missingView(view, R.id.actions_container)
        val createPollAction = ViewFinder.findChildView(view, R.id.apmav_fcp_create_poll) as AddPostMediaActionView?
            ?: throw missingView(view, R.id.apmav_fcp_create_poll)
        val planEventAction = ViewFinder.findChildView(view, R.id.apmav_fcp_plan_event) as AddPostMediaActionView?
            ?: throw missingView(view, R.id.apmav_fcp_plan_event)
        val requestMoneyAction = ViewFinder.findChildView(view, R.id.apmav_fcp_request_money) as AddPostMediaActionView?
            ?: throw missingView(view, R.id.apmav_fcp_request_money)
        val commentToggle = ViewFinder.findChildView(view, R.id.atv_fcp_comment) as ActionToggleView?
            ?: throw missingView(view, R.id.atv_fcp_comment)
        val dislikeToggle = ViewFinder.findChildView(view, R.id.atv_fcp_dislike) as ActionToggleView?
            ?: throw missingView(view, R.id.atv_fcp_dislike)
        val likeToggle = ViewFinder.findChildView(view, R.id.atv_fcp_like) as ActionToggleView?
            ?: throw missingView(view, R.id.atv_fcp_like)
        val bottomBarrier = ViewFinder.findChildView(view, R.id.barrier_fcp_bottom) as Barrier?
            ?: throw missingView(view, R.id.barrier_fcp_bottom)
        val fileButton = ViewFinder.findChildView(view, R.id.civ_fcp_file) as AppCompatImageButton?
            ?: throw missingView(view, R.id.civ_fcp_file)
        val mediaButton = ViewFinder.findChildView(view, R.id.civ_fcp_media) as AppCompatImageButton?
            ?: throw missingView(view, R.id.civ_fcp_media)
        val rootLayout = view as ConstraintLayout
        val actionsFrame = ViewFinder.findChildView(view, R.id.fl_fcp_actions) as FrameLayout?
            ?: throw missingView(view, R.id.fl_fcp_actions)

        // The loading include is looked up first, and its progress bar is then searched for only
        // inside it.
        val loadingView = ViewFinder.findChildView(view, R.id.pl_fcp_loading)
            ?: throw missingView(view, R.id.pl_fcp_loading)
        val progressBar = ViewFinder.findChildView(loadingView, R.id.pb_pl_progress) as ProgressBar?
            ?: throw missingView(loadingView, R.id.pb_pl_progress)
        val loadingLayout = loadingView as RelativeLayout
        // loadingLayout fills two of the binding's positions.
        val loadingBinding = MultiLayoutBinding(loadingLayout, progressBar, loadingLayout)

        val postMediaContainer = ViewFinder.findChildView(view, R.id.post_media_container) as LinearLayout?
            ?: throw missingView(view, R.id.post_media_container)

        // Lookups below are scoped to the message container, which must itself be a
        // NestedScrollView.
        val messageContainerView = ViewFinder.findChildView(view, R.id.sv_fcp_message_container)
            ?: throw missingView(view, R.id.sv_fcp_message_container)
        val messageInput = ViewFinder.findChildView(messageContainerView, R.id.et_ccpm_message) as UnfocusableEditText?
            ?: throw missingView(messageContainerView, R.id.et_ccpm_message)
        val contentContainer = ViewFinder.findChildView(messageContainerView, R.id.fl_ccpm_container) as FrameLayout?
            ?: throw missingView(messageContainerView, R.id.fl_ccpm_container)
        val messageFrame = ViewFinder.findChildView(messageContainerView, R.id.fl_ccpm_message_container) as FrameLayout?
            ?: throw missingView(messageContainerView, R.id.fl_ccpm_message_container)

        val fileView = ViewFinder.findChildView(messageContainerView, R.id.incl_ccpm_file)
            ?: throw missingView(messageContainerView, R.id.incl_ccpm_file)
        val removeFileButton = ViewFinder.findChildView(fileView, R.id.btn_tlv_remove) as ImageView?
            ?: throw missingView(fileView, R.id.btn_tlv_remove)
        val fileDescription = ViewFinder.findChildView(fileView, R.id.tv_tlv_description) as TextView?
            ?: throw missingView(fileView, R.id.tv_tlv_description)
        val fileLayout = fileView as ConstraintLayout
        val fileTitle = ViewFinder.findChildView(fileView, R.id.tv_tlv_title) as TextView?
            ?: throw missingView(fileView, R.id.tv_tlv_title)
        val filePercentage = ViewFinder.findChildView(fileView, R.id.v_tlv_percentage)
            ?: throw missingView(fileView, R.id.v_tlv_percentage)
        // fileLayout fills two of the binding's positions, and the file row's children are looked
        // up only within that row.
        val fileBinding = PollVoteViewBinding(fileLayout, removeFileButton, fileDescription, fileLayout, fileTitle, filePercentage)

        val linkPreview = ViewFinder.findChildView(messageContainerView, R.id.lpv_ccpm_link) as LinkPreviewView?
            ?: throw missingView(messageContainerView, R.id.lpv_ccpm_link)
        val photosList = ViewFinder.findChildView(messageContainerView, R.id.rv_ccpm_photos) as RecyclerView?
            ?: throw missingView(messageContainerView, R.id.rv_ccpm_photos)
        val scrollView = messageContainerView as NestedScrollView
        val messageMissing = ViewFinder.findChildView(messageContainerView, R.id.tv_ccpm_message_missing) as TextView?
            ?: throw missingView(messageContainerView, R.id.tv_ccpm_message_missing)

        val videoSelectionView = ViewFinder.findChildView(messageContainerView, R.id.video_selection_layout)
            ?: throw missingView(messageContainerView, R.id.video_selection_layout)
        val videoFrame = videoSelectionView as FrameLayout
        // The video row must be a FrameLayout; its delete button and photo are looked up inside
        // it.
        val deleteVideoButton = ViewFinder.findChildView(videoSelectionView, R.id.iv_lvs_delete) as AppCompatImageView?
            ?: throw missingView(videoSelectionView, R.id.iv_lvs_delete)
        val videoPhoto = ViewFinder.findChildView(videoSelectionView, R.id.iv_lvs_photo) as AppCompatImageView?
            ?: throw missingView(videoSelectionView, R.id.iv_lvs_photo)
        val videoBinding = ListScreenBinding(videoFrame, videoFrame, deleteVideoButton, videoPhoto)

        // scrollView is passed in two positions, and the file and video sub-bindings nest inside
        // this one.
        val messageBinding = MainScreenBinding(
            scrollView, messageInput, contentContainer, messageFrame, fileBinding,
            linkPreview, photosList, scrollView, messageMissing, videoBinding
        )

        val topperDivider = ViewFinder.findChildView(view, R.id.topper_divider)
            ?: throw missingView(view, R.id.topper_divider)
        val eventMoneyDivider = ViewFinder.findChildView(view, R.id.v_apmav_event_money_divider)
            ?: throw missingView(view, R.id.v_apmav_event_money_divider)
        val pollEventDivider = ViewFinder.findChildView(view, R.id.v_apmav_poll_event_divider)
            ?: throw missingView(view, R.id.v_apmav_poll_event_divider)
        val loadingOverlay = ViewFinder.findChildView(view, R.id.v_fcp_loading_overlay)
            ?: throw missingView(view, R.id.v_fcp_loading_overlay)

        // Assigned only after every lookup succeeds, so a missing view throws and leaves
        // bindingOrNull null.
        bindingOrNull = ComposerBinding(
            rootLayout, actionsContainer, createPollAction, planEventAction,
            requestMoneyAction, commentToggle, dislikeToggle, likeToggle, bottomBarrier,
            fileButton, mediaButton, rootLayout, actionsFrame, loadingBinding,
            postMediaContainer, messageBinding, topperDivider, eventMoneyDivider, pollEventDivider,
            loadingOverlay
        )
        return rootLayout
    }

    /**
     * Needs the binding from onCreateView, so it can only run within the view window; theming is
     * applied before the pickers and controllers are built.
     */
    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        val colorPalette = viewModel.audienceType
        val colorRes = viewModel.audienceType.colorRes()
        context?.let { ThemeApplyLambda(this, colorRes, colorPalette).invoke(it) }
        (binding!!.bottomSheet.linkPreview as LinkPreviewView).palette = colorPalette
        showPalettePicker(colorPalette = colorPalette)
        showListPicker(colorPalette = colorPalette)
        // The controller is rebuilt on each view creation and shares the banner frame and message
        // field with the picker below; any earlier instance is simply replaced.
        attachmentController = TagEditorView(
            requireContext(),
            childFragmentManager,
            binding!!.bannerFrame,
            binding!!.bottomSheet.editText,
            getPostModel(),
            ShowErrorLambda(this),
            dataProvider,
            viewModel
        )
        linkController = SuggestionPicker(
            requireContext(),
            childFragmentManager,
            binding!!.bannerFrame,
            binding!!.bottomSheet.editText,
            getPostModel()
        )
        // The view bound as photoAction gets the poll drawable in the vote colour; if the drawable
        // fails to load, setIcon receives null.
        binding!!.photoAction.setIcon(AppHelpers.loadDrawable(R.drawable.ic_post_poll, resources)?.apply {
            AppHelpers.tintDrawableRes(this, requireContext(), R.color.create_post_vote)
        })
        // videoAction gets the event drawable and pollAction the money request drawable, each
        // tinted with its own colour.
        binding!!.videoAction.setIcon(AppHelpers.loadDrawable(R.drawable.ic_post_event, resources)?.apply {
            AppHelpers.tintDrawableRes(this, requireContext(), R.color.create_post_event)
        })
        binding!!.pollAction.setIcon(AppHelpers.loadDrawable(R.drawable.ic_post_money_request, resources)?.apply {
            AppHelpers.tintDrawableRes(this, requireContext(), R.color.create_post_money)
        })
        (binding!!.bottomSheet.editText).setLinkTextColor(
            ColorResolver.getColor(
                requireContext(),
                viewModel.audienceType.colorRes()
            )
        )
        (binding!!.bottomSheet.editText).setLinksClickable(false)
        // Text changes go to PostTextChangeLambda, while clearing the text runs LinkifyLambda.
        EditTextUtils.addTextWatcher(
            binding!!.bottomSheet.editText,
            onTextChanged = PostTextChangeLambda(this),
            onTextCleared = LinkifyLambda(this)
        )
        // The camera button opens the editor and the gallery button opens tags; the three toggles
        // each set their own flag through a separate setter.
        binding!!.cameraButton.setOnClickListener(PostEditorClickListener(this))
        binding!!.photoAction.setOnClickListener(VoteTypeClickListener(this))
        binding!!.videoAction.setOnClickListener(EventTypeClickListener(this))
        binding!!.galleryButton.setOnClickListener(TagsClickListener(this))
        binding!!.draftToggle.setCheckedListener(PrimaryFlagSetter(this))
        binding!!.publicToggle.setCheckedListener(SecondaryFlagSetter(this))
        binding!!.anonymousToggle.setCheckedListener(TertiaryFlagSetter(this))
        // Observers are tied to viewLifecycleOwner, so they are removed at onDestroyView and added
        // again on the next view, without piling up across recreations.
        viewModel.configuration.observe(viewLifecycleOwner, PostStateObserver3(this))
        viewModel.postType.observe(viewLifecycleOwner, PostTypeObserver(this))
        viewModel.mutableDescription.observe(viewLifecycleOwner, EditTextSyncObserver(this))
        viewModel.isMessageMissing.observe(viewLifecycleOwner, TextVisibilityObserver(this))
        viewModel.mutableUrl.observe(viewLifecycleOwner, TitleObserver2(this))
        viewModel.mutableAllowComments.observe(viewLifecycleOwner, ToggleStateObserver(this))
        viewModel.mutableAllowShares.observe(viewLifecycleOwner, CheckboxStateObserver(this))
        viewModel.mutableAllowReactions.observe(viewLifecycleOwner, SwitchStateObserver(this))
        viewModel.actionState.observe(viewLifecycleOwner, MediaActionsObserver(this))
        viewModel.suggestions.observe(viewLifecycleOwner, ListUpdateObserver(this))
        // A preset image (IMAGE_TO_POST) is the post's first picture: the pictures start from these ids once the configuration loads.
        if (savedInstanceState == null) arguments?.getString("IMAGE_TO_POST")?.let { viewModel.mentionedUserIds.add(it) }
        // maxLength has two observers here: this one for upload errors and PendingCountObserver
        // further down.
        viewModel.maxLength.observe(viewLifecycleOwner, ImageUploadErrorObserver(this))
        viewModel.personasForMentions.observe(viewLifecycleOwner, PersonasObserver(this))
        viewModel.pageSettings.observe(viewLifecycleOwner, PostFormObserver(this))
        viewModel.mutableErrors.observe(viewLifecycleOwner, PostStateObserver(this))
        (binding!!.bottomSheet.linkPreview as LinkPreviewView).removeListener = ResetSelectionAction(this)
        viewModel.mutableAttachments.observe(viewLifecycleOwner, LinkPreviewObserver(this))
        // The adapter's add, delete and clear callbacks are set again for each view so they point
        // at this fragment.
        mediaAdapter.onAddClick = ResetPostAction(this)
        mediaAdapter.onPhotoDeleted = RemoveTagFunction(this)
        mediaAdapter.onClearClick = ClearEmptyTagsAction(this)
        (binding!!.bottomSheet.recyclerView as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER
        (binding!!.bottomSheet.recyclerView as RecyclerView).isNestedScrollingEnabled = false
        (binding!!.bottomSheet.recyclerView as RecyclerView).apply {
            JoinPadoqsRecyclerHelper.configure(this)
            // Lays the photos out five per row, so seven photos fill one row and put two on a
            // second.
            layoutManager = GridLayoutManager(activity, 5, RecyclerView.VERTICAL, false)
            adapter = mediaAdapter
        }
        ((binding!!.bottomSheet.listScreen as ListScreenBinding).deleteButton as AppCompatImageView)
            .setOnClickListener(DiscardClickListener(this))
        viewModel.mutableMentionIds.observe(viewLifecycleOwner, SelectionObserver(this))
        viewModel.mutableExcludedIds.observe(viewLifecycleOwner, PostImageObserver(this))
        viewModel.attachedMedia.observe(viewLifecycleOwner, AttachmentPreviewObserver(this))
        viewModel.maxLength.observe(viewLifecycleOwner, PendingCountObserver(this))
        ((binding!!.bottomSheet.pollVote as PollVoteViewBinding).removeButton as ImageView)
            .setOnClickListener(ClearTextClickListener(this))
        context?.let { ApplyBackgroundColorFunction(this).invoke(it) }
        ((binding!!.bottomSheet.pollVote as PollVoteViewBinding).titleText as TextView).setSingleLine(true)
        ((binding!!.bottomSheet.pollVote as PollVoteViewBinding).titleText as TextView).ellipsize = TextUtils.TruncateAt.MIDDLE
        viewModel.mutableParentPost.observe(viewLifecycleOwner, SubtitleObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, reading binding throws; attachmentController and linkController still refer
        // to the old views until the next onViewCreated replaces them.
        bindingOrNull = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The helper is fetched before the request code is checked, so one is built even for codes
        // this method ignores.
        val helper = getPermissionHelper()
        when (requestCode) {
            // An interrupted request delivers no results and is treated as cancelled
            635 -> if (grantResults.isNotEmpty()) {
                // Only the first grant result decides: a grant launches the picker with two null
                // arguments, and anything else shows the denied message; any other request code is
                // ignored.
                if (PackageManager.PERMISSION_GRANTED == grantResults[0]) helper.launchPicker(null, null) else helper.showPermissionDeniedMessage()
            }
        }
    }
}
