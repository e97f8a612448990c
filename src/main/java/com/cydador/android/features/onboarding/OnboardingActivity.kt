/*
 * Runs the log-in and sign-up screen. injectComponent builds the router and the view-model
 * factory, and the lazy viewModel needs that factory already set. onCreate starts the view model
 * on the AuthAction from the intent and wires the tabs. It also subscribes to the view model's
 * user, verification and failure streams and sends submitted form data into the view model's
 * subjects. Once the user is signed in, finishOnboarding takes the stored launch target from
 * launchState, clears it, and routes to it through router. The activity finishes after the
 * resulting activities are started.
 */
package com.cydador.android.features.onboarding

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import app.component.AppComponent
import app.feedback.BaseActivity
import app.launch.CacheManager
import app.launch.Cursor2
import app.launch.DestinationRouter
import app.links.LinkConfig
import app.links.LinkHost
import app.menu.MenuContext
import app.menu.MenuTreeBuilder
import app.model6.Receipt
import app.session2.SessionChecker
import app.sync2.ItemLookup
import app.sync2.ItemStateResolver
import app.group.repository.GroupLookup
import app.ui2.ScanHelper
import app.validation.PasswordValidator
import avatar.AvatarRepository
import clock.Clock
import com.cydador.android.core.AuthAction
import com.vitastudent.my.databinding.ActivityOnboardingBinding
import data.load.PageLoader
import feed.MessageFeed
import io.reactivex.android.schedulers.AndroidSchedulers
import keys.PhoneNumberHelper
import onboarding.OnboardingFinishConsumer
import onboarding.SignInRepository
import onboarding.VerificationInfo
import onboarding.VerificationNavigationObserver
import persona.PersonaRepository
import posts.PostActionsConverter
import push.PushTokenProvider
import session.SessionManager
import app.event.Tile
import com.google.android.material.tabs.TabLayout
import com.vitastudent.my.R
import onboarding.Destination

/**
 * Log in or sign up (action.launch.onboarding, arg.onboarding.configuration a Receipt with the
 * AuthAction): the email or phone with its country code, then the password. A new contact goes on
 * to the terms or the verification code; a signed-in user goes on to the stored destination or home.
 */
class OnboardingActivity : BaseActivity() {

    /** The onboarding switches that the client settings give. */
    class Flags(var termsEnabled: Boolean = false)

    /** The two onboarding pages: the first is the start page, the other the form. */
    class PageAdapter(val activity: OnboardingActivity)

    /**
     * Set in onCreate before anything reads binding.content.form. Reading it earlier throws
     * because it is lateinit.
     */
    lateinit var binding: ActivityOnboardingBinding
    /**
     * Assigned in injectComponent. It must be set before the first access to viewModel, or the
     * lazy initializer fails on the uninitialized lateinit.
     */
    lateinit var viewModelFactory: OnboardingViewModel.ViewModelFactory
    /**
     * Built in injectComponent and used only by finishOnboarding to turn the stored destination
     * into an Intent or a stack.
     */
    lateinit var router: DestinationRouter
    /**
     * The same cacheManager is passed to the router as its first argument. The launch target that
     * finishOnboarding reads and clears therefore lives in the object the router was built with.
     */
    lateinit var launchState: CacheManager
    val flags = Flags()
    var keyboardVisible = false

