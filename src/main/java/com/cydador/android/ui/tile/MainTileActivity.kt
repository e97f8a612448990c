/*
 * Hosts a tile menu screen inside a navigation drawer. It inflates the tile layout into an
 * ActivityTileBinding and builds the MenuViewModel factory from the app component. Whenever the
 * title changes it adds a TeltaTixFragment that holds the stacked tile menus. The `fragment` field
 * is shared by title handling, back handling and the menu observers, and stays null until the
 * first title change. `injectComponent` must assign `viewModelFactory` before `viewModel` is first
 * read, and every view getter casts `binding` to the ActivityTileBinding that `createBinding`
 * returns.
 */
package com.cydador.android.ui.tile

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import bindings.ActivityTileBinding
import ui.clicks.setDebouncedClickListener
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionActivity
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionFragment.CydadorSelectionMode
import com.cydador.android.core.ui.view.NotificationBell
import com.cydador.android.domain.usecase.notifications.ObserveMemberOnlyNotificationCountUseCase
import com.cydador.android.ui.main.MainTabActivity
import com.vitastudent.my.R
import posts.PostActionsConverter
import app.nonetwork.GroupingState
import dagger.internal.Preconditions
import app.component.AppComponent
import dialogs.AlertDialog
import com.afollestad.materialdialogs.DialogAction
import app.deeplinks.BaseDrawerActivity
import app.deeplinks.MenuViewModel
import app.deeplinks.NullIntentFactory
import app.deeplinks.TileCommunityViewModel
import feed.MessageFeed
import clock.Clock
import app.ui.bindings.ItemHolderBinding
import app.avatar.AvatarRepository
import app.persona.PersonaRepository
import app.group.repository.GroupLookup
import app.feedback.Resources2
import userops.ProfileStreamSource
import userops.ProfileQueryFactory
import app.sync2.ItemLookup
import app.sync2.ItemStateResolver
import app.links.LinkHost
import app.links.LinkConfig
import app.model6.Span
import app.ui2.setStatusBarColor2
import app.ui2.updateStatusBarColor
import app.teltatix.TeltaTixFragment
import app.menu.ui.NavigationObserver
import app.menu.ui.ShareObserver
import app.menu.ui.TileMenuDisplayFragment
import java.util.Objects

class MainTileActivity : BaseDrawerActivity<MenuViewModel, ViewBinding>() {

    /**
     * Assigned only at the end of injectComponent; reading it earlier, including through the lazy
     * viewModel, throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: MenuViewModel.Factory

    /**
     * Null until onTitleChanged runs, and then always the most recently created fragment;
     * setScreenTitle and onBackPressed do nothing while it is null.
     */
    private var fragment: TeltaTixFragment? = null

    /**
     * Reading this once fixes the view model to the factory set at that time. Later reassignment
     * of the factory has no effect on it. Its getter has another JVM name than getViewModel(), which
     * the drawer's base class declares and this class overrides below.
     */
    @get:JvmName("menuViewModel")
    val viewModel: MenuViewModel by lazy {
        // ViewModelProvider returns the MenuViewModel already held in this activity's
        // ViewModelStore if there is one, so the factory is used only when none is stored yet.
        ViewModelProvider(this, viewModelFactory).get(MenuViewModel::class.java)
    }

    override fun onTitleChanged(title: String) {
        // The title is wrapped in a config and handed to the new fragment as a Parcelable argument
        // under the key "tilehostfrag.config".
        val tileConfig = TeltaTixFragment.TeltaTixConfig(title)
        val fragment = TeltaTixFragment()
        val args = Bundle()
        args.putParcelable("tilehostfrag.config", tileConfig)
        fragment.arguments = args
        // Set before the transaction is committed; commit only schedules the add, so the field
        // already points at the new fragment while the transaction is still pending.
        this@MainTileActivity.fragment = fragment

        val transaction = supportFragmentManager.beginTransaction()
        // This uses add rather than replace, so each title change puts another fragment with the
        // same tag into the container, and only the newest one is kept in the field.
        transaction.add(R.id.fl_ta_container, fragment, "TeltaTixFragment")
        transaction.commit()
    }

