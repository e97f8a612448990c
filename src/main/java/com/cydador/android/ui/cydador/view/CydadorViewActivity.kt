/*
 * Shows a padoq to its members. The Token's value is the padoq id, which is wrapped in Args and
 * shared by the posts component and the view model factory built in injectComponent. onCreate
 * wires each view-model stream to a helper observer from app.cydador.navigation, and clicks on the
 * members count, the posts and the action centre to helper listeners. Those helpers call back into
 * the public members here: palette, adapters, fragmentHost, showError, selectTab and applyFilter.
 * Category filtering goes out as a NavigationEvent.ShowIds on the view model. Opening settings
 * hands over the loaded padoq, marked writable from the member's admin flag.
 */
package com.cydador.android.ui.cydador.view

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.category.SubcategoryItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import app.category.ColorPalette
import app.component.AppComponent
import android.content.Intent
import app.cydador.navigation.CategoryCarouselItem
import app.cydador.navigation.CydadorTabItem
import app.cydador.navigation.CydadorViewEventHandler
import app.cydador.navigation.PostsListObserver
import com.cydador.android.ui.cydador.settings.CydadorSettingsActivity
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import app.cydador.navigation.ActionButtonObserver
import app.cydador.navigation.ActionCenterLauncher
import app.cydador.navigation.SearchQueryListener
import app.cydador.navigation.CydadorViewStateObserver
import app.cydador.navigation.ErrorStateObserver
import app.cydador.navigation.ImageUploadObserver
import app.cydador.navigation.LayoutSizeUpdater
import app.cydador.navigation.MemberCountObserver
import app.cydador.navigation.MembersButtonListener
import app.cydador.navigation.ReportIssueObserver
import app.cydador.navigation.ShareConfigHolder
import app.cydador.navigation.WindowInsetsListener
import app.cydador.repository.CydadorLookup
import app.cydador.repository.CydadorRepository
import app.cydador.repository.ServiceWrapper
import app.feedback.BaseActivity
import app.links.LinkConfig
import app.model6.Token
import app.persona.PersonaRepository
import app.settings.AppSettings
import app.post2.PayloadHolderE
import app.post2.PostDependencies
import app.posts3.CydadorPostsComponent
import app.sync2.DataSourceHolder
import app.sync2.ItemLookup
import app.sync2.ModeDatabaseHolder
import app.work2.WorkObserver
import com.cydador.android.domain.usecase.post.ExtTypeTemplateGenerator
import com.vitastudent.my.R
import com.vitastudent.my.databinding.ActivityCydadorViewBinding
import json.JsonConverter
import reactive.RemoteFetcher
import userops.ProfileQueryFactory
import ui.clicks.setDebouncedClickListener

/**
 * A padoq for its members (action.launch.padoqview, arg.padoqview.configuration: a Token with the
 * padoq's id): the view model loads the padoq and the helpers in app.cydador.navigation draw it.
 */
class CydadorViewActivity : BaseActivity() {

    /** The padoq's id, as CydadorViewFactory hands it to the view model. */
    class Args(@JvmField val cydador: String)

    /**
     * Throws through !! if the extra is missing; a null token value later becomes an empty id in
     * injectComponent.
     */
    val configuration: Token by lazy { intent.getParcelableExtra<Token>("arg.padoqview.configuration")!! }

    lateinit var viewModelFactory: CydadorViewViewModel.CydadorViewModelFactory

