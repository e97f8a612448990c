/*
 * Shows a cydador's profile and a preview of its posts to someone who is not a member, and routes
 * the join, filter, documents and events taps to dialogs, the join screen or onboarding. The
 * activity is launched through createIntent with a Toggle. injectComponent passes that Toggle's
 * title into the view model factory before the lazy viewModel is first read in onCreate. onCreate
 * sets up the toolbar, posts view and header, then hands the view model's four LiveData streams to
 * observer classes that receive this activity. Join and sign-up results come back through
 * onActivityResult, which asks the view model to publish its state again.
 */
package com.cydador.android.ui.padoqprofile.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import com.cydador.android.core.AuthAction
import com.cydador.android.ui.padoqprofile.join.JoinCydadorActivity
import com.cydador.android.ui.posts.PostsView
import com.vitastudent.my.R
import dialogs.AlertDialog
import app.category.ColorPalette
import app.component.AppComponent
import app.model6.Contact
import app.model6.Receipt
import app.model6.Toggle
import app.drawer.mapDetail
import app.feedback.BaseActivity
import app.feedback.Debouncer
import avatars.AvatarRepository
import cache.MemoryCache
import app.calendar.setDrawables
import app.calendar.tintDrawableRes
import app.intents.withPackage
import checks.Checks
import kotlinx.android.synthetic.main.activity_non_member_cydador_view.*
import nonmember.feed.ui.AppBarFadeListener
import nonmember.feed.ui.DialogOpenUriListener
import nonmember.feed.ui.DialogReloadListener
import nonmember.feed.ui.CydadorLaunchObserver
import nonmember.feed.ui.CydadorStateObserver
import nonmember.feed.ui.CydadorViewModel
import nonmember.feed.ui.CydadorViewModel.DetailsState.DetailsLoadedState
import nonmember.feed.ui.CydadorViewModel.DetailsState.DetailsLoadingState
import nonmember.feed.ui.PostsSearchListener
import nonmember.feed.ui.PostsStateObserver
import nonmember.feed.ui.RequestSentObserver
import nonmember.feed.ui.SharedTransitionLayoutListener
import nonmember.feed.ui.ToolbarInsetsListener
import app.launch.Cursor2.Cydador as Open
import persona.PersonaRepository
import store.AccountStore as PostActionsConverter
import posts.PostsInteractor
import postsfeed.PostsFeedInteractor
import presentation.Screen
import app.model14.Visibility
import reactive.RemoteFetcher
import requests.RequestSender
import time.Clock
import ui.clicks.setDebouncedClickListener
import app.util.ObjectUtils
import app.ui2.setVisible
import java.util.Objects
import java.util.regex.Pattern

class NonMemberCydadorFeedActivity : BaseActivity() {

  /**
   * Set only in injectComponent; because it is lateinit, reading viewModel before that throws.
   */
  lateinit var viewModelFactory: CydadorViewModel.CydadorViewModelFactory
  lateinit var feedPresenter: Screen

  /**
   * Created on first access from this activity's own ViewModelStore, so the same instance outlives
   * configuration changes and the factory builds it only once.
   */
  val viewModel: CydadorViewModel by lazy {
    ViewModelProvider(viewModelStore, viewModelFactory).get(CydadorViewModel::class.java)
  }

  /**
   * Reads the Toggle put in the intent by createIntent; being lazy, the extra is read once, on
   * first use in injectComponent.
   */
  val configuration: Toggle by lazy {
    intent.getParcelableExtra<Toggle>(ARG_NONMEMBERPADOQ_CONFIGURATION)
  }

