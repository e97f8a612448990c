/*
 * Onboarding screen where the user picks cydadors to join from a searchable list. injectComponent
 * builds the DestinationRouter and the view-model factory from the component, and it must run
 * before viewModel is first read, because the lazy view model is created from viewModelFactory.
 * onCreate binds the views, registers the terms launcher, sets up title filtering and the action
 * button, and sends view-model state and selection to their observers. The terms launcher, the
 * terms callback and launchCydadorTerms all share termsLauncher, pendingCydadorId and
 * cydadorAdapter. onAfterResume maps each join result through NextDestinationMapper and passes it
 * to NavigationResultConsumer.
 */
package com.cydador.android.features.onboarding.signup.joinpadoqs

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import reactive.RemoteFetcher
import app.avatar.AvatarRepository
import app.calendar.AppHelpers
import app.calendar.ModelConverters
import app.clicks.onClick
import app.component.AppComponent
import app.dialogs.Dialogs
import app.factory2.LoaderFactory
import app.feedback.BaseActivity
import app.feedback.Debouncer
import app.form.model.FormField
import app.launch.CacheManager
import app.launch.DestinationRouter
import app.links.LinkConfig
import app.mapper.Mappers
import app.model6.Record
import app.group.repository.GroupLookup as MonitorSource
import app.util.ObjectUtils
import app.onboarding.joinpadoqs.JoinPadoqsAction as JoinConfirmAction
import app.onboarding.joinpadoqs.JoinCydadorItem
import app.onboarding.joinpadoqs.JoinPadoqsAdapter
import app.onboarding.joinpadoqs.JoinPadoqsListDecoration
import app.onboarding.joinpadoqs.JoinPadoqsViewModel
import app.onboarding.joinpadoqs.JoinStateObserver
import app.onboarding.joinpadoqs.NavigationResultConsumer
import app.onboarding.joinpadoqs.NextDestinationMapper
import app.onboarding.joinpadoqs.PadoqsStateObserver
import app.onboarding.joinpadoqs.RetryAction
import app.onboarding.joinpadoqs.PostJoinResult as SkipResultHandler
import app.onboarding.joinpadoqs.SkipStepAction
import store.AccountStore
import app.persona.PersonaRepository
import postactions.PostActionsConverter as PermissionSource
import app.session2.SessionChecker as SessionProvider
import app.sync2.ItemLookup
import app.sync2.ItemStateResolver
import clock.Clock
import app.ui2.show
import app.util.Helpers
import app.question.mapping.getSelectExtension
import app.model14.Visibility
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.vitastudent.my.R
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import java.util.Objects
import java.util.regex.Pattern

class OnboardingJoinPadoqsActivity : BaseActivity() {

	companion object {
		const val DEFAULT_COUNT = 0

		@JvmStatic
		fun launchCydadorTerms(
			host: OnboardingJoinPadoqsActivity,
			selection: JoinPadoqsViewModel.CydadorObject.Detail,
		) {
			// Without a description, no terms screen opens and nothing else happens. The region
			// must be non-null here, because the !! throws NullPointerException on a null region.
			val description = selection.description ?: return
			// The result of this launch comes back to the callback registered in onCreate, which
			// either reverts or redraws the row of pendingCydadorId.
			host.termsLauncher.launch(
				ModelConverters.withPackage(
					Intent("action.launch.padoqterms"),
					host
				).putExtra(
					"arg.padoqterms.configuration",
					Record(
						selection.name,
						selection.region!!,
						description,
						true
					)
				),
				null
			)
		}

		@JvmStatic
		fun showError(activity: OnboardingJoinPadoqsActivity, messageId: Int) {
			// The builder gets the error string, the text of messageId, the try-again label paired
			// with RetryAction, and the skip label paired with SkipStepAction. The skip label goes
			// onto the builder that l returns.
			val builder = d3.g_2.a_2(activity)
			builder.p(R.string.feature_onboarding_error)
			builder.d(activity.getText(messageId))
			builder.n(R.string.feature_onboarding_try_again)
			builder.u = RetryAction(activity)
			val skipBuilder = builder.l(R.string.feature_onboarding_action_skip)
			skipBuilder.v = SkipStepAction
			skipBuilder.o()
		}
	}

