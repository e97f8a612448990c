/*
 * Lets the user pick recipients from a member list and hands the picks back to the caller as an
 * activity result. The Batch in the launching intent supplies three things: the id and preselected
 * entries passed to the view model factory, and the palette used to tint the toolbar icon, save
 * button, search icon, search field and progress bar. onCreate connects the search icon, the
 * search text, search focus and item clicks to listener classes that each receive this activity.
 * It also subscribes observers, built the same way, to the view model's personas, loading, error
 * and noInternet streams. Save returns viewModel.selected as Identity values with RESULT_OK, and
 * back returns RESULT_CANCELED.
 */
package com.cydador.android.ui.recipients

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ModelAdapter
import app.calendar.AppHelpers
import app.category.ColorPalette
import app.component.AppComponent
import app.drawer.DrawerUtils
import app.feedback.BaseActivity
import app.links.LinkHost
import app.model6.Batch
import app.model6.Identity
import app.cydador.repository.CydadorFetcher
import app.cydador.repository.CydadorLookup
import app.text2.EditTextUtils
import colors.ColorResolver
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.cydador.android.core.ui.edittext.UnfocusableEditText
import com.vitastudent.my.R
import app.booking2.AccountRecord
import personas.PersonaRepository
import dordator.CancelClickListener
import dordator.ErrorObserver
import dordator.InvokeClickListener
import dordator.ItemClickHandler
import dordator.LoadingObserver
import dordator.NoInternetObserver
import dordator.RecipientItemAdapter
import dordator.RecipientsSelectionViewModel
import dordator.SearchFocusChangeListener
import dordator.SearchFocusClickListener
import dordator.SearchMatcher
import dordator.SearchTextFilter
import dordator.SelectedRecipientsObserver
import ui.clicks.setDebouncedClickListener

class RecipientsSelectionActivity : BaseActivity() {

    /**
     * Set only in injectComponent; reading viewModel before that throws
     * UninitializedPropertyAccessException, because the lazy lookup below uses this factory.
     */
    lateinit var viewModelFactory: RecipientsSelectionViewModel.ViewModelFactory

    /**
     * Read once, on first use; the !! throws a NullPointerException if the intent carries no Batch
     * under this key, so both injectComponent and onCreate depend on the caller supplying it.
     */
    val configuration by lazy {
        intent.getParcelableExtra<Batch>("arg.recipientlist.configuration")!!
    }

