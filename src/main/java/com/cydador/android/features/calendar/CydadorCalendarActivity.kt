/*
 * Hosts a calendar screen that shows either the user's own calendar or one subject's, chosen by a
 * parcelable configuration read from the launching intent. injectComponent builds the view-model
 * factory from the app component, and onCreate uses that view model to start loading, inflate the
 * layout and observe date, status and message live data. setupView themes the toolbar, tabs,
 * progress bar and month calendar with a colour palette and fills a two-page day/month pager.
 * EventDayDecorator marks calendar days that have items, and the companion object builds launch
 * intents and shows error dialogs.
 */
package com.cydador.android.features.calendar

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.cydador.android.features.calendar.CydadorCalendarActivity.CalendarConfiguration.SelfConfiguration
import com.cydador.android.features.calendar.CydadorCalendarActivity.CalendarConfiguration.SubjectConfiguration
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener
import com.vitastudent.my.R
import kotlinx.android.parcel.Parcelize
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import org.threeten.bp.LocalDate
import forms.Record
import avatar.AvatarRepository
import app.feedback.BaseActivity
import app.calendar.CalendarDataSource
import app.calendar.CalendarDateObserver
import app.calendar.CalendarLoadedHandler
import app.calendar.CalendarMessageObserver
import app.calendar.CalendarStateObserver
import calendarcore.applyTint
import clock.Clock
import colors.ColorResolver
import app.component.AppComponent
import dialog.AlertDialog
import drawables.DrawableResolver
import app.calendar2.CalendarFragment
import app.graphics.ColorFilterFactory
import app.graphics.BlendMode as FilterMode
import app.categoryselection.ComponentSupport
import app.sync2.SelectionChecker
import app.links.LinkConfig
import reactive.SourceSelector
import app.calendar.items.CalendarEventItem
import app.calendar.items.CalendarItem
import app.calendar.items.CalendarReminderItem
import app.mapper.Mappers
import display.DisplayOptionsConverter
import app.category.ColorPalette
import persona.PersonaRepository
import io.reactivex.disposables.Disposable
import reactive.RemoteFetcher
import io.reactivex.rxkotlin.subscribeBy
import app.ui2.ViewUtils
import util.Checks
import java.util.Objects

class CydadorCalendarActivity : BaseActivity() {

    /**
     * Sealed and parcelable so it can travel as an intent extra; only these two subtypes exist,
     * and SelfConfiguration carries no data.
     */
    sealed class CalendarConfiguration : Parcelable {

        @Parcelize
        object SelfConfiguration : CalendarConfiguration()

        @Parcelize
        data class SubjectConfiguration(val subjectId: String?, val includeHidden: Boolean = false) : CalendarConfiguration()
    }

    /**
     * Lateinit and assigned only in setupView; decorate and showError read it, so either one
     * throws UninitializedPropertyAccessException if it runs before setupView.
     */
    lateinit var colorPalette: ColorPalette

    /**
     * Must be assigned by injectComponent before the first read of viewModel, because the lazy
     * initializer reads it.
     */
    lateinit var viewModelFactory: CydadorCalendarViewModel.ViewModelFactory

    lateinit var tracker: PersonaRepository

    /**
     * ViewModelProvider returns the instance already stored in this activity's viewModelStore if
     * there is one, so the same view model survives configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(viewModelStore, viewModelFactory).get(CydadorCalendarViewModel::class.java)
    }

    /**
     * Reads the key that createIntent writes; it is null when the extra is missing or createIntent
     * got null, and then neither SelfConfiguration nor SubjectConfiguration branches run.
     */
    private val configuration by lazy { intent.getParcelableExtra<CalendarConfiguration>("configuration") }

    /**
     * A tapped day is passed on with keepDay = false, while a month swipe below passes keepDay =
     * true; onOptionsItemSelected reattaches these same instances.
     */
    private val dateChangedListener =
        OnDateSelectedListener { _, date, _ -> viewModel.selectDate(date.date, keepDay = false) }
    private val monthChangedListener =
        OnMonthChangedListener { _, date -> viewModel.selectDate(date.date, keepDay = true) }

    /**
     * Disposed by showError; the shown code never assigns it.
     */
    var loadDisposable: Disposable? = null