    /**
     * The first access creates the view model through ViewModelProvider scoped to this activity,
     * so the same instance survives configuration changes. Later accesses return the cached value.
     */
    val viewModel: OnboardingViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(OnboardingViewModel::class.java)
    }

    /**
     * Builds the object graph by hand. One avatarRepository instance goes both into
     * SignInRepository and into the factory, while PersonaRepository is constructed twice, so the
     * two users get separate instances.
     */
    override fun injectComponent(coreComponent: AppComponent) {
        val accountSource = coreComponent.workManager
        val tokenStore = coreComponent.permissionChecker
        val avatarRepository = AvatarRepository(LinkConfig(), Clock(accountSource))
        val messageFeed = MessageFeed(accountSource, Clock(coreComponent.clock))
        val menuContext = MenuContext(coreComponent.context, MenuTreeBuilder(), tokenStore)
        val sessionChecker = SessionChecker(accountSource)
        launchState = coreComponent.cacheManager
        // Arguments are positional and must follow DestinationRouter's constructor order:
        // appState, sessionState, sessionChecker, authenticator, bookingRouter, itemResolver,
        // itemLookup, userRepository, locationHelper, contentUpload. Swapping two of the same type
        // would compile but route with the wrong dependency.
        router = DestinationRouter(
            coreComponent.cacheManager,
            tokenStore,
            sessionChecker,
            coreComponent.accountRepository,
            coreComponent.imageCache,
            ItemStateResolver(
                GroupLookup(coreComponent.connectivityMonitor, 0),
                GroupLookup(coreComponent.connectivityMonitor, 1),
                PostActionsConverter(tokenStore)
            ),
            ItemLookup(coreComponent.database),
            coreComponent.userRepository,
            coreComponent.crashReporter,
            accountSource
        )
        // The factory's thirteen arguments are also positional, so their order must match
        // OnboardingViewModel.ViewModelFactory's constructor.
        viewModelFactory = OnboardingViewModel.ViewModelFactory(
            LinkHost(coreComponent.context, 0),
            SignInRepository(coreComponent.accountRepository, tokenStore, PushTokenProvider(), PersonaRepository(), SessionManager(coreComponent.shareHelper), avatarRepository),
            coreComponent.questionRepository,
            coreComponent.accountRepository,
            ScanHelper(0),
            coreComponent.downloader,
            coreComponent.crashReporter,
            PhoneNumberHelper(),
            coreComponent.webViewFactory,
            PageLoader(accountSource, menuContext, messageFeed),
            PersonaRepository(),
            avatarRepository,
            Tile()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra gives a null receipt, and the screen then starts in LOG_IN.
        val receipt = intent.getParcelableExtra<Receipt>("arg.onboarding.configuration")
        viewModel.navigateTo(receipt?.state ?: AuthAction.LOG_IN)
        // The log-in and sign-up pages: a tab selects one through the page listener.
        val pages = findViewById<TabLayout>(R.id.auth_tabs)
        // The sign-up tab is selected before the listener is attached, so this selection does not
        // reach pageListener. The view model was already told SIGN_UP just above.
        if (receipt?.state == AuthAction.SIGN_UP) pages.getTabAt(1)?.select()
        val pageListener = OnboardingPageListener(PageAdapter(this))
        pages.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // pageListener receives the tab's position: 0 for the first page, 1 for the other.
            override fun onTabSelected(tab: TabLayout.Tab) = pageListener(tab.position)
            // Unselect and reselect do nothing, so tapping the current tab again does not
            // re-navigate.
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // Observed with this activity as lifecycle owner, so verification navigation happens only
        // while the activity is at least started.
        viewModel.phoneSubject.observe(this, VerificationNavigationObserver<VerificationInfo>(this))
        // User emissions are moved to the main thread before OnboardingFinishConsumer runs,
        // because that consumer's work touches the activity.
        disposables.b(
            viewModel.userSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OnboardingFinishConsumer(this))
        )
        // A refused log-in ends the loading and shows its error: bad credentials, insufficient privilege, or any other.
        val failures = viewModel.dataStream.map { it as network.result.Result<*> }.filter { !it.isSuccessful }
            .doOnNext(onboarding.LoginResultLogger(viewModel)).observeOn(AndroidSchedulers.mainThread()).share()
        // failures is shared, so the three branches below use one upstream subscription. The
        // logger in doOnNext therefore runs once per failure, not once per branch.
        val notBadCredentials = failures.filter(onboarding.NotBadCredentialsPredicate(viewModel))
        val badCredentials = onboarding.BadCredentialsPredicate(viewModel)
        val insufficientPrivilege = onboarding.InsufficientPrivilegeFilter<Any>(viewModel)
        // A failure with no response never matches here. The response is also checked for null
        // before the non-null assertion.
        disposables.b(failures.filter { it.response != null && badCredentials.test(it.response!!) }
            .subscribe { showLogInError(R.string.feature_onboarding_login_bad_credentials) })
        // This branch and the next start from notBadCredentials, not from failures, so only
        // failures that passed NotBadCredentialsPredicate reach them.
        disposables.b(notBadCredentials.filter { it.response != null && insufficientPrivilege.test(retrofit2.p_2(it.response!!)) }
            .subscribe { showLogInError(R.string.feature_onboarding_login_insufficient_privilege) })
        disposables.b(notBadCredentials.filter(onboarding.NotInsufficientPrivilegePredicate(viewModel))
            .subscribe { showLogInError(R.string.core_error_try_again) })
        // The contact comes from the view model in phone mode (email left null), and otherwise
        // from the email field (phone left null).
        binding.content.form.submitButton.setOnClickListener {
            val form = binding.content.form
            val info = if (viewModel.isPhoneMode()) {
                VerificationInfo(null, viewModel.formatPhoneNumber())
            } else {
                VerificationInfo(form.emailInput.text.toString(), null)
            }
            // Signing up, the contact gets a verification code; logging in, it signs in with the password.
            if (viewModel.stepLiveData.value == Destination.TermsDestination) {
                // In the terms step only the contact is sent, with no password.
                viewModel.phoneInputSubject.d(info)
            } else {
                // Outside the terms step the contact is sent together with the password field's
                // text as one Pair.
                viewModel.countryCodeSubject.d(Pair(info, form.passwordInput.text.toString()))
            }
        }
    }

    /** The log-in's error dialog with this message. */
    private fun showLogInError(message: Int) {
        // Each call builds and shows a new dialog with a fixed error title, the given message
        // resource and an OK button.
        dialogs.AlertDialog.AlertDialogBuilder(this).apply {
            setTitle(R.string.feature_onboarding_error)
            setMessage(message)
            setPositiveButton(R.string.ok)
            show()
        }
    }

    /** Shows or hides the soft keyboard for the focused field. */
    fun updateKeyboard(visible: Boolean) {
        // Showing needs a focused view, so with no current focus the keyboard is not shown. Hiding
        // uses the root's window token, so it works without focus.
        val input = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (visible) {
            currentFocus?.let { input.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT) }
        } else {
            input.hideSoftInputFromWindow(binding.root.windowToken, 0)
        }
    }

    companion object {
        /** Signed in: the destination stored before log-in opens, or else the home screen. */
        @JvmStatic
        fun finishOnboarding(activity: OnboardingActivity) {
            // A null launch target falls back to Cursor2.Idle. The target is cleared before
            // routing, so a later sign-in does not reopen the same destination.
            val destination = activity.launchState.launchTarget ?: Cursor2.Idle
            activity.launchState.launchTarget = null
            // The route is computed on the router's scheduler and delivered on the main thread,
            // because starting activities and finishing must run there.
            activity.disposables.b(
                activity.router.navigate(activity, destination)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { result ->
                        when (result) {
                            is DestinationRouter.Result.IntentResult -> activity.startActivity(result.intent)
                            is DestinationRouter.Result.StackResult -> result.stack.startActivities()
                        }
                        // The activity finishes only after the result has been started, in both
                        // the Intent and the stack cases.
                        activity.finish()
                    }
            )
        }

        /**
         * The first page (position 0) means log-in.
         */
        @JvmStatic
        fun onFirstPageSelected(activity: OnboardingActivity) {
            activity.viewModel.navigateTo(AuthAction.LOG_IN)
        }

        /**
         * Any page other than the first means sign-up, matching the tab at index 1 that onCreate
         * selects for SIGN_UP.
         */
        @JvmStatic
        fun onOtherPageSelected(activity: OnboardingActivity) {
            activity.viewModel.navigateTo(AuthAction.SIGN_UP)
        }
    }
}
