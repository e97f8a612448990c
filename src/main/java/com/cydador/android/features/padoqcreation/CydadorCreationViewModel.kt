/*
 * Keeps an editable Question draft in questionState and saves it through StorageApi after each
 * edit. At construction it loads stored user details into the draft, or starts an empty Question
 * if that fails, and forwards configuration updates to settingsChannel. Each update and set method
 * changes fields of the current Question in place and then calls postDraft. postDraft converts the
 * draft and posts it on a single background thread, keeping the returned id in lastPostedId for
 * the next post. Edits made before questionState has a value change nothing and post nothing.
 */
package com.cydador.android.features.padoqcreation

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import api.StorageApi
import avatar.AvatarRepository
import app.feedback.BaseViewModel
import app.cards.draft.TagSet
import app.category.LocationModel
import app.category.ColorPalette as Palette
import app.talveren.Grouping as CydadorGroupingModel
import app.configuration.Configuration
import app.model14.UserDetails
import app.model14.Visibility
import app.network.ErrorHandler
import events.EventChannel
import extensions.toBackdrop
import extensions.toLocationModel
import forms.ChatState
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.item.ListTextItem
import app.item.ParcelableItem
import app.item.SelectionItem
import app.item.ValidatedText
import app.question.mapping.toModelQuestions
import app.question.mapping.toThemeColor
import persona.PersonaRepository
import app.quiz.Question
import app.categoryselection.SelectionBundle
import timber.log.Timber
import java.util.UUID

abstract class CydadorCreationViewModel constructor(
    private val storageApi: StorageApi,
    personaRepository: PersonaRepository,
    errorHandler: ErrorHandler,
    avatarRepository: AvatarRepository
) : BaseViewModel(personaRepository, errorHandler) {
    /**
     * Id sent with each draft post; null until user details or a post supply one, and reset to
     * null when loading storage info fails.
     */
    var lastPostedId: Long? = null
    val paletteCache: fy.a_2<Palette> = fy.a_2.u(defaultPalette)
    val questionState: MutableLiveData<Question> = MutableLiveData()
    val settingsChannel: LiveData<Configuration> = EventChannel<Configuration>()
    var currentPalette: Palette = defaultPalette

    init {
        val disp =
            avatarRepository.settings()
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                    onError = {
                        Timber.e(it, "Failed to observe configuration")
                        errorHandler.handle(it)
                    },
                    onNext = (settingsChannel as EventChannel<Configuration>)::postValue
                )
        val dis = storageApi.getStorageInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    lastPostedId = null
                    questionState.value = Question()
                },
                onSuccess = { applyUserDetails(it) }
            )
        disposables.addAll(disp, dis)
    }

    open fun applyUserDetails(user: UserDetails) {
        lastPostedId = user.id
        val result = Question(
            id = user.id,
            title = user.displayName,
            subtitle = user.email,
            slug = user.phone,
            questions = user.history.orEmpty().toModelQuestions().map { question ->
                // Every restored question gets a fresh id
                when (question) {
                    is ListTextItem -> question.copy(key = UUID.randomUUID().toString())
                    is SelectionItem -> question.copy(key = UUID.randomUUID().toString())
                    is ValidatedText -> question.copy(key = UUID.randomUUID().toString())
                    else -> throw IllegalArgumentException(
                        "Unable to remove id for this question type: ${question.javaClass.simpleName}"
                    )
                }
            },
            imageUrl = user.avatarUrl,
            body = user.bio,
            keywords = user.roles.orEmpty(),
            tags = user.tags.orEmpty().toMutableList(),
            items = user.items.orEmpty().map { TagSet(it.parentId, it.itemIds) },
            background = user.status?.toBackdrop(),
            order = user.age,
            featured = user.verified,
            palette = user.location?.toLocationModel(),
            kind = user.address,
            timed = user.createdAt != null,
            paletteStyle = user.preferences?.toThemeColor()
        )
        questionState.value = result
        // Taken from the draft just set; when the user details have no preferences, paletteStyle
        // is null and the default palette is used.
        currentPalette = questionState.value?.paletteStyle ?: defaultPalette
    }

    open fun updateCategory(
        selectedCategory: LocationModel?,
        selectedBackground: ChatState?,
        selectedPalette: Palette?,
        tags: List<CydadorGroupingModel>,
        selectionBundle: SelectionBundle
    ) {
        applyCategory(
            selectedCategory,
            selectedBackground,
            selectedPalette,
            tags,
            selectionBundle
        )
    }

    open fun updateDetails(title: String, slug: String?, subtitle: String?, imageUrl: String, body: String?) {
        // A null subtitle is stored as an empty string, while slug and body keep null.
        setDetails(title, slug, subtitle ?: "", imageUrl, body)
        paletteCache.onNext(currentPalette)
    }

    open fun updateMeta(order: Int?, featured: Boolean?, kind: Visibility?) {
        // If no draft is loaded yet the apply is skipped, and postDraft below also does nothing.
        questionState.value?.apply {
            this.order = order
            this.featured = featured
            this.kind = kind
        }
        postDraft()
    }

    open fun updateQuestions(questions: List<ParcelableItem>, timed: Boolean) {
        questionState.value?.apply {
            this.questions = questions
            this.timed = timed
        }
        postDraft()
    }

    @SuppressLint("RxSubscribeOnError")
    fun postDraft() {
        questionState.value?.let { q ->
            val draft = q.toDomain()
            disposables.add(
                // One post at a time: two posts in flight at once would both send a null id and store two rows.
                Completable.fromAction {
                    // lastPostedId is read when the action runs, not when postDraft is called, so
                    // a post queued behind another uses the id that earlier post returned. The
                    // value returned by getStorageSize becomes the id for the next post.
                    val result = draft.apply { id = lastPostedId }
                    lastPostedId = storageApi.getStorageSize(result)
                }.subscribeOn(Schedulers.single()).subscribeBy(
                    onError = { Timber.e(it, "Failed to post draft") }
                )
            )
        }
    }

    abstract class Factory : ViewModelProvider.Factory

    fun applyCategory(
        selectedCategory: LocationModel?,
        selectedBackground: ChatState?,
        selectedPalette: Palette?,
        tags: List<CydadorGroupingModel>,
        selectionBundle: SelectionBundle
    ) {
        questionState.value?.apply {
            palette = selectedCategory
            background = selectedBackground?.toBackdrop()
            paletteStyle = selectedPalette
            // Groupings whose name is null are dropped, and the list replaces the previous tags
            // instead of adding to them.
            this.tags = tags.mapNotNull { it.name }.toMutableList()
            keywords = selectionBundle.selectedIds.toMutableList()
            items = selectionBundle.groups
        }
        postDraft()
    }

    fun setDetails(
        title: String = questionState.value?.title ?: "",
        slug: String? = questionState.value?.slug,
        subtitle: String = questionState.value?.subtitle ?: "",
        imageUrl: String = questionState.value?.imageUrl ?: "",
        body: String? = questionState.value?.body
    ) {
        questionState.value?.apply {
            this.title = title
            this.slug = slug
            this.subtitle = subtitle
            this.imageUrl = imageUrl
            this.body = body
        }
        postDraft()
    }

    /**
     * Left to subclasses; nothing in this class calls it.
     */
    abstract fun isReady(): Boolean

    private companion object {
        private val defaultPalette = Palette.DEFAULT
    }
}