    // Inflates activity_tile and binds its views, failing on the first one that is missing
    override fun createBinding(): ViewBinding {
        // Inflated without a parent, so the root's own layout params are not resolved against any
        // container.
        val view = layoutInflater.inflate(R.layout.activity_tile, null, false)
        // Names the view to report if the outer lookup fails; it starts as the content view and
        // changes only when nav_view is missing.
        var missingId = R.id.content
        val contentView = ViewBindings.findChildViewById<View>(view, R.id.content)
        // The labelled run lets a missing nav_view jump to the outer throw, because that view is
        // looked up in the root rather than in the content view.
        run missing@{
            if (contentView != null) {
                // Each found view advances this id to the next one in the chain, so when the chain
                // breaks it names the first missing view. For example, if create_post and
                // fl_ta_container are found but logo is not, it still holds R.id.logo and the
                // error names that view.
                var missingContentId = R.id.create_post
                val createPost = ViewBindings.findChildViewById<ImageView>(contentView, R.id.create_post)
                if (createPost != null) {
                    missingContentId = R.id.fl_ta_container
                    val container = ViewBindings.findChildViewById<FrameLayout>(contentView, R.id.fl_ta_container)
                    if (container != null) {
                        missingContentId = R.id.logo
                        val logoView = ViewBindings.findChildViewById<AppCompatImageView>(contentView, R.id.logo)
                        if (logoView != null) {
                            missingContentId = R.id.notifications
                            val bell = ViewBindings.findChildViewById<NotificationBell>(contentView, R.id.notifications)
                            if (bell != null) {
                                missingContentId = R.id.title
                                val title = ViewBindings.findChildViewById<AppCompatTextView>(contentView, R.id.title)
                                if (title != null) {
                                    missingContentId = R.id.toolbar
                                    val toolbarView = ViewBindings.findChildViewById<Toolbar>(contentView, R.id.toolbar)
                                    if (toolbarView != null) {
                                        missingContentId = R.id.toolbar_container
                                        val toolbarContainer = ViewBindings.findChildViewById<ConstraintLayout>(
                                            contentView, R.id.toolbar_container
                                        )
                                        if (toolbarContainer != null) {
                                            val itemHolder = ItemHolderBinding(
                                                contentView as CoordinatorLayout, createPost, container, logoView,
                                                bell, title, toolbarView, toolbarContainer
                                            )
                                            // The layout root is cast to DrawerLayout, so a
                                            // different root type throws ClassCastException here
                                            // rather than a missing-view error.
                                            val rootLayout = view as DrawerLayout
                                            val navView = ViewBindings.findChildViewById<MaterialDrawerSliderView>(
                                                view, R.id.nav_view
                                            )
                                            if (navView != null) {
                                                // The root DrawerLayout fills two constructor slots:
                                                // one as the binding root and one as the drawer that
                                                // getDrawerLayout returns.
                                                return ActivityTileBinding(rootLayout, itemHolder, rootLayout, navView)
                                            }
                                            missingId = R.id.nav_view
                                            return@missing
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName gives the full "package:id/name" form, so the message identifies
                // the exact missing view.
                val resourceName = contentView.resources.getResourceName(missingContentId)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun setupActionBar() {
        // The base setup runs first, and the status bar and click wiring are layered on top of it.
        super.setupActionBar()

        // The same colour resource is applied twice, once by resource id and once as a resolved
        // colour int.
        setStatusBarColor2(R.color.toolbar_gradient_start)
        updateStatusBarColor(ContextCompat.getColor(this, R.color.toolbar_gradient_start))

        (binding as ActivityTileBinding).itemHolder.createPost.setDebouncedClickListener {
            startActivity(
                CydadorSelectionActivity.newIntent(
                    this, Span.EnumSpan(CydadorSelectionMode.POST)
                )
            )
        }
        // The drawer's padoq, invite and link items post to the menu holder: the tile menu on show routes them as its own.
        val shownMenu = { fragment?.childFragmentManager?.fragments?.lastOrNull() as? TileMenuDisplayFragment }
        // The lambda is evaluated again on every emission, so each event goes to whichever child
        // fragment is on top at that moment. If `fragment` is null or the top child is not a
        // TileMenuDisplayFragment, the event is dropped. A fresh NavigationObserver wraps the menu
        // for each state.
        viewModel.menuHolder.value.mutableState.observe(this) { state -> shownMenu()?.let { NavigationObserver(it).onChanged(state) } }
        // Navigation events are handled the same way as the state above, but each one is passed
        // through a new ShareObserver.
        viewModel.menuHolder.value.navigation.observe(this) { event -> shownMenu()?.let { ShareObserver(it).onChanged(event) } }
    }

    // Builds this screen's dependencies from the app component
    override fun injectComponent(comp: AppComponent) {
        // The module is only created and null-checked; nothing else in this method reads it.
        val module = TileModule()
        // Throws IllegalStateException if no component was passed, before any getter is read.
        Preconditions.checkBuilderRequirement(comp, AppComponent::class.java)
        val tileDrawerItems = NullIntentFactory()
        Objects.requireNonNull(module)
        // The router is set to a NullIntentFactory before any other dependency is built.
        router = tileDrawerItems
        // Every component getter is checked with requireNonNull, so a null dependency fails
        // immediately with this message instead of surfacing later. Several getters are read more
        // than once, and each read gets its own wrapper objects.
        Objects.requireNonNull(comp.crashReporter, "Cannot return null from a non-@Nullable component method")
        val schedulerProvider = LinkConfig()
        val userRepository = comp.workManager
        Objects.requireNonNull(userRepository, "Cannot return null from a non-@Nullable component method")
        val userHolder = Clock(userRepository)
        val userInteractor = AvatarRepository(schedulerProvider, userHolder)
        val menuMapper = PersonaRepository()
        // The presenter is set here, separately from the view model factory built below.
        presenter = GroupingState(userInteractor, menuMapper)
        val context = comp.context
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method")
        val resourceProvider = LinkHost(context, 0)
        val appConfig = comp.fileStore
        Objects.requireNonNull(appConfig, "Cannot return null from a non-@Nullable component method")
        val stringProvider = comp.downloader
        Objects.requireNonNull(stringProvider, "Cannot return null from a non-@Nullable component method")
        val prefsStore = comp.clock
        Objects.requireNonNull(prefsStore, "Cannot return null from a non-@Nullable component method")
        val tokenStore = comp.permissionChecker
        Objects.requireNonNull(tokenStore, "Cannot return null from a non-@Nullable component method")
        val factoryMapper = PersonaRepository()
        val factoryUserRepository = comp.workManager
        Objects.requireNonNull(factoryUserRepository, "Cannot return null from a non-@Nullable component method")
        val connectivityMonitor = comp.logger
        Objects.requireNonNull(connectivityMonitor, "Cannot return null from a non-@Nullable component method")
        val featureFlags = comp.imageCache
        Objects.requireNonNull(featureFlags, "Cannot return null from a non-@Nullable component method")
        val analyticsTracker = comp.crashReporter
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method")
        val tileMapper = PersonaRepository()
        val tileStringProvider = comp.downloader
        Objects.requireNonNull(tileStringProvider, "Cannot return null from a non-@Nullable component method")
        val membershipRepository = comp.connectivityMonitor
        Objects.requireNonNull(membershipRepository, "Cannot return null from a non-@Nullable component method")
        // Two GroupLookup instances share the same repository and differ only in their second
        // argument; both are passed to the ItemStateResolver.
        val firstMembershipUseCase = GroupLookup(membershipRepository, 0)
        val secondMembershipRepository = comp.connectivityMonitor
        Objects.requireNonNull(secondMembershipRepository, "Cannot return null from a non-@Nullable component method")
        val secondMembershipUseCase = GroupLookup(secondMembershipRepository, 1)
        val profileTokenStore = comp.permissionChecker
        Objects.requireNonNull(profileTokenStore, "Cannot return null from a non-@Nullable component method")
        val profileConverter = PostActionsConverter(profileTokenStore)
        val profileInteractor = ItemStateResolver(firstMembershipUseCase, secondMembershipUseCase, profileConverter)
        val profileRepository = comp.database
        Objects.requireNonNull(profileRepository, "Cannot return null from a non-@Nullable component method")
        val getProfileUseCase = ItemLookup(profileRepository)
        val postRepository = comp.questionRepository
        Objects.requireNonNull(postRepository, "Cannot return null from a non-@Nullable component method")
        val postUseCase = ProfileQueryFactory(postRepository, 0)
        val interactor = comp.deepLinksInteractor
        Objects.requireNonNull(interactor, "Cannot return null from a non-@Nullable component method")
        // This nested factory is not used on its own; it is passed into MenuViewModel.Factory
        // below.
        val tileViewModelFactory = TileCommunityViewModel.TileCommunityViewModelFactory(
            tileMapper,
            tileStringProvider,
            profileInteractor,
            getProfileUseCase,
            postUseCase,
            interactor,
        )
        val factorySchedulerProvider = LinkConfig()
        val observedPostRepository = comp.questionRepository
        Objects.requireNonNull(observedPostRepository, "Cannot return null from a non-@Nullable component method")
        val observePostsUseCase = ProfileStreamSource(observedPostRepository)
        val notificationTokenStore = comp.permissionChecker
        Objects.requireNonNull(notificationTokenStore, "Cannot return null from a non-@Nullable component method")
        val notificationConverter = PostActionsConverter(notificationTokenStore)
        val notificationRepository = comp.shareHelper
        Objects.requireNonNull(notificationRepository, "Cannot return null from a non-@Nullable component method")
        // Notification counting is built as a chain: the converter and repository feed the use
        // case, which is wrapped in Resources2 before it reaches the factory.
        val omoncuc = ObserveMemberOnlyNotificationCountUseCase(notificationConverter, notificationRepository)
        val notificationCountInteractor = Resources2(omoncuc)
        val interactorSchedulerProvider = LinkConfig()
        val interactorUserRepository = comp.workManager
        Objects.requireNonNull(interactorUserRepository, "Cannot return null from a non-@Nullable component method")
        val interactorUserHolder = Clock(interactorUserRepository)
        val factoryUserInteractor = AvatarRepository(interactorSchedulerProvider, interactorUserHolder)
        val feedUserRepository = comp.workManager
        Objects.requireNonNull(feedUserRepository, "Cannot return null from a non-@Nullable component method")
        val feedPrefsStore = comp.clock
        Objects.requireNonNull(feedPrefsStore, "Cannot return null from a non-@Nullable component method")
        val prefsHolder = Clock(feedPrefsStore)
        val messageFeed = MessageFeed(feedUserRepository, prefsHolder)
        // Assigned last, once every dependency exists; from here on the lazy viewModel can be read
        // safely.
        viewModelFactory = MenuViewModel.Factory(
            resourceProvider,
            appConfig,
            stringProvider,
            prefsStore,
            tokenStore,
            factoryMapper,
            factoryUserRepository,
            connectivityMonitor,
            featureFlags,
            analyticsTracker,
            tileViewModelFactory,
            factorySchedulerProvider,
            observePostsUseCase,
            notificationCountInteractor,
            factoryUserInteractor,
            messageFeed,
        )
    }

    override fun onLoggedIn() {
        // Both login-state callbacks end this screen through the same blocking dialog; only the
        // message differs.
        showErrorDialog(R.string.tile_menu_no_longer_enabled)
    }

    override fun onLoggedOut() {
        showErrorDialog(R.string.tile_menu_latest_retrieval_failure)
    }

    override fun setScreenTitle(title: String) {
        fragment?.apply {
            // Pops every entry above the one named "TileMenuDisplayFragment1", and that entry too.
            // If no entry has that name, nothing is popped. The new menu is then shown without a
            // back-stack entry.
            childFragmentManager.popBackStack("TileMenuDisplayFragment1", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            showTileMenu(title, addToBackStack = false)
        }
    }

    /**
     * Returns the lazy property, so the first call creates the view model and needs
     * viewModelFactory to be set already.
     */
    override fun getViewModel(): MenuViewModel = viewModel

    /**
     * Each view getter casts the binding and throws ClassCastException if it is not the one built
     * by createBinding.
     */
    override fun getDrawerLayout(): DrawerLayout =
        (binding as ActivityTileBinding).drawerLayout

    override fun getLogoView(): ImageView =
        (binding as ActivityTileBinding).itemHolder.logo

    override fun getSlider(): MaterialDrawerSliderView =
        (binding as ActivityTileBinding).navView

    override fun getNotificationBell(): NotificationBell =
        (binding as ActivityTileBinding).itemHolder.notifications

    override fun getTitleView(): TextView =
        (binding as ActivityTileBinding).itemHolder.title

    override fun getToolbar(): Toolbar =
        (binding as ActivityTileBinding).itemHolder.toolbar

    //region show dialog
    fun showErrorDialog(@StringRes msgId: Int) {
        // The dialog cannot be cancelled or dismissed by touching outside it, so the OK button is
        // the only way out.
        AlertDialog.AlertDialogBuilder(this).apply {
            setTitle(R.string.error)
            setMessage(getText(msgId))
            setPositiveButton(R.string.ok)
            positiveListener = object : AlertDialog.DialogButtonListener {
                override fun onClick(dialog: AlertDialog, action: DialogAction) {
                    // OK starts MainTabActivity with a plain intent and no flags, then finishes
                    // this activity.
                    startActivity(Intent(this@MainTileActivity, MainTabActivity::class.java))
                    finish()
                }
            }
            cancelable = false
            canceledOnTouchOutside = false
        }.show()
    }
    //endregion

    //region lifecycle
    override fun onBackPressed() {
        // If no tile fragment exists yet, back does nothing at all and the default handling is not
        // called.
        fragment?.let { fragment ->
            if (fragment.childFragmentManager.backStackEntryCount > 1) {
                // The listener gets the removed last menu path element, or null if the path is
                // empty. If there is no listener, the pop still happens.
                fragment.listener?.let { listener ->
                    listener.onSubMenuOpened(fragment.menuPath.removeLastOrNull())
                }
                fragment.childFragmentManager.popBackStack()
            } else {
                // At the root menu, an open drawer is closed first, and only a closed drawer lets
                // back leave the screen.
                if (getDrawerLayout().isDrawerOpen(GravityCompat.START)) {
                    getDrawerLayout().closeDrawer(GravityCompat.START)
                } else {
                    super.onBackPressed()
                }
            }
        }
    }
    //endregion

    class TileModule
}