    /**
     * Lazy, so the provider is only asked after the factory exists; ViewModelProvider keeps
     * returning the same instance for this activity across configuration changes.
     */
    val viewModel: RecipientsSelectionViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(RecipientsSelectionViewModel::class.java)
    }

    /**
     * Each Member is wrapped in a RecipientItemAdapter, the type refreshSelection reads back.
     */
    val memberList = ModelAdapter { member: AccountRecord -> RecipientItemAdapter(member) }
    /**
     * memberList holds and filters the items, while this FastAdapter is what the RecyclerView
     * binds to and what refreshSelection notifies of changes.
     */
    private val memberAdapter = FastAdapter.with(memberList)
    /**
     * DEFAULT only until onCreate assigns configuration.kind; showSnackbar reads the value current
     * at call time.
     */
    private var theme : ColorPalette = ColorPalette.DEFAULT

    override fun injectComponent(appComponent: AppComponent) {
        val context = appComponent.context
        val linkHost = LinkHost(context, 0)
        val personaRepository = PersonaRepository()
        val errorHandler = appComponent.downloader
        val cydadorLookup = CydadorLookup(appComponent.connectivityMonitor)
        val cydadorFetcher = CydadorFetcher(appComponent.connectivityMonitor)
        // title!! throws if the Batch has no title, so a Batch without one fails here before any
        // view is built.
        viewModelFactory = RecipientsSelectionViewModel.ViewModelFactory(
                activityContext = linkHost,
                personaRepository = personaRepository,
                errorHandler = errorHandler,
                pcSyncSource = cydadorLookup,
                pcGroupSource = cydadorFetcher,
                cydadorId = configuration.title!!,
                preselectedRecipients = configuration.entries
        )
    }

    /**
     * Ends with RESULT_CANCELED and no data, so the caller gets no recipient list.
     */
    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_payment_recipients_selection)

        findViewById<Toolbar>(R.id.toolbar_aprs).setNavigationOnClickListener(CancelClickListener(this))
        findViewById<AppCompatImageView>(R.id.iv_aprs_search).setOnClickListener(SearchFocusClickListener(this))
        EditTextUtils.setOnTextChanged(findViewById<UnfocusableEditText>(R.id.et_aprs_search_input), SearchTextFilter(this))
        findViewById<UnfocusableEditText>(R.id.et_aprs_search_input).onFocusChangeListener = SearchFocusChangeListener(this)

        // The predicate must be in place before search text arrives, since SearchTextFilter relies
        // on memberList's filter to decide which members stay visible.
        memberList.itemFilter.filterPredicate = SearchMatcher
        memberAdapter.onClickListener = ItemClickHandler(this)

        // Change animations are off so the notifyItemChanged calls in refreshSelection rebind rows
        // in place without a cross-fade.
        val itemAnimator = DefaultItemAnimator()
        itemAnimator.supportsChangeAnimations = false
        findViewById<RecyclerView>(R.id.rv_aprs_members).itemAnimator = itemAnimator
        findViewById<RecyclerView>(R.id.rv_aprs_members).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rv_aprs_members).overScrollMode = View.OVER_SCROLL_NEVER
        findViewById<RecyclerView>(R.id.rv_aprs_members).adapter = memberAdapter

        findViewById<TextView>(R.id.tv_aprs_save).setDebouncedClickListener {
            // Each selected entry becomes Identity(name, email); the list is copied into an
            // ArrayList for the result extra.
            val list = viewModel.selected.map { email -> Identity(email.name, email.email) }
            setResult(RESULT_OK, Intent().putExtra("arg.recipientlist.selectedrecipients", ArrayList(list)))
            finish()
        }

        // kind!! throws if the Batch has no palette; every tint below must come after this
        // assignment or it would use DEFAULT.
        theme = configuration.kind!!

        // navigationIcon can be null, in which case tinting is skipped.
        findViewById<Toolbar>(R.id.toolbar_aprs).navigationIcon?.let { drawable ->
            AppHelpers.tintDrawableRes(drawable, this, theme.colorRes())
        }

        findViewById<TextView>(R.id.tv_aprs_save).setTextColor(ColorResolver.getColor(this, theme.colorRes()))
        AppHelpers.tintDrawableRes(findViewById<AppCompatImageView>(R.id.iv_aprs_search).drawable, this, theme.colorRes())
        DrawerUtils.applyEditTextTint(
                findViewById(R.id.et_aprs_search_input),
                theme
        )
        AppHelpers.tintDrawableRes(findViewById<ProgressBar>(R.id.pv_aprs_loading).indeterminateDrawable, this, theme.colorRes())

        // Observers are registered last, after the adapter, filter and theme are set, so the first
        // values land on a ready list; they stop with this activity's lifecycle.
        viewModel.personas.observe(this, SelectedRecipientsObserver(this))
        viewModel.loading.observe(this, LoadingObserver(this))
        viewModel.error.observe(this, ErrorObserver(this))
        viewModel.noInternet.observe(this, NoInternetObserver(this))
    }


        /**
         * Search mode swaps the toolbar contents: true shows the input and hides save and the
         * search icon, false does the reverse.
         */
        fun setSearchMode(isSearchMode: Boolean) {
            val activity = this
            activity.findViewById<UnfocusableEditText>(R.id.et_aprs_search_input).visibility =
                    if (isSearchMode) View.VISIBLE else View.GONE
            activity.findViewById<TextView>(R.id.tv_aprs_save).visibility =
                    if (isSearchMode) View.GONE else View.VISIBLE
            activity.findViewById<AppCompatImageView>(R.id.iv_aprs_search).visibility =
                    if (isSearchMode) View.GONE else View.VISIBLE
        }

        // Marks every listed member as selected when the view model holds a matching recipient
        fun refreshSelection() {
            val activity = this
            // An item counts as selected when any entry in viewModel.selected has an email equal
            // to that item's recipient.lastName.
            for ((index, persona) in activity.memberList.adapterItems.withIndex()) {
                val isSelected = activity.viewModel.selected.any { selected ->
                    selected.email == persona.model.recipient.lastName
                }
                // Only rows whose flag actually changes are written and notified; with 10 items of
                // which 2 flip, just 2 notifyItemChanged calls are made.
                if (activity.memberList.getAdapterItem(index).model.selected != isSelected) {
                    activity.memberList.getAdapterItem(index).model.selected = isSelected
                    activity.memberAdapter.notifyItemChanged(index)
                }
            }
        }

        /**
         * Shows an indefinite snackbar on the root layout that stays until dismissed or acted on;
         * the action label defaults to try_again and is tinted with the current theme colour.
         */
        fun showSnackbar(messageResId: Int, clickAction: () -> Unit, actionResId: Int = R.string.try_again) {
            val activity = this
            val color = ColorResolver.getColor(activity, activity.theme.colorRes())
            val snackbar = Snackbar.make(
                    activity.findViewById<ConstraintLayout>(R.id.cl_aprs_root),
                    messageResId,
                    Snackbar.LENGTH_INDEFINITE
            )
            ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(color)
            // clickAction runs through InvokeClickListener when the action is tapped.
            snackbar.setAction(snackbar.context.getText(actionResId), InvokeClickListener(clickAction))
            snackbar.show()
        }
}