  /**
   * Builds the view model's dependencies by hand from the component and fails fast with a
   * NullPointerException when any required accessor returns null. It also throws when the launch
   * Toggle has no title, because of the non-null assertion on the next line.
   */
  override fun injectComponent(component: AppComponent) {
    val title = configuration.title!!
    Checks.checkBuilderRequirement(component, AppComponent::class.java)
    val postsRepository = Objects.requireNonNull(component.userRepository,
        "Cannot return null from a non-@Nullable component method")
    // feedPresenter gets its own PersonaRepository, separate from the one passed to the factory
    // below.
    feedPresenter = Screen(PostsInteractor(postsRepository), PersonaRepository())
    val personaRepository = PersonaRepository()
    val feedPostsRepository = Objects.requireNonNull(component.userRepository,
        "Cannot return null from a non-@Nullable component method")
    val postsFeedInteractor = PostsFeedInteractor(feedPostsRepository)
    val cydadorRepository = Objects.requireNonNull(component.database,
        "Cannot return null from a non-@Nullable component method")
    val remoteFetcher = RemoteFetcher(cydadorRepository, 0)
    val postActionsRepository = Objects.requireNonNull(component.linkResolver,
        "Cannot return null from a non-@Nullable component method")
    val postActionsConverter = PostActionsConverter(postActionsRepository)
    val accountManager = Objects.requireNonNull(component.downloader,
        "Cannot return null from a non-@Nullable component method")
    val settingsRepository = Objects.requireNonNull(component.permissionChecker,
        "Cannot return null from a non-@Nullable component method")
    val pendingActionCache = Objects.requireNonNull(component.cacheManager,
        "Cannot return null from a non-@Nullable component method")
    val requestsRepository = Objects.requireNonNull(component.questionRepository,
        "Cannot return null from a non-@Nullable component method")
    val requestSender = RequestSender(requestsRepository, 0)
    val memoryCache = MemoryCache()
    val avatarSource = Objects.requireNonNull(component.workManager,
        "Cannot return null from a non-@Nullable component method")
    val clock = Clock(avatarSource)
    val avatarRepository = AvatarRepository(memoryCache, clock)
    // The title from the launch configuration goes into the factory, so the view model is tied to
    // the cydador this screen was opened for.
    viewModelFactory = CydadorViewModel.CydadorViewModelFactory(
        personaRepository,
        postsFeedInteractor,
        postActionsConverter,
        remoteFetcher,
        accountManager,
        title,
        pendingActionCache,
        settingsRepository,
        requestSender,
        avatarRepository)

    ObjectUtils.areEqual("production", "production")
    val pattern = Checks.emptyToNull("")
    if (pattern != null) {
      Pattern.compile(pattern)
    }
    Checks.emptyToNull("")
    val visibility = Visibility.PRIVATE
    val separated = Checks.emptyToNull("")
    if (separated != null) {
      separated.split(",")
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_non_member_cydador_view)

    // Apply 'fullscreen' mode
    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    // The translucent status bar lets content draw beneath it; the root's window insets are routed
    // to ToolbarInsetsListener.
    ViewCompat.setOnApplyWindowInsetsListener(vpp_root, ToolbarInsetsListener(this))

    // Apply toolbar
    setSupportActionBar(vpp_toolbar)
    // The title is cleared so the toolbar shows only the up arrow, which onOptionsItemSelected
    // handles.
    supportActionBar?.title = null
    supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)

    vpp_tv_private_message.setDrawables(top = R.drawable.ic_lock)

    pv_vpp_posts.mode = (PostsView.SummaryStyle.PREVIEW_SUMMARY)
    // Both error descriptions fill their placeholder with the singular community noun resource.
    pv_vpp_posts.genericErrorStateDescription = (
        getString(R.string.cydador_posts_state_error_description, getString(R.string.community_noun_singular)))
    pv_vpp_posts.connectionErrorStateDescription = (
        getString(R.string.cydador_posts_state_no_connection_description, getString(R.string.community_noun_singular)))
    // Posts on this screen can't open persona or cydador profiles.
    pv_vpp_posts.allowOpenDraneLio = (false)
    pv_vpp_posts.allowOpenCydadorProfile = (false)
    vpp_tv_private_message.text =
        getString(R.string.cydador_profile_private_message, getString(R.string.community_noun_singular))

    // Registered in onCreate, before the first layout pass, so SharedTransitionLayoutListener is
    // called on that pass.
    vpp_root.viewTreeObserver.addOnGlobalLayoutListener(SharedTransitionLayoutListener(vpp_root, this))

