/*
 * Loads the chat list and the chat header data from reactive sources and publishes them through
 * observable holders. loadChats subscribes only once, maps orders to chat models, carries pinned
 * flags over from the previous list and computes each owner's latest chat date. loadChatHeader
 * subscribes again on every call and combines stored records with the user profile. Both paths
 * copy into the current ChatState, so each keeps the fields the other set.
 */
package app.chat.list

import androidx.lifecycle.s_2
import app.cards.draft.CardDraft
import app.drawer.mapDetail
import app.feedback.BaseViewModel
import app.group.GroupItemsMapper
import app.group.GroupSources
import app.network.ErrorHandler
import app.question.mapping.toSurveyModel
import app.sync2.CacheDatabaseHolder
import app.sync2.ItemLookup
import app.ui3.DraftScreen
import attachment.Task2
import events.EventChannel
import forms.Record
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import logging.Logger
import persona.PersonaRepository
import user.UserProfile
import userops.ProfileStreamSource
import java.util.Date

class ChatViewModel(
    private val repository: CacheDatabaseHolder,
    private val chatUseCase: GroupSources,
    errorHandler: ErrorHandler,
    ownerRepository: PersonaRepository,
    private val profileSource: ProfileStreamSource,
    val preferences: DraftScreen,
    lookup: ItemLookup,
) : BaseViewModel(ownerRepository, errorHandler) {
    val chats = s_2<List<Task2>>()
    /**
     * Set once the chat subscription exists; while it is non-null, further loadChats calls do
     * nothing, and nothing in this file clears it.
     */
    private var disposable: Disposable? = null
    private var headerDisposable: Disposable? = null

    /**
     * A chat whose notes equal this id is never marked pinned during a refresh.
     */
    var activeChatId: String? = null

    val error = s_2<Throwable>()
    val emptyMessage = s_2<String>()
    val state = EventChannel<ChatState>()

    /**
     * items and users come from the header path and timestamps from the chat list path; timestamps
     * defaults to an empty map, the other two to null.
     */
    data class ChatState(
        val items: List<CardDraft>? = null,
        val users: List<String>? = null,
        val timestamps: Map<String, Date>? = emptyMap(),
    )

    fun loadChats() {
        if (disposable == null) {
            val subscriptions = CompositeDisposable()
            subscriptions.add(
                chatUseCase.groupRepository.listAllOrders()
                    .map(GroupItemsMapper(chatUseCase))
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        { surveys ->
                            if (surveys.isEmpty()) {
                                // An empty result leaves chats and state unchanged, so the
                                // previous list stays in place.
                                emptyMessage.j("Empty")
                            } else {
                                val updatedModels = surveys.map { it.toSurveyModel() }

                                val localChats = chats.value
                                if (localChats != null) {
                                    val localMap: Map<String?, Task2> =
                                        localChats.associateBy { it.notes }
                                    updatedModels.forEach { model ->
                                        val local = localMap[model.notes]
                                        // A new model is pinned when an old chat with the same
                                        // notes exists, is not the active chat, and either has an
                                        // earlier date or was pinned. Example: old 10:00 and new
                                        // 10:05 give pinned; a null old date counts only through
                                        // the old pinned flag.
                                        if (local != null && model.notes != activeChatId && (
                                                    local.date?.before(model.date) == true || local.pinned)
                                        ) {
                                            model.pinned = true
                                        }
                                    }
                                }

                                chats.j(updatedModels)

                                val grouped = updatedModels.groupBy { it.owner!!.author }
                                // Latest chat date per owner
                                val timestamps = LinkedHashMap<String, Date>()
                                for ((key, group) in grouped) {
                                    // Null dates are skipped; an author with dates 9:00 and 11:00
                                    // gets 11:00, and an author with no dates gets no entry.
                                    val latest = group.mapNotNull { it.date }.maxOrNull()
                                    if (latest != null) {
                                        timestamps[key] = latest
                                    }
                                }
                                // Replaces only timestamps and keeps items and users from the
                                // header path; before any state exists, items and users start as
                                // null.
                                state.j(state.value?.copy(timestamps = timestamps)
                                    ?: ChatState(timestamps = timestamps))
                            }
                        },
                        { throwable ->
                            Logger.e(throwable, "failed to observe chats")
                            logger.handle(throwable)
                            error.j(throwable)
                        },
                    ),
            )
            disposables.add(subscriptions)
            disposable = subscriptions
        }
    }

    fun loadChatHeader() {
        // Unlike loadChats, every call subscribes again, replacing the previous subscription.
        // combineLatest waits until both sources have emitted once.
        headerDisposable?.dispose()
        // Each emission maps every record through mapDetail and takes the user's interests, which
        // are null when the profile is null. On failure, items and users become empty lists and
        // timestamps are kept.
        disposables.add(
            Flowable.combineLatest(
                repository.database.getAllStorage()
                    .doOnNext { }
                    .map { it },
                profileSource.observe(),
                BiFunction<List<Record>, UserProfile?, ChatState> { records, user ->
                    state.value?.copy(items = records
                        .map { record -> mapDetail(record) }, users = user?.interests)
                        ?: ChatState(items = records
                            .map { record -> mapDetail(record) }, users = user?.interests)
                },
            ).subscribeOn(Schedulers.io()).subscribeBy(onError = { throwable ->
                Logger.e(throwable, "Failed to get hubs and user for chat hub bar")
                state.j(state.value?.copy(items = emptyList(), users = emptyList())
                    ?: ChatState(items = emptyList(), users = emptyList()))
            }, onNext = { recordsAndUser ->
                state.j(recordsAndUser)
            }).also { headerDisposable = it },
        )
    }
}