	/**
	 * Each requireNonNull throws NullPointerException with the given message if a component
	 * accessor returns null, so one missing binding stops injection at that step. presenter,
	 * router, viewModelFactory and formField are all assigned here and nowhere else in this class.
	 */
	override fun injectComponent(component: AppComponent) {
		Helpers.checkBuilderRequirement(component, AppComponent::class.java)
		val router = Objects.requireNonNull(component.cacheManager, "Cannot return null from a non-@Nullable component method")
		val persona = Objects.requireNonNull(component.permissionChecker, "Cannot return null from a non-@Nullable component method")
		val session = Objects.requireNonNull(component.workManager, "Cannot return null from a non-@Nullable component method")
		val sessionProvider = SessionProvider(session)
		val account = Objects.requireNonNull(component.accountRepository, "Cannot return null from a non-@Nullable component method")
		val navigator = Objects.requireNonNull(component.imageCache, "Cannot return null from a non-@Nullable component method")
		val inbox = Objects.requireNonNull(component.connectivityMonitor, "Cannot return null from a non-@Nullable component method")
		// The same connectivityMonitor is wrapped twice, and the two wrappings differ only in the
		// second argument, 0 then 1. Both wrappings go into ItemStateResolver together with the
		// discussion source.
		val inboxSource = MonitorSource(inbox, 0)
		val tasks = Objects.requireNonNull(component.connectivityMonitor, "Cannot return null from a non-@Nullable component method")
		val tasksSource = MonitorSource(tasks, 1)
		val discussions = Objects.requireNonNull(component.permissionChecker, "Cannot return null from a non-@Nullable component method")
		val discussionSource = PermissionSource(discussions)
		val stateResolver = ItemStateResolver(inboxSource, tasksSource, discussionSource)
		val jobRepository = Objects.requireNonNull(component.database, "Cannot return null from a non-@Nullable component method")
		val itemLookup = ItemLookup(jobRepository)
		val userRepository = Objects.requireNonNull(component.userRepository, "Cannot return null from a non-@Nullable component method")
		val downloader = Objects.requireNonNull(component.crashReporter, "Cannot return null from a non-@Nullable component method")
		val syncDetector = Objects.requireNonNull(component.workManager, "Cannot return null from a non-@Nullable component method")
		// The arguments are positional, so their order must match the parameter order of
		// DestinationRouter's constructor.
		presenter = DestinationRouter(
			router,
			persona,
			sessionProvider,
			account,
			navigator,
			stateResolver,
			itemLookup,
			userRepository,
			downloader,
			syncDetector,
		)
		this.router = Objects.requireNonNull(component.cacheManager, "Cannot return null from a non-@Nullable component method")
		val mappers = PersonaRepository()
		val fileDownloader = Objects.requireNonNull(component.downloader, "Cannot return null from a non-@Nullable component method")
		val viewModelSession = SessionProvider(
			Objects.requireNonNull(component.workManager, "Cannot return null from a non-@Nullable component method")
		)
		val questionRepository = Objects.requireNonNull(component.questionRepository, "Cannot return null from a non-@Nullable component method")
		val connectivityMonitor = Objects.requireNonNull(component.connectivityMonitor, "Cannot return null from a non-@Nullable component method")
		val cydadorLookup = AccountStore(
			Objects.requireNonNull(component.linkResolver, "Cannot return null from a non-@Nullable component method")
		)
		val linkConfig = RemoteFetcher(
			Objects.requireNonNull(component.database, "Cannot return null from a non-@Nullable component method")
		)
		val avatarFormatter = LinkConfig()
		val clock = Clock(
			Objects.requireNonNull(component.workManager, "Cannot return null from a non-@Nullable component method")
		)
		val avatarRepository = AvatarRepository(avatarFormatter, clock)
		// This factory only takes effect when viewModel is first read. Assigning it after that
		// read would not change the view model that already exists.
		viewModelFactory = JoinPadoqsViewModel.ViewModelFactory(
			mappers,
			fileDownloader,
			viewModelSession,
			questionRepository,
			connectivityMonitor,
			cydadorLookup,
			linkConfig,
			avatarRepository
		)
		ObjectUtils.isEqual("production", "production")
		val pattern = Helpers.nullIfEmpty("")
		if (pattern != null) {
			Pattern.compile(pattern)
		}
		Helpers.nullIfEmpty("")
		Visibility.PRIVATE
		val separated = Helpers.nullIfEmpty("")
		if (separated != null) {
			separated.split(",")
		}
		formField = Objects.requireNonNull(component.clock, "Cannot return null from a non-@Nullable component method")
	}

