/*
 * Lets the user search, reorder and pick CYDADOR entries and filter them by category, all backed
 * by CydadorSelectionViewModel. The Span in the arguments fixes the mode and filter values.
 * injectComponent combines these with component dependencies into the view model factory, so it
 * must run before viewModel is first read. onViewCreated wires the views and hands most reactions
 * to separate listener, observer and handler classes that receive this fragment. onStarted
 * subscribes to the view model's create-confirmation and create-launch events, which show a dialog
 * or start the create flow.
 */
package com.cydador.android.core.ui.features.padoqselection

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.vitastudent.my.R
import api.AccountSource
import app.account.CategoryAdapter
import android.view.animation.OvershootInterpolator
import app.avatar.AvatarRepository
import app.calendar.AppHelpers
import app.intents.withPackage
import app.category.ColorPalette
import app.persona.PersonaRepository
import clock.Clock
import app.component.AppComponent
import app.feedback.BaseFragment
import app.links.LinkConfig
import app.cards.draft.CardDraft
import app.model6.Flag
import app.model6.Span
import app.sync2.Repository
import app.sync2.StoreHolder
import my.InterpolatedItemAnimator
import dagger.internal.Preconditions
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import selection.CategoryAdapter as CydadorAdapter
import selection.BottomPaddingLayoutListener
import selection.CategoryListObserver
import selection.ErrorObserver
import selection.HeaderBackgroundHandler
import selection.ItemsUpdateHandler
import selection.LoadSelectionListener
import selection.RefreshListener
import selection.SelectItemHandler
import selection.SelectionAdapter
import selection.SelectionEventObserver
import selection.SelectionListObserver
import selection.SelectionStateObserver
import selection.CydadorSelectionViewModel
import selection.SingleUtils
import selection.TagFilterFunction
import selection.ToggleClickHandler
import selection.ViewStateObserver
import ui.clicks.setDebouncedClickListener
import java.util.Objects

/**
 * Fragment to allow the user to choose from various lists of CYDADOR's via SearchQuery
 * Uses [CydadorSelectionViewModel] for CYDADOR and Category data, showing available
 * options to the user via a [CydadorAdapter] RecyclerView and a [CategoryAdapter] RecyclerView
 */
