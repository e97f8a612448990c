/*
 * Drives a chat detail screen: it finds or starts a private chat, observes the chosen chat, and
 * exposes its header, errors, send and delete results and a paged message list through the fields
 * declared on ChatViewModel. startChat either hands an existing chat to observeChat or stores the
 * request in pendingChat, which loadMessages then uses to create the chat instead of sending on
 * currentChat. A received chat builds the MessageTimeline, its data source factory and the paged
 * list only while currentChat.d() is null, and then marks the chat read and loads its items.
 * deleteChat, updateFlags and the fallback branch of loadMessages read currentChat.d() with a
 * non-null assertion, so observeChat must have delivered a chat before they run.
 */
package app.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.s_2
import api.OrderApi
import api.ContentApi
import api.PaymentApi
import app.actions.ActionHolder
import app.avatar.AvatarRepository
import app.billing.ProfileLoader
import app.chat.model.GroupActivity
import app.chat.model.GroupActivityType
import app.chat2.MessageRangeCache
import app.chat2.MessageTimeline
import app.data.Repositories
import app.feedback.BaseViewModel
import app.group.GroupDependencies as ChatDataProvider
import app.group.GroupContext
import app.group.GroupCreator
import app.group.GroupSourceHolder
import app.membership2.Group2
import app.network.ErrorHandler
import app.persona.PersonaRepository
import app.data.Repositories as PostActionsConverter
import app.question.mapping.toSurveyModel
import app.cydador.repository.CydadorFetcher as ContactFetcher
import app.sync2.ItemQuery
import app.ui.MutableUiLiveData
import app.data.Repositories as Clock
import attachment.Attachment
import attachment.Task2
import messaging.MemberListFormatter
import post.Post

/**
 * Dependencies arrive by position from ChatViewModelFactory.create, so any change to this
 * parameter list has to be mirrored in that call.
 */
