package app.listing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.avatar.AvatarRepository
import app.calendar.ModelConverters
import app.event.VideoItem
import app.links.LinkConfig
import app.model5.AttachmentBundle
import app.model5.ItemGroup
import app.model8.Selection
import app.network.ErrorHandler
import app.persona.PersonaRepository
import app.post2.PostDetailsLoader
import app.post2.PostDetailsQuery
import app.ui3.AttachmentUploader
import paging.PageFetcher
import reactive.SourceSelector

/**
 * The maintenance form shared by the form screen and its pages: the form loaded for a scanned
 * link, the answers given on its pages, the chosen recipients, the additional text and photos,
 * and the submission of all of them as an edit of the linked post.
 */
class PostFormViewModel(
    val errorHandler: ErrorHandler,
    val schedulers: PersonaRepository,
    val postDetailsQuery: PostDetailsQuery,
    val postDetailsLoader: PostDetailsLoader,
    val pageFetcher: PageFetcher,
    val sourceSelector: SourceSelector,
    val attachmentUploader: AttachmentUploader,
    val avatarRepository: AvatarRepository,
    val linkConfig: LinkConfig,
) : ViewModel() {

    val disposables = fx.b_2(0)

    /** The link the form was opened with. */
    var params: PostDestination? = null

    /** The cydador the form belongs to, from the intent. */
    var draftId: String? = null

    /** The loaded form; null until loading ends. */
    val formState = MutableLiveData<FormState>()

    val submitState = MutableLiveData<SubmitState>()

    /** True while no question is answered and no recipient chosen. */
    val isFormEmpty = MutableLiveData<Boolean>(true)

    /** The post whose form is filled in, once loaded. */
    var loadedPost: VideoItem? = null

    val form = FormInput()

    /** The photo paths to send with the form. */
    val pendingErrors = mutableListOf<String>()

    /** The recipients chosen on the recipient page. */
    var selectedTags: List<String>? = null

    /**
     * Turns a loaded post into the form state; a post without a form gives no listing. The form's
     * description makes the header page, and the post's recipients the recipient page.
     */
    fun toFormState(post: VideoItem): FormState {
        val bundle = post.transaction
        val listing = bundle?.let {
            Listing(
                title = it.title,
                subtitle = it.subtitle,
                items = it.items.map(ModelConverters::toAnswers),
                note = post.description,
                tags = post.tags,
                featured = it.subtitle != null,
                visible = post.enabled
            )
        }
        return FormState(post, listing)
    }

    /** Recomputes isFormEmpty from the answers and the chosen recipients. */
    fun updateEmptyState() {
        val answered = formState.value?.listing?.items.orEmpty().any { page -> page.questions.any { it.isAnswered() } }
        isFormEmpty.postValue(!answered && selectedTags.isNullOrEmpty())
    }

    private fun Selection.isAnswered(): Boolean = when (this) {
        is Selection.TextSelection.TextListChoice -> !values.isNullOrEmpty()
        is Selection.TextSelection.TextChoice -> !value.isNullOrBlank()
        is Selection.MultiSelection.MultiList -> !selectedKeys.isNullOrEmpty() || items.any { it.enabled }
        is Selection.MultiSelection.MultiChoice -> !value.isNullOrBlank()
        is Selection.ListChoice -> options.any { !it.value.isNullOrBlank() }
        else -> isChecked
    }

    /**
     * Sends the answers, recipients, text and photos as an edit of the loaded post (its id and
     * version are the post's title and rank): by its cydador when one is known, otherwise by the
     * link.
     */
    fun submit() {
        val post = formState.value?.post ?: return
        val listing = formState.value?.listing ?: return
        val bundle = AttachmentBundle(
            title = listing.title ?: "",
            items = listing.items.map { page -> ItemGroup(page.questions.map { it.toModel() }) },
            subtitle = form.additionalInfo,
            tags = selectedTags
        )
        val photos = ArrayList(pendingErrors)
        submitState.value = SubmitState(loading = true)
        disposables.b(
            postDetailsLoader.loadPostDetails(draftId, params?.url, post.title, post.rank, bundle, photos, null, null)
                .subscribeOn(schedulers.io)
                .observeOn(schedulers.main)
                .subscribe({
                    submitState.value = SubmitState(isSubmitted = true)
                }, {
                    errorHandler.handle(it)
                    submitState.value = SubmitState(error = it)
                })
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposables.d()
    }

    /** What the form screen shows: the post and the form built from it. */
    data class FormState(
        val post: VideoItem? = null,
        val listing: Listing? = null,
        val error: Throwable? = null
    ) {
        override fun toString(): String = "\u2588\u2588"
    }

    data class SubmitState(
        val loading: Boolean = false,
        val isSubmitted: Boolean = false,
        val error: Throwable? = null
    )

    /** The free text typed on the closing page; blank text is kept as null. */
    class FormInput {
        var additionalInfo: String? = null
    }

    /** Builds a PostFormViewModel whatever class is asked for; the arguments keep this order. */
    class PostFormViewModelFactory(
        private val errorHandler: ErrorHandler,
        private val errorPresentation: PersonaRepository,
        private val localMessageDataSource: PostDetailsQuery,
        private val remoteMessageDataSource: PostDetailsLoader,
        private val pagination: PageFetcher,
        private val mergeMessageDataSources: SourceSelector,
        private val posting: AttachmentUploader,
        private val avatarRepository: AvatarRepository,
        private val imageLoyalty: LinkConfig,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PostFormViewModel(
                errorHandler, errorPresentation, localMessageDataSource, remoteMessageDataSource, pagination,
                mergeMessageDataSources, posting, avatarRepository, imageLoyalty
            ) as T
        }
    }
}