    /**
     * Each requireNonNull turns a null component result into a NullPointerException with the given
     * message instead of letting null reach a constructor.
     */
    override fun injectComponent(component: AppComponent) {
        Checks.requireInstance(component, AppComponent::class.java)
        val dataManager = component.downloader
        val personaRepository: PersonaRepository = ComponentSupport.requireRepository(
            dataManager,
            "Cannot return null from a non-@Nullable component method"
        )
        val eventStore = component.settingsRepository
        Objects.requireNonNull(eventStore, "Cannot return null from a non-@Nullable component method")
        val displayOptionsConverter = DisplayOptionsConverter(7)
        val calendarDataSource = CalendarDataSource(eventStore, displayOptionsConverter)
        val statsApiClient = component.database
        Objects.requireNonNull(statsApiClient, "Cannot return null from a non-@Nullable component method")
        val statsApi = SourceSelector(statsApiClient, 1)
        val accountApiClient = component.database
        Objects.requireNonNull(accountApiClient, "Cannot return null from a non-@Nullable component method")
        val accountSource = RemoteFetcher(accountApiClient)
        val remoteConfig = component.questionRepository
        Objects.requireNonNull(remoteConfig, "Cannot return null from a non-@Nullable component method")
        val remoteFetcher = SelectionChecker(remoteConfig, 0)
        val mappers = LinkConfig()
        val timeProvider = component.workManager
        Objects.requireNonNull(timeProvider, "Cannot return null from a non-@Nullable component method")
        val clock = Clock(timeProvider)
        val avatarRepository = AvatarRepository(mappers, clock)
        // The seven collaborators are passed in this order; the factory is later used by the lazy
        // viewModel.
        viewModelFactory = CydadorCalendarViewModel.ViewModelFactory(
            dataManager,
            personaRepository,
            calendarDataSource,
            statsApi,
            accountSource,
            remoteFetcher,
            avatarRepository
        )
        tracker = PersonaRepository()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Load setup runs before setContentView because it uses only the view model, not views.
        with(viewModel) {
            val subjectId = (configuration as? SubjectConfiguration)?.subjectId
            // A missing configuration or SelfConfiguration yields subjectId null and includeHidden
            // false.
            val includeHidden = (configuration as? SubjectConfiguration)?.includeHidden ?: false

            calendarLoader.date = today
            calendarLoader.subjectId = subjectId
            // With a subject, includeHidden picks eventStore.fetchPage over eventRepository.load;
            // without one, loadCalendar(null) runs instead.
            if (subjectId != null) {
                val events = if (includeHidden) {
                    eventStore.fetchPage(subjectId)
                } else {
                    eventRepository.load<Record>(subjectId)
                }
                // subscribeOn moves the subscription work to store.io(); the subscription is added
                // to the view model's disposables rather than to a field of this activity.
                val subscription = events.subscribeOn(store.io())
                    .subscribeBy(onSuccess = CalendarLoadedHandler(this))
                disposables.add(subscription)
            } else {
                loadCalendar(null)
            }
        }
        // Must come before setupView and the observers, since they look views up with
        // findViewById.
        setContentView(R.layout.activity_cydador_calendar)
        // Only the self calendar is set up here, with the default palette; for a subject
        // configuration nothing in this method calls setupView.
        if (configuration is SelfConfiguration) {
            setupView(colorPalette = ColorPalette.DEFAULT, title = getString(R.string.feature_calendar_me_calendar_title))
        }
        // Live data tied to this activity delivers values only while it is at least started and
        // drops the observers when it is destroyed.
        viewModel.selectedDate.observe(this, CalendarDateObserver(this))
        viewModel.status.observe(this, CalendarStateObserver(this))
        viewModel.state.observe(this, CalendarMessageObserver(this))
    }

    /**
     * Stores the palette first so that later decorator and error-dialog calls can read it.
     */
    fun setupView(colorPalette: ColorPalette, title: String) {
        this.colorPalette = colorPalette
        with(findViewById<ViewPager>(R.id.vp_apc_pager)) {
            // With this behaviour only the visible page is resumed; other pages stay at most
            // started.
            adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

                override fun getPageTitle(position: Int): CharSequence {
                    // Position 0 (defaultIndex) is the Day tab; every other position, here only 1,
                    // is Month.
                    return when (position) {
                        defaultIndex -> getString(R.string.feature_calendar_period_day)
                        else -> getString(R.string.feature_calendar_period_month)
                    }
                }

                // The pager adapter calls this only when no fragment exists for the position yet;
                // each new fragment gets the palette, its display mode and the same subject fields
                // that onCreate read.
                override fun getItem(position: Int): Fragment {
                    return CalendarFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("arg.configuration", CalendarFragment.CalendarConfiguration(
                                colorPalette,
                                if (position == defaultIndex) CalendarFragment.DisplayMode.DAY else CalendarFragment.DisplayMode.MONTH,
                                (configuration as? SubjectConfiguration)?.subjectId,
                                (configuration as? SubjectConfiguration)?.includeHidden ?: false
                            ))
                        }
                    }
                }

