/*
 * Builds the explore screen, which shows a list of padoq groups, a search field, a location
 * filter, a category row, rotating adverts and a button that starts a create flow. injectComponent
 * must run first, because it builds the view-model factory that the lazy viewModel needs.
 * onViewCreated then sets up the views and their listeners. It also subscribes observer classes,
 * each given this fragment, to the view model's LiveData, so results flow from the view model back
 * into the views. toggleToolbarHeight and expandToolbar share isToolbarCollapsed and
 * toolbarHeight. startAdsRotation and stopAdsRotation share adsTimer. The location picker and the
 * create flow return through onActivityResult with request codes 19 and 21.
 */
package com.cydador.android.ui.main.explore

import app.startup.AppStarter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.drawer.parseAppLinkId
import app.avatar.AvatarRepository
import app.feedback.BaseFragment
import app.account.CategoryAdapter
import ui.clicks.setDebouncedClickListener
import app.calendar.setDrawables
import com.cydador.android.core.ui.features.location.SearchLocationActivity
import com.vitastudent.my.R
import common.AdapterFactory
import app.links.LinkConfig
import app.model6.Alert
import app.model6.Flag
import app.model6.GlideHolder
import api.AccountSource
import app.component.AppComponent
import app.explore2.AdsAutoScrollTask
import app.explore2.AdsListObserver
import app.explore2.ErrorMessageObserver
import app.explore2.ErrorRefreshObserver
import app.explore2.ExploreAdsPagerAdapter
import app.explore2.ExploreStateObserver
import app.explore2.ExploreViewModel
import app.explore2.InterestsStateObserver
import app.explore2.LocationTextObserver
import app.explore2.MinCharactersErrorObserver
import app.explore2.NoConnectionObserver
import app.explore2.NoInternetObserver
import app.explore2.NoInternetSnackbar
import app.explore2.NoOpErrorObserver
import app.explore2.EvbeTixObserver
import app.explore2.RedSnackbarMessage
import app.explore2.RefreshStopObserver
import app.explore2.RefreshingStateObserver
import app.explore2.SearchRemoveObserver
import app.explore2.SearchResultsObserver
import app.explore2.ToolbarHeightListener
import app.explore2.UiStateObserver
import explore.padoq.ExploreGroup
import explore.padoq.ExploreGroupItem
import app.calendar.AppHelpers
import app.calendar.ModelConverters
import reactive.LinkResultHolder
import reactive.ValueHolder
import kotlinx.android.synthetic.main.fragment_explore.*
import app.model14.Measure
import store.AccountStore
import app.persona.PersonaRepository
import posts.PostActionsConverter
import userops.ProfileQueryFactory
import f.Clock
import explore.search.ExploreSearchResultItem
import explore.search.SearchResultWrapper
import app.text2.EditTextUtils
import strings.StringUtils
import app.ui2.ViewUtils
import java.util.Timer

/**
 * Explore screen fragment whose companion helpers take the fragment as an argument, so outside
 * observer classes can change its views and state.
 */
class ExploreFragment : BaseFragment() {
    override fun getLayoutId(): Int {
            return R.layout.fragment_explore
        }

    /**
     * Read on first access, which happens in injectComponent. If the argument is missing, the !!
     * throws a NullPointerException.
     */
    val configuration by lazy {
        requireArguments().getParcelable<Alert>("arg.explorefrag.configuration")!!
    }
    /**
     * Wraps each ExploreGroup in an ExploreGroupItem whose callback holds this fragment.
     */
    val cydadorMapperFactory = ae.e_2<ExploreGroup, ExploreGroupItem> { group ->
        ExploreGroupItem(group, ExploreGroupCallback(this))
    }
    val cydadorAdapter: zd.b_2<ExploreGroupItem> = AdapterFactory.create(0, cydadorMapperFactory)
    /**
     * The search-result and location-result pairs are built from identical lambdas but are
     * separate instances.
     */
    val searchResultModelAdapter =
        ae.e_2<SearchResultWrapper, ExploreSearchResultItem> { ExploreSearchResultItem(it) }
    val searchResultAdapter: zd.b_2<ExploreSearchResultItem> =
        AdapterFactory.create(0, searchResultModelAdapter)
    val locationResultModelAdapter =
        ae.e_2<SearchResultWrapper, ExploreSearchResultItem> { ExploreSearchResultItem(it) }
    val locationResultAdapter: zd.b_2<ExploreSearchResultItem> =
        AdapterFactory.create(0, locationResultModelAdapter)