class ChatViewModel(
    val config: ChatDetailFragment.Configuration,
    errors: ErrorHandler,
    val repositories: Repositories,
    val chatApi: Clock,
    val groupContext: GroupContext,
    val secondaryGroupContext: GroupContext,
    val muteHolder: ActionHolder,
    val leaveHolder: ActionHolder,
    val stringResolver: Repositories,
    val chatDataProvider: ChatDataProvider,
    val notificationHelper: MemberListFormatter,
    val recipientLoader: ProfileLoader,
    personas: PersonaRepository,
    val readStatusHolder: PostActionsConverter,
    val fileResolver: Repositories,
    val messageService: PaymentApi,
    val readMarkerHolder: PostActionsConverter,
    val chatLoader: GroupSourceHolder,
    val messagesLoader: GroupCreator,
    val participantRepository: ItemQuery,
    val chatRepository: ContentApi,
    val contactRepository: ContactFetcher,
    avatarRepository: AvatarRepository
) : BaseViewModel(personas, errors) {

    /**
     * Stays null until observeChat runs its first set-up, so onCleared reaches it only through
     * safe calls.
     */
    var dataSourceFactory: MessageDataSourceFactory? = null
    var pagedMessages: LiveData<androidx.paging.PagedList<Post>>? = null
    var messagePager: MessageTimeline? = null
    /**
     * Must be assigned before observeChat receives a chat whose done flag is true, because that
     * branch reads it and an unassigned lateinit property throws.
     */
    lateinit var chatFlags: ToggleFlags
    var userSettings: Group2? = null
    var loadingPending: Boolean = false
    /**
     * Set only by startChat when no chat exists yet; a non-null value makes loadMessages create
     * the chat instead of sending a message.
     */
    var pendingChat: ChatDetailFragment.Configuration.PrivateChat? = null
    val chatAndMembers = s_2<Pair<Task2, List<Attachment>>>()
    val errorEvent = s_2<Throwable>()
    val sendingState = s_2<Boolean>()
    val deletedState = s_2<Boolean>()
    val deleteConfirmation = s_2<Task2>()
    val currentChat = s_2<Task2>()
    val viewState = s_2<ChatDetailFragment.ChatHeader>()
    val showSpinner = MutableUiLiveData<Boolean>()
    val sendState = s_2<ErrorState>()
    val uiState = s_2<LoadState>()
    val loadingSubject = fy.b_2<Boolean>()

    /**
     * Starts sendingState at false and subscribes once to the avatar repository's configuration,
     * which is mapped by MapToStateFunction and DefaultConfigFallback; the result goes to
     * ConfigStateAction and errors go to ConfigLoadErrorHandler.
     */
    init {
        sendingState.apply {
            l(false)
        }
        val avatarDisposable = dy.e_2.f(
                tx.r_2(cx.v_2.of(avatarRepository.getConfiguration()).w(ey.a_2.c), MapToStateFunction)
                        .r(DefaultConfigFallback(errors)),
                ConfigLoadErrorHandler(errors),
                ConfigStateAction(this))
        disposables.b(avatarDisposable)
    }

    /**
     * Subscribes to one chat by local and remote id. Errors go to the logger and are not passed to
     * errorEvent, and every received chat ends up in currentChat.
     */
    fun observeChat(localId: String, remoteId: String) {
        disposables.b(dy.e_2.h((repositories.chatRepository as OrderApi).getOrder(localId, remoteId)
                .w(ey.a_2.c)
                .p(ex.a_2.a()),
                { error: Throwable ->
                    logger.handle(error)
                    x00.a_2.a.e(error, "Unable to observe single chat")
                },
                null,
                { c ->
                    x00.a_2.a.a("Received chat!")
                    val chat = c.toSurveyModel()
                    // The timeline, data source factory and paged list are built only while
                    // currentChat.d() is null, so a chat received with a non-null value there only
                    // reaches currentChat.l below.
                    if (currentChat.d() == null) {
                        messagePager = MessageTimeline(messageService, store, logger, chat)
                        dataSourceFactory = MessageDataSourceFactory(messagePager!!)
                        // Pages of 40 posts, with the next page requested once the reader is
                        // within 20 items of the loaded edge; no placeholders are shown and, with
                        // maxSize at Int.MAX_VALUE, loaded pages are never dropped.
                        val config = androidx.paging.PagedList.Config.Builder().setPageSize(40).setPrefetchDistance(20).setEnablePlaceholders(false).setInitialLoadSizeHint(40).setMaxSize(Int.MAX_VALUE).build()
                        // Paged message list: fetched on the IO executor, delivered on the main thread executor
                        pagedMessages = g1.f_2(m.a_2.d, null, dataSourceFactory!!, config,
                                m.a_2.c, m.a_2.d, EndOfListLoadListener(this)).b
                        markAsRead(chat)
                        val memberDisposables = fx.b_2(0)
                        // Loads the chat's items from its owner's author and notes; both are
                        // asserted non-null, so a chat missing either throws inside this callback.
                        memberDisposables.b(
                                (chatApi.chatRepository as OrderApi).getOrderItems(chat.owner!!.author, chat.notes!!)
                                        .w(ey.a_2.c)
                                        .p(ex.a_2.a())
                                        .t(ChatMessagesConsumer(this), ErrorConsumer(this), kx.a_2.c, ox.w_2.INSTANCE)
                        )
                        disposables.b(memberDisposables)
                        // Only chats with done set load the profile send state and the owner's
                        // contact record; otherwise neither request is made.
                        if (chat.done) {
                            // The profile state is loaded only when chatFlags is both enabled and
                            // visible; in every other case the spinner is hidden right away.
                            if (chatFlags.isEnabled && chatFlags.isVisible) {
                                disposables.b(dy.e_2.f(recipientLoader.loadProfileState(false, true).o(ex.a_2.a())
                                        .w(ey.a_2.c),
                                        NoOpErrorHandler,
                                        ValidSendStateAction(this)))
                            } else {
                                showSpinner.j(false)
                            }
                            val owner = chat.owner!!
                            disposables.b(dy.e_2.f(contactRepository.fetchCydador(owner.author)
                                    .w(ey.a_2.c),
                                    NoOpErrorHandler,
                                    PaymentFlagUpdater(this, owner)))
                        }
                    }
                    currentChat.l(chat)
                },
                2))
    }

    /**
     * Looks up a private chat by chatId and contactName, and chatId, contactName and contactEmail
     * must all be non-null. The completion callback handles the case where no chat is found, and
     * the item callback handles an existing one.
     */
    fun startChat(details: ChatDetailFragment.Configuration.PrivateChat) {
        disposables.b(dy.e_2.e(chatLoader.groupRepository.observeOrder(details.chatId!!, details.contactName!!)
                .h(ey.a_2.c),
                ChatLoadErrorHandler,
                {
                    x00.a_2.a.a("Completed without existing chat")
                    // Remembers the request so that loadMessages takes the create branch instead
                    // of sending on currentChat.
                    pendingChat = details
                    // The persona and the participant are combined by ChatHeaderCombiner, and
                    // ChatHeaderSetter applies the result.
                    val headerSources = arrayOf<io.reactivex.MaybeSource<out Any>>(
                            chatRepository.getPersonaById(details.contactEmail!!, details.contactName!!).firstElement(),
                            participantRepository.observeItem(details.contactEmail!!)
                    )
                    disposables.b(dy.e_2.i(px.s_2(headerSources, kx.a_2.b_2(ChatHeaderCombiner))
                            .h(ey.a_2.c),
                            PersonaLoadErrorHandler,
                            null,
                            ChatHeaderSetter(this),
                            2))
                    // A non-null contactPhone becomes the groupId argument of loadMessages, which
                    // creates the chat through messagesLoader.
                    pendingChat?.contactPhone?.let { loadMessages(it) }
                },
                { chatEntity ->
                    val message = details.contactPhone
                    if (message != null) {
                        sendMessage(chatEntity.toSurveyModel(), message, null)
                    }
                    observeChat(details.contactEmail!!, chatEntity.id!!)
                }))
    }

    /**
     * Chooses between creating the pending chat and sending on the current one. When pendingChat
     * and currentChat.d() are both null, the non-null assertion in the else branch throws.
     */
    fun loadMessages(contactPhone: String? = null, receipt: String? = null) {
        val chat = pendingChat
        if (chat != null) {
            // create is false, and contactPhone and receipt fill groupId and groupName;
            // ChatNameSubmitAction receives the pending request.
            disposables.b(dy.e_2.f(messagesLoader.createGroup(chat.contactEmail!!, listOf(chat.contactName!!),
                    create = false,
                    groupId = contactPhone,
                    groupName = receipt,
                    sourceName = chat.chatId)
                    .w(ey.a_2.c),
                    CreateChatErrorHandler,
                    ChatNameSubmitAction(this, chat)))
        } else {
            sendMessage(currentChat.d()!!, contactPhone, receipt)
        }
    }

    /**
     * Deletes or leaves the current chat, or asks for confirmation first. Example: a chat that is
     * not done and has one item, called with a null confirmation, skips the deletion and only
     * posts to deleteConfirmation; a later call with a non-null confirmation proceeds with deleted
     * set to true.
     */
    fun deleteChat(confirmation: Boolean?) {
        val chat = currentChat.d()!!
        if (chat.done || chat.items!!.size >= 2 || confirmation != null) {
            // True only for an unconfirmed-size chat: not done and fewer than two items. Example:
            // done false and items of size 1 gives true; done true gives false.
            val deleted = !chat.done && chat.items!!.size < 2
            val hasSyncedItems = chat.items!!.any { it.synced == true }
            // When no item is synced, the leave message is built from the mime type of the item
            // whose fileName equals the subtitle. The non-null assertion throws if no item
            // matches.
            val syncedItem = if (hasSyncedItems) {
                null
            } else {
                stringResolver.leaveMessage(chat.items!!.firstOrNull { it.fileName == chat.subtitle }!!.mimeType)
            }
            // With a leave message, a LEAVE activity for the subtitle's user is charged through
            // leaveHolder.second. Otherwise nx.c_2.i is used, and shipOrder is passed into
            // whichever action was chosen.
            val action = if (syncedItem == null) nx.c_2.i
            else {
                (leaveHolder.second as PaymentApi).chargePayment(chat.owner!!.author, chat.subtitle, chat.notes,
                        syncedItem,
                        activity = GroupActivity(GroupActivityType.LEAVE,
                                userIds = listOf(chat.subtitle!!)))
            }
            val leaveDisposables = fx.b_2(0)
            leaveDisposables.b(
                    action.d(
                            (leaveHolder.first as OrderApi).shipOrder(
                                    chat.owner!!.author,
                                    chat.notes!!,
                                    chat.subtitle!!,
                                    chat.done,
                                    deleted)
                                    .q(ey.a_2.c)
                    )
                            .q(ey.a_2.c)
                            .k(ex.a_2.a())
                            .o(
                                    io.reactivex.functions.Action { deletedState.l(true) },
                                    ix.f_2<Throwable> { errorEvent.l(it) }
                            ))
            disposables.b(leaveDisposables)
            return
        }
        x00.a_2.a.a("Show deletion confirmation message")
        deleteConfirmation.j(chat)
    }

    fun markAsRead(chat: Task2?) {
        if (chat == null) return
        // A null visible flag on the latest message counts as true, so the chat is still marked read.
        val shouldMark = chat.info?.visible ?: true
        // Takes the cancelOrder call from readMarkerHolder on the chat's owner and notes. Failures
        // are only logged by MarkReadErrorHandler, so nothing reaches errorEvent.
        if (shouldMark) disposables.b(dy.e_2.d(
                (readMarkerHolder.chatRepository as OrderApi).cancelOrder(chat.owner!!.author, chat.notes!!)
                        .q(ey.a_2.c),
                MarkReadErrorHandler(chat),
                MarkReadCompleteLogger(chat))
        )
    }

    /**
     * Sends one message through groupContext. groupContext.buffer.d() is called before the new
     * subscription is added, and the same buffer is then added to disposables again on every call.
     */
    fun sendMessage(chatModel: Task2, message: String?, response: String?) {
        groupContext.buffer.d()
        groupContext.buffer.b(groupContext.groupService.chargePayment(
                chatModel.owner!!.author,
                chatModel.subtitle,
                chatModel.notes,
                message,
                response)
                .q(ey.a_2.c)
                .k(ex.a_2.a())
                .o(io.reactivex.functions.Action {
                    // sendingState returns to false on success and on failure, and only a failure
                    // also reaches errorEvent.
                    sendingState.l(false)
                }, ix.f_2<Throwable> { error ->
                    sendingState.l(false)
                    errorEvent.l(error)
                }))
        disposables.b(groupContext.buffer)
    }

    /**
     * Sends isChecked for the current chat through muteHolder.second. On success
     * MarkMessageReadAction copies the value into the matching item's starred flag, and errors go
     * to errorEvent.
     */
    fun updateFlags(isChecked: Boolean) {
        val chat = currentChat.d()!!
        (muteHolder.first as fx.b_2).b(
                (muteHolder.second as OrderApi).refundOrder(
                        chat.owner!!.author,
                        chat.notes!!,
                        isChecked)
                        .q(ey.a_2.c)
                        .k(ex.a_2.a())
                        .o(MarkMessageReadAction(chat, isChecked), ix.f_2<Throwable> { errorEvent.l(it) })
        )
        disposables.b(muteHolder.first)
    }

    override fun onCleared() {
        super.onCleared()
        // Each safe call lets this do nothing when no chat was ever set up and dataSourceFactory
        // is still null.
        dataSourceFactory?.chatSource?.disposables?.d()
    }

    /**
     * Equality and hashCode depend only on the two flags. Example: isEnabled true and isVisible
     * false give 31 * 1 + 0 = 31.
     */
    class ToggleFlags(
            val isEnabled: Boolean,
            val isVisible: Boolean
    ) {

        override fun equals(other: Any?): Boolean {
            return this === other || other is ToggleFlags &&
                    isEnabled == other.isEnabled && isVisible == other.isVisible
        }

        override fun hashCode(): Int {
            var result = if (isEnabled) 1 else 0
            result = 31 * result + (if (isVisible) 1 else 0)
            return result
        }

        override fun toString(): String = "\u2588\u2588"
    }

    class ChatViewModelFactory(
            val args: ChatDetailFragment.Configuration,
            val errorHandler: ErrorHandler,
            val repositories: Repositories,
            val chatApi: Clock,
            val groupContext: GroupContext,
            val secondaryGroupContext: GroupContext,
            val muteHolder: ActionHolder,
            val leaveHolder: ActionHolder,
            val stringResolver: Repositories,
            val chatDataProvider: ChatDataProvider,
            val notificationHelper: MemberListFormatter,
            val recipientLoader: ProfileLoader,
            val personaRepository: PersonaRepository,
            val readStatusHolder: PostActionsConverter,
            val fileResolver: Repositories,
            val messageService: PaymentApi,
            val readMarkerHolder: PostActionsConverter,
            val chatLoader: GroupSourceHolder,
            val messagesLoader: GroupCreator,
            val participantRepository: ItemQuery,
            val contactRepository: ContactFetcher,
            val chatRepository: ContentApi,
            val avatarRepository: AvatarRepository
    ) : ViewModelProvider.Factory {

        /**
         * Builds a new ChatViewModel from the stored dependencies on every call and casts it to T
         * without checking modelClass. chatRepository is passed before contactRepository to follow
         * the constructor's order, although the properties here are declared the other way round.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ChatViewModel(args, errorHandler, repositories,
                    chatApi, groupContext,
                    secondaryGroupContext, muteHolder, leaveHolder,
                    stringResolver, chatDataProvider, notificationHelper, recipientLoader,
                    personaRepository, readStatusHolder, fileResolver, messageService,
                    readMarkerHolder, chatLoader, messagesLoader, participantRepository,
                    chatRepository, contactRepository, avatarRepository) as T
        }
    }

    inner class MessageDataSourceFactory(val chatSource: MessageTimeline
    ) : g1.e_2.a_2<Long, Post>() {
        /**
         * Each call wraps the same MessageTimeline in a new MessageRangeCache, so every data
         * source the paged list creates shares one timeline.
         */
        override fun a(): g1.e_2<Long, Post> {
            return MessageRangeCache(chatSource)
        }
    }

    class ErrorState(val isLoading: Boolean = false,
                     val error: Throwable? = null,
                     val isRetry: Boolean = false
    ) {

        /**
         * Because error is compared with ==, two states are equal only when they hold the same
         * Throwable, since Throwable does not override equals.
         */
        override fun equals(other: Any?): Boolean {
            return this === other || other is ErrorState &&
                    isLoading == other.isLoading &&
                    error == other.error &&
                    isRetry == other.isRetry
        }

        override fun hashCode(): Int {
            var result = if (isLoading) 1 else 0
            // A null error hashes to 0 through Kotlin's nullable hashCode. Example: isLoading
            // true, error null and isRetry true give 31 * (31 * 1 + 0) + 1 = 962.
            result = 31 * result + error.hashCode()
            result = 31 * result + (if (isRetry) 1 else 0)
            return result
        }

        override fun toString(): String = "\u2588\u2588"
    }

    class LoadState(val isActive: Boolean = false,
                    val failure: Throwable? = null,
                    val isDone: Boolean = false
    ) {

        override fun equals(other: Any?): Boolean {
            return this === other || other is LoadState &&
                    isActive == other.isActive &&
                    failure == other.failure &&
                    isDone == other.isDone
        }

        override fun hashCode(): Int {
            var result = if (isActive) 1 else 0
            // A null failure contributes 0. Example: isActive false, failure null and isDone true
            // give 31 * (31 * 0 + 0) + 1 = 1.
            result = 31 * result + failure.hashCode()
            result = 31 * result + (if (isDone) 1 else 0)
            return result
        }

        override fun toString(): String = "\u2588\u2588"
    }

    /**
     * Only logs the failure with the chat's notes, and is used as the error callback of
     * markAsRead.
     */
    class MarkReadErrorHandler(val task: Task2) : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            x00.a_2.a.e(error, "Failed to mark chat (${task.notes}) as read")
        }
    }

    class MarkReadCompleteLogger(val task: Task2) : () -> Unit {
        override fun invoke() {
            x00.a_2.a.a("Marked chat (${task.notes}) as read")
        }
    }

    /**
     * Finds the first item whose fileName equals the task's subtitle and sets its starred flag to
     * isChecked. When items is null or no item matches, nothing changes.
     */
    class MarkMessageReadAction(val task: Task2,
                                val isChecked: Boolean) : io.reactivex.functions.Action {
        override fun run() {
            task.items?.firstOrNull { item -> item.fileName == task.subtitle }
                    ?.starred = isChecked
        }
    }

    /**
     * Only logs; a failed lookup in startChat is not passed to errorEvent.
     */
    object ChatLoadErrorHandler : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            x00.a_2.a.e(error, "Failed to get private chat")
        }
    }
}
