package app.gartaren

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import api.CalendarRemoteSource
import app.category.ColorPalette
import app.component.AppComponent
import app.data.AvatarRepository
import app.feedback.BaseFragment
import app.links.LinkConfig
import app.links.LinkHost
import clock.Clock
import com.cydador.android.core.ui.views.edittext.TintableTextInputEditText
import com.jakewharton.rxbinding3.widget.textChanges
import com.vitastudent.my.R
import com.vitastudent.my.R.id as ViewIds
import io.reactivex.android.schedulers.AndroidSchedulers
import joinpadoq.JoinCydadorViewModel
import persona.PersonaRepository
import rxjava.ext.subscribeFlowableBy
import user.UserProfile
import java.util.concurrent.TimeUnit

/**
 * The join flow's details page (page 0 of JoinCydadorActivity): the alias to join with, checked as
 * it is typed, the avatar, and the acceptance of the padoq's terms; continuing sends the join
 * request through the host's view model.
 */
class GartaRenFragment : BaseFragment() {

    lateinit var joinViewModelFactory: JoinCydadorDetailsViewModel.JoinCydadorDetailsViewModelFactory

    /** The signed-in user, whose profile seeds the alias and the avatar. */
    lateinit var userSource: CalendarRemoteSource

    val joinViewModel: JoinCydadorDetailsViewModel by lazy {
        ViewModelProvider(this, joinViewModelFactory)[JoinCydadorDetailsViewModel::class.java]
    }

    val hostViewModel: JoinCydadorViewModel by lazy {
        ViewModelProvider(requireActivity())[JoinCydadorViewModel::class.java]
    }

    /** The continue button's label while the join request shows its loading animation. */
    var alias: String? = null

    /** The alias field's text watch, stopped while the field is set from the view state. */
    var aliasTextJob: io.reactivex.disposables.Disposable? = null

    override fun injectComponent(fragmentActivity: FragmentActivity, appComponent: AppComponent) {
        joinViewModelFactory = JoinCydadorDetailsViewModel.JoinCydadorDetailsViewModelFactory(
            LinkHost(appComponent.context, 0),
            PersonaRepository(),
            appComponent.downloader,
            appComponent.connectivityMonitor,
            LinkConfig(),
            AvatarRepository(LinkConfig(), Clock(appComponent.workManager))
        )
        userSource = appComponent.questionRepository
    }

    override fun getLayoutId(): Int = R.layout.fragment_join_cydador_details

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cydador = hostViewModel.personaState.value
        joinViewModel.currentCydador = cydador
        joinViewModel.alias = cydador?.author
        joinViewModel.viewState.observe(viewLifecycleOwner, GartaRenStateObserver(this))
        // The view state is built from the user's profile and the configuration, whichever comes last.
        val user = MutableLiveData<UserProfile>()
        user.observe(viewLifecycleOwner, ConfigurationChangeObserver(joinViewModel))
        joinViewModel.configuration.observe(viewLifecycleOwner, ConfigurationStateObserver(joinViewModel, user))
        disposables.b(userSource.getItems().p(AndroidSchedulers.mainThread()).subscribeFlowableBy(onNext = { user.value = it }))
        hostViewModel.joinRequestStateLiveData.observe(viewLifecycleOwner, JoinLoadingStateObserver(this))
        findCachedViewById(ViewIds.cb_fjd_agreement)?.setOnClickListener(AgreementClickListener(this))
        findCachedViewById(ViewIds.psgb_fjd_continue)?.setOnClickListener(DismissClickListener(this))
        findCachedViewById(ViewIds.tv_fjd_help)?.setOnClickListener(HelpClickListener(this, cydador?.palette ?: ColorPalette.DEFAULT))
        observeAliasInput()
    }

    /** Each alias typed (after a pause of half a second) is validated and looked up. */
    fun observeAliasInput() {
        aliasTextJob = (findCachedViewById(ViewIds.et_fjd_alias) as TintableTextInputEditText).textChanges()
            .skipInitialValue()
            .debounce(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe { joinViewModel.validateAndLookupAlias(it.toString()) }
            .also { disposables.b(it) }
    }

    /** Joins with the alias typed once the terms are accepted; until then the help explains them. */
    fun submitJoin() {
        if (!joinViewModel.isJoining) {
            showMessage(R.string.cydador_join_acceptance_help)
            return
        }
        hostViewModel.join((findCachedViewById(ViewIds.et_fjd_alias) as TintableTextInputEditText).text.toString())
    }
}