    // AppBarFadeListener is told of each offset change as the app bar collapses or expands.
    vpp_appbar.addOnOffsetChangedListener(AppBarFadeListener(this))

    // Setup drawables
    tv_anmpv_filter.setDrawables(top = R.drawable.ic_categories)
    tv_anmpv_about.setDrawables(top = R.drawable.ic_settings)
    tv_anmpv_documents.setDrawables(top = R.drawable.ic_documents_icon)
    tv_anmpv_events.setDrawables(top = R.drawable.ic_calendar)
    tv_anmpv_join.setDrawables(top = R.drawable.ic_join_star)

    // The progress bar's drawable may be null, in which case no tint is applied.
    mpb_anmpv_loading.currentDrawable?.let {
      it.tintDrawableRes(this, R.color.text_on_theme_palette)
    }

    sw_anmpv_search.listener = (PostsSearchListener(this))

    // Pull-to-refresh is turned off; the only refresh path left is the error-state action wired
    // below.
    pv_vpp_posts.disableRefresh()
    pv_vpp_posts.mode = (PostsView.SummaryStyle.PREVIEW_SUMMARY)

    // The error-state button reuses the view's own onRefresh callback, so retrying from an error
    // does the same as a refresh.
    pv_vpp_posts.onErrorStateActionClick = (pv_vpp_posts.onRefresh)
    // The preview is launched through an implicit action limited to this package, with a Contact
    // built from the post's padoq id, its id and language.
    pv_vpp_posts.openPostDetails = { item ->
      startActivity(
          withPackage(Intent(ACTION_LAUNCH_POSTPREVIEW), this)
              .putExtra(
                  ARG_POSTPREVIEW_CONFIGURATION,
                  Contact(
                      item.origin.id,
                      item.id, item.language)))
    }

