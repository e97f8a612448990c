/*
 * Shows one chat screen. It reads a parcelled Configuration from the fragment arguments and builds
 * a ChatViewModel factory in injectComponent. In onCreate it either observes an existing chat or
 * starts a private one, and onViewCreated binds the view model's LiveData to observer objects that
 * drive the toolbar, input and message list. Results from the recipient picker and the media
 * picker return through onActivityResult and become member updates or outgoing messages. A
 * broadcast receiver, live only between onResume and onPause, holds back pushes for the chat on
 * screen. injectComponent must run before viewModel is first read, because the lazy view model
 * needs viewModelFactory.
 */
package app.chat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.avatar.AvatarRepository
import app.billing.ProfileLoader
import app.category.ColorPalette
import app.chat2.ChatMessagesAdapter
import app.component.AppComponent
import app.drawer.applyEditTextTint
import app.feedback.BaseFragment
import app.group.GroupMembersUpdater as AddMembersMapper
import app.group.GroupContext
import app.group.GroupCreator
import app.group.GroupDependencies
import app.group.GroupSourceHolder
import app.links.LinkConfig
import app.model6.Batch
import app.model6.Credentials
import app.model6.Identity
import app.notifications.MessageReceiver
import app.actions.ActionHolder as OrderRepository
import app.cydador.repository.CydadorFetcher
import app.persona.PersonaRepository
import app.data.Repositories as PostActionsConverter
import app.data.Repositories as ResourceProvider
import app.sync2.ItemQuery
import app.text2.EditTextUtils
import app.work.Fare as Clock
import app.calendar.AppHelpers
import app.intents.withPackage
import attachment.Attachment as Msg
import attachment.Task2
import com.afollestad.materialdialogs.MaterialDialog
import com.cydador.android.core.notifications.MessageNotificationData
import com.cydador.android.core.ui.mediapicker.MediaPickerActivity
import com.vitastudent.my.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.android.parcel.Parcelize
import kotlinx.android.synthetic.main.chat_fragment.*
import messaging.MemberListFormatter
import timber.log.Timber

class ChatDetailFragment : BaseFragment() {

