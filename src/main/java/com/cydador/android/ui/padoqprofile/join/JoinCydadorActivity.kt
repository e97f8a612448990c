/*
 * Runs a join flow built from a two-part pager and a view model. onCreate closes the activity from
 * the toolbar's navigation button and registers three observers on the view model's LiveData. It
 * then passes the intent's CardDraft to personaState and subscribes to a stream built from the
 * avatar repository's refreshUser and getUser calls, with handlers that receive the view model.
 * The back button leaves only from the start page; elsewhere the questionnaire page may handle it
 * first. The nested adapter supplies a GartaRenFragment at index 0 and a QuestionnaireFragment at
 * any other index.
 */
package com.cydador.android.ui.padoqprofile.join

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.feedback.BaseActivity
import app.feedback.Debouncer
import com.vitastudent.my.R
import app.links.LinkConfig
import common.ResourceProvider
import app.sync.DataSourcePair
import app.component.AppComponent
import app.item.ParcelableItem
import app.gartaren.GartaRenFragment
import joinpadoq.EmailChangeLogger
import joinpadoq.GetUserErrorHandler
import joinpadoq.JoinMembersSelectionHandler
import joinpadoq.JoinCydadorStateObserver
import joinpadoq.JoinCydadorViewModel
import joinpadoq.JoinRequestStateObserver
import joinpadoq.PagerPositionObserver
import joinpadoq.PersonaCacheUpdater
import kotlinx.android.synthetic.main.activity_join_cydador.*
import mapping.toDomainQuestion
import app.cards.draft.CardDraft
import app.cydador.repository.CydadorCreator
import persona.PersonaRepository
import link.preview.ContextHolder
import app.questionnaire.question.Question
import app.ui.questionnaire.QuestionnaireFragment
import app.category.ColorPalette
import views.show

class JoinCydadorActivity : BaseActivity() {

    /**
     * Assigned only in injectComponent, and the lazy viewModel reads it. That injection must
     * happen before viewModel is first touched in onCreate, or the lateinit read throws.
     */
    internal lateinit var viewModelFactory: JoinCydadorViewModel.JoinCydadorViewModelFactory

    internal lateinit var fragmentFactory: LinkConfig

    /**
     * Null when the launching intent has no "CYDADOR_MODEL" extra. It is lazy so the intent is read
     * only once the activity exists.
     */
    private val cydadorModel by lazy { intent.getParcelableExtra<CardDraft>("CYDADOR_MODEL") }

