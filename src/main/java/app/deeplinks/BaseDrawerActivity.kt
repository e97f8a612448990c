/*
 * Base class for drawer screens: subclasses supply the binding, toolbar views, drawer views and
 * view model, and this class wires the action bar, drawer toggle, notification bell and view-model
 * streams. onCreate sets the content view. Then, only while presenter.granted is false, it loads
 * settings off the main thread and hands a setup block to LaunchOnGrantHandler and to the
 * NoNetwork result callback. That setup block builds the action bar and attaches the observer
 * classes to the view model's LiveData. Those observers call back into the activity:
 * DrawerTileObserver rebuilds the drawer and stores a TileActionObserver in tileHandler, which
 * routes drawer taps through the shared TileLauncher.
 */
package app.deeplinks

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewbinding.ViewBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView
import com.cydador.android.core.ui.features.nonetwork.NoNetworkActivity
import com.cydador.android.core.ui.view.NotificationBell
import com.vitastudent.my.R
import app.billing.ActionDispatcher
import app.settings.AppSettings
import app.maintenance.model.ViewState
import app.calendar.tintDrawableRes
import app.feedback.BaseActivity
import app.maintenance.qr.QrCaptureLauncher
import app.menu.ui.TileMenuDisplayFragment
import app.model2.Bundle2
import app.model2.Record
import app.nonetwork.GroupingState
import app.nonetwork.LaunchOnGrantHandler
import app.nonetwork.ResultCallback
import app.rx.AppSchedulers
import app.ui.notification.NotificationCountObserver
import app.ui.notification.OpenNotificationsAction
import app.ui2.setMargins
import app.ui2.setVisible
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import ui.clicks.setDebouncedClickListener

/**
 * T supplies the LiveData streams and notification count, and B is the binding made by
 * createBinding. The TileMenuActionNavigatorProvider side only exposes the shared launcher.
 */
abstract class BaseDrawerActivity<T : MenuViewModel, B : ViewBinding> : BaseActivity(), TileMenuDisplayFragment.TileMenuActionNavigatorProvider {

    /**
     * Assigned at the start of onCreate, so reading it any earlier throws.
     */
    lateinit var binding: B

    lateinit var router: IntentFactory

    /**
     * Must be set before onCreate, which reads and flips its granted flag and loads settings from
     * its repository.
     */
    lateinit var presenter: GroupingState

    /**
     * Replaced on every DrawerState emission by DrawerTileObserver. The drawer click listener
     * reads it at tap time, so taps use the latest state.
     */
    var tileHandler: TileActionObserver? = null

    /**
     * Assigned only inside the onConnected block. The result and permission callbacks below and
     * every LauncherContext built by DrawerTileObserver depend on it.
     */
    lateinit var analytics: QrCaptureLauncher

    /**
     * Holds the settings subscription from onCreate until onDestroy disposes it. An RxJava
     * composite that is already disposed disposes anything added later.
     */
    val drawerDisposables = CompositeDisposable()

    /**
     * Built on first access, so router must be set by then. actionNavigator and every
     * TileActionObserver share this one instance.
     */
    val launcher: TileLauncher by lazy {
        TileLauncher(router)
    }

    init {
        // Progress hooks and default schedulers that are built here but never kept
        val showProgress = { setProgressVisible(true) }
        val hideProgress = { setProgressVisible(false) }
        val progressAllowed = { !isProgressShowing }
        val workScheduler = AppSchedulers.computation
        val mainScheduler = AndroidSchedulers.mainThread()
    }

    // Variable views
    abstract fun getViewModel(): T
    abstract fun getToolbar(): Toolbar
    abstract fun getTitleView(): TextView
    abstract fun getLogoView(): ImageView
    abstract fun getNotificationBell(): NotificationBell
    abstract fun getSlider(): MaterialDrawerSliderView
    abstract fun getDrawerLayout(): DrawerLayout

    abstract fun setScreenTitle(title: String)
    abstract fun onTitleChanged(title: String)

    abstract fun createBinding(): B

    abstract fun onLoggedIn()
    abstract fun onLoggedOut()