    /**
     * Lazy over the lateinit factory, so it must not be read before injectComponent.
     */
    val viewModel: CydadorViewViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(CydadorViewViewModel::class.java)
    }

    lateinit var binding: ActivityCydadorViewBinding

    /** The padoq's colours once it has loaded; the default palette until then. */
    var palette: ColorPalette = ColorPalette.DEFAULT

    /**
     * Read through binding, so only valid after onCreate has inflated it.
     */
    val loadingIndicator: View get() = binding.loadingIndicator

    /** Where the padoq's posts or tile menu go (content_container). */
    inner class FragmentHost {
        /**
         * Resolved on each read, so it always returns the activity's current support fragment
         * manager.
         */
        val fragmentManager: FragmentManager get() = supportFragmentManager
    }

    /**
     * One host for the activity's lifetime.
     */
    val fragmentHost = FragmentHost()

    /** The padoq's colours under the name its menu reads them by. */
    val colorPalette: ColorPalette get() = palette

    /** The padoq's menu (categories, calendar, wallet, action centre, settings). */
    internal inner class Adapters {
        /**
         * Fed to the posts list through FastAdapter in onCreate and filled by PostsListObserver.
         */
        val postsAdapter = ItemAdapter<CydadorTabItem>()
    }

    internal val adapters = Adapters()

    /** Opens the padoq's settings hub with the loaded padoq, writable when the member is its admin. */
    fun openSettings() {
        (viewModel.retrievalState.value as? CydadorViewViewModel.CydadorRetrievalState.Success)?.let {
            // Sets the flag on the loaded padoq object itself before it is sent. It is true only
            // when the details state is Loaded and isAdmin is true; while details are still
            // loading or have failed, it is false.
            it.cydador.writable = (viewModel.detailsState.value as? CydadorViewViewModel.CydadorDetailsState.Loaded)?.details?.isAdmin == true
            // Nothing opens until the retrieval state is Success. The extra key is the same one
            // the privacy screen reads.
            startActivity(Intent(this, CydadorSettingsActivity::class.java).putExtra("CYDADOR_MODEL", it.cydador))
        }
    }

    /** The category carousel's adapter, made on the first load that shows it. */
    var categoryAdapter: FastItemAdapter<CategoryCarouselItem>? = null

    override fun injectComponent(coreComponent: AppComponent) {
        val component = coreComponent
        val args = Args(configuration.value.orEmpty())
        // The posts component gets the same Args, so the post actions and avatar repository given
        // to the factory work on the same padoq id.
        val posts = CydadorPostsComponent(null, args, component, null)
        viewModelFactory = CydadorViewFactory.newParams(
            args,
            PersonaRepository(),
            component.getDownloader(),
            CydadorRepository(component.getAccountRepository(), component.getConnectivityMonitor()),
            posts.postActionsFactory(),
            ModeDatabaseHolder(component.getDatabase(), 1),
            PayloadHolderE(component.getUserRepository()),
            ServiceWrapper(component.getConnectivityMonitor()),
            CydadorLookup(component.getConnectivityMonitor()),
            JsonConverter(9),
            ItemLookup(component.getDatabase()),
            RemoteFetcher(component.getDatabase()),
            ShareConfigHolder(LinkConfig()),
            DataSourceHolder(component.getDatabase(), component.getSurveyRepository()),
            WorkObserver(component.getContext(), component.getDispatcher(), component.getUserRepository(), PersonaRepository()),
            PostDependencies(ExtTypeTemplateGenerator(ProfileQueryFactory(component.getQuestionRepository(), 0)), component.getUserRepository()),
            posts.avatarRepository()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCydadorViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // WindowInsetsListener receives the root's insets.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, WindowInsetsListener(this))
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // post() defers LayoutSizeUpdater until after layout, when the content view has been
        // measured.
        binding.contentView.post(LayoutSizeUpdater(this))

        viewModel.detailsState.observe(this, ErrorStateObserver(this))
        viewModel.memberCount.observe(this, MemberCountObserver(this))
        binding.membersCount.setOnClickListener(MembersButtonListener(this))
        // The toolbar's up arrow, enabled at the next step, is handled in onOptionsItemSelected.
        viewModel.flags.observe(this, ActionButtonObserver<CydadorViewViewModel.ScreenFlags>(this))
        viewModel.alert.observe(this, ImageUploadObserver<CydadorViewViewModel.AlertEvent>(this))
        viewModel.user.observe(this, ReportIssueObserver<AppSettings>(this))
        viewModel.retrievalState.observe(this, CydadorViewStateObserver(this))
        // Post clicks go to CydadorViewEventHandler.
        binding.postsList.adapter = FastAdapter.with(adapters.postsAdapter).apply { onClickListener = CydadorViewEventHandler(this@CydadorViewActivity) }
        viewModel.contentState.observe(this, PostsListObserver<CydadorViewViewModel.ActionsState>(this))
        binding.searchInput.listener = SearchQueryListener(this)
        // The debounced listener keeps rapid taps from launching the action centre more than once.
        binding.actionCenterButton.setDebouncedClickListener(onClick = ActionCenterLauncher(this))
    }

    /** A message with a retry button that runs action. */
    fun showError(@StringRes messageRes: Int, action: (d3.g_2, com.afollestad.materialdialogs.DialogAction) -> Unit) {
        d3.g_2.a_2(this).apply {
            d(getString(messageRes))
            m = getString(R.string.retry)
            m(palette.colorRes())
            // The button callback passes its dialog and the pressed DialogAction to action
            // unchanged.
            u = d3.g_2.f_2 { dialog, which -> action(dialog, which) }
            o()
        }
    }

    /** A message with a retry button (the view's name for showError). */
    fun showMessage(@StringRes messageRes: Int, action: (d3.g_2, com.afollestad.materialdialogs.DialogAction) -> Unit) = showError(messageRes, action)

    /** Selects the post tab at index. */
    fun selectTab(index: Int) {
        // With no tab at index, getTabAt gives null and nothing is selected.
        binding.postTabs.getTabAt(index)?.select()
    }

    /** Shows the posts of these categories (all of the padoq's, when showAll). */
    fun applyFilter(showAll: Boolean, categories: List<SubcategoryItem>) {
        // With showAll and a loaded padoq, its own categories replace the argument; before
        // loading, the argument is used. With padoq categories A(1), B(2) and showAll, shown is
        // [A, B] whatever list was passed.
        val shown = if (showAll) (viewModel.retrievalState.value as? CydadorViewViewModel.CydadorRetrievalState.Success)?.cydador?.categories ?: categories else categories
        // Categories without an id are dropped and duplicate ids merge: [A(1), B(null), C(1)]
        // gives {1}.
        viewModel.mutableNavigation.value = CydadorViewViewModel.NavigationEvent.ShowIds(shown.mapNotNull { it.categoryId }.toSet())
    }

    /** The tag carousel's name for applyFilter. */
    fun updateTags(showAll: Boolean, categories: List<SubcategoryItem>) = applyFilter(showAll, categories)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item is the up arrow enabled in onCreate; it closes the screen, and every other
        // item falls through to the superclass.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