    /**
     * Going through ViewModelProvider with the activity as owner returns the same instance after a
     * configuration change instead of building a new one from the factory.
     */
    private val viewModel: JoinCydadorViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        )[JoinCydadorViewModel::class.java]
    }

    private val loadingController = Debouncer(
        onDisplay = { mpb_ajp_loading.show() },
        dismiss = { mpb_ajp_loading.visibility = View.GONE },
        displayed = { !mpb_ajp_loading.isShown }
    )

    override fun injectComponent(component: AppComponent) {
        // The dependencies come from the injected component; the question, survey, account and
        // connectivity sources are shared from it, while PersonaRepository is built fresh here.
        viewModelFactory = JoinCydadorViewModel.JoinCydadorViewModelFactory(
            ResourceProvider(component.context, 0),
            component.connectivityMonitor,
            component.questionRepository,
            DataSourcePair(component.preferencesDataSource, component.dataSource),
            PersonaRepository(),
            component.downloadFactory,
            ContextHolder(component.context),
            component.surveyRepository,
            CydadorCreator(component.accountRepository, component.connectivityMonitor)
        )
        fragmentFactory = LinkConfig()
    }

    override fun onAfterResume() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_join_cydador)

        tb_ajp_toolbar.setNavigationOnClickListener { finish() }

        // Each observer is bound to this activity's lifecycle, so LiveData stops delivering to it
        // once the activity is destroyed.
        viewModel.personaState.observe(this, JoinCydadorStateObserver(this, JoinMembersSelectionHandler(this)))
        viewModel.pageSelection.observe(this, PagerPositionObserver(this))
        viewModel.joinRequestStateLiveData.observe(this, JoinRequestStateObserver(this))

        // cydadorModel may be null here when the launching intent had no draft extra.
        viewModel.personaState.j(cydadorModel)
        viewModel.avatarUrlLiveData.g(EmailChangeLogger)

        val disposable = dy.e_2.f(
            viewModel.avatarRepository.refreshUser()
                .i(viewModel.avatarRepository.getUser())
                .w(ey.a_2.c),
            GetUserErrorHandler(viewModel),
            PersonaCacheUpdater(viewModel)
        )
        viewModel.disposables.b(disposable)
    }

    override fun onBackPressed() {
        // On the start page the default handling runs, which normally finishes the activity.
        if (vp_ajp_pager.currentItem == START_PAGE_INDEX) {
            super.onBackPressed()
        } else {
            // Step back a page unless the questionnaire handled the back press itself
            if ((vp_ajp_pager.adapter as JoinPagerAdapter).currentFragment?.goBack() != true) {
                viewModel.pageSelection.l(vp_ajp_pager.currentItem - 1)
            }
        }
    }

    /**
     * tag reaches the questionnaire only when tagEnabled is true. Both callbacks are forwarded
     * unchanged from the fragment's listener.
     */
    class JoinPagerAdapter(
        manager: FragmentManager,
        private val palette: ColorPalette,
        private val isReadOnly: Boolean,
        private val items: List<ParcelableItem>?,
        private val tag: String?,
        private val onDocumentsRequested: (questions: List<Question>) -> Unit,
        private val onQuestionnaireFinished: (questions: List<Question>) -> Unit,
        private val tagEnabled: Boolean
    ) : androidx.fragment.app.i0_2(manager, 1) { // 1: resume only the current fragment

        /**
         * Set when index 1 is instantiated and never cleared afterwards, so it keeps the last
         * questionnaire fragment built.
         */
        var currentFragment: QuestionnaireFragment? = null

        override fun c(): Int {
            // A null items list gives null == true, which is false, so 1. One optional question
            // among the items gives 2. If every question is mandatory, the result is also 1.
            return if (items?.map(ParcelableItem::toDomainQuestion)?.any { question -> !question.isMandatory } == true)
                2
            else
                1
        }

        override fun f(container: ViewGroup, position: Int): Any {
            return super.f(container, position).apply {
                // The cast relies on m returning a QuestionnaireFragment for every index other
                // than 0.
                if (position == 1) {
                    currentFragment = this as QuestionnaireFragment
                }
            }
        }

        override fun m(position: Int): Fragment {
            return when (position) {
                // Index 0 is the intro page; every other index builds a new questionnaire with
                // items.orEmpty(), so a null list yields an empty questionnaire.
                0 -> GartaRenFragment()
                else -> QuestionnaireFragment.newInstance(
                    QuestionnaireFragment.Configuration(
                        palette,
                        isReadOnly,
                        items.orEmpty(),
                        true,
                        when (tagEnabled) {
                            true -> tag
                            else -> null
                        }
                    ),
                    object :
                        QuestionnaireFragment.QuestionnaireListener {
                        override fun onQuestionnaireFinished(questions: List<Question>) {
                            // The this@JoinPagerAdapter qualifier makes the call target the
                            // adapter's lambda property, not this listener's same-named method.
                            this@JoinPagerAdapter.onQuestionnaireFinished.invoke(questions)
                        }

                        override fun onDocumentsRequested(questions: List<Question>) {
                            this@JoinPagerAdapter.onDocumentsRequested.invoke(questions)
                        }
                    }
                )
            }
        }
    }

    companion object {
        /**
         * The only page index from which a back press is not intercepted.
         */
        private const val START_PAGE_INDEX = 0
    }
}
