/*
 * Shows the poll questions in a RecyclerView. The arguments hold a PollContent and a persona id.
 * injectComponent builds both ViewModel factories from the app component, and it must run before
 * formViewModel or presenterViewModel is first read, because their lazy getters need the lateinit
 * factories. onViewCreated observes two LiveData values from the form ViewModel. Each one installs
 * a different adapter into the same recycler: a question list through PollListObserver, or a
 * persona picker through SectionObserver.
 */
package app.form.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.avatar.AvatarRepository
import app.component.AppComponent
import app.feedback.BaseFragment
import app.listing.PostFormViewModel
import app.links.LinkConfig
import app.persona.PersonaRepository
import app.poll.PollModel
import app.post2.PostDetailsLoader
import app.post2.PostDetailsQuery
import clock.Clock
import com.cydador.android.domain.usecase.post.ExtTypeTemplateGenerator
import com.vitastudent.my.R
import kotlinx.android.synthetic.main.fragment_form_section.*
import paging.PageFetcher
import reactive.SourceSelector
import userops.ProfileQueryFactory
import java.util.Objects

/**
 * Displays a form with the selected questions.
 *
 * Delegates view model actions to [PostFormViewModel].
 */
class PollFormFragment : BaseFragment() {

    /** Factory for the [PollFormViewModel] instance. */
    lateinit var formViewModelFactory: PollFormViewModel.PollFormViewModelFactory

    /** Factory for the [PostFormViewModel] instance. */
    lateinit var presenterViewModelFactory: PostFormViewModel.PostFormViewModelFactory

    /** Provides access to the [PollFormViewModel] instance for questions and answers state. */
    val formViewModel: PollFormViewModel by lazy {
        // This instance is scoped to the fragment. Reading it before injectComponent has set the
        // factory throws UninitializedPropertyAccessException.
        ViewModelProvider(this, formViewModelFactory)
            .get(PollFormViewModel::class.java)
    }

    /** Provides access to the [PostFormViewModel] instance for common listing state. */
    val presenterViewModel: PostFormViewModel by lazy {
        // This instance is scoped to the activity, so other fragments in the same activity share
        // it. Both observers call updateEmptyState on it.
        ViewModelProvider(requireActivity(), presenterViewModelFactory)
            .get(PostFormViewModel::class.java)
    }

    /** The poll questions passed in the arguments. */
    private val pollContent: PollContent by lazy {
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments.
        requireArguments().getParcelable<PollContent>(KEY_CONTENT)
    }

    /** The persona id passed in the arguments. */
    private val personaId: String by lazy {
        requireArguments().getString(KEY_PERSONA_ID)
    }

    /** Creates the [PollListObserver] instance. */
    private val pollListObserver: PollListObserver<List<PollModel>>
        get() = PollListObserver(this)

    /** Creates the [SectionObserver] instance. */
    private val sectionObserver: SectionObserver<PollFormViewModel.UiState>
        get() = SectionObserver(this)

    /**
     * This layout must contain rv_fss_recycler, which the observers reach through synthetic view
     * access.
     */
    override fun getLayoutId() = R.layout.fragment_form_section

    /**
     * This method reads personaId and pollContent, so the arguments must already be set when it
     * runs.
     */
    override fun injectComponent(activity: FragmentActivity, component: AppComponent) {
        vm.a_2.d(component, AppComponent::class.java)
        // Each requireNonNull here throws NullPointerException with the given message if the
        // component returns null.
        val contentApi = Objects.requireNonNull(
            component.getConnectivityMonitor(),
            "Cannot return null from a non-@Nullable component method"
        )
        // The poll ViewModel and the post ViewModel each get their own PersonaRepository instance,
        // not a shared one.
        val personaRepository = PersonaRepository()
        formViewModelFactory = PollFormViewModel.PollFormViewModelFactory(
            personaId,
            pollContent,
            contentApi,
            personaRepository,
        )

        val errorHandler = component.getDownloader()
        // The return value is ignored, but the call still fails fast on null before errorHandler
        // reaches the factory.
        Objects.requireNonNull(errorHandler, "Cannot return null from a non-@Nullable component method")
        val postPersonaRepository = PersonaRepository()
        val accountApi = Objects.requireNonNull(
            component.getAccountRepository(),
            "Cannot return null from a non-@Nullable component method"
        )
        val postApi = Objects.requireNonNull(
            component.getUserRepository(),
            "Cannot return null from a non-@Nullable component method"
        )
        val calendarApi = Objects.requireNonNull(
            component.getQuestionRepository(),
            "Cannot return null from a non-@Nullable component method"
        )
        // The loader is built from the account and user repositories, plus a template generator
        // over the question repository.
        val postDetailsLoader = PostDetailsLoader(
            accountApi,
            postApi,
            ExtTypeTemplateGenerator(ProfileQueryFactory(calendarApi, 0)),
        )
        val postDetailsQuery = PostDetailsQuery(postApi)
        val contentFetcher = PageFetcher(contentApi, 1)
        val sourceSelector = SourceSelector(
            Objects.requireNonNull(
                component.getDatabase(),
                "Cannot return null from a non-@Nullable component method"
            ),
            1,
        )
        val attachmentUploader = Objects.requireNonNull(
            component.getDispatcher(),
            "Cannot return null from a non-@Nullable component method"
        )
        val clock = Clock(
            Objects.requireNonNull(
                component.getWorkManager(),
                "Cannot return null from a non-@Nullable component method"
            )
        )
        // The avatar repository gets its own LinkConfig, and the factory below gets another new
        // one.
        val avatarRepository = AvatarRepository(LinkConfig(), clock)

        presenterViewModelFactory =
            PostFormViewModel.PostFormViewModelFactory(
                errorHandler,
                postPersonaRepository,
                postDetailsQuery,
                postDetailsLoader,
                contentFetcher,
                sourceSelector,
                attachmentUploader,
                avatarRepository,
                LinkConfig(),
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout manager is set before any observer can install an adapter, so the first
        // adapter is laid out vertically.
        rv_fss_recycler.layoutManager =
            LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false,
            )

        // The observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed. When the view is created again, LiveData delivers its latest value once more,
        // and a fresh adapter is installed.
        formViewModel.questions.observe(
            viewLifecycleOwner,
            pollListObserver,
        )

        // The ViewModel posts to only one of these two values, so only one of the two adapters
        // appears.
        this.formViewModel.uiState.observe(
            viewLifecycleOwner,
            sectionObserver,
        )
    }

    companion object {
        private const val KEY_CONTENT = "content"

        private const val KEY_PERSONA_ID = "cydador_id"
    }
}
