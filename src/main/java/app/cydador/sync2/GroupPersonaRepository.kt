/*
 * Backs a DraftScreen with group and persona data drawn from many sources. items keeps chat-event
 * subscriptions in chatSubscriptions, one per visible group where one applies. It adds them as
 * groups appear in the stored collection and disposes them as groups vanish or become hidden.
 * clearDraft drives a group-wide sync and records its completion in syncingSubject, which
 * isEnabled and observeEnabled read and reset clears. Most other members forward to a single
 * source.
 */
package app.cydador.sync2

import api.CalendarRemoteSource
import api.CatalogApi
import api.Clearable
import api.ConfigApi
import api.ContentApi
import api.OrderApi
import api.ProfileApi
import api.RouteApi
import api.StorageApi
import app.network.ErrorHandler
import app.posts2.PostFeedType
import app.ui3.DraftScreen
import cx.a_2
import cx.g_2
import cx.p_2
import cx.v_2
import forms.Record
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import scheduling.PersonaRepository
import user.UserProfile

class GroupPersonaRepository(
    val api: PersonaRepository,
    val database: ErrorHandler,
    val personaSource: ContentApi,
    val groupSource: StorageApi,
    val syncSource: RouteApi,
    val pendingSource: CatalogApi,
    val membershipSource: ConfigApi,
    val ticketSource: Clearable,
    val eventSource: ProfileApi,
    val personaStore: OrderApi,
    val timelineSource: CalendarRemoteSource,
) : DraftScreen {
    /**
     * Starts as false. As a BehaviorSubject, it hands its latest value to each new observer of
     * observeEnabled.
     */
    val syncingSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * Keyed by group summary. It is read and changed inside the items stream, so a key already
     * present here is skipped when the next collection arrives.
     */
    val chatSubscriptions = mutableMapOf<String, Disposable>()

    override val items: g_2<Unit> get() {
        return g_2.of(groupSource.getAllStorage().map { collection ->
            val activeGroups = collection.filter { !it.hidden }
            // A group with a null summary throws here. If two groups share a summary, the later
            // one wins.
            val currentGroupMap: MutableMap<String, Record> = activeGroups.associateBy { it.summary!! }.toMutableMap()
            // Example: with subscriptions for a and b and visible groups b and c, a is disposed
            // and removed, and only c is passed on.
            val removedIds = chatSubscriptions.keys.toList() - currentGroupMap.keys.toList()
            val entriesToRemove = chatSubscriptions.filterKeys { it in removedIds }
            entriesToRemove.forEach { (id, subscription) ->
                subscription.dispose()
                chatSubscriptions.remove(id)
            }
            val newGroups = currentGroupMap.filterKeys { it !in chatSubscriptions.keys }
            newGroups.values
        }.flatMap { groups ->
            groups.map {
                // Blocks the stream thread until this lookup resolves. On null, the group is
                // fetched by id before its events are watched.
                val groupScheme = personaSource.getContentSize(it.summary!!).blockingGet()
                if (groupScheme == null) {
                    val disposable = personaSource.getContentById(it.summary!!)
                        .toFlowable()
                        .flatMap { group ->
                            if (!group.isGuest) {
                                personaStore.watchOrder(it.summary!!, group.id)
                            } else {
                                Flowable.just(Unit)
                            }
                        }
                    chatSubscriptions[it.summary!!] = disposable.subscribeBy(
                        onError = ChatEventWarnLogger,
                    )
                } else {
                    // A guest group whose content is already stored gets no subscription. It
                    // therefore stays out of chatSubscriptions and is checked again on every later
                    // collection.
                    if (!groupScheme.isGuest) {
                        val disposable = personaStore.watchOrder(it.summary!!, groupScheme.id)
                        chatSubscriptions[it.summary!!] = disposable.subscribeBy(
                            onError = ChatEventErrorLogger,
                        )
                    }
                }
            }

            // Emits one Unit per collection emission, however many groups were handled.
            Flowable.just(Unit)
        })
    }

    override val subject: a_2 get() {
        // Fetches the config, then the selected product, and completes once both succeed,
        // discarding the product.
        return a_2.of(membershipSource.getConfig().flatMap {
            pendingSource.getSelectedProduct()
        }.toCompletable())
    }

    override val isEnabled: Boolean
        get() = syncingSubject.value ?: false

    override val observeEnabled: p_2<Boolean> get() {
        return p_2.of(syncingSubject)
    }

    override val draft: a_2 get() {
        return ticketSource.clear()
    }

    override val suggestions: v_2<UserProfile> get() {
        return timelineSource.getCurrentState()
    }

    override fun observeRecipients(): v_2<List<Record>> =
        groupSource.getStorageList()

    override fun addRecipient(recipient: PostFeedType?): a_2 {
        // A null recipient throws before any route is requested.
        return a_2.of(syncSource.getRoutes(recipient!!).toCompletable())
    }

    override fun clearDraft(): a_2 {
        // Once a sync has completed, later calls complete at once until reset sets the flag back
        // to false. Otherwise, at most groups.size results are collected before the flag is set.
        if (syncingSubject.value == true) return a_2.of(Completable.complete())
        // Sync every group in parallel on the io scheduler; the first completed run marks the sync as done.
        return a_2.of(groupSource.getStorageList().flatMap { groups ->
            Flowable.fromIterable(groups)
                .parallel()
                .runOn(Schedulers.io())
                .flatMap(PersonaSyncMapper2(this@GroupPersonaRepository))
                .sequential()
                .take(groups.size.toLong())
                .toList()
        }.toCompletable()
            .doOnComplete { syncingSubject.onNext(true) })
    }

    override fun saveDraft(): a_2 {
        return eventSource.resetProfile()
    }

    override fun reset() {
        syncingSubject.onNext(false)
    }

    /**
     * Built and passed to database.handle by PersonaSyncFunction when a group's persona fetch
     * fails.
     */
    class GroupSyncException(message: String) : Exception(message)
    class PersonaSyncException(message: String) : Exception(message)
}

/**
 * onError handler for subscriptions started after the group was fetched by id.
 */
object ChatEventWarnLogger : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        x00.a_2.a.h(p1, "Failed to observe chat events")
    }
}
/**
 * onError handler for subscriptions on groups whose content was already stored.
 */
object ChatEventErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        x00.a_2.a.e(p1, "Failed to observe chat events")
    }
}