                // Fixed at two pages, Day and Month.
                override fun getCount() = 2
            }
        }
        // Resolved once and reused as the accent for the progress bar, the tab indicator, the
        // selected tab text, the calendar selection and both arrows.
        val progressBarColor = ColorResolver.resolve(this, colorPalette.colorRes())
        // Tints only when the bar has a current drawable.
        findViewById<MaterialProgressBar>(R.id.mpb_apc_loading).run { currentDrawable?.applyTint(progressBarColor) }
        setSupportActionBar(findViewById(R.id.tb_apc_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = title
        // The up arrow closes this screen rather than navigating to a parent.
        findViewById<Toolbar>(R.id.tb_apc_toolbar).setNavigationOnClickListener { finish() }
        findViewById<Toolbar>(R.id.tb_apc_toolbar).let { ViewUtils.setGradientBackground(it, colorPalette.gradient()) }
        findViewById<TabLayout>(R.id.tl_apc_tabs).setSelectedTabIndicatorColor(progressBarColor)
        findViewById<TabLayout>(R.id.tl_apc_tabs).setTabTextColors(ColorResolver.resolve(this, R.color.feature_calendar_tab_unselected), progressBarColor)
        // Links tab titles to getPageTitle and keeps tab and page selection in step.
        findViewById<TabLayout>(R.id.tl_apc_tabs).setupWithViewPager(findViewById(R.id.vp_apc_pager))
        // The self calendar tints only the navigation icon with the main toolbar icon colour; a
        // subject calendar, or a null configuration, gets a white title.
        when (configuration) {
            is SelfConfiguration -> {
                findViewById<Toolbar>(R.id.tb_apc_toolbar).navigationIcon?.setColorFilter(ColorFilterFactory.create(ColorResolver.resolve(this, R.color.main_toolbar_icons), FilterMode.SRC_IN))
            }
            else -> {
                findViewById<Toolbar>(R.id.tb_apc_toolbar).setTitleTextColor(Color.WHITE)
            }
        }
        findViewById<MaterialCalendarView>(R.id.mcv_apc_calendar).selectionColor = progressBarColor
        val arrowFilter = ColorFilterFactory.create(progressBarColor, FilterMode.SRC_IN)
        findViewById<MaterialCalendarView>(R.id.mcv_apc_calendar).leftArrow.colorFilter = arrowFilter
        findViewById<MaterialCalendarView>(R.id.mcv_apc_calendar).rightArrow.colorFilter = arrowFilter
        // Attached last, after the calendar's colours are set.
        findViewById<MaterialCalendarView>(R.id.mcv_apc_calendar).setOnDateChangedListener(dateChangedListener)
        findViewById<MaterialCalendarView>(R.id.mcv_apc_calendar).setOnMonthChangedListener(monthChangedListener)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true makes the inflated menu visible.
        menuInflater.inflate(R.menu.menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returning true marks the item as handled; other items go to the superclass.
            R.id.action_today -> {
                // Listeners are detached while jumping to today; the selection is pushed once below.
                with(findViewById<MaterialCalendarView>(R.id.mcv_apc_calendar)) {
                    setOnDateChangedListener(null)
                    setOnMonthChangedListener(null)
                    setCurrentDate(LocalDate.now())
                    setOnDateChangedListener(dateChangedListener)
                    setOnMonthChangedListener(monthChangedListener)
                }
                // Today is sent as a day selection, keepDay = false, as a tap on a date would be.
                viewModel.selectDate(LocalDate.now(), keepDay = false)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Built per list of highlighted items; it reads the outer activity's colorPalette, so it needs
     * setupView to have run.
     */
    inner class EventDayDecorator(val highlightedEvents: List<CalendarItem>) : DayViewDecorator {

        override fun shouldDecorate(day: CalendarDay): Boolean {
            // A day matches if any item falls on it for its type: reminders by the date part of
            // alarmTime, event items by comparison with recurrenceRule, and any other item type
            // never matches.
            return highlightedEvents.any {
                when (it) {
                    is CalendarEventItem -> day.date == it.recurrenceRule
                    is CalendarReminderItem -> day.date == it.alarmTime.toLocalDate()
                    else -> false
                }
            }
        }

        override fun decorate(view: DayViewFacade) {
            val custom = DrawableResolver.getDrawable(this@CydadorCalendarActivity, R.drawable.event_decorator_background)
            val themeColor = ColorResolver.resolve(this@CydadorCalendarActivity, colorPalette.colorRes())
            // Alpha 51 of 255 is about 20 % opacity with the theme's RGB kept, so 0xFF2196F3
            // becomes 0x332196F3; with no drawable, nothing is tinted.
            custom?.applyTint(Color.argb(51, Color.red(themeColor), Color.green(themeColor), Color.blue(themeColor)))
            view.apply {
                // If the drawable can't be resolved, the day keeps its default background.
                if (custom != null) {
                    setBackgroundDrawable(custom)
                }
            }
        }
    }

    companion object {

        /**
         * Page index of the Day tab; getPageTitle and getItem both compare against it.
         */
        const val defaultIndex = 0

        @JvmStatic
        fun createIntent(context: Context, configuration: CalendarConfiguration?): Intent {
            return Intent(context, CydadorCalendarActivity::class.java)
                .putExtra("configuration", configuration)
        }

        @JvmStatic
        fun showError(context: CydadorCalendarActivity, @StringRes messageRes: Int) {
            // Disposes any running load and hides the spinner before showing the dialog; a null
            // disposable is skipped.
            context.loadDisposable?.dispose()
            context.findViewById<MaterialProgressBar>(R.id.mpb_apc_loading).visibility = View.GONE
            val dialog = AlertDialog(AlertDialog.AlertDialogBuilder(context).apply {
                setTitle(R.string.feature_calendar_error)
                setMessage(context.getText(messageRes))
                setPositiveButton(R.string.feature_calendar_ok)
                // Reading colorPalette throws if setupView has not yet run.
                setColor(context.colorPalette.colorRes())
            })
            dialog.show()
        }
    }
}
