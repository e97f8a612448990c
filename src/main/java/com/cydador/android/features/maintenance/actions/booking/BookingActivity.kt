/*
 * Runs the booking flow for the booking id named in the launching intent's Label. injectComponent
 * builds the view model factory from component dependencies, and onCreate then observes the view
 * model's details. The first details state creates a two-page pager: item selection on page 0 and
 * booking management on page 1. Swiping is off, so only code changes the page, and back presses
 * step back one page before the activity closes. viewModel must not be read before injectComponent
 * has set viewModelFactory, or the lateinit access throws.
 */
package com.cydador.android.features.maintenance.actions.booking

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.model.availability.Schedule
import app.feedback.BaseActivity
import app.booking.ui.BookingTitleObserver
import app.booking.ui.BookingViewModel
import app.category.ColorPalette
import ui.clicks.setDebouncedClickListener
import com.vitastudent.my.R
import app.component.AppComponent
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import app.booking.BookingManagementFragment
import app.mapper.Mappers
import app.model6.Label
import persona.PersonaRepository
import reactive.SourceSelector
import app.booking.selection.BookingItemSelectionFragment
import app.sync2.ItemQuery
import app.ui2.ViewUtils
import app.calendar.AppHelpers
import java.util.Objects
import util.Checks

class BookingActivity : BaseActivity() {

    /**
     * Lazy, so the intent is read only on first use, once the activity has one; the non-null cast
     * throws if the extra is missing.
     */
    private val configuration : Lazy<Label> = lazy {
        intent.getParcelableExtra("arg.booking.configuration") as Label
    }

    private lateinit var viewModelFactory : BookingViewModel.BookingViewModelFactory
    private val viewModel : Lazy<BookingViewModel> = lazy {
        ViewModelProvider(this, viewModelFactory).get(BookingViewModel::class.java)
    }
    private lateinit var pagerAdapter : BookingPagerAdapter

    override fun injectComponent(component: AppComponent) {
        // The label's text is the booking id handed to the factory; a null text throws here.
        val uid = configuration.value.text!!
        Checks.requireInstance(component, AppComponent::class.java)
        val repository = PersonaRepository()
        val errorHandler = Objects.requireNonNull(component.downloader, "Cannot return null from a non-@Nullable component method")
        val queryDatabase = Objects.requireNonNull(component.database, "Cannot return null from a non-@Nullable component method")
        // The query and the action source are two separate objects built on the same component
        // database.
        val query = ItemQuery(queryDatabase, 1)
        val actionDatabase = Objects.requireNonNull(component.database, "Cannot return null from a non-@Nullable component method")
        val actionProvider = SourceSelector(actionDatabase, 1)
        viewModelFactory = BookingViewModel.BookingViewModelFactory(repository, errorHandler, uid, query, actionProvider)
    }

    override fun onBackPressed() {
        // Example: on page 1, the title goes back to the filter title and the pager moves to page
        // 0; on page 0, the default back handling runs.
        if (findViewById<ViewPager2>(R.id.vp_ab_pager).currentItem>0) {
            if (findViewById<ViewPager2>(R.id.vp_ab_pager).currentItem == 1) findViewById<AppCompatTextView>(R.id.tv_ab_title).text = getString(R.string.feature_maintenance_booking_filter_title)
            findViewById<ViewPager2>(R.id.vp_ab_pager).currentItem = findViewById<ViewPager2>(R.id.vp_ab_pager).currentItem - 1
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_booking)

        // Keeps the close button clear of the top window inset
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<LinearLayout>(R.id.booking_container)) { _, insets ->
            findViewById<AppCompatImageButton>(R.id.ib_ab_close).updateLayoutParams<ViewGroup.MarginLayoutParams> { updateMargins(top = insets.systemWindowInsetTop) }
            // Returns the insets with the system window part marked consumed after the top inset
            // is applied as the close button's margin.
            insets.consumeSystemWindowInsets()
        }
        findViewById<AppCompatImageButton>(R.id.ib_ab_close).setDebouncedClickListener(null) {
            finish()
        }
        // With user swipes off, pages change only through code such as onBackPressed.
        findViewById<ViewPager2>(R.id.vp_ab_pager).isUserInputEnabled = false

        // Every details emission retints the close icon, using ColorPalette.DEFAULT when the state
        // carries no info.
        viewModel.value.details.observe(this, Observer<BookingViewModel.DetailsState> { state ->
            AppHelpers.tintDrawableRes(findViewById<AppCompatImageButton>(R.id.ib_ab_close).getDrawable(), this, (state.info ?: ColorPalette.DEFAULT).colorRes())

            // The adapter and the results observer are set up only once, on the first emission;
            // later emissions only retint, so the observer is never registered twice.
            if (!::pagerAdapter.isInitialized) {
                // state.price must be non-null on the first emission, or this throws.
                pagerAdapter = BookingPagerAdapter(this, configuration.value.text!!, state.info ?: ColorPalette.DEFAULT, state.price!!)
                findViewById<ViewPager2>(R.id.vp_ab_pager).adapter = pagerAdapter
                viewModel.value.results.observe(this, BookingTitleObserver(this))
            }
        })
    }

    /**
     * Builds page fragments from fixed values passed in, each given its configuration as a
     * parcelable argument.
     */
    class BookingPagerAdapter(
        fa: FragmentActivity,
        private val bookingId: String,
        private val filterConfig: ColorPalette,
        private val managementConfig: Schedule,
    ) :
        FragmentStateAdapter(fa.supportFragmentManager, fa.lifecycle) {

        /**
         * Exactly two pages, matching the back-navigation logic.
         */
        override fun getItemCount(): Int = 2

        /**
         * Position 1 gives the management page; any other position gives the selection page.
         */
        override fun createFragment(position: Int): Fragment =
            if (position == 1) BookingManagementFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(
                        "bookingmanagement.configuration",
                        BookingManagementFragment.Configuration(filterConfig, bookingId, managementConfig)
                    )
                }
            } else BookingItemSelectionFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(
                        "configuration",
                        BookingItemSelectionFragment.SelectionConfiguration(bookingId, filterConfig)
                    )
                }
            }
    }
}
