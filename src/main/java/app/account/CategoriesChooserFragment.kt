/*
 * Lists category labels as toggleable chips and saves the chosen set through
 * CategoriesChooserViewModel. injectComponent builds the factory that the lazy viewModel needs, so
 * it must have run before viewModel is first read. onViewCreated seeds selections from the
 * SELECTED_INTERESTS argument, sets up the list and the observers, and shapes the buttons by mode.
 * onStarted subscribes to the selected-count streams that enable or disable the confirm button.
 * ChooserStateObserver fills the adapter, ChooserLoadObserver reports save results, and every view
 * lookup goes through findChildView's cache.
 */
package app.account

import android.annotation.SuppressLint
import android.os.Bundle
import android.transition.TransitionInflater
import android.util.TypedValue
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.Button
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.core.ui.views.button.PaletteStrokedButton
import com.vitastudent.my.R
import app.component.AppComponent
import app.feedback.BaseFragment
import ui.clicks.setDebouncedClickListener
import app.links.LinkConfig as EntityMapper
import app.links.LinkHost as ResourceMapper
import events.mapToUnit
import logging.Logger
import my.InterpolatedItemAnimator
import persona.PersonaRepository
import posts.PostActionsConverter
import clock.Clock
import app.avatar.AvatarRepository
import java.util.HashMap
import java.util.Objects

/**
 * A [BaseFragment] implementation which displays a screen requiring a user to choose
 * a number of Community (category) items.
 */
class CategoriesChooserFragment : BaseFragment() {

    /**
     * Maps view ids to views found under the current root. It is created on the first lookup and
     * emptied in onDestroyView, so a recreated view hierarchy is searched afresh instead of
     * returning old views.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Must be set before onViewCreated and onStarted run, since both read it and an unset lateinit
     * throws.
     */
    lateinit var mode: ChooserMode

    lateinit var viewModelFactory: CategoriesChooserViewModel.Factory

    /**
     * Called by ChooserLoadObserver with selectedIds when a save reports Success; nothing happens
     * when it is null.
     */
    var onConfirmCallback: ((ids: List<String>) -> Unit)? = null

    /**
     * Called by the Cancel button and by the wrong-mode dialog's button listener.
     */
    var onCancelCallback: (() -> Unit)? = null

