/*
 * View model for the selection screen. It holds the UI state, screen actions and three selection
 * sets, and merges those sets into a ConfigSnapshot stream. On construction it subscribes to the
 * settings pipeline: for Existing args the settings go through a posts query, otherwise they
 * become a LoadedWithMedia state, and the result is posted to the UI state. buildRequest later
 * reads the selections, caption, rich tag snapshot and draft revision to build an outgoing
 * Request. validateInput compares the current input against an EditingState to decide whether it
 * can be sent.
 */
package app.synodex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.r_2
import app.event.FeatureFlags
import app.booking2.Request
import app.category.ColorPalette
import app.category.SubcategoryItem
import app.clock.Clock
import app.event.Event
import app.event.Upload
import app.feedback.BaseViewModel
import app.file.FilePair
import app.synodex.SynoDexViewModel.UiState.LoadedState.EditingState
import app.synodex.SynoDexViewModel.ValidationResult.EmptyInput
import app.synodex.SynoDexViewModel.ValidationResult.Ready
import app.synodex.SynoDexViewModel.ValidationResult.TooLong
import app.synodex.SynoDexViewModel.ValidationResult.Valid
import app.model14.PageSpan
import app.network.ErrorHandler
import app.persona.PersonaRepository
import app.post2.PostCatalog
import app.post2.PostQueryFactory
import productsummary.ProductSummaryParcel
import app.ui3.AttachmentUploader
import app.util.isSameCollection
import com.cydador.android.ui.createpost.VideoProcessor
import com.cydador.android.ui.synodex.SynoDexActivity
import com.cydador.android.ui.synodex.SynoDexActivity.Config
import com.cydador.android.ui.synodex.SynoDexActivity.Config.Existing