    companion object {
        /**
         * The argument key for [Bundle.getParcelable].
         *
         * <p>Use this to get the passed in arguments
         */
        private const val CONFIG_KEY = "arg.chatdetail.config"

        /**
         * Request code sent by launchRecipientList and matched in onActivityResult; the media
         * picker result is matched on its own literal code.
         */
        private const val RECIPIENT_LIST_OPEN = 363

        /**
         * The only place the configuration is stored. configLazy calls requireArguments, so a
         * fragment created without this method throws on the first read of config.
         */
        fun newInstance(config: Configuration): ChatDetailFragment {
            val args = Bundle()
            args.putParcelable(CONFIG_KEY, config)

            val fragment = ChatDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Sealed with two cases, so the when in onCreate covers every non-null configuration.
     */
    sealed class Configuration : Parcelable {
        @Parcelize
        data class ExistingChat(val chatId: String?, val cydadorId: String?) : Configuration() {
            override fun toString(): String {
                // Returns a fixed placeholder, so logging a configuration, as onCreate does, never
                // prints the chat or cydador ids.
                return "\u2588\u2588"
            }
        }

        @Parcelize
        data class PrivateChat(
            val chatId: String?,
            val contactName: String?,
            val contactPhone: String?,
            val contactEmail: String?
        ) : Configuration() {
            /**
             * Same placeholder as ExistingChat, so the "Launch private" log in onCreate never
             * prints the contact name, phone or email.
             */
            override fun toString(): String {
                return "\u2588\u2588"
            }
        }

    }

    data class ChatHeader(val name: String?, val subtitle: String?, val theme: ColorPalette?) {
        /**
         * Placeholder output keeps header name and subtitle out of logs.
         */
        override fun toString(): String {
            return "\u2588\u2588"
        }
    }

    /**
     * Assigned in injectComponent; reading viewModel before that throws
     * UninitializedPropertyAccessException from the lazy below.
     */
    lateinit var viewModelFactory: ChatViewModel.ChatViewModelFactory

    /**
     * Bound to this fragment's viewModelStore, so a recreated fragment gets the stored
     * ChatViewModel back and the factory is only used when none exists yet.
     */
    private val viewModelLazy by lazy { ViewModelProvider(viewModelStore, viewModelFactory)[ChatViewModel::class.java] }
    val viewModel get() = viewModelLazy

    /**
     * getParcelable gives a nullable value, so config is Configuration? and callers must handle or
     * force it.
     */
    private val configLazy by lazy { requireArguments().getParcelable<Configuration>(CONFIG_KEY) }
    val config get() = configLazy

    /**
     * Takes chatId from an ExistingChat, otherwise casts to PrivateChat; the cast is also reached
     * when an ExistingChat carries a null chatId.
     */
    val chatTitleLazy = lazy {
        (config as? Configuration.ExistingChat)?.chatId ?: (config as Configuration.PrivateChat).chatId
    }

    var messageAdapter: ChatMessagesAdapter? = null

    /**
     * Stream of list positions; setupViews debounces it, gates it on the scroll flag and scrolls
     * the list on the main thread.
     */
    val searchSubject: PublishSubject<Int> = PublishSubject.create()

    /**
     * Builds the factory from the app component; several helpers are made twice from the same
     * source with a different second argument, and their order must match the factory's parameter
     * list.
     */
    override fun injectComponent(activity: FragmentActivity, component: AppComponent) {
        val chatConfig = config
        viewModelFactory = ChatViewModel.ChatViewModelFactory(
                chatConfig,
                component.downloader,
                ResourceProvider(component.profileRepository),
                ResourceProvider(component.profileRepository),
                GroupContext(component.tokenStore, 1),
                GroupContext(component.tokenStore, 0),
                OrderRepository(component.profileRepository),
                OrderRepository(component.profileRepository, component.tokenStore),
                ResourceProvider(component.context),
                GroupDependencies(component.connectivityMonitor, component.profileRepository, component.tokenStore),
                MemberListFormatter(component.context),
                ProfileLoader(
                        component.clipboardHelper,
                        component.scheduler
                ),
                PersonaRepository(),
                PostActionsConverter(component.tokenStore),
                ResourceProvider(component.tokenStore),
                component.tokenStore,
                PostActionsConverter(component.profileRepository),
                GroupSourceHolder(component.profileRepository, 0),
                GroupCreator(component.profileRepository, component.tokenStore),
                ItemQuery(component.database, 0),
                CydadorFetcher(component.connectivityMonitor),
                component.connectivityMonitor,
                AvatarRepository(
                        LinkConfig(),
                        Clock(component.workManager)
                )
        )
    }

    /**
     * Registered in onResume and unregistered in onPause, so it only holds back notifications
     * while this fragment is resumed.
     */
    private val pushReceiver = object : MessageReceiver() {
        override fun handleMessage(data: MessageNotificationData) {
            // Suppresses the notification when it belongs to the chat on screen, matched on both
            // chat id (notes) and cydador id (owner.author). Cancelling the result and aborting
            // stops an ordered broadcast from reaching receivers further down the chain.
            if (viewModel.currentChat.value?.notes == data.chatId && (viewModel.currentChat.value?.owner?.author == data.cydadorId)) {
                resultCode = Activity.RESULT_CANCELED
                abortBroadcast()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate: ${this}")
        // Missing arguments (requireArguments) or a null id in an ExistingChat (the !! checks)
        // land in the catch, which logs and rethrows as IllegalArgumentException; a null
        // configuration matches no branch and passes through.
        try {
            when (val config = config) {
                is Configuration.ExistingChat -> {
                    viewModel.observeChat(config.chatId!!, config.cydadorId!!)
                }

                is Configuration.PrivateChat -> {
                    Timber.d("Launch private: $config")
                    viewModel.startChat(config)
                }
            }
        } catch (th: Exception) {
            Timber.e(th, "Failed to launch chat detail fragment")
            throw IllegalArgumentException("You can't open ChatDetailFragment without specifying a chat")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a confirmed result from the recipient list changes membership; a cancelled pick
        // does nothing.
        if (requestCode == RECIPIENT_LIST_OPEN && resultCode == Activity.RESULT_OK) {
            val selectedRecipients = if (data != null) {
                ArrayList(data.getParcelableArrayListExtra<Identity>("arg.recipientlist.selectedrecipients"))
            } else null
            Timber.d("Selected members: $selectedRecipients")

            if (selectedRecipients != null) {
                val chatViewModel = viewModel
                val newMembers = selectedRecipients.toList()
                // Requires the chat to be loaded already; a null currentChat throws here.
                val chat = chatViewModel.currentChat.value!!
                val sortedMembers = ArrayList(newMembers)
                // Only the sorted copy goes to the pager; the unsorted newMembers list feeds the
                // member ids and the success callback.
                sortedMembers.sortWith(MemberComparator(chat))
                chatViewModel.messagePager?.users = sortedMembers

                val groupDependencies = chatViewModel.chatDataProvider
                // Current members are identified by each item's fileName and new ones by each
                // Identity's name; both id lists go to the mapper together with chat id, cydador
                // id and user id.
                val currentMemberIds = chat.items!!.map { it.fileName!! }
                val newMemberIds = newMembers.map { it.name!! }
                val chatId = chat.notes!!
                val cydadorId = chat.owner!!.author
                val onMembersUpdated = MembersUpdatedMapper(chatViewModel.notificationHelper)
                val userId = chat.subtitle!!
                // The owner's session contents are fetched, then flatMapCompletable runs the
                // member update on them on the io scheduler; no observeOn is applied, so the
                // result callbacks are not moved to the main thread here.
                val cydador = groupDependencies.session.getContentsByOwner(cydadorId)
                val mapper = AddMembersMapper(
                        groupDependencies,
                        newMemberIds,
                        currentMemberIds,
                        cydadorId,
                        userId,
                        chatId,
                        onMembersUpdated
                )
                val disposable = cydador.flatMapCompletable(mapper)
                        .subscribeOn(Schedulers.io())
                        .subscribeBy(
                                onError = AddMembersFailure,
                                onComplete = AddMembersSuccess(chatViewModel, newMembers)
                        )
                // Held by the view model's disposables, so the update is tied to the view model
                // rather than the view.
                chatViewModel.disposables.add(disposable)
            }
        } else if (requestCode == 323 && resultCode == Activity.RESULT_OK) {
            // Images win over GIFs, and only the first of each is used. An image becomes a media
            // send through sendMessage; a GIF sets the sending flag and passes its path as receipt
            // to loadMessages.
            val resultUri = MediaPickerActivity.parseChosenImages(data)
            val resultFiles = MediaPickerActivity.parseChosenGifs(data)
            if (!resultUri.isEmpty()) {
                sendMessage(content = resultUri.first().toString())
            } else if (!resultFiles.isEmpty()) {
                viewModel.sendingState.value = true
                // When the first entry has no file, a null receipt is passed on.
                viewModel.loadMessages(receipt = resultFiles.first().first?.path)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tb_hff_toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        chatList.also {
            // stackFromEnd makes a short list sit at the bottom of the screen, next to the input.
            it.layoutManager = LinearLayoutManager(context).also { lm ->
                lm.stackFromEnd = true
            }
        }

        // Every observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed even though the view model lives on.
        viewModel.currentChat.observe(viewLifecycleOwner, ChatInfoObserver(this))
        viewModel.viewState.observe(viewLifecycleOwner, ChatHeaderObserver(this))
        viewModel.chatAndMembers.observe(viewLifecycleOwner, ChatStateObserver(this))
        viewModel.errorEvent.observe(viewLifecycleOwner, WalletErrorObserver(this))
        viewModel.deletedState.observe(viewLifecycleOwner, BackPressObserver(this))
        viewModel.sendingState.observe(viewLifecycleOwner, SendingStateObserver(this))
        viewModel.deleteConfirmation.observe(viewLifecycleOwner, GroupChatOptionsObserver(this))
        viewModel.sendState.observe(viewLifecycleOwner, MessageHideStateObserver(this))
        viewModel.uiState.observe(viewLifecycleOwner, DeleteStateObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping cached views keeps findCachedViewById from handing back views of a destroyed
        // layout.
        viewCache?.clear()
    }

    private var viewCache: HashMap<Int, View?>? = null

    /** Looks a view of this fragment's layout up once and keeps it until the view is destroyed. */
    fun findCachedViewById(id: Int): View? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var view = cache[id]
        // A lookup that found nothing is stored as null and is therefore repeated on the next
        // call.
        if (view == null) {
            // Before the view exists, or after it is gone, returns null without caching anything.
            val root = getView() ?: return null
            view = root.findViewById(id)
            cache[id] = view
        }
        return view
    }

    override fun onPause() {
        // Marks the chat read before the receiver goes away; the current value may still be null
        // and is passed as is.
        viewModel.markAsRead(viewModel.currentChat.value)
        context?.let {
            // Pairs with the registration in onResume; both use the same context.
            it.unregisterReceiver(pushReceiver)
            Timber.d("Unregistering push receiver")
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        context?.let { pushReceiver.register(it) }
    }

    @LayoutRes
    override fun getLayoutId() = R.layout.chat_fragment

    fun sendMessage(mediaId: String? = null, content: String? = null) {
        if ((mediaId != null && !mediaId.isBlank()) || content != null) {
            viewModel.sendingState.value = true
            if (content == null) {
                viewModel.loadMessages(contactPhone = mediaId)
                // The input is only cleared on the text path; media sends leave it alone.
                messageText.setText("")
            } else {
                val chatViewModel = viewModel
                val chat = chatViewModel.currentChat.value!!
                val groupContext = chatViewModel.groupContext
                val mainThread = AndroidSchedulers.mainThread()
                val cydadorId = chat.owner!!.author
                val chatId = chat.notes!!
                val userId = chat.subtitle!!
                val onSent = MediaSentConsumer(chatViewModel, content)
                val onFailed = MediaSendFailedConsumer(chatViewModel, content)
                // The network call runs on io, and onSent or onFailed run on the main thread with
                // the same content string.
                val disposable = groupContext.groupService.sendMedia(cydadorId, chatId, userId, content)
                        .subscribeOn(Schedulers.io())
                        .observeOn(mainThread)
                        .subscribe(onSent, onFailed)
                // The send is held in groupContext.buffer, and that buffer is handed to the view
                // model's disposables.
                groupContext.buffer.add(disposable)
                chatViewModel.disposables.add(groupContext.buffer)
            }
        }
    }

    fun updateInputState(
            enabled: Boolean,
            blockedByMe: Boolean,
            title: String?,
            palette: ColorPalette,
            member: Msg?
    ) {
        // With enabled true the input is locked: text is cleared, a tap or focus opens the blocked
        // dialog, and the send and camera buttons are disabled with send shown grey.
        if (enabled) {
            EditTextUtils.clearText(messageText)
            messageText.setOnClickListener {
                showBlockedDialog(palette, blockedByMe, member)
                // Dropping focus lets the next tap focus the field again, so the dialog opens on
                // every attempt.
                messageText.clearFocus()
            }

            messageText.onFocusChangeListener =
                    View.OnFocusChangeListener { _, hasFocus ->
                        if (hasFocus) {
                            showBlockedDialog(palette, blockedByMe, member)
                            messageText.clearFocus()
                        }
                    }
        } else {
            // Unlocking puts back the no-op focus listener and removes the click handler that
            // opened the dialog.
            messageText.onFocusChangeListener = EmptyFocusChangeListener
            messageText.setOnClickListener(null)
        }

        sendBtm.isEnabled = !enabled
        sendBtm.setTextColor(
                ContextCompat.getColor(
                        requireContext(),
                        if (enabled) R.color.disabled_grey else palette.colorRes()
                )
        )
        cameraBtn.isEnabled = !enabled
        // Chat settings are disabled only when locked and not blocked by this user; example:
        // enabled true and blockedByMe true leaves settings enabled.
        chatSettings.isEnabled = if (enabled && !blockedByMe) false else true
        toolbarTitle.text = title
    }

    /**
     * Applies the chat colour to the loader, input, camera icon and toolbar, then builds the
     * adapter and scroll stream; the adapter is attached to the list last, after its observer is
     * registered.
     */
    fun setupViews(theme: ColorPalette) {
        AppHelpers.tintDrawableRes(
                mpb_hff_cydador_loading.indeterminateDrawable,
                requireContext(),
                theme.colorRes()
        )
        applyEditTextTint(messageText, theme)
        AppHelpers.tintDrawableRes(
                cameraBtn.drawable,
                requireContext(),
                theme.colorRes()
        )
        context?.let {
            ToolbarColorAction(this, theme).invoke(it)
        }
        cameraBtn.setOnClickListener(AttachmentPickerClickListener(this, theme))
        messageText.onFocusChangeListener = EmptyFocusChangeListener

        sendBtm.setOnClickListener(SendMessageClickListener(this))

        messageAdapter = ChatMessagesAdapter(
                theme,
                ReportMessageAction(this),
                DeleteMessageAction(this),
                OpenProfileAction(this)
        )
        messageAdapter!!.registerAdapterDataObserver(ChatAdapterObserver(this))

        // Shared by the scroll listener and the debounce filter below.
        val isScrolling = Ref.BooleanRef().apply { this.element = true }
        chatList.addOnScrollListener(BottomScrollListener(isScrolling))

        // Bursts of positions closer than 50 ms apart collapse into the last one. Example: 10, 11
        // and 12 emitted within 30 ms yield only 12, which then passes only if the shared flag
        // allows.
        val c = searchSubject
                .debounce(50, TimeUnit.MILLISECONDS, Schedulers.io())
                .filter(FlagPredicate(isScrolling))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = ScrollErrorHandler, onNext = ScrollToPositionAction(this))

        // Held in the fragment's own disposables, not the view model's, unlike the sends and
        // member updates.
        disposables.add(c)

        chatList.adapter = messageAdapter
    }

    /**
     * Sends the owner's author and palette plus every member as a Credentials of fileName and
     * mimeType; owner and items must be non-null. The picker's choice returns in onActivityResult
     * under RECIPIENT_LIST_OPEN.
     */
    fun launchRecipientList(chatInfo: Task2) {
        val configuration = Batch(
                title = chatInfo.owner!!.author,
                kind = chatInfo.owner!!.palette,
                entries = ArrayList(chatInfo.items!!.map {
                    Credentials(it.fileName, it.mimeType)
                })
        )
        val intent = Intent("action.launch.recipientlist")
                .withPackage(requireContext())
                .putExtra("arg.recipientlist.configuration", configuration)

        startActivityForResult(intent, RECIPIENT_LIST_OPEN)
    }

    /**
     * When blockedByMe is true the user's own block message is shown with an Unblock button;
     * otherwise the member's mimeType is put in front of the blocked-by-member text.
     */
    fun showBlockedDialog(theme: ColorPalette, blockedByMe: Boolean, batch: Msg?) {
        val fragment = this
        val builder = MaterialDialog.Builder(requireContext()).apply {
            title(fragment.resources.getString(R.string.feature_chats_blocked_message_title))
            content(
                    if (blockedByMe) {
                        fragment.resources.getString(R.string.feature_chats_blocked_message_content_blocked_by_me)
                    } else {
                        "${batch?.mimeType} ${fragment.resources.getString(R.string.feature_chats_blocked_message_content_blocked_by_member)}"
                    }
            )

            // apply works on the same builder, so the button settings land on the dialog built
            // above.
            positiveText(R.string.feature_chats_ok).apply {
                positiveColorRes(theme.colorRes())
                if (blockedByMe) {
                    negativeText("Unblock")
                    onNegative(UnblockMemberCallback(fragment))
                    negativeColorRes(theme.colorRes())
                }
            }
        }
        builder.show()
    }

    /**
     * Uses the chat title unless it is null or blank; otherwise resolves the first member whose
     * fileName differs from the chat subtitle. Returns an empty string when no such member exists
     * or resolveUri gives null, and items must be non-null.
     */
    fun getDisplayName(chat: Task2): String {
        return if (chat.title.isNullOrBlank()) {
            // Falls back to the first member that is not the current user.
            val member = chat.items!!.find { it.fileName != chat.subtitle }
            member?.resolveUri() ?: ""
        } else chat.title!!
    }
}