    // Each observer is bound to this activity's lifecycle, so it gets updates only while the
    // activity is at least started and is removed when it is destroyed.
    viewModel.events.observe(this, CydadorStateObserver(this))
    viewModel.feedState.observe(this, PostsStateObserver(this))
    viewModel.details.observe(this, CydadorLaunchObserver(this))
    viewModel.privateEvents.observe(this, RequestSentObserver(this))
  }

  override fun onPause() {
    super.onPause()
    // Paired with the restart in onResume.
    pv_vpp_posts.onViewDestroyed()
  }

  override fun onResume() {
    super.onResume()
    // Resubmits the posts that were visible to the view's visibility listener; nothing is sent if
    // either the visible posts or the listener is null.
    pv_vpp_posts.let { posts -> posts.visiblePosts?.let { posts.visibilityListener?.submitVisible(it) } }
  }

  override fun onDestroy() {
    // The posts view releases its binding before super.onDestroy tears the activity down.
    pv_vpp_posts.releaseBinding()
    super.onDestroy()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // The up arrow finishes the activity directly rather than navigating to a parent; other items
    // get the default handling.
    return if (item.itemId == android.R.id.home) {
      finish()
      return true
    } else {
      super.onOptionsItemSelected(item)
    }
  }

  override fun finishAfterTransition() {
    // The photo border is hidden before the return transition starts, so it is not drawn while the
    // shared element animates back.
    v_pav_photo_border.alpha = 0F
    super.finishAfterTransition()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Both request codes republish the view model's state only on RESULT_OK. A successful join
    // returns without calling super, while a successful sign-up falls through to super, as do all
    // other results, including cancelled ones.
    if (requestCode == REQUEST_CODE_JOIN_CYDADOR_ACTION && resultCode == Activity.RESULT_OK) {
      viewModel.publishState()
      return
    } else if (requestCode == REQUEST_CODE_PRIVATE_CYDADOR_SIGN_UP && resultCode == Activity.RESULT_OK) {
      viewModel.publishState()
    }
    super.onActivityResult(requestCode, resultCode, data)
  }

  /**
   * Looks the view up on every call; nothing is cached.
   */
  fun findCachedViewById(id: Int): View? = findViewById(id)

  /**
   * Makes the app bar content and the photo border visible; nothing in this class hides them
   * again.
   */
  fun showHeaderContent() {
    vpp_ll_appbar_content.setVisible()
    v_pav_photo_border.setVisible()
  }

  /**
   * Shows the progress bar through a Debouncer using LOADING_DEBOUNCE_TOLERANCE and sets it to
   * GONE on cancel; canRun is false while the bar is already shown. The lambdas look up views only
   * when they run, so building this at construction, before setContentView, does not touch the
   * layout.
   */
  val loadingController =
    Debouncer(tolerance = LOADING_DEBOUNCE_TOLERANCE,
        onTick = { mpb_anmpv_loading.setVisible() },
        onCancel = { mpb_anmpv_loading.setVisibility(View.GONE) },
        canRun = { !mpb_anmpv_loading.isShown })

  /**
   * Same pattern for the posts list with the Debouncer's default tolerance; canRun is false while
   * the posts view is already in its LOADING state.
   */
  val postsController = Debouncer(onTick = { pv_vpp_posts.showLoading() },
      onCancel = { pv_vpp_posts.showContent() },
      canRun = { pv_vpp_posts.currentState != PostsView.State.LOADING })

  /**
   * All four buttons, join included, open the same missing-privilege dialog with the given
   * palette, disabled actions and SKU.
   */
  fun bindActionClicks(
    palette: ColorPalette,
    disabledActions: Set<String>,
    deniedSKU: String?) {

    tv_anmpv_filter.setDebouncedClickListener(
        onClick = { showMissingPrivilegeDialog(this, palette, disabledActions, deniedSKU) })

    tv_anmpv_documents.setDebouncedClickListener(
        onClick = { showMissingPrivilegeDialog(this, palette, disabledActions, deniedSKU) })

    tv_anmpv_events.setDebouncedClickListener(
        onClick = { showMissingPrivilegeDialog(this, palette, disabledActions, deniedSKU) })

    tv_anmpv_join.setDebouncedClickListener(
        onClick = { showMissingPrivilegeDialog(this, palette, disabledActions, deniedSKU) })
  }

  companion object {

    /**
     * Told apart in onActivityResult; the join code is internal, so it is visible within the
     * module.
     */
    internal const val REQUEST_CODE_JOIN_CYDADOR_ACTION = 43
    private const val REQUEST_CODE_PRIVATE_CYDADOR_SIGN_UP = 3721
    /**
     * Passed as the Debouncer tolerance for the loading bar only; the posts Debouncer uses its
     * default.
     */
    private const val LOADING_DEBOUNCE_TOLERANCE = 600L

    /**
     * The two launch actions are implicit and are limited to this package with withPackage before
     * starting. CYDADOR_MODEL keys the detail model handed to JoinCydadorActivity.
     */
    private const val ARG_NONMEMBERPADOQ_CONFIGURATION = "arg.nonmemberpadoq.configuration"
    private const val ACTION_LAUNCH_POSTPREVIEW = "action.launch.postpreview"
    private const val ARG_POSTPREVIEW_CONFIGURATION = "arg.postpreview.configuration"
    private const val ACTION_LAUNCH_ONBOARDING = "action.launch.onboarding"
    private const val ARG_ONBOARDING_CONFIGURATION = "arg.onboarding.configuration"
    private const val CYDADOR_MODEL = "CYDADOR_MODEL"

    /**
     * The Toggle must have a non-null title, or injectComponent throws when the activity starts.
     */
    @JvmStatic
    fun createIntent(context: Context, configuration: Toggle) =
      Intent(context, NonMemberCydadorFeedActivity::class.java)
        .putExtra(ARG_NONMEMBERPADOQ_CONFIGURATION, configuration)

    /**
     * The state is built and then matched at once, so there are only two paths: a loaded state
     * opens the join screen and a loading state opens onboarding for sign-up. mapDetail runs a
     * second time to build the intent extra.
     */
    fun handleJoinAction(activity: NonMemberCydadorFeedActivity) {
      // A stored member means the cydador can be joined now. Otherwise a pending Open for this cydador
      // id is cached before onboarding starts with a SIGN_UP Receipt.
      val state = if (activity.viewModel.prefs.getMember() != null) {
        DetailsLoadedState(
            mapDetail(activity.viewModel.cydador))
      } else {
        // The cydador's summary must be non-null here, or the assertion throws before onboarding
        // starts.
        activity.viewModel.cache.pendingAction = Open(activity.viewModel.cydador.summary!!)
        DetailsLoadingState
      }
      when(state) {
        is DetailsLoadedState -> {
          val cydador = mapDetail(activity.viewModel.cydador)
          // Started for result with REQUEST_CODE_JOIN_CYDADOR_ACTION, so an OK result makes
          // onActivityResult republish state.
          activity.startActivityForResult(
              Intent(activity, JoinCydadorActivity::class.java)
                  .putExtra(
                      CYDADOR_MODEL, cydador),
              REQUEST_CODE_JOIN_CYDADOR_ACTION)
        }
        is DetailsLoadingState -> {
          // Started with REQUEST_CODE_PRIVATE_CYDADOR_SIGN_UP, so a successful sign-up republishes
          // state; the pending Open cached above stays in the view model's cache.
          activity.startActivityForResult(
              withPackage(Intent(ACTION_LAUNCH_ONBOARDING), activity)
                  .putExtra(
                      ARG_ONBOARDING_CONFIGURATION, Receipt(AuthAction.SIGN_UP)),
              REQUEST_CODE_PRIVATE_CYDADOR_SIGN_UP)
        }
      }
    }

    /** The filter button of a padoq she is not in asks her to join it first. */
    fun handleSecondaryAction(activity: NonMemberCydadorFeedActivity) = showMustJoinDialog(activity)

    /** So do the documents and events buttons of a private padoq that grants no privileges. */
    fun reloadFeed(activity: NonMemberCydadorFeedActivity) = showMustJoinDialog(activity)

    /**
     * Has a single OK button and no listener, so dismissing it has no further effect.
     */
    fun showMembershipPendingDialog(activity: NonMemberCydadorFeedActivity) {
      val builder = AlertDialog.Builder(activity)
      builder.setTitle(R.string.non_member_membership_pending_dialog_title)
      builder.setMessage(R.string.non_member_membership_pending_dialog_content)
      builder.setPositiveButton(R.string.ok)
      builder.show()
    }

    /**
     * The positive button reuses the dialog's title string, and DialogReloadListener, given the
     * activity, receives the button clicks.
     */
    fun showMustJoinDialog(activity: NonMemberCydadorFeedActivity) {
      val builder = AlertDialog.Builder(activity)
      builder.setTitle(R.string.non_member_must_join_dialog_title)
      builder.setMessage(R.string.non_member_must_join_dialog_content)
      builder.setPositiveButton(R.string.non_member_must_join_dialog_title)
      builder.listener = DialogReloadListener(activity)
      builder.setNegativeButton(R.string.cancel)
      builder.show()
    }

    /**
     * Disabled actions are joined with ", ", so a set of "documents" and "events" becomes
     * "documents, events", and an empty set gives an empty string. With no denied SKU the dialog
     * only informs, with an OK button. With one, it shows the upsell text, a cancel button and a
     * DialogOpenUriListener that gets the SKU and palette. Both cases tint the dialog with the
     * palette's color.
     */
    private fun showMissingPrivilegeDialog(activity: NonMemberCydadorFeedActivity,
      palette: ColorPalette,
      disabledActions: Set<String>,
      deniedSKU: String?) {

      val actions = disabledActions.joinToString(", ")

      val builder = AlertDialog.Builder(activity)
      builder.setTitle(R.string.missing_privilege_title)
      if (deniedSKU == null) {
        builder.setMessage(R.string.missing_privilege_content, actions)
        builder.setPositiveButton(R.string.ok)
        builder.setAccentColor(palette.colorRes())
      } else {
        builder.setMessage(R.string.missing_privilege_upsell_content, actions)
        builder.setNegativeButton(R.string.cancel)
        builder.setPositiveButton(R.string.missing_privilege_upsell_positive)
        builder.setAccentColor(palette.colorRes())
        builder.listener = DialogOpenUriListener(activity, deniedSKU, palette)
      }
      builder.show()
    }
  }
}
