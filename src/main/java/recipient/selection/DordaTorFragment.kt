/*
 * Builds the recipient selection screen from a DordaTorConfig in its arguments. injectComponent
 * takes dependencies from the app component and uses them to build two view model factories.
 * onViewCreated then sets up the recycler and hands the recipient view model's state to a
 * RecipientListObserver with the view lifecycle owner. The question view model is scoped to the
 * activity and the recipient view model to this fragment. injectComponent must have run before
 * either lazy view model is first read, because the lateinit factories throw
 * UninitializedPropertyAccessException until they are assigned.
 */
package recipient.selection

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.component.AppComponent
import app.feedback.BaseFragment
import app.categoryselection.ComponentSupport
import app.links.LinkConfig
import app.listing.PostFormViewModel
import app.post2.PostDetailsLoader
import app.post2.PostDetailsQuery
import avatar.AvatarRepository
import com.cydador.android.domain.usecase.post.ExtTypeTemplateGenerator
import com.vitastudent.my.R
import kotlinx.parcelize.Parcelize
import paging.PageFetcher
import personas.PersonaRepository
import reactive.SourceSelector
import userops.ProfileQueryFactory
import clock.Clock
import java.util.Objects

class DordaTorFragment : BaseFragment() {

    /**
     * Read lazily from the arguments. The fragment must be created with a DordaTorConfig
     * under ARG_CONFIG, or the first access throws.
     */
    private val config: DordaTorConfig by lazy {
        requireArguments().getParcelable(ARG_CONFIG)!!
    }

    /**
     * Scoped to the activity, so any fragment of that activity asking for PostFormViewModel gets
     * this instance. RecipientListObserver writes selectedTags here and calls updateEmptyState.
     */
    internal val questionViewModel: PostFormViewModel by lazy {
        ViewModelProvider(requireActivity(), questionViewModelFactory)[PostFormViewModel::class.java]
    }

    /**
     * Scoped to this fragment. Its init block starts the load, so the load begins on first access
     * in onViewCreated, and only once per ViewModel instance.
     */
    private val recipientViewModel: DordaTorViewModel by lazy {
        ViewModelProvider(
            this,
            recipientViewModelFactory
        )[DordaTorViewModel::class.java]
    }

    internal lateinit var questionViewModelFactory: PostFormViewModel.PostFormViewModelFactory

    internal lateinit var recipientViewModelFactory: DordaTorViewModel.DordaTorViewModelFactory

    /**
     * questionId and personas are passed on unchecked even when null. The recipient view model
     * asserts both with !!.
     */
    override fun injectComponent(owner: FragmentActivity, appComponent: AppComponent) {
        val questionId: String? = config.questionId
        val personas: List<String>? = config.personas

        // Every dependency taken from the app component is checked for null before use
        val coreService = appComponent.getDownloader()
        val personaRepository = ComponentSupport.requireRepository(coreService, NULL_COMPONENT_METHOD)
        // getUserRepository is read twice: here it is wrapped in PostDetailsQuery, and below it is
        // passed directly to PostDetailsLoader.
        val postRepository = PostDetailsQuery(Objects.requireNonNull(appComponent.getUserRepository(), NULL_COMPONENT_METHOD))
        val boardApi = Objects.requireNonNull(appComponent.getAccountRepository(), NULL_COMPONENT_METHOD)
        val postApi = Objects.requireNonNull(appComponent.getUserRepository(), NULL_COMPONENT_METHOD)
        val templateApi = Objects.requireNonNull(appComponent.getQuestionRepository(), NULL_COMPONENT_METHOD)
        val generator = ExtTypeTemplateGenerator(ProfileQueryFactory(templateApi, 0))
        val postCreator = PostDetailsLoader(boardApi, postApi, generator)
        val contentLoader = PageFetcher(Objects.requireNonNull(appComponent.getConnectivityMonitor(), NULL_COMPONENT_METHOD), 1)
        val profileLoader = SourceSelector(Objects.requireNonNull(appComponent.getDatabase(), NULL_COMPONENT_METHOD), 1)
        val tracker = Objects.requireNonNull(appComponent.getDispatcher(), NULL_COMPONENT_METHOD)
        val avatarMapper = LinkConfig()
        val serverTimeApi = Objects.requireNonNull(appComponent.getWorkManager(), NULL_COMPONENT_METHOD)
        val avatarRepository = AvatarRepository(avatarMapper, Clock(serverTimeApi))

        // Positional arguments, so their order has to match the factory constructor's parameter
        // order.
        questionViewModelFactory = PostFormViewModel.PostFormViewModelFactory(
            coreService,
            personaRepository,
            postRepository,
            postCreator,
            contentLoader,
            profileLoader,
            tracker,
            avatarRepository,
            LinkConfig()
        )
        // The connectivity monitor is requested again and passed as the ContentApi repository,
        // together with a new PersonaRepository.
        recipientViewModelFactory = DordaTorViewModel.DordaTorViewModelFactory(
            questionId = questionId,
            personas = personas,
            repository = Objects.requireNonNull(appComponent.getConnectivityMonitor(), NULL_COMPONENT_METHOD),
            schedulers = PersonaRepository()
        )
    }

    /**
     * This layout must contain rv_fss_recycler, which both onViewCreated and RecipientListObserver
     * look up.
     */
    override fun getLayoutId(): Int = R.layout.fragment_form_section

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val progressView: RecyclerView = requireView().findViewById(R.id.rv_fss_recycler)
        progressView.layoutManager = LinearLayoutManager(requireContext())
        // RecipientListObserver replaces the recycler's adapter with a new one for every state it
        // receives.
        recipientViewModel.state.f(viewLifecycleOwner, RecipientListObserver(this))
    }

    /**
     * Parcelize generates the Parcelable code, which lets the config travel in the arguments
     * Bundle.
     */
    @Parcelize
    data class DordaTorConfig(

        val questionId: String?,

        val personas: List<String>?,

    ) : Parcelable {

        /**
         * Returns a fixed string, so printing a config never shows the question id or persona ids.
         */
        override fun toString(): String = "\u2588\u2588"
    }

    companion object {

        /**
         * Key the config must be stored under in the fragment arguments.
         */
        private const val ARG_CONFIG = "arg.dordator.config"

        /**
         * Message of the NullPointerException thrown by each requireNonNull check above.
         */
        private const val NULL_COMPONENT_METHOD = "Cannot return null from a non-@Nullable component method"
    }
}
