/*
 * Hosts a QuestionnaireFragment under a header logo, with both taken from the Configuration
 * parcelable in the launching intent. injectComponent builds the destination router and the view
 * model factory; the view model is created lazily from that factory on its first read in onCreate.
 * The fragment reports back through the QuestionnaireListener callbacks, which pass the answered
 * questions to saveRequiredInfo. The view model's state is then rendered by a
 * QuestionnaireStateObserver bound to this activity.
 */
package com.cydador.android.features.onboarding.signup.questionnaire

import android.os.Bundle
import android.os.Parcelable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModelProvider
import app.component.AppComponent
import app.feedback.BaseActivity
import app.form.model.FormField
import app.launch.CacheManager
import app.launch.DestinationRouter
import app.links.LinkConfig
import app.questionnaire.question.Question
import app.session2.SessionChecker
import app.sync2.ItemLookup
import app.sync2.ItemStateResolver
import app.sync2.SelectionChecker
import clock.Clock
import app.ui.questionnaire.QuestionnaireFragment
import app.group.repository.GroupLookup
import avatar.AvatarRepository
import com.cydador.android.core.ui.views.infoitem.InfoItemLoadingView
import com.vitastudent.my.R
import com.vitastudent.my.databinding.ActivitySignUpRequiredInfoBinding
import kotlinx.parcelize.Parcelize
import persona.PersonaRepository
import posts.PostActionsConverter
import signup.questionnaire.QuestionnaireStateObserver
import signup.questionnaire.SignUpRequiredInfoViewModel
import userops.ProfileQueryFactory

/**
 * Sign-up step that asks the questions the user must answer before going on (started by
 * SignUpActivity with arg.signuprequiredinfo.configuration); the answers are saved to the profile.
 */
class SignUpRequiredInfoActivity : BaseActivity(), QuestionnaireFragment.QuestionnaireListener {

    /**
     * Travels in the intent as a parcelable: headerLogo must be a drawable resource id, and
     * questionnaire is handed unchanged to QuestionnaireFragment.newInstance.
     */
    @Parcelize
    data class Configuration(
        @DrawableRes val headerLogo: Int,
        val questionnaire: QuestionnaireFragment.Configuration
    ) : Parcelable

    lateinit var binding: ActivitySignUpRequiredInfoBinding
    lateinit var questionnaireFragment: QuestionnaireFragment
    lateinit var loadingView: InfoItemLoadingView
    lateinit var launchParams: CacheManager
    lateinit var navigator: FormField
    lateinit var destinationResolver: DestinationRouter
    private lateinit var viewModelFactory: SignUpRequiredInfoViewModel.ViewModelFactory

    /**
     * The lazy block reads viewModelFactory, so injectComponent must have assigned it before
     * onCreate first touches viewModel. Otherwise the lateinit access throws.
     */
    val viewModel: SignUpRequiredInfoViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(SignUpRequiredInfoViewModel::class.java)
    }

    override fun injectComponent(coreComponent: AppComponent) {
        launchParams = coreComponent.cacheManager
        navigator = coreComponent.clock
        // The same SessionChecker is passed to both the router and the view model factory.
        val sessionChecker = SessionChecker(coreComponent.workManager)
        destinationResolver = DestinationRouter(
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
        // The SelectionChecker and the ProfileQueryFactory both wrap the same questionRepository
        // from the component.
        viewModelFactory = SignUpRequiredInfoViewModel.ViewModelFactory(
            PersonaRepository(),
            coreComponent.downloader,
            SelectionChecker(coreComponent.questionRepository, 0),
            sessionChecker,
            ProfileQueryFactory(coreComponent.questionRepository, 0),
            AvatarRepository(LinkConfig(), Clock(coreComponent.workManager))
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignUpRequiredInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The extra is required: if the launching intent lacks it, the `!!` throws a
        // NullPointerException and onCreate fails.
        val configuration = intent.getParcelableExtra<Configuration>("arg.signuprequiredinfo.configuration")!!
        findViewById<ImageView>(R.id.header_logo).setImageResource(configuration.headerLogo)
        loadingView = findViewById(R.id.loading_view)
        // The activity registers itself as the listener, so the fragment's finish and documents
        // callbacks arrive in the overrides below.
        questionnaireFragment = QuestionnaireFragment.newInstance(configuration.questionnaire, this)
        // This replace runs on every onCreate, including after recreation, so each time a newly
        // built fragment takes the container.
        supportFragmentManager.beginTransaction()
            .replace(binding.content.container.id, questionnaireFragment)
            .commit()
        // Observing with this activity as lifecycle owner means state updates reach the observer
        // only while the activity is started.
        viewModel.state.observe(this, QuestionnaireStateObserver(this))
    }

    /**
     * This callback and onDocumentsRequested both save the same list, so either one ends the step
     * the same way.
     */
    override fun onQuestionnaireFinished(questions: List<Question>) {
        viewModel.saveRequiredInfo(questions)
    }

    /** The questionnaire hands its answers here once the last question is answered. */
    override fun onDocumentsRequested(questions: List<Question>) {
        viewModel.saveRequiredInfo(questions)
    }
}