	// region [Toolbar]

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.onboarding_join_padoqs_menu, menu)
		return super.onCreateOptionsMenu(menu)
	}

	/**
	 * Skip asks the repository whether the user is logged in and handles the answer with
	 * SkipResultHandler. The subscription is handed to the view model's disposables. Returning
	 * true consumes the item, and every other item goes to the superclass.
	 */
	override fun onOptionsItemSelected(item: MenuItem): Boolean =
		if (item.itemId == R.id.skip) {
			val model = viewModel
			val skipResult = model.cydadorRepository.isLoggedIn()
			val disposable = dy.e_2.k(skipResult.w(ey.a_2.c), null, SkipResultHandler(model), 1)
			model.disposables.b(disposable)
			true
		} else super.onOptionsItemSelected(item)

	// endregion [Toolbar]

	lateinit var presenter: DestinationRouter
	lateinit var router: CacheManager

	lateinit var viewModelFactory: JoinPadoqsViewModel.ViewModelFactory

	/**
	 * ViewModelProvider keys the instance to viewModelStore, so configuration changes reuse the
	 * same JoinPadoqsViewModel. Reading this before injectComponent throws
	 * UninitializedPropertyAccessException on viewModelFactory.
	 */
	val viewModel: JoinPadoqsViewModel by lazy {
		ViewModelProvider(viewModelStore, viewModelFactory)[JoinPadoqsViewModel::class.java]
	}

	/** The view model, as the join actions and observers call for it. */
	internal fun viewModel(): JoinPadoqsViewModel = viewModel

	val adapter =
		ae.e_2<JoinCydadorItem, JoinPadoqsAdapter>(::JoinPadoqsAdapter)
	val cydadorAdapter = LoaderFactory.create(0, adapter)
	lateinit var termsLauncher: ActivityResultLauncher<Intent>
	/**
	 * The terms callback reads this value. While it is null, neither an accepted nor a declined
	 * result changes the list.
	 */
	var pendingCydadorId: String? = null
	lateinit var formField: FormField

	lateinit var toolbar: Toolbar
	lateinit var titleView: TextView
	lateinit var descriptionView: TextView
	lateinit var padoqsList: RecyclerView
	lateinit var loadingIndicator: MaterialProgressBar
	lateinit var actionButton: PaletteSolidGradientButton
	lateinit var searchView: SearchView
	lateinit var touchDisabler: View

	/**
	 * canRun holds only while the indicator is not shown, so a tick never re-shows a bar that is
	 * already visible. onCancel hides it with GONE, so it takes no layout space.
	 */
	val loadingState = Debouncer(
		onTick = { loadingIndicator.show() },
		onCancel = { loadingIndicator.visibility = View.GONE },
		canRun = { !loadingIndicator.isShown }
	)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The layout must be set before the findViewById calls below, or they return null and fail
		// on the non-null lateinit fields.
		setContentView(R.layout.activity_onboarding_join_padoqs)

		toolbar = findViewById(R.id.toolbar)
		titleView = findViewById(R.id.title)
		descriptionView = findViewById(R.id.description)
		padoqsList = findViewById(R.id.padoqs)
		loadingIndicator = findViewById(R.id.loading)
		actionButton = findViewById(R.id.action)
		searchView = findViewById(R.id.search)
		touchDisabler = findViewById(R.id.touch_disabler)

		setSupportActionBar(toolbar)
		supportActionBar?.setDisplayShowTitleEnabled(false)
		// The toolbar title is blanked, because titleView shows the page title instead.
		toolbar.setTitle("")

		// The launcher must be registered here in onCreate, because AndroidX throws if
		// registration happens once the activity is started. launchCydadorTerms reads it, so calling
		// that before onCreate fails on the uninitialised lateinit.
		termsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
			if (result.resultCode != RESULT_OK) {
				x00.a_2.a.a("Must accept terms to join this cydador")
				// Terms were declined: undo the selection of the pending cydador
				pendingCydadorId?.let { cydadorId ->
					val selectExtension = cydadorAdapter.getSelectExtension()
					val identifier = Helpers.parseId(cydadorId)
					selectExtension.itemAdapter.C(he.b_2(selectExtension, identifier), 0, true)
				}
			} else {
				// Terms were accepted: redraw only the pending cydador's row, found through the same
				// parsed id used for stable ids.
				pendingCydadorId?.let { cydadorId ->
					cydadorAdapter.notifyItemChanged(cydadorAdapter.a(Helpers.parseId(cydadorId)), false)
				}
			}
		}

		// The tint applies only when the progress bar has a current drawable, and otherwise the
		// step is skipped.
		loadingIndicator.currentDrawable?.let {
			AppHelpers.tintDrawableRes(it, this, R.color.colorAccent)
		}

		val cydadorNounPlural = getString(R.string.feature_onboarding_community_noun_plural)
		// The same pageTitle string fills both the action button and titleView.
		val pageTitle = getString(R.string.feature_onboarding_join_padoqs_title, iz.h_2.n(cydadorNounPlural))

		descriptionView.text =
			getString(
				R.string.feature_onboarding_join_padoqs_description,
				getString(R.string.feature_onboarding_community_noun_plural)
			)
		actionButton.text = pageTitle
		searchView.queryHint =
			getString(R.string.feature_onboarding_join_padoqs_search_format, cydadorNounPlural)
		titleView.text = pageTitle

		// Stable ids come from cydador ids passed through Helpers.parseId, so one cydador keeps one
		// row identity across filtering and rebinding.
		cydadorAdapter.setHasStableIds(true)
		// The list is vertical and not reversed, so the first item sits at the top.
		padoqsList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
		JoinPadoqsListDecoration.decorate(padoqsList)

		cydadorAdapter.o().add(object : JoinPadoqsAdapter.JoinCydadorViewHolder.InfoButtonClickListener() {})
		// A null filter keeps every item. Otherwise the match is a case-insensitive substring test
		// on the title, with a null title treated as "". For example, the filter "run" keeps
		// "Running Club", and an empty filter keeps every title.
		adapter.n.d = { item: JoinPadoqsAdapter, filter: CharSequence? ->
			if (filter != null) item.model.title.orEmpty().contains(filter, true) else true
		}

		actionButton.onClick {
			// Joining needs at least one selected cydador. With none selected, a toast explains the
			// rule and no dialog opens.
			if (cydadorAdapter.getSelectExtension().selectedItems().isEmpty()) {
				// Only a maxSelection of exactly 1 picks the single-choice message. A value of
				// null, 3 or 0 all pick the multiple-choice message.
				val maxSelection = viewModel.maxSelection
				val messageId = if (maxSelection == null || maxSelection != 1)
					R.string.feature_onboarding_join_padoqs_select_empty_allow_multiple
				else
					R.string.feature_onboarding_join_padoqs_select_empty_allow_single
				val message = getString(
					messageId,
					getString(R.string.feature_onboarding_community_noun_singular)
				)
				Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
			} else {
				// The confirm dialog shows the agreement text with the singular noun. It pairs the
				// confirm label with JoinConfirmAction and adds a cancel label, and Dialogs.show
				// displays it.
				val builder = d3.g_2.a_2(this)
				builder.d(
					getString(
						R.string.feature_onboarding_join_padoqs_agreement,
						getString(R.string.feature_onboarding_community_noun_singular)
					)
				)
				builder.n(R.string.feature_onboarding_join_padoqs_agreement_confirm)
				builder.k(R.color.divider_dark_grey)
				builder.u = JoinConfirmAction(this)
				Dialogs.show(builder.l(R.string.feature_onboarding_cancel))
			}
		}

		// Both observers use the activity as lifecycle owner, so updates arrive only while it is
		// active and stop once it is destroyed.
		viewModel.state.observe(this, JoinStateObserver(this))
		viewModel.selection.observe(this, PadoqsStateObserver(this))

		searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
			override fun onQueryTextChange(newText: String?): Boolean {
				// Every keystroke refilters through the predicate set above, so clearing the query
				// shows the full list again.
				adapter.n.filter(newText)
				return true
			}

			override fun onQueryTextSubmit(query: String?): Boolean {
				// Returning true marks the submit as handled, and filtering already happened on
				// each change.
				return true
			}
		})
	}

	/**
	 * Each call starts a new chain over joinResult, bound to the lifecycle, in which
	 * NextDestinationMapper maps each result and NavigationResultConsumer receives it.
	 */
	override fun onAfterResume() {
		val joinResults = bindToLifecycle(viewModel.joinResult)
		val mapper = NextDestinationMapper(this)
		rx.m_2(joinResults, mapper, false).n(
			NavigationResultConsumer(this),
			kx.a_2.e, kx.a_2.c, kx.a_2.d
		)
	}
}
