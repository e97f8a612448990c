/*
 * Keeps a persona's hashtag list with a post count for each tag. Init seeds the list from the
 * draft's reminders, starts loadTags, and fetches the author's details to fill isLoading. addTag
 * sends the full tag list plus the new name through updateTags. On success the tag is appended to
 * the shared list and loadTags runs again. loadTags changes the list it is given in place, so
 * writers synchronize on that list object, and observers get results only through LiveData
 * postValue.
 */
package hashtag

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cards.draft.CardDraft
import app.category.SubcategoryItem
import app.cydador.repository.CydadorFetcher
import app.feedback.BaseViewModel
import app.model14.Questionnaire
import app.network.ErrorHandler
import app.persona.PersonaRepository
import app.posts2.HashtagPostsUseCase
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import logging.Logger
import reactive.RemoteFetcher

class PersonaTagsViewModel(
    private val persona: CardDraft,
    preferences: ErrorHandler,
    session: PersonaRepository,
    private val hashtagPostsUseCase: HashtagPostsUseCase,
    private val tagRepository: RemoteFetcher,
    private val personaRepository: CydadorFetcher
): BaseViewModel(session, preferences) {

    /**
     * Holds the list that loadTags changes in place; after each debounced load it is replaced by a
     * fresh copy.
     */
    private val tagItems = MutableLiveData<MutableList<HashtagItem>>()
    val loadState = MutableLiveData<LoadState>()
    val actionState = MutableLiveData<ActionState>()
    private var loadDisposable: Disposable? = null
    val tagEvents = MutableLiveData<TagEvent>()
    private val loading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = loading

    init {
        // toSet drops duplicate reminders before wrapping, so the same tag is not listed twice.
        val initialTags = persona.reminders
            .toSet()
            .map { HashtagItem(HashtagHolder(it)) }
        // The same ArrayList goes to tagItems and to loadTags, so count updates change the value
        // observers already hold until the debounced copy is posted.
        val loadedTags = ArrayList(initialTags)
        tagItems.value = loadedTags
        loadTags(loadedTags)

        // The fetched group is unwrapped to its isAdmin flag and that Boolean is posted to
        // isLoading; errors are only logged and handled.
        disposables += personaRepository.fetchCydadorWithDetails(persona.author)
            .subscribeOn(store.io)
            .map(ResultUnwrapper)
            .subscribeBy(
                onError = {
                    Logger.i(it, "Failed to get current persona")
                    logger.handle(it)
                },
                onSuccess = {
                    loading.postValue(it)
                }
            )
    }

    val tags: LiveData<MutableList<HashtagItem>> get() = tagItems

    fun addTag(name: String) {
        // A blank name finishes the action with completed set and sends no request.
        if (name.isEmpty() || name.isBlank()) {
            actionState.postValue(ActionState(completed = true))
            return
        }

        // The match on categoryId is exact, so an existing name reports success without saving
        // again; value is non-null because init always sets it.
        val existing = tagItems.value!!.any { it.model.hashtag.categoryId == name }
        if (existing) {
            actionState.postValue(ActionState(success = true))
            return
        }

        val newTag = SubcategoryItem(categoryId = name)
        // The repository gets the whole list, existing tags plus the new one, not just the
        // addition.
        val tags = ArrayList(tagItems.value!!.map { it.model.hashtag })
        tags.add(newTag)
        // The returned item is non-null because newTag is non-null, so it is appended under the
        // list's lock and counts are reloaded for the larger list.
        updateTags(newTag,
            tags,
            onSuccess = {
                val loadedTags = tagItems.value!!
                synchronized(loadedTags) { loadedTags.add(it!!) }
                loadTags(loadedTags)

                actionState.postValue(ActionState(completed = true))
            },
            onError = {
                actionState.postValue(ActionState(
                    error = it
                ))
            })
    }

    /**
     * The number of posts related to each tag is fetched from the
     * hashtag posts use case and written into the tag's holder.
     */
    fun loadTags(tags: MutableList<HashtagItem>) {
        // Only one load runs at a time: the previous subscription is disposed before a new one
        // starts.
        loadDisposable?.dispose()
        // Emissions that arrive within 300 ms of each other collapse into one, so if three tags
        // report within 100 ms only the last list is posted, 300 ms later, as a deduplicated copy
        // taken under the lock.
        loadDisposable = Flowable.fromIterable(tags)
            .flatMap { tag ->
                hashtagPostsUseCase.observeHashtag(persona.author, tag.model.hashtag.categoryId.orEmpty())
                    .subscribeOn(store.io)
                    .map { items ->
                        // Re-insert the matching tag with its updated post count.
                        synchronized(tags) {
                            // Each tag's inner stream runs on store.io, possibly in parallel, so
                            // the lookup and move happen under the list's lock.
                            val target = tags.firstOrNull {
                                it.model.hashtag.categoryId == tag.model.hashtag.categoryId
                            }
                            if (target != null) {
                                // Removing and re-adding moves the tag to the end: with [a, b, c]
                                // and b reporting 5 posts, the list becomes [a, c, b] with b's
                                // count set to 5.
                                tags.remove(target)
                                target.model.postCount = items.size
                                tags.add(target)
                            }
                        }

                        // Every emission carries the same shared list, not a snapshot.
                        tags
                    }
            }
            .debounce(300, TimeUnit.MILLISECONDS, store.computation)
            .subscribeBy(
                onError = { logger.handle(it) },
                onNext = {
                    tagItems.postValue(synchronized(it) { ArrayList(it.toSet()) })
                }
            ).also { disposables.add(it) }
    }

    /**
     * Saves the tags list as the persona's Questionnaire rules through fetchPageWith, then passes
     * onSuccess the tag wrapped in a new HashtagItem, or null when tag is null; onError gets the
     * failure after it is logged and handled.
     */
    fun updateTags(tag: SubcategoryItem?,
                   tags: List<SubcategoryItem>,
                   onSuccess: (HashtagItem?) -> Unit,
                   onError: (Throwable) -> Unit) {
        disposables += tagRepository.fetchPageWith(persona.author,
            Questionnaire(
                rules = tags.map { it.toLibraryModel() }
            ))
            .subscribeOn(store.io)
            .subscribeBy(
                onError = {
                    Logger.i(it, "Updating tag failed")
                    logger.handle(it)
                    onError.invoke(it)
                },
                onSuccess = {
                    Logger.i("Tags successfully updated")
                    if (tag != null) {
                        onSuccess.invoke(HashtagItem(HashtagHolder(tag)))
                    } else {
                        onSuccess.invoke(null)
                    }
                }
            )
    }

    /**
     * The latest load subscription is disposed here before the base class clears the rest.
     */
    override fun onCleared() {
        loadDisposable?.dispose()
        super.onCleared()
    }

    /**
     * TagDeleteErrorHandler posts TagDeleted when a deletion fails.
     */
    sealed class TagEvent(val tag: SubcategoryItem) {
        class TagAdded(tag: SubcategoryItem): TagEvent(tag)
        class TagDeleted(tag: SubcategoryItem): TagEvent(tag)
    }

    data class LoadState(
        val loading: Boolean = false,
        val error: Throwable? = null
    )

    /**
     * In this file each posted ActionState sets only one of its fields.
     */
    data class ActionState(
        val success: Boolean = false,
        val error: Throwable? = null,
        val completed: Boolean = false
    )

    class PersonaTagsViewModelFactory(
        private val persona: CardDraft,
        private val preferences: ErrorHandler,
        private val session: PersonaRepository,
        private val tagSource: HashtagPostsUseCase,
        private val tagRepository: RemoteFetcher,
        private val personaRepository: CydadorFetcher
    ): ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always returns a PersonaTagsViewModel, cast unchecked to T.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return PersonaTagsViewModel(
                persona,
                preferences,
                session,
                tagSource,
                tagRepository,
                personaRepository
            ) as T
        }

    }
}