    open fun setupActionBar() {
        setSupportActionBar(getToolbar())
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.let {
            it.setHomeAsUpIndicator(AppCompatResources.getDrawable(this, R.drawable.ic_hamburger)?.apply {
                tintDrawableRes(this@BaseDrawerActivity, R.color.toolbar_icons)
            })
        }

        // The toggle follows drawer open and close events to animate the toolbar indicator.
        // syncState matches it to the drawer's current position.
        val drawerToggle = ActionBarDrawerToggle(this, getDrawerLayout(), getToolbar(), R.string.hamburger_open_desc, R.string.hamburger_close_desc)

        getDrawerLayout().addDrawerListener(drawerToggle)
        drawerToggle.syncState()
        drawerToggle.drawerArrowDrawable.color = ContextCompat.getColor(this, R.color.main_toolbar_icons)

        // The bell keeps both the count LiveData and its observer. The observation is tied to this
        // activity's lifecycle, so it stops when the activity is destroyed.
        getNotificationBell().apply {
            val nc = getViewModel().notificationCount
            setDebouncedClickListener(null, OpenNotificationsAction(this, this@BaseDrawerActivity))
            setColor(R.color.main_toolbar_icons)
            stateLiveData = nc
            val obs = NotificationCountObserver<NotificationBell.NotificationState>(this)
            nc.observe(this@BaseDrawerActivity, obs)
            stateObserver = obs
        }

        // Without a logo drawable the title text is shown instead
        val logoId = resources.getIdentifier("ic_toolbar_logo", "drawable", packageName)
        // getIdentifier returns 0 when no drawable named ic_toolbar_logo exists in this package.
        if (logoId == 0) {
            getTitleView().setVisible()
            getLogoView().visibility = View.GONE
        } else {
            val logoView = getLogoView()
            // Left, top and bottom margins are kept, or 0 when the params carry no margins. The
            // right margin becomes the toolbar's start inset, so margins 8,4,x,2 with a 72px inset
            // become 8,4,72,2.
            logoView.setMargins(
                    (logoView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                    (logoView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                    getToolbar().contentInsetStartWithNavigation,
                    (logoView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            )
            logoView.setImageResource(logoId)
        }
    }

    override val actionNavigator: TileLauncher
        get() = launcher

    /**
     * analytics is lateinit, so a result arriving before onConnected has run would throw.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        analytics.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and before any subclass getter that reads
        // views from it.
        binding = createBinding()
        setContentView(binding.root)

        // Sets up the screen once the network check lets it through
        val onConnected: () -> Unit = {
            analytics = QrCaptureLauncher(this, null)
            FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true)

            setupActionBar()

            getViewModel().navigationEvents.observe(this, DrawerTileObserver(this))
            getViewModel().titleEvents.observe(this, TitleObserver(this))
            getViewModel().stateEvents.observe(this, ContentStateObserver(this))
            getViewModel().tileChanges.observe(this, NavigationEventObserver(this))
            getViewModel().state.observe(this, DrawerLockObserver(this))
            // The member's padoqs and their personas sync into the local database the home's lists read.
            if (savedInstanceState == null) getViewModel().refreshFeed()
        }

        val mainScheduler = AndroidSchedulers.mainThread()
        var subscription: Disposable? = null
        // The flag flips before the asynchronous settings load. A later onCreate sharing this
        // presenter therefore skips registration and the check, and this method never calls
        // onConnected directly.
        if (!presenter.granted) {
            presenter.granted = true
            // Registration happens here in onCreate, because AndroidX rejects
            // registerForActivityResult once the activity has started.
            val noNetworkLauncher = registerForActivityResult(NoNetworkActivity.NoNetworkContract(), ResultCallback(presenter, onConnected))
            // A failed settings load falls back to a copy of AppSettings.DEFAULT, so the handler
            // always receives a value instead of an error.
            val config = presenter.repository.getSettings()
                    .onErrorReturnItem(AppSettings.DEFAULT.copy())
            // The repository is read on the io scheduler. LaunchOnGrantHandler runs on the main
            // thread, where it can start the NoNetwork launcher or onConnected.
            subscription = config.subscribeOn(AppSchedulers.io).observeOn(mainScheduler)
                    .subscribeBy(onSuccess = LaunchOnGrantHandler(presenter, noNetworkLauncher, onConnected))
        }
        // The subscription stays null when the granted flag skipped the check.
        if (subscription != null) {
            drawerDisposables.add(subscription)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        drawerDisposables.dispose()
    }

    /**
     * Permission results go to the requester inside analytics, which also requires onConnected to
     * have run.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        analytics.permissionRequester.handleResult(requestCode, grantResults)
    }

    /**
     * data holds the records shown as drawer tiles, and signedOut decides whether the extra last
     * item is logout or sign in.
     */
    data class DrawerState(val data: Bundle2, val signedOut: Boolean) {
        override fun toString(): String {
            return "\u2588\u2588"
        }
    }

    /**
     * Pairs the DrawerState the drawer was built from with the launcher and menuViewModel. The
     * drawer click listener maps tap positions against tileState, and LogoutDialogCallback uses
     * menuViewModel.
     */
    class TileActionObserver(
        context: TileLauncher.LauncherContext,
        val tileState: DrawerState,
        val menuViewModel: MenuViewModel,
        model: TileCommunityViewModel,
        val onTitleChanged: (String) -> Unit,
        val launcher: TileLauncher
    ) : ActionDispatcher(context, model) {

        /**
         * record.owner and a banner's value are both force-unwrapped, so a null in either throws.
         * Every non-banner kind goes to ActionDispatcher.
         */
        override fun handleEvent(tileLauncher: TileLauncher, record: Record) {
            val cv = record.owner!!.toDomain()
            if (cv is ViewState.Banner) {
                // Banner tiles only change the screen title
                onTitleChanged(cv.value!!)
            } else {
                super.handleEvent(tileLauncher, record)
            }
        }
    }
}