class CydadorSelectionFragment : BaseFragment() {
    /**
     * These helpers take the fragment as an explicit parameter instead of using this.
     */
    companion object {
        private const val ARG_CONFIGURATION = "arg.padoqselection.configuration"
        /**
         * Passed to Objects.requireNonNull in injectComponent, which throws a NullPointerException
         * with this message when a component getter returns null.
         */
        private const val NULL_COMPONENT_METHOD = "Cannot return null from a non-@Nullable component method"

        /**
         * A null configuration is stored as is; the lazy configuration property reads it back with
         * !! and so throws on first access.
         */
        fun newInstance(configuration: Span?): CydadorSelectionFragment {
            return CydadorSelectionFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_CONFIGURATION, configuration)
                }
            }
        }

        /**
         * Turns nested scrolling on for the CYDADOR Category Recycler when [show] is true
         */
        fun setCategoriesScrolling(fragment: CydadorSelectionFragment, show: Boolean) {
            // With show false nothing happens; this never turns nested scrolling off.
            if (show) {
                fragment.requireView().findViewById<RecyclerView>(R.id.rv_cydador_categories)
                    .isNestedScrollingEnabled = true
            }
        }

        /**
         * Finishes the host only when it is CydadorSelectionActivity; any other host activity stays
         * open.
         */
        fun launchCreateCydador(fragment: CydadorSelectionFragment) {
            val context = fragment.requireContext()
            // A fresh Flag is sent to the create flow, independent of this fragment's own
            // configuration.
            val configuration = Flag()
            fragment.startActivity(
                Intent("action.launch.createpadoq")
                    .withPackage(context)
                    .putExtra("arg.createpadoq.configuration", configuration)
            )
            if (fragment.activity is CydadorSelectionActivity) {
                fragment.activity?.finish()
            }
        }

        /**
         * Whether the 'Create a CYDADOR' button may be shown; set in [onViewCreated]
         */
        private var canCreateCydador = false
    }

    /**
     * Produced by the mode property. In this class only VIEW_CYDADOR is tested, to decide whether
     * the create button appears.
     */
    enum class CydadorSelectionMode {
        VIEW_CYDADOR,
        POST,
        MY_POSTS,
        SELECTION,
        CATEGORY_FILTER
    }

    /**
     * requireArguments throws IllegalStateException when there are no arguments, and !! throws
     * when the stored Span is null.
     */
    internal val configuration by lazy {
        requireArguments().getParcelable<Span>(ARG_CONFIGURATION)!!
    }

    /**
     * The when must be exhaustive to compile, so these three Span types are the only cases. For
     * example, a TextSpan gives POST, a LabelSpan gives CATEGORY_FILTER, and an EnumSpan supplies
     * its own kind.
     */
    internal val mode: CydadorSelectionMode by lazy {
        when (configuration) {
            is Span.EnumSpan -> (configuration as Span.EnumSpan).kind
            is Span.TextSpan -> CydadorSelectionMode.POST
            is Span.LabelSpan -> CydadorSelectionMode.CATEGORY_FILTER
        }
    }

    /** Callback for a picked CYDADOR */
    public interface OnCydadorPickedListener {
        fun onCydadorPicked(cydador: CardDraft)
    }

    /**
     * Assigned in injectComponent. Reading viewModel before that throws
     * UninitializedPropertyAccessException, because the factory is needed on first creation.
     */
    lateinit var factory: CydadorSelectionViewModel.Factory

    /**
     * Set in injectComponent from the component's work manager; onViewCreated asks it whether sync
     * is enabled.
     */
    lateinit var accountSource: AccountSource

    /**
     * Scoped to this fragment's viewModelStore, so the same instance survives configuration
     * changes; the factory is used only when no instance exists yet.
     */
    internal val viewModel: CydadorSelectionViewModel by lazy {
        ViewModelProvider(viewModelStore, factory).get(CydadorSelectionViewModel::class.java)
    }
    /**
     * Created anew in each onViewCreated.
     */
    internal lateinit var cydadorAdapter: CydadorAdapter

    /**
     * Built when the fragment is constructed; the lambda runs on a category click and calls
     * requireView, so it relies on the view still existing.
     */
    internal val chooserAdapter: CategoryAdapter =
            CategoryAdapter(R.layout.item_explore_category_chooser, true) { name: String ->
                /**
                 * Filter the CYDADOR list by the chosen category and keep the selected category in view
                 */
                val single: Single<String> = Single.just(name)
                // The TagFilterFunction map runs on the store's io scheduler, not on the main
                // thread.
                val filtered = single.subscribeOn(viewModel.store.io()).map(TagFilterFunction(viewModel, name))
                // The filtered result is handed to ItemsUpdateHandler on success.
                val disposable = SingleUtils.applyScheduler(viewModel.store, cx.v_2.of(filtered))
                    .subscribeBy(onSuccess = ItemsUpdateHandler(viewModel))
                // Kept in the view model's disposables rather than the fragment's, so the
                // disposables.clear() in onPause does not cancel it.
                viewModel.disposables.add(disposable)
                // The cast holds because CategoryLayoutManager extends LinearLayoutManager.
                val linearLayoutManager = requireView().findViewById<RecyclerView>(R.id.rv_cydador_categories).layoutManager as LinearLayoutManager
                val selectedIndex = viewModel.selectedIndex()
                // The list scrolls to the selected category only when it is the last visible one.
                if (linearLayoutManager.findLastVisibleItemPosition() == selectedIndex) {
                    requireView().findViewById<RecyclerView>(R.id.rv_cydador_categories).smoothScrollToPosition(selectedIndex)
                }
            }

    internal var selectionAdapter: SelectionAdapter? = null
    internal var searchQueryListener: SearchView.OnQueryTextListener? = null

    @SuppressLint("RxLeakedSubscription", "RxSubscribeOnError")
    override fun onStarted() {
        // Confirming runs RefreshListener and declining runs LoadSelectionListener, both bound to
        // this fragment.
        viewModel.createCydadorConfirmation.subscribeWithLifecycle()
            .subscribe {
                // Ask the user to confirm creating a CYDADOR
                val builder = MaterialDialog.Builder(requireContext())
                builder.content(
                    R.string.core_create_cydador_continue_content,
                    getString(R.string.community_noun_singular)
                )
                builder.positiveText(R.string.core_confirm_yes)
                builder.onPositive(RefreshListener(this))
                // negativeText returns the builder, so the dialog is shown from the same
                // configured builder.
                val negativeBuilder = builder.negativeText(R.string.core_confirm_no)
                negativeBuilder.onNegative(LoadSelectionListener(this))
                negativeBuilder.show()
            }

        // Every launch event starts the create flow, and the host closes only if it is
        // CydadorSelectionActivity.
        viewModel.createCydadorLaunch.subscribeWithLifecycle()
            .subscribe {
                /**
                 * Launch the 'Create a CYDADOR' application flow
                 */
                launchCreateCydador(this)
            }
    }

    /**
     * hasFilter is true only for a TextSpan with non-null text, and filterLabel is set only for a
     * LabelSpan. An EnumSpan therefore gives false and null. This reads configuration and mode, so
     * the arguments must already be in place.
     */
    override fun injectComponent(activity: androidx.fragment.app.FragmentActivity, component: AppComponent) {
        val hasFilter = (configuration as? Span.TextSpan)?.text != null
        val filterLabel = (configuration as? Span.LabelSpan)?.label
        Preconditions.checkBuilderRequirement(component, AppComponent::class.java)

        // Each required getter result is checked here, so a null dependency fails now rather than
        // inside the view model.
        val accounts = Objects.requireNonNull(component.getDatabase(), NULL_COMPONENT_METHOD)
        val tracker = Objects.requireNonNull(component.getConnectivityMonitor(), NULL_COMPONENT_METHOD)
        val compositor = Objects.requireNonNull(component.getDownloader(), NULL_COMPONENT_METHOD)
        val drafts = Objects.requireNonNull(component.getFileStore(), NULL_COMPONENT_METHOD)
        val authenticationProvider = PersonaRepository()

        // The database and connectivity getters are called again for each wrapper, not reused from
        // the values above.
        val accountTracker = Repository(
            Objects.requireNonNull(component.getDatabase(), NULL_COMPONENT_METHOD),
            Objects.requireNonNull(component.getQuestionRepository(), NULL_COMPONENT_METHOD),
            Objects.requireNonNull(component.getConnectivityMonitor(), NULL_COMPONENT_METHOD)
        )

        val profileTracker = StoreHolder(
            Objects.requireNonNull(component.getDatabase(), NULL_COMPONENT_METHOD),
            Objects.requireNonNull(component.getConnectivityMonitor(), NULL_COMPONENT_METHOD)
        )

        val uploads = Objects.requireNonNull(component.getDispatcher(), NULL_COMPONENT_METHOD)
        val linkConfig = LinkConfig()
        // The clock and accountSource are both built from getWorkManager's result.
        val clock = Clock(Objects.requireNonNull(component.getWorkManager(), NULL_COMPONENT_METHOD))

        factory = CydadorSelectionViewModel.Factory(
            mode,
            hasFilter,
            filterLabel,
            accounts,
            tracker,
            compositor,
            drafts,
            authenticationProvider,
            accountTracker,
            profileTracker,
            uploads,
            AvatarRepository(
                linkConfig,
                clock
            )
        )
        // The same getter result serves as the AccountSource checked for sync in onViewCreated.
        accountSource = Objects.requireNonNull(component.getWorkManager(), NULL_COMPONENT_METHOD)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 with RESULT_OK is handled. Cancelled results and a missing
        // CYDADOR_MODEL extra are ignored.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            val cydador = data?.getParcelableExtra<CardDraft>("CYDADOR_MODEL")

            cydador?.let {
                // Stored under the draft's author in padoqsByName.
                viewModel.padoqsByName.put(it.author, it)
            }
        }

    }

    /**
     * The query listener is detached only when one was stored, then the reference is dropped.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        searchQueryListener?.let { requireView().findViewById<SearchView>(R.id.sv_psa_search).setOnQueryTextListener(null) }
        searchQueryListener = null
    }

    override fun onPause() {
        super.onPause()

        // Clears the fragment's own disposables on every pause; the view model's disposables are
        // untouched.
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()

        // The profile reloads on every resume, including the first.
        viewModel.loadProfile()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The hint is formatted with the plural community noun.
        requireView().findViewById<SearchView>(R.id.sv_psa_search).setQueryHint(getString(R.string.core_cydador_selection_query_hint, getString(R.string.community_noun_plural)))

        /**
         * Only show the 'Create a CYDADOR' option in VIEW_CYDADOR mode when the account allows it
         */
        val canCreateCydadorTime = mode == CydadorSelectionMode.VIEW_CYDADOR

        // The button is shown only in VIEW_CYDADOR mode with sync enabled; every other case hides it
        // with GONE.
        if (canCreateCydadorTime && accountSource.isSyncEnabled()) {
            // canCreateCydador lives in the companion object, so every instance of this fragment
            // shares it and the latest onViewCreated sets its value.
            canCreateCydador = true
            requireView().findViewById<FloatingActionButton>(R.id.fab_create_cydador).visibility = View.VISIBLE
            requireView().findViewById<FloatingActionButton>(R.id.fab_create_cydador).setDebouncedClickListener(
                onClick = ToggleClickHandler(this)
            )

            val anchorView = requireView().findViewById<FloatingActionButton>(R.id.fab_create_cydador)
            // BottomPaddingLayoutListener receives the button and this fragment once the layout
            // pass runs.
            anchorView.viewTreeObserver.addOnGlobalLayoutListener(BottomPaddingLayoutListener(anchorView, this))
        } else {
            canCreateCydador = false
            requireView().findViewById<FloatingActionButton>(R.id.fab_create_cydador).visibility = View.GONE
        }

        // Item picks go to SelectItemHandler with this fragment.
        cydadorAdapter = CydadorAdapter(SelectItemHandler(this))

        /** Apply the configured header colour, if any */
        val textColor = configuration.end
        // The handler is called only when configuration.end is non-null.
        HeaderBackgroundHandler(this).let { layoutListener ->
            textColor?.let { layoutListener(it) }
        }

        /**
         * Observe state changes from the [CydadorSelectionViewModel]
         */
        viewModel.settings.observe(viewLifecycleOwner, SelectionStateObserver(this))

        // Added items overshoot with tension 3 and animate for 220 ms.
        val itemAnimator: RecyclerView.ItemAnimator = InterpolatedItemAnimator(OvershootInterpolator(3f))
        itemAnimator.setAddDuration(220)
        requireView().findViewById<RecyclerView>(R.id.rv_psa_recycler).itemAnimator = itemAnimator
        // When no selectionAdapter exists yet, drag mode is untouched but the create button still
        // toggles.
        requireView().findViewById<ImageButton>(R.id.ib_psa_reorder).setOnClickListener {
            /**
             * Toggle drag mode
             */
            selectionAdapter?.let { adapter ->
                if (adapter.dragEnabled) {
                    // The flag is cleared before the drag callback and before resetting all sorted
                    // items to the non-drag state.
                    adapter.dragEnabled = false
                    adapter.onDragStateChanged?.invoke(adapter.itemTouchHelper, false)
                    adapter.setAllItemsState(adapter.sortedItems, false)
                } else {
                    adapter.enableDragMode()
                }
            }

            // The button is hidden while reordering. It is shown again only when canCreateCydador
            // allowed it, so it never appears in modes that hid it.
            val isOptionVisible = requireView().findViewById<FloatingActionButton>(R.id.fab_create_cydador).visibility == View.VISIBLE

            // hide and show animate the button, unlike the GONE set in the branch above.
            if (isOptionVisible) {
                requireView().findViewById<FloatingActionButton>(R.id.fab_create_cydador).hide()
            } else {
                if (canCreateCydador) {
                    requireView().findViewById<FloatingActionButton>(R.id.fab_create_cydador).show()
                }
            }
        }

        /** Tint the reorder button when a colour is configured */
        configuration.start?.let { textColorRes ->
            AppHelpers.tintDrawableRes(requireView().findViewById<ImageButton>(R.id.ib_psa_reorder).drawable, requireContext(), textColorRes)
        }

        /** Setup Search Bar and Refresh Layout */
        requireView().findViewById<SearchView>(R.id.sv_psa_search).let { searchView ->
            searchView.viewTreeObserver.addOnGlobalLayoutListener(SearchViewLayoutListener(searchView, this))
        }

        // Pull-to-refresh starts disabled; the listener below fires only while the layout is
        // enabled.
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_psa_refresh).isEnabled = false
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_psa_refresh).setOnRefreshListener {
            /**
             * Reload the list of CYDADOR's
             */
            viewModel.loadPadoqs()

        }

        // The spinner uses the red colour from ColorPalette.
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_psa_refresh).setColorSchemeResources(ColorPalette.RED.colorRes())

        // Tapping anywhere on the search view opens it for typing.
        requireView().findViewById<SearchView>(R.id.sv_psa_search).setOnClickListener { requireView().findViewById<SearchView>(R.id.sv_psa_search).isIconified = false }

        /**
         * Observe publisher events from the ViewModel and update the Adapter
         */
        viewModel.padoqsLive.observe(viewLifecycleOwner, CategoryListObserver(this))
        // All of these observe through viewLifecycleOwner, so they stop when the view is destroyed
        // and are registered again on the next onViewCreated.
        viewModel.listState.observe(viewLifecycleOwner, ViewStateObserver(this))
        viewModel.names.observe(viewLifecycleOwner, SelectionListObserver(this))
        viewModel.errors.observe(viewLifecycleOwner, ErrorObserver(this))
        viewModel.state.observe(viewLifecycleOwner, SelectionEventObserver(this))

    }

    /**
     * Ends searching: the search view loses focus, and with [showCategories] the category strip
     * that focusing the search hid comes back (never in category-filter mode, which has no strip).
     */
    internal fun clearSearch(showCategories: Boolean) {
        // Dropping focus also hides the soft keyboard the search view had opened.
        requireView().findViewById<SearchView>(R.id.sv_psa_search).clearFocus()
        if (showCategories && !viewModel.isCategoryFilter()) {
            requireView().findViewById<RecyclerView>(R.id.rv_cydador_categories).visibility = View.VISIBLE
        }
    }

    /**
     * BaseFragment inflates this layout for the fragment's view.
     */
    override fun getLayoutId(): Int = R.layout.fragment_cydador_selection
}
