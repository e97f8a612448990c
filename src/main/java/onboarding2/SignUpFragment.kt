/*
 * Sign-up details screen that maps the base fragment's view slots onto its binding and builds its
 * own view-model factory by hand. injectComponent must run before viewModel or formViewModel is
 * first read. The lazy delegate reads the lateinit factory, so an earlier read throws
 * UninitializedPropertyAccessException. The factory's CreateUserHandler is wired from services on
 * the app component plus freshly built repositories, and it carries the username and persona from
 * detailsState.
 */
package onboarding2

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.component.AppComponent
import app.links.LinkConfig
import app.links.LinkHost
import app.menu.MenuContext
import app.menu.MenuTreeBuilder
import push.PushTokenProvider as Strings
import avatar.AvatarRepository
import clock.Clock
import com.cydador.android.core.ui.views.avatar.EditAvatarView
import com.cydador.android.core.ui.views.custominput.CustomInputView
import com.cydador.android.features.onboarding.ProfileImageProvider
import com.cydador.android.features.onboarding.signup.CreateUserHandler
import com.cydador.android.features.onboarding.signup.SignUpActivity
import data.load.PageLoader
import feed.MessageFeed
import id.IdGenerator
import onboarding.SignInRepository
import persona.PersonaRepository
import session.SessionManager as PostActionsConverter

class SignUpFragment : BaseSignUpDetailsFragment() {

    /**
     * All view getters dereference binding with !!, so reading them before the view exists or
     * after it is destroyed throws NullPointerException.
     */
    override val avatarView: EditAvatarView
        get() = binding!!.eavSudfAvatar
    override val avatarStroke: View
        get() = binding!!.vSudfAvatarBackgroundStroke
    override val personaExplanation: TextView
        get() = binding!!.tvSudfPersonaExplanation
    /**
     * helpInput and editorInput both point at the first-name input: one at the custom view, the
     * other at its EditText.
     */
    override val helpInput: CustomInputView
        get() = binding!!.lSudfDetails.ciFirstName
    override val editorInput: EditText
        get() = binding!!.lSudfDetails.ciFirstName.editText
    /**
     * Returns the same lazily created SignUpViewModel2, so reading it triggers creation through
     * factory.
     */
    override val formViewModel: SignUpViewModel
        get() = viewModel

    /**
     * Assigned only in injectComponent.
     */
    lateinit var factory: SignUpViewModel2.Factory

    /**
     * The provider is scoped to this fragment, so an instance already held in its store is
     * returned, and the factory runs only when none exists.
     */
    val viewModel: SignUpViewModel2 by lazy {
        ViewModelProvider(this, factory).get(SignUpViewModel2::class.java)
    }

    // Builds the sign-up dependencies by hand from the app component.
    override fun injectComponent(activity: FragmentActivity, component: AppComponent) {
        // The username and persona feed CreateUserHandler; the persona is also passed to the
        // factory.
        val email = detailsState.username
        val verificationInfo = detailsState.persona
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // SignUpActivity.
        val activity = activity as SignUpActivity
        val component = checkNotNull(component)
        viewModelFactory = activity.viewModelFactory

        val context = component.context
        val profileImageProvider = ProfileImageProvider(context)
        val linkContext = component.context
        val linkHost = LinkHost(linkContext, 0)
        val errorHandler = component.downloader
        val accountRepository = component.accountRepository
        val tokenStore = component.permissionChecker
        val strings = Strings()
        val personaRepository = PersonaRepository()
        val shareHelper = component.shareHelper
        val postActionsConverter = PostActionsConverter(shareHelper)
        val defaultLinkConfig = LinkConfig()
        val navigator = component.workManager
        val clock = Clock(navigator)
        val avatarRepository = AvatarRepository(defaultLinkConfig, clock)
        // Combines six collaborators assembled above; its PersonaRepository is a separate instance
        // from the ones created later.
        val signInRepository =
            SignInRepository(accountRepository, tokenStore, strings, personaRepository, postActionsConverter, avatarRepository)
        val questionRepository = component.questionRepository
        // A second ProfileImageProvider, distinct from profileImageProvider: CreateUserHandler
        // gets this one, and the factory gets the first.
        val downloader2 = ProfileImageProvider(component.context)
        val idGenerator = IdGenerator()
        val surveyRepository = component.surveyRepository
        val workManager = component.workManager
        val menuAppContext = component.context
        val menuTreeBuilder = MenuTreeBuilder()
        val permissionChecker = component.permissionChecker
        val menuContext = MenuContext(menuAppContext, menuTreeBuilder, permissionChecker)
        val workManager3 = component.workManager
        val clock2 = component.clock
        // clock3 wraps the component's clock, while the Clock instances on the other lines are
        // built from workManager.
        val clock3 = Clock(clock2)
        val messageFeed = MessageFeed(workManager3, clock3)
        // The page loader combines the work manager, the menu context and the message feed built
        // just above.
        val pageLoader = PageLoader(workManager, menuContext, messageFeed)
        val crashReporter = component.crashReporter
        // Each PersonaRepository() call creates a new instance, so the sign-in repository,
        // CreateUserHandler and the factory each receive their own.
        val personaRepository2 = PersonaRepository()
        val createUserHandler = CreateUserHandler(
            linkHost,
            errorHandler,
            signInRepository,
            questionRepository,
            downloader2,
            idGenerator,
            surveyRepository,
            pageLoader,
            email,
            verificationInfo,
            crashReporter,
            personaRepository2
        )

        val personaRepository3 = PersonaRepository()
        val imageCache = component.imageCache
        val webView = component.webViewFactory
        val workManager4 = component.workManager
        val defaultLinkConfig2 = LinkConfig()
        val workManager5 = component.workManager
        val clock4 = Clock(workManager5)
        val avatarRepository2 = AvatarRepository(defaultLinkConfig2, clock4)
        // Arguments are positional. imageCache fills the ToggleListener slot, webView fills the
        // PasswordValidator slot, and workManager4 fills the AccountSource slot.
        factory = SignUpViewModel2.Factory(
            profileImageProvider,
            verificationInfo,
            createUserHandler,
            personaRepository3,
            imageCache,
            webView,
            workManager4,
            avatarRepository2
        )
    }

    override fun onViewCleared() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