    /**
     * Created on first access with viewModelFactory, which must already be assigned;
     * ViewModelProvider returns the same instance while this fragment's ViewModelStore lives.
     */
    val viewModel: CategoriesChooserViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(CategoriesChooserViewModel::class.java)
    }

    /**
     * singleSelect is true, so a click does not clear other chips and several labels can be
     * selected. The callback toggles the label in the view model and publishes the new selectedIds
     * size; the adapter flips the chip's own flag after this call.
     */
    val adapter = CategoryAdapter(R.layout.item_category_chooser, true) {
        viewModel.apply {
            toggleInterest(it)
            selectedCountSubject.onNext(selectedIds.size)
        }
    }

    /**
     * Defines the distinct modes to be used by this Fragment.
     */
    enum class ChooserMode {

        /**
         * Categories are chosen during sign up.
         */
        SIGN_UP,

        /**
         * Users are editing their category preferences.
         */
        EDIT
    }

    override fun getLayoutId(): Int = R.layout.fragment_categories_chooser

    override fun injectComponent(activity: FragmentActivity, appComponent: AppComponent) {
        // Assembles the view model's dependencies from the app component.
        val personaRepository = PersonaRepository()
        // Each component getter is checked with requireNonNull, so a null dependency fails here
        // with the given message rather than later inside the view model.
        val tagRepository = Objects.requireNonNull(appComponent.getDownloader(), "Cannot return null from a non-@Nullable component method")
        val context = Objects.requireNonNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method")
        val resourceMapper = ResourceMapper(context, 0)
        val linkService = Objects.requireNonNull(appComponent.getPermissionChecker(), "Cannot return null from a non-@Nullable component method")
        val postActionsConverter = PostActionsConverter(linkService, appComponent.getFeatureFlags())
        val errorHandler = Objects.requireNonNull(appComponent.getQuestionRepository(), "Cannot return null from a non-@Nullable component method")
        val entityMapper = EntityMapper()
        val timeService = Objects.requireNonNull(appComponent.getWorkManager(), "Cannot return null from a non-@Nullable component method")
        val avatarRepository = AvatarRepository(entityMapper, Clock(timeService))
        viewModelFactory = CategoriesChooserViewModel.Factory(personaRepository, tagRepository, resourceMapper, postActionsConverter, errorHandler, avatarRepository)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Animates shared elements into this fragment with the platform move transition.
        sharedElementEnterTransition = TransitionInflater.from(context).inflateTransition(android.R.transition.move)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
    }

    @SuppressLint("RxSubscribeOnError")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Logger.debug("View created")

        // Shows an error dialog when this screen is opened in the wrong mode.
        viewModel.canSave.observe(viewLifecycleOwner, WrongModeObserver(this))

        // Fills the description's format argument with the plural community noun.
        findChildView<TextView>(R.id.tv_ccf_looking).text = getString(R.string.core_categories_chooser_desc, getString(R.string.community_noun_plural))

        // Restores the interests selected before this screen was opened.
        val selectedInterests: List<String> = arguments?.getStringArrayList("SELECTED_INTERESTS") ?: emptyList()
        viewModel.apply {
            // savedInterests is reset to the argument list every time the view is created,
            // dropping any earlier contents.
            if (savedInterests == null) savedInterests = ArrayList()
            savedInterests?.apply {
                clear()
                addAll(selectedInterests)
            }
            // Only labels missing from selectedIds are toggled, so labels already selected stay as
            // they are; for example, arguments [a, b] with selectedIds [a] toggle only b.
            selectedInterests.forEach { if (it !in selectedIds) toggleInterest(it) }
            // The count published is the view model's selectedIds size.
            selectedCountSubject.onNext(selectedIds.size)
        }

        findChildView<SwipeRefreshLayout>(R.id.srl_cff_refresh).apply {

            // The spinner shows until ChooserStateObserver reports Loaded or Unavailable. Its end
            // offset is 58dp converted to pixels, for example 116px at density 2.0.
            isRefreshing = true
            val _58dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 58f, this@CategoriesChooserFragment.resources.displayMetrics)
            setProgressViewOffset(true, 0, _58dp.toInt())
        }

        findChildView<RecyclerView>(R.id.rv_cff_recycler).apply {
            // Chips flow in rows, centered horizontally.
            layoutManager = FlexboxLayoutManager(this@CategoriesChooserFragment.context).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.CENTER
            }
            // New chips animate in over 250 ms with an overshoot of tension 3.
            itemAnimator = InterpolatedItemAnimator(OvershootInterpolator(3f)).apply { addDuration = 250L }
            adapter = this@CategoriesChooserFragment.adapter
        }

        // Retrieval state fills the adapter; update state drives the progress indicator,
        // confirmation and save errors.
        viewModel.interestsState.observe(viewLifecycleOwner, ChooserStateObserver(this))
        viewModel.updateState.observe(viewLifecycleOwner, ChooserLoadObserver(this))

        // Adjust the title and buttons to this Fragment's mode.
        findChildView<TextView>(R.id.tv_cff_title).text =
                if (mode == ChooserMode.SIGN_UP) getString(R.string.core_categories_chooser_question_sign_up)
                else getString(R.string.core_categories_chooser_question_edit)

        // Sign-up mode shows only Continue; edit mode shows Cancel and Save instead.
        findChildView<Button>(R.id.ccf_btn_continue).visibility = if (mode == ChooserMode.SIGN_UP) View.VISIBLE else View.GONE
        findChildView<PaletteStrokedButton>(R.id.ccf_btn_cancel).visibility = if (mode == ChooserMode.EDIT) View.VISIBLE else View.GONE
        findChildView<PaletteSolidGradientButton>(R.id.ccf_btn_save).visibility = if (mode == ChooserMode.EDIT) View.VISIBLE else View.GONE

        findChildView<PaletteStrokedButton>(R.id.ccf_btn_cancel).setOnClickListener { onCancelCallback?.invoke() }
        // Save in edit mode and Continue in sign-up mode (wired in onStarted) both call
        // saveInterests.
        findChildView<PaletteSolidGradientButton>(R.id.ccf_btn_save).setDebouncedClickListener(onClick = { viewModel.saveInterests() })
    }

    @SuppressLint("RxLeakedSubscription", "RxSubscribeOnError")
    override fun onStarted() {

        // Any selectedCountText emission enables the current mode's confirm button and gives
        // Continue its plain label; the emitted value is not used.
        viewModel.selectedCountText.subscribeWithLifecycle().subscribe {

            when (mode) {

                ChooserMode.SIGN_UP -> {
                    findChildView<Button>(R.id.ccf_btn_continue).isEnabled = true
                    findChildView<Button>(R.id.ccf_btn_continue).setText(R.string.core_continue)
                }

                ChooserMode.EDIT -> findChildView<PaletteSolidGradientButton>(R.id.ccf_btn_save).apply {
                    isEnabled = true
                }
            }
        }

        // Each selectedCountDisplay count disables the confirm button; in sign-up mode the count
        // is formatted into the Continue label through core_categories_choose_amount.
        viewModel.selectedCountDisplay.subscribeWithLifecycle().subscribe { count ->

            when (mode) {

                // Update Continue button appearance in sign-up mode.
                ChooserMode.SIGN_UP -> {
                    findChildView<Button>(R.id.ccf_btn_continue).isEnabled = false
                    findChildView<Button>(R.id.ccf_btn_continue).setText(getString(R.string.core_categories_choose_amount, count))
                }

                // Update Save button appearance in edit mode.
                ChooserMode.EDIT -> findChildView<PaletteSolidGradientButton>(R.id.ccf_btn_save).apply {
                    isEnabled = false
                }
            }
        }

        // Every closeEvents emission, whatever its value, shows the no-internet message.
        viewModel.closeEvents.subscribeWithLifecycle().mapToUnit().subscribe { showMessage(R.string.core_no_internet) }

        findChildView<Button>(R.id.ccf_btn_continue).setDebouncedClickListener(onClick = { viewModel.saveInterests() })
    }

    /**
     * Retrieves this Fragment's sub-view at the given resource identifier using an in-memory
     * cache for referencing existing views, or finding them if they aren't cached yet.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findChildView(@IdRes resId: Int): T {
        if (viewCache == null) viewCache = HashMap()
        var view = viewCache!![resId]
        // A miss searches the current root and caches the result. A lookup that finds nothing
        // stores null, which still counts as a miss, so the next call searches again.
        if (view == null) {
            val root = getView() ?: return null as T
            view = root.findViewById(resId)
            viewCache!![resId] = view
        }
        // T is erased, so this cast is unchecked; a wrong T surfaces as a ClassCastException where
        // the caller uses the result.
        return view as T
    }
}