class SynoDexViewModel(
  val args: Config,
  persona: PersonaRepository,
  errorHandler: ErrorHandler,
  clock: Clock,
  queryFactory: PostQueryFactory,
  val primaryStore: PostCatalog,
  val secondaryStore: PostCatalog,
  val videoProcessor: VideoProcessor,
  val uploader: AttachmentUploader
) : BaseViewModel(
    persona, errorHandler
) {
  /**
   * This is the writable UI state for this class and its helpers; observers read it through the
   * read-only uiState alias.
   */
  val mutableUiState = r_2<UiState>()

  val uiState: LiveData<UiState> = mutableUiState

  /**
   * Screen actions are posted here and exposed read-only through screenAction.
   */
  val mutableScreenAction = r_2<ScreenAction>()

  val screenAction: LiveData<ScreenAction> = mutableScreenAction

  /**
   * These three selection sets feed the mediator built in init, and ConfigMerger posts a snapshot
   * only after each of them has a value.
   */
  val selectedTags = r_2<Set<String>>()

  val selectedUsers = r_2<Set<FilePair>>()

  val tagsState = r_2<Set<String>>()

  /**
   * Assigned once in init to the mediator that merges the three sets into ConfigSnapshot values.
   */
  val viewState: LiveData<ConfigSnapshot>

  /**
   * Nullable backing field for event; reading event while this is null throws.
   */
  var draft: Event? = null

  var caption: String? = null

  /**
   * Holds the rich tags last chosen through SelectedTagsListener, which buildRequest sends as
   * richTags; it stays empty until a selection arrives.
   */
  var selectedTagsSnapshot: Set<String> = emptySet()

  // The helpers read the states, the draft and the padoq under these names.
  val configData get() = uiState
  val configState get() = mutableUiState
  val actionState get() = mutableScreenAction
  /**
   * Gives a non-null view of draft for helpers that expect a draft to be set.
   */
  var event: Event
    get() = draft!!
    set(value) { draft = value }
  val screenConfig = SynoDexActivity.ScreenConfig(args)

  init {
    viewState = ConfigMerger(
        mediator = MediatorLiveData<ConfigSnapshot>()
    ).run {
      // selectedTags goes to ExtraTagsObserver, tagsState to CategoryTagsObserver and
      // selectedUsers to MiddleTagsObserver; each observer gets the merger and this view model.
      mediator.addSource(
          selectedTags,
          ExtraTagsObserver(this, this@SynoDexViewModel)
      )
      mediator.addSource(
          tagsState,
          CategoryTagsObserver(this, this@SynoDexViewModel)
      )
      mediator.addSource(
          selectedUsers,
          MiddleTagsObserver(this, this@SynoDexViewModel)
      )
      mediator
    }

    // Settings paired with the items of the configured draft.
    val secondaryMedia = tx.r_2(clock.settingsProvider().fetchSettings(), ConfigSnapshotMapper(this))

    // Existing args map the settings pair through PostsQueryMapper with the query factory; other
    // args map it through ConfigMapper into LoadedWithMedia. Each branch has its own error handler
    // and posts results with postValue.
    val usersViewState = if (args is Existing)
        dy.e_2.f(
            tx.k_2(secondaryMedia, PostsQueryMapper(this, queryFactory)).w(ey.a_2.c),
            ErrorLogHandler(this, errorHandler),
            PostValueFunction(uiState as MutableLiveData<UiState>)
        ) else dy.e_2.f(
        tx.r_2(secondaryMedia, ConfigMapper(this)).w(ey.a_2.c),
        ConfigErrorHandler(this, errorHandler),
        StatePostValueFunction(uiState as MutableLiveData<UiState>)
    )

    // The subscription is kept in the inherited disposables collection together with the rest of
    // the view model's subscriptions.
    disposables.add(usersViewState)
  }

  companion object {
    /**
     * Builds a BASIC Request from the current selections. Each selected user becomes an Upload,
     * the caption field becomes the text, and the revision falls back to 0 when no draft is set.
     */
    @JvmStatic
    fun buildRequest(viewModel: SynoDexViewModel): Request {
      // When selectedUsers has no value, images stays null rather than becoming an empty list.
      val mapRequest = viewModel.selectedUsers.value?.let map@{ collection ->
        val destination = ArrayList<Upload>(collection.size)
        for (item in collection) {
          // Each FilePair's uri supplies the url plus x and y, which become the PageSpan start and
          // end; for example, x 3 and y 9 give start 3 and end 9.
          val networkImage: Upload = item.let here@{ filePair ->
            val image = filePair.uri
            val url = image.url
            val x = image.x
            val y = image.y
            val span = PageSpan(
                start = x, end = y,
            )
            // The mime type is fixed to image/gif for every upload.
            return@here Upload(
                path = url, mimeType = "image/gif", reference = span,
            )
          }
          destination.add(networkImage)
        }

        return@map destination
      }

      // tags come from selectedTags and richTags from selectedTagsSnapshot; when selectedTags has
      // no value, tags stays null.
      val cautions = viewModel.selectedTags.value
      val category = viewModel.caption
      val version = viewModel.selectedTagsSnapshot
      // The sharing flags are fixed at false, true, true, true and pinned is always false. The
      // Request caption is read from args, while the caption field fills text.
      return Request(
          type = Request.EventType.BASIC,
          text = category,
          link = null,
          poll = null,
          tags = cautions?.let { qy.n_2.z0(it) },
          images = mapRequest?.let { ArrayList(it) },
          richTags = version,
          revision = viewModel.draft?.revision ?: 0,
          sharing = FeatureFlags(
              false, true, true, true
          ),
          caption = viewModel.args.caption(),
          pinned = false,
      )
    }
  }

  /**
   * Returns Valid for null or blank input, TooLong for more than 220 characters, and EmptyInput
   * when the passed set is empty. It returns Ready only inside an EditingState whose fields match
   * the current values; every other case returns null.
   */
  fun validateInput(inputText: String?, draftInfo: Set<String>): ValidationResult? {
    val userStatus = uiState.value
    var result: ValidationResult? = null

    if (inputText != null && !inputText.isBlank()) {
      // A 221-character text yields TooLong(220) whatever the set holds, while exactly 220
      // characters go on to the later checks.
      if (inputText.length > 220) {
        result = TooLong(
            220,
        )
      } else if (draftInfo.isEmpty()) {
        result = EmptyInput
      } else if (userStatus is EditingState) {
        // The input counts as unchanged only if the caption, the selected tags and the selected
        // users all match the editing state's copies.
        if (caption == userStatus.caption2 &&
            isSameCollection(selectedTags.value, userStatus.selectedUsers2) &&
            isSameCollection(selectedUsers.value, userStatus.selectedMedia)
        ) {
          // The check goes on if the value taken from tagsState equals either the state's tag id
          // or its tag name; if it equals neither, the method returns null at once.
          val firstTag = tagsState.value?.let { qy.n_2.b0(it) }
          if (firstTag != userStatus.draftInfo?.tagId) {
            val firstTagAgain = tagsState.value?.let { qy.n_2.b0(it) }
            if (firstTagAgain != userStatus.draftInfo?.tagName) {
              return result
            }
          }
          // Ready also needs the passed set to match selectedTags2; otherwise the result stays
          // null.
          if (isSameCollection(draftInfo, userStatus.selectedTags2)) {
            result = Ready
          }
        }
      }
    } else {
      // Null or blank input is Valid without any further check.
      result = Valid
    }
    return result
  }

  /**
   * These are the actions posted through mutableScreenAction; NavigationAction groups the
   * navigation ones.
   */
  sealed class ScreenAction {
    object SubmitAction : ScreenAction()

    object DismissAction : ScreenAction()

    sealed class NavigationAction : ScreenAction() {
      object ShareAction : NavigationAction()

      object BackAction : NavigationAction()

      object PublishAction : NavigationAction()

      object RefreshAction : NavigationAction()

      object RetryAction : NavigationAction()

      object CloseAction : NavigationAction()

      object DiscardAction : NavigationAction()
    }
  }

  /**
   * LoadedState carries a count and a palette, and PendingState covers the idle and saving states;
   * ConfigErrorHandler posts SavingState when loading fails.
   */
  sealed class UiState {
    sealed class LoadedState : UiState() {
      abstract val count: Int

      abstract val filter: ColorPalette?

      data class LoadedWithMedia internal constructor(
        override val count: Int,
        val items: List<SubcategoryItem>?,
        override val filter: ColorPalette?
      ) : LoadedState()

      /**
       * Holds the saved post's values that validateInput compares against the current caption,
       * selections and tag state.
       */
      data class EditingState internal constructor(
        override val count: Int,
        val items: List<SubcategoryItem>?,
        override val filter: ColorPalette?,
        val selectedTags2: Set<String>?,
        val selectedUsers2: Set<String>?,
        val selectedMedia: Set<FilePair>?,
        val draftInfo: ProductSummaryParcel?,
        val caption2: String?,
        val enabled: Boolean
      ) : LoadedState() {
        // The helpers read the edited post's fields under these names.
        val caption = caption2
        val tags = selectedTags2
        val video = draftInfo
        val attachments = selectedUsers2.orEmpty()
      }
    }

    sealed class PendingState : UiState() {
      object IdleState : PendingState()

      object SavingState : PendingState()
    }
  }

  /**
   * A non-null merge of the three selection sets, built by ConfigMerger only once all three are
   * present.
   */
  data class ConfigSnapshot(
    val tags: Set<String>, val users: Set<FilePair>, val mentions: Set<String>
  )

  /**
   * Holds every constructor dependency so a ViewModelProvider can build the view model with these
   * arguments.
   */
  class ViewModelFactory(
    val args: Config,
    val persona: PersonaRepository,
    val errorHandler: ErrorHandler,
    val clock: Clock,
    val queryFactory: PostQueryFactory,
    val primaryStore: PostCatalog,
    val secondaryStore: PostCatalog,
    val videoProcessor: VideoProcessor,
    val uploader: AttachmentUploader
  ) : ViewModelProvider.Factory {
    /**
     * modelClass is not checked; this always builds an SynoDexViewModel.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T = SynoDexViewModel(
        args = args,
        persona = persona,
        errorHandler = errorHandler,
        clock = clock,
        queryFactory = queryFactory,
        primaryStore = primaryStore,
        secondaryStore = secondaryStore,
        videoProcessor = videoProcessor,
        uploader = uploader,
    ) as T
  }

  /**
   * These are the outcomes of validateInput; TooLong carries the 220 limit, and a null return
   * means none of them applies.
   */
  sealed class ValidationResult {
    object EmptyInput : ValidationResult()

    object Ready : ValidationResult()

    data class TooLong(val limit: Int) : ValidationResult()

    object Valid : ValidationResult()
  }
}