    /**
     * viewModelFactory is lateinit and is set in injectComponent, so touching viewModel before
     * then throws UninitializedPropertyAccessException. The provider is scoped to this fragment.
     */
    val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ExploreViewModel::class.java)
    }

    /**
     * The label of the explore_category_all string maps to null, which means no category filter.
     * For example, picking that label while searchQuery is "run" sets category to null and reruns
     * searchPadoqs("run", filter).
     */
    val categoryChooserAdapter =
        CategoryAdapter(R.layout.item_explore_category_chooser, false) { category: String ->
            // While a search is active the category only narrows the current search
            if (viewModel.searchQuery != null || viewModel.searchFilter != null) {
                viewModel.category =
                    if (category == getString(R.string.explore_category_all)) null else category
                // orEmpty passes an empty query when only a location filter is active.
                viewModel.searchPadoqs(viewModel.searchQuery.orEmpty(), viewModel.searchFilter)
            } else {
                // With no search active, the choice goes to categoryLive instead of starting a
                // search.
                viewModel.categoryLive.value =
                    if (category == getString(R.string.explore_category_all)) null else category
            }
        }

    // Grows the toolbar to 110dp to show the search header
    val toggleToolbarHeight: (View?) -> Unit = {
        if (!isToolbarCollapsed) {
            // The flag is set before the animation starts, so repeated focus or click events
            // during the 300 ms do not start a second animation.
            isToolbarCollapsed = true
            // The 110 dp target is converted to pixels, for example 220 px at density 2.0 or 330
            // px at density 3.0.
            val expandedHeight = (resources.displayMetrics.density * 110).toInt()
            // Saves the collapsed height so that expandToolbar can animate back to it.
            toolbarHeight = tb_ef_toolbar.measuredHeight
            val animator = ValueAnimator.ofInt(tb_ef_toolbar.measuredHeight, expandedHeight)
            animator.addUpdateListener(SearchHeaderHeightListener(this, expandedHeight, animator))
            animator.setDuration(300L)
            animator.start()
        }
    }

    /**
     * Assigned from component.analytics in injectComponent, and stopped at the end of
     * onViewCreated.
     */
    lateinit var tracker: AppStarter
    /**
     * Assigned from component.workManager in injectComponent; Permissions.canCreate reads it.
     */
    lateinit var repository: AccountSource
    lateinit var adsAdapter: ExploreAdsPagerAdapter
    lateinit var viewModelFactory: ExploreViewModel.ExploreViewModelFactory
    /**
     * Replaced by startAdsRotation and cancelled by stopAdsRotation and onPause.
     */
    var adsTimer: Timer? = null
    /**
     * Holds the image view of the last tapped search result. A click sets it and onResume clears
     * it.
     */
    var searchResultImage: View? = null
    var disposable: io.reactivex.disposables.Disposable? = null
    var progressTimerDialog: d3.g_2? = null
    /**
     * Stays 0 until toggleToolbarHeight first records the collapsed height.
     */
    var toolbarHeight = 0
    var isToolbarCollapsed: Boolean = false

    /** What she may do from explore: create a padoq while the client settings provision padoqs. */
    inner class Permissions {
        /**
         * Calling this before injectComponent throws, because repository is lateinit.
         */
        fun canCreate(): Boolean = repository.isSyncEnabled()
    }

    val permissions = Permissions()

    /** Ends a pending or shown progress dialog, as a finished padoq load does. */
    fun stopRefresh() {
        disposable?.dispose()
        progressTimerDialog?.dismiss()
    }

    /**
     * Collects dependencies from the component and stores only the factory. The view model itself
     * is created later, on first access.
     */
    override fun injectComponent(activity: FragmentActivity, component: AppComponent) {
        val exploreConfiguration = configuration

        val cydadorRepository = component.analytics
        this.tracker = cydadorRepository
        this.repository = component.workManager

        var padoqs2 = PersonaRepository()
        val padoqs4 = component.downloader
        val padoqs5 = ProfileQueryFactory(component.questionRepository, 0)
        val padoqs7 = PostActionsConverter(component.permissionChecker, component.featureFlags)
        val toolbarHeightHolder = Clock(component.remoteConfig)
        // Two separate AccountStore instances are built from the same linkResolver and passed as
        // different constructor arguments.
        val padoqs10 = AccountStore(component.linkResolver)
        val padoqs12 = AccountStore(component.linkResolver)
        val padoqs14 = ValueHolder(component.workManager)
        val padoqs16 = LinkResultHolder(component.database, component.connectivityMonitor)

        // The arguments are positional, so their order must match the factory constructor.
        this.viewModelFactory = ExploreViewModel.ExploreViewModelFactory(
            exploreConfiguration,
            padoqs2,
            padoqs4,
            padoqs5,
            padoqs7,
            toolbarHeightHolder,
            padoqs10,
            padoqs12,
            padoqs14,
            padoqs16,
            AvatarRepository(LinkConfig(), clock.Clock(component.workManager))
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 19 is the location picker started from uet_ef_location, and 21 is the
        // create flow started from psgb_ef_create_cydador. The codes must stay in step with those
        // calls.
        if (requestCode == 19) {
            // A cancelled picker leaves the current location filter unchanged.
            if (resultCode == Activity.RESULT_OK) {
                val searchFilterLive = viewModel.searchFilterLive
                val configuration = SearchLocationActivity.getLocationResult(data)
                // A result without coordinates still becomes a filter at 0.0, 0.0 with its name. A
                // null result passes null, which clears the filter.
                searchFilterLive.l(
                    if (configuration != null) Measure(
                        configuration.latLng?.latitude ?: 0.0,
                        configuration.latLng?.longitude ?: 0.0,
                        configuration.name
                    ) else null
                )
            }
        } else if (requestCode == 21) {
            // The list reloads with the current category after the create flow returns, whatever
            // the result code.
            viewModel.filterPadoqsByCategory(viewModel.categoryLive.value, true)
        }
    }

    /**
     * Pending work, the dialog and the advert timer are stopped before super.onPause, so no timer
     * tick runs while paused.
     */
    override fun onPause() {
        disposable?.dispose()
        if (progressTimerDialog != null) {
            progressTimerDialog!!.dismiss()
        }
        stopAdsRotation()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Drops the image reference captured by the last result click.
        searchResultImage = null
    }

    fun stopAdsRotation() {
        if (adsTimer != null) {
            // A cancelled java.util.Timer cannot be scheduled again, which is why startAdsRotation
            // creates a new one.
            adsTimer!!.cancel()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assumes the host is an AppCompatActivity; any other host throws ClassCastException.
        val baseActivity = activity as AppCompatActivity
        baseActivity.setSupportActionBar(baseActivity.findViewById<Toolbar>(R.id.tb_ef_toolbar))
        baseActivity.supportActionBar!!.setDisplayShowTitleEnabled(false)

        // When hosted by ExploreActivity, the back button finishes the activity. Under any other
        // host the back button is hidden and the toolbar gets 10 dp padding on every side.
        if (activity is ExploreActivity) {
            ViewUtils.setVisible(ib_ef_back)
            ib_ef_back.setDebouncedClickListener {
                activity?.finish()
            }
            AppHelpers.tintDrawableRes(
                ib_ef_back.getDrawable(),
                requireContext(),
                R.color.main_toolbar_icons
            )
        } else {
            ib_ef_back.setVisibility(View.GONE)
            tb_ef_toolbar.setPadding(
                ModelConverters.dpToPxSystem(10),
                ModelConverters.dpToPxSystem(10),
                ModelConverters.dpToPxSystem(10),
                ModelConverters.dpToPxSystem(10)
            )
        }

        // For an advert click, the second value is the link. An in-app link ID loads padoqs for
        // that ID, any other link opens through ACTION_VIEW, and a null link is ignored.
        adsAdapter = ExploreAdsPagerAdapter(GlideHolder.with(this)) { advert ->
            x00.a_2.a.a("open advertisement")
            val url = advert.second
            if (url != null) {
                val adCydadorId = parseAppLinkId(url)
                if (adCydadorId != null) {
                    viewModel.loadPadoqs(query = adCydadorId)
                } else {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            }
        }
        uet_ef_search.setDrawables(R.drawable.ic_search_magnifying_glass)
        uet_ef_location.setDrawables(R.drawable.ic_location_pin)
        rl_ef_ads_container.setBackground(
            v1.f_2.a(
                getResources(),
                R.drawable.item_no_advert,
                null
            )
        )

        // Both texts fill in the plural community noun.
        aiv_ef_no_search_results.title =
            getString(
                R.string.core_no_search_results_title,
                getString(R.string.community_noun_plural)
            )
        aiv_ef_no_search_results.description =
            getString(
                R.string.no_search_results_content,
                getString(R.string.community_noun_plural)
            )

        // Resets the text search: clears the field and categoryQuery, shows the padoq list again,
        // hides the results, and stops and re-enables pull to refresh.
        iv_ef_search_cancel.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(v: View) {
                EditTextUtils.clearText(this@ExploreFragment.uet_ef_search)
                this@ExploreFragment.viewModel.categoryQuery.l(null)
                ViewUtils.setVisible(this@ExploreFragment.fl_ef_padoqs)
                this@ExploreFragment.fl_ef_search_results.visibility = View.GONE
                this@ExploreFragment.srl_ef_refresh.setRefreshing(false)
                this@ExploreFragment.srl_ef_refresh.setEnabled(true)
                // The header shrinks back only if no location filter remains, so it stays open
                // while the other field still holds a value.
                if (this@ExploreFragment.viewModel.searchFilterLive.value == null) {
                    expandToolbar(this@ExploreFragment)
                }
            }
        })

        iv_ef_location_cancel.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(v: View) {
                EditTextUtils.clearText(this@ExploreFragment.uet_ef_location)
                this@ExploreFragment.viewModel.searchFilterLive.l(null)
                // Mirrors the search cancel: the header shrinks back only when no text query
                // remains.
                if (this@ExploreFragment.viewModel.categoryQuery.value == null) {
                    expandToolbar(this@ExploreFragment)
                }
            }
        })

        uet_ef_location.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(v: View) {
                // Opens the picker seeded with the current filter's unit. The choice comes back
                // through onActivityResult with code 19.
                startActivityForResult(
                    SearchLocationActivity.createIntent(
                        requireContext(),
                        SearchLocationActivity.Configuration(
                            this@ExploreFragment.viewModel.searchFilterLive.value?.unit
                        )
                    ), 19
                )
            }
        })

        uet_ef_search.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            public override fun onFocusChange(v: View, hasFocus: Boolean) {
                // Only gaining focus expands the header. The lambda ignores its View argument, so
                // null is fine.
                if (hasFocus) {
                    toggleToolbarHeight(null)
                }
            }
        })

        uet_ef_search.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                // Enter publishes the typed text, where blank text becomes null and so clears the
                // query. Returning true consumes the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    this@ExploreFragment.viewModel.categoryQuery.l(
                        StringUtils.nullIfBlank(this@ExploreFragment.uet_ef_search.text.toString())
                    )
                    // Dropping focus lets a later tap refocus the field and fire the focus
                    // listener again.
                    this@ExploreFragment.uet_ef_search.clearFocus()

                    return true
                }

                return false
            }
        })

        // Tapping the header container runs the same expand lambda as focusing the search field.
        ll_ef_header_search_container.setOnClickListener(toggleToolbarHeight)

        // The Warning configuration hides the category row. All other configurations get a
        // horizontal category list with predictive item animations turned off.
        if (configuration !is Alert.Warning) {
            rv_ef_categories.adapter = categoryChooserAdapter
            rv_ef_categories.layoutManager =
                object : LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
                    public override fun supportsPredictiveItemAnimations(): Boolean {
                        return false
                    }
                }
        } else {
            fl_ef_categories_container.visibility = View.GONE
        }

        // With nested scrolling off, these lists do not pass their scrolls to a nested-scrolling
        // parent.
        rv_ef_padoqs.setNestedScrollingEnabled(false)
        rv_ef_padoqs.setLayoutManager(LinearLayoutManager(context))

        rv_ef_search_results.setNestedScrollingEnabled(false)
        rv_ef_search_results.setLayoutManager(LinearLayoutManager(context))

        // Only locationResultAdapter is attached to the results list here.
        rv_ef_search_results.setAdapter(locationResultAdapter)

        // A click with a null view is ignored. Otherwise the click remembers the result image and
        // loads padoqs for the item's result. It always returns true.
        val onItemClick: (View?, zd.c_2<ExploreSearchResultItem>, ExploreSearchResultItem, Int) -> Boolean =
            { v, _, item, _ ->
                if (v != null) {
                    val result = item.model.result
                    this@ExploreFragment.searchResultImage = v.findViewById(R.id.nav_esr_image)

                    viewModel.loadPadoqs(result)
                }
                true
            }
        // Both result adapters share one click handler.
        searchResultAdapter.r = onItemClick
        locationResultAdapter.r = onItemClick

        // Setting the indicator offset needs measured sizes, so this waits for the first layout
        // with a non-zero size and then removes itself so it runs once.
        if (configuration !is Alert.Warning) {
            val cydadorIndex = srl_ef_refresh

            val viewTreeObserver = cydadorIndex.viewTreeObserver
            val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
                public override fun onGlobalLayout() {
                    if (cydadorIndex.measuredWidth > 0 && cydadorIndex.measuredHeight > 0) {
                        cydadorIndex.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // Start the refresh indicator below the categories row
                        val spaceHeight =
                            cydadorIndex.findViewById<RecyclerView>(R.id.rv_ef_categories).height
                        val categoriesHeight =
                            cydadorIndex.findViewById<RecyclerView>(R.id.rv_ef_categories).height
                        // The start offset is the categories row height, and the end offset is the
                        // default end plus that height. With a 48 px row and a 64 px default end,
                        // the indicator moves from 48 to 112. The lookup of srl_ef_refresh
                        // resolves to cydadorIndex itself.
                        cydadorIndex.setProgressViewOffset(
                            false,
                            spaceHeight,
                            cydadorIndex.findViewById<SwipeRefreshLayout>(
                                R.id.srl_ef_refresh
                            ).getProgressViewEndOffset() + categoriesHeight
                        )
                    }
                }
            }
            viewTreeObserver.addOnGlobalLayoutListener(listener)
        }
        srl_ef_refresh.setColorSchemeResources(R.color.colorPrimary)
        // Pull to refresh reloads the current category with the same true flag that the
        // create-flow return uses.
        srl_ef_refresh.setOnRefreshListener {
            this@ExploreFragment.viewModel.filterPadoqsByCategory(
                this@ExploreFragment.viewModel.categoryLive.value,
                true
            )
        }
        psgb_ef_create_cydador.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(v: View) {
                // The create flow starts with a Flag configuration and request code 21, so its
                // return triggers a reload.
                this@ExploreFragment.startActivityForResult(
                    ModelConverters.withPackage(
                        Intent("action.launch.createpadoq"),
                        this@ExploreFragment.requireContext()
                    )
                        .putExtra(
                            "arg.createpadoq.configuration",
                            Flag()
                        ),
                    21
                )
            }
        })
        psgb_ef_create_cydador.setText(
            getString(
                R.string.create_cydador_prompt_title,
                iz.h_2.n(
                    getString(R.string.community_noun_singular)
                )
            )
        )

        // Each observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and not added twice when the view is recreated.
        viewModel.exploreState.observe(this.viewLifecycleOwner, ExploreStateObserver(this))
        viewModel.cachedEvent.observe(
            this.viewLifecycleOwner,
            NoInternetObserver(this)
        )
        viewModel.emptyEvent.observe(
            this.viewLifecycleOwner,
            NoConnectionObserver(this)
        )
        viewModel.emptySearchEvent.observe(
            this.viewLifecycleOwner,
            RefreshStopObserver(this)
        )
        val context2 = this
        (viewModel.state as LiveData<ExploreViewModel.ExploreEvent?>)
            .observe(this.viewLifecycleOwner, InterestsStateObserver(context2))
        viewModel.uiState.observe(this.viewLifecycleOwner, UiStateObserver(context2))
        viewModel.ads.observe(this.viewLifecycleOwner, AdsListObserver<Any>(context2))
        viewModel.adsError.observe(this.viewLifecycleOwner, NoOpErrorObserver)
        viewModel.exploreResult.observe(this.viewLifecycleOwner, EvbeTixObserver(context2))
        viewModel.loading.observe(this.viewLifecycleOwner, RefreshingStateObserver(context2))
        viewModel.error.observe(this.viewLifecycleOwner, ErrorMessageObserver(context2))

        viewModel.searchResults.observe(this.viewLifecycleOwner, SearchResultsObserver(context2))
        viewModel.searchError.observe(this.viewLifecycleOwner, ErrorRefreshObserver(context2))
        viewModel.messageResId.observe(
            this.viewLifecycleOwner,
            MinCharactersErrorObserver(context2)
        )
        viewModel.searchFilterLive.observe(this.viewLifecycleOwner, LocationTextObserver(context2))
        viewModel.message.observe(this.viewLifecycleOwner, SearchRemoveObserver(context2))
        // Runs after all observers are registered.
        tracker.stop()
        // The Muted configuration opens with focus in the search field, which expands the header
        // through the focus listener.
        if (configuration == Alert.Muted) {
            uet_ef_search.requestFocus()
        }
    }

    override fun onStarted() {
    }

    companion object {
        @JvmField
        val UNSET_INDEX: Int = 0

        /** Leaves any search as the search's cancel button does: the padoqs list shows again. */
        @JvmStatic
        fun clearSearchState(exploreFragment: ExploreFragment) {
            // Performing the click runs the same reset as a user tapping the search cancel button.
            exploreFragment.iv_ef_search_cancel.performClick()
        }

        @JvmStatic
        fun showContextDialog(exploreFragment: ExploreFragment) {
            // A fragment that is not attached has no context, so the snackbar is skipped.
            if (exploreFragment.context != null) {
                NoInternetSnackbar(exploreFragment).invoke(exploreFragment.context!!)
            }
        }

        @JvmStatic
        fun startAdsRotation(exploreFragment: ExploreFragment) {
            // Cancelling first keeps at most one timer from this fragment running, and a fresh
            // Timer is needed because a cancelled one cannot be reused.
            exploreFragment.stopAdsRotation()
            exploreFragment.adsTimer = Timer()

            val stateFulLayout = exploreFragment.vp_ef_ads
            // If the pager view is gone, the new timer is kept but nothing is scheduled on it.
            if (stateFulLayout != null) {
                // The first scroll comes after 2000 ms and then every 2000 ms on the Timer's own
                // thread.
                exploreFragment.adsTimer?.scheduleAtFixedRate(
                    AdsAutoScrollTask(stateFulLayout, exploreFragment),
                    2000,
                    2000
                )
            }
        }

        /**
         * For example, type 3 has bit 0 set and shows the error string, while type 2 shows the
         * passed message.
         */
        @JvmStatic
        fun showErrorDialog(exploreFragment: ExploreFragment, message: String?, type: Int) {
            // The generic error title is used only when bit 0 of type is set; otherwise the
            // snackbar gets the passed message.
            val str: String? = if ((type and 1) != 0) {
                exploreFragment.getString(R.string.error)
            } else {
                message
            }

            if (exploreFragment.context != null) {
                RedSnackbarMessage(str).invoke(exploreFragment.context!!)
            }
        }

        @JvmStatic
        fun expandToolbar(exploreFragment: ExploreFragment) {
            // Does nothing unless the header was expanded by toggleToolbarHeight.
            if (exploreFragment.isToolbarCollapsed) {
                exploreFragment.isToolbarCollapsed = false
                val toolbarHeight = exploreFragment.toolbarHeight

                // Animates from 110 dp back to the saved height over 300 ms, for example from 330
                // px down to 168 px at density 3.0.
                val animator = ValueAnimator.ofInt(ModelConverters.dpToPxSystem(110), toolbarHeight)
                animator.addUpdateListener(ToolbarHeightListener(exploreFragment, toolbarHeight, animator))
                animator.setDuration(300)
                animator.start()
                // Also expands the app bar, so the toolbar is fully shown after the animation.
                exploreFragment.ab_ef_app_bar.setExpanded(true)
            }
        }
    }
}
