/*
 * Shows the post-sign-up prompt with a create button and a skip button, and passes the prompt view
 * model's state to an AvatarObserver. injectComponent fills the lateinit dependencies and the view
 * model factory from the AppComponent. The view model is built lazily from that factory, so
 * injectComponent must have run before onCreate first reads viewModelLazy. Each click goes to a
 * handler object built with this activity: OpenCreateCydadorAction for create and OpenMainOnClick
 * for skip.
 */
package com.cydador.android.features.onboarding.signup.createpadoqprompt

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.component.AppComponent
import app.feedback.BaseActivity
import app.form.model.FormField
import app.launch.CacheManager
import app.launch.DestinationRouter
import app.session2.SessionChecker
import app.sync2.ItemLookup
import app.sync2.ItemStateResolver
import app.persona.PersonaRepository
import com.vitastudent.my.R
import config.Clock
import onboarding.createprompt.AvatarObserver
import onboarding.createprompt.CreateCydadorPromptViewModel
import onboarding.createprompt.OpenCreateCydadorAction
import onboarding.createprompt.OpenMainOnClick
import app.group.repository.GroupLookup
import posts.PostActionsConverter

/**
 * After sign-up: create a first padoq, or carry on to the home screen (or to the destination
 * stored before log-in).
 */
class OnboardingCreateCydadorPromptActivity : BaseActivity() {

    lateinit var signupState: CacheManager
    lateinit var launcher: FormField
    lateinit var router: DestinationRouter
    lateinit var schedulers: PersonaRepository
    private lateinit var factory: ViewModelProvider.Factory

    /**
     * Typed as plain ViewModel, so callers must cast it to CreateCydadorPromptViewModel. The lazy
     * block reads factory, which throws UninitializedPropertyAccessException if injectComponent
     * has not assigned it yet.
     */
    internal val viewModelLazy: Lazy<ViewModel> = lazy {
        ViewModelProvider(this, factory).get(CreateCydadorPromptViewModel::class.java)
    }

    override fun injectComponent(coreComponent: AppComponent) {
        signupState = coreComponent.cacheManager
        launcher = coreComponent.clock
        schedulers = PersonaRepository()
        // One SessionChecker instance is shared by the router and the view model factory.
        val sessionChecker = SessionChecker(coreComponent.workManager)
        router = DestinationRouter(
            coreComponent.cacheManager,
            coreComponent.permissionChecker,
            sessionChecker,
            coreComponent.accountRepository,
            coreComponent.imageCache,
            ItemStateResolver(
                GroupLookup(coreComponent.connectivityMonitor, 0),
                GroupLookup(coreComponent.connectivityMonitor, 1),
                PostActionsConverter(coreComponent.permissionChecker)
            ),
            ItemLookup(coreComponent.database),
            coreComponent.userRepository,
            coreComponent.crashReporter,
            coreComponent.workManager
        )
        // The factory gets its own new PersonaRepository, not the instance stored in schedulers.
        factory = CreateCydadorPromptViewModel.Factory(
            PersonaRepository(),
            coreComponent.downloader,
            sessionChecker,
            Clock(coreComponent.workManager)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding_create_padoq_prompt)
        val create = OpenCreateCydadorAction(this)
        // Each handler is built once in onCreate and then invoked with the clicked view on every
        // tap.
        findViewById<View>(R.id.occp_create).setOnClickListener { create(it) }
        val skip = OpenMainOnClick(this)
        findViewById<View>(R.id.occp_skip).setOnClickListener { skip(it) }
        (viewModelLazy.value as CreateCydadorPromptViewModel).state.observe(this, AvatarObserver(this))
    }
}
