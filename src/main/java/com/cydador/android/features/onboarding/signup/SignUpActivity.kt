/*
 * Hosts the sign-up flow: it picks the first fragment from the configuration extra, then reacts to
 * view-model streams to decide where to go once sign-up is done. injectComponent fills the
 * lateinit dependencies, and viewModelFactory must be set before onCreate builds the view model.
 * While resumed, tileMenuVisible feeds a chain through PostSignUpNavigation and, for Record
 * configurations, RequiredInfoMapper. Its result either opens the required-info questionnaire or
 * routes elsewhere, then finishes. The loading stream brings in the categories chooser, whose
 * confirmation runs NavigateToMain.
 */
package com.cydador.android.features.onboarding.signup

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import io.reactivex.internal.functions.Functions
import api.AccountSource
import auth2.TokenStore
import app.feedback.BaseActivity
import app.account.CategoriesChooserFragment
import app.component.AppComponent
import app.model6.Setting2
import postactions.PostActionsConverter
import onboarding2.BaseSignUpDetailsFragment
import onboarding2.SignUpFragment
import app.cydador.creation.bindUntilEvent
import app.cydador.creation.AppHelper
import app.form.model.FormField
import app.sync2.ItemLookup
import app.sync2.ItemStateResolver
import app.launch.DestinationRouter
import app.launch.LaunchState as SignUpState
import logging.Logger
import app.group.repository.GroupLookup
import onboarding.SignupNavigator
import onboarding.VerificationInfo
import app.category.ColorPalette
import app.avatar.AvatarRepository
import app.links.LinkConfig
import clock.Clock
import app.item.ParcelableItem
import app.ui.questionnaire.QuestionnaireFragment
import persona.PersonaRepository
import app.session2.SessionChecker
import signup.OnboardingViewModel
import app.ui2.SystemBars
import app.ui2.ViewUtils
import app.usergroup.UserGroupFragment
import app.usergroup.UserGroupFragment.UserGroupListener
import com.cydador.android.features.onboarding.signup.createpadoqprompt.OnboardingCreateCydadorPromptActivity
import com.cydador.android.features.onboarding.signup.joinpadoqs.OnboardingJoinPadoqsActivity
import com.cydador.android.features.onboarding.signup.questionnaire.SignUpRequiredInfoActivity
import com.vitastudent.my.R
import com.vitastudent.my.R.id as ViewIds

class SignUpActivity : BaseActivity(), UserGroupListener {

  lateinit var viewModel: OnboardingViewModel

  lateinit var viewModelFactory: OnboardingViewModel.ViewModelFactory

  lateinit var session: TokenStore

  /**
   * Also used by PostSignUpNavigation to resolve the launch target.
   */
  lateinit var presenter: DestinationRouter

  lateinit var scheduler: AccountSource

  /**
   * Handed to SignupNavigator when a Destination result is routed.
   */
  lateinit var navigator: FormField

  /**
   * Read by PostSignUpNavigation and by the result handler in onAfterResume, both of which check
   * launchTarget.
   */
  lateinit var signUpState: SignUpState

  /**
   * Read from the intent on first access; it is null when the extra is absent, and a fresh start
   * then throws in onCreate.
   */
  val configuration: Setting2? by lazy {
    intent.getParcelableExtra<Setting2>("arg.signup.configuration")
  }

  /**
   * A change in the user-group list makes the view model refresh its menu.
   */
  override fun onListChanged() {
    val currentViewModel = this.viewModel
    currentViewModel.refreshMenu()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_signup)
    // Content draws behind the system bars; the insets listener below restores the padding.
    WindowCompat.setDecorFitsSystemWindows(getWindow(), false)
    SystemBars.setStatusBarColor(this, R.color.new_account_header_background)
    SystemBars.setLightStatusIcons(this, ContextCompat.getColor(this, R.color.new_account_header_background))
    findViewById<TextView>(ViewIds.tv_su_title).text = this.getString(R.string.feature_onboarding_sign_up_welcome, this.getString(R.string.app_name))

    // Apply window inset
    val llSuContainer: LinearLayout = findViewById(ViewIds.ll_su_container)
    ViewUtils.doOnApplyWindowInsets(llSuContainer) { _, i, initialPadding ->
      val systemBars = i.getInsets(WindowInsetsCompat.Type.systemBars())
      // When nullIfEquals yields a value, the toolbar's top padding is its initial padding plus
      // the system-bar inset, e.g. 0 + 63 = 63 px.
      AppHelper.nullIfEquals(systemBars.top, ZERO)?.let { topInsets ->
        findViewById<Toolbar>(ViewIds.toolbar).setPadding(0, initialPadding.top + topInsets.toInt(), 0, 0)
      }

      // Bottom padding follows the keyboard while it is open, else the system bars: an ime inset
      // of 800 gives 800, and an ime inset of 0 with a 48 px bar gives 48.
      val ime = i.getInsets(WindowInsetsCompat.Type.ime())
      findViewById<FrameLayout>(ViewIds.fl_asu_container)
        .setPadding(0, 0, 0, if (ime.bottom > 0) ime.bottom else systemBars.bottom)
    }

    viewModel = ViewModelProvider(this, viewModelFactory)[OnboardingViewModel::class.java]

    // Fragments are added only on a fresh start; after recreation the fragment manager restores
    // them, and adding them again would stack duplicates.
    if (savedInstanceState == null) {
      // Show the first screen that fits the configuration
      when (val config = configuration) {
        is Setting2.Record -> {
          // Sign up form
          val detailsState = BaseSignUpDetailsFragment.SignUpDetailsState(viewModel.tileId, viewModel.repository)
          // The Record case starts with the sign-up form, carrying the view model's tile id and
          // repository.
          supportFragmentManager.beginTransaction().also { fragmentTrx ->
            fragmentTrx.add(
              ViewIds.fl_asu_container, SignUpFragment().apply {
                arguments = Bundle().apply {
                  putParcelable("newaccountdetails.configuration", detailsState)
                }
              },
              "NewAccDetailsFrag"
            )
            fragmentTrx.commit()
          }
        }
        is Setting2.Flag -> showRootFragment(config.enabled)
        else -> throw IllegalStateException("view is not configured")
      }
    }

    // Each eventSignal emission adds another UserGroupFragment with the slide animation, stacking
    // it over what is already in the container.
    viewModel.eventSignal
      .observe(this) {
        showRootFragment(true)
      }
  }

  /**
   * fromExtras turns on the slide and fade animations and is passed to the fragment as
   * arg.extras.from.
   */
  fun showRootFragment(fromExtras: Boolean) {
    supportFragmentManager.beginTransaction().also { fragmentTrx ->
      // Slide the fragment in only when asked to
      if (fromExtras) {
        fragmentTrx.setCustomAnimations(
          R.anim.slide_in_right,
          android.R.anim.fade_out,
          android.R.anim.fade_in,
          R.anim.slide_out_right
        )
      }

      fragmentTrx.add(ViewIds.fl_asu_container, UserGroupFragment().apply {
        // Inside Bundle().apply, this is the bundle, which becomes the fragment's arguments once
        // the flag is put.
        Bundle().apply {
          putBoolean("arg.extras.from", fromExtras)
          arguments = this
        }
      })
      fragmentTrx.commit()
    }
  }

  override fun onBackPressed() {
    // A signed-in user leaves the flow instead of going back
    if (session.getAccessToken() != null) {
      finish()
    } else {
      // Without a token, normal back handling applies, e.g. popping the categories chooser that
      // was added to the back stack.
      super.onBackPressed()
    }
  }

  /**
   * The email and phone values come from a Record configuration's value and extra, and both are
   * null for any other configuration.
   */
  override fun injectComponent(appComponent: AppComponent) {
    val actualConfig = configuration
    val recordValue = actualConfig as? Setting2.Record
    val emailAddressExtra = recordValue?.value
    val phoneNumberExtra = recordValue?.extra

    appComponent.apply {
      viewModelFactory = OnboardingViewModel.ViewModelFactory(
        recordValue?.key,
        VerificationInfo(emailAddressExtra, phoneNumberExtra),
        SessionChecker(workManager),
        PersonaRepository(),
        downloader,
        AvatarRepository(LinkConfig(), Clock(workManager))
      )
      session = permissionChecker
      this@SignUpActivity.scheduler = workManager
      // A second SessionChecker is built from the same workManager, separate from the one in the
      // view-model factory.
      presenter = DestinationRouter(
        cacheManager,
        permissionChecker,
        SessionChecker(workManager),
        accountRepository,
        imageCache,
        ItemStateResolver(
          GroupLookup(connectivityMonitor, 0),
          GroupLookup(connectivityMonitor, 1),
          PostActionsConverter(permissionChecker)
        ),
        ItemLookup(database),
        userRepository,
        crashReporter,
        workManager
      )
      this@SignUpActivity.navigator = clock
      // cacheManager is also passed to the router, so presenter and signUpState share that object.
      signUpState = cacheManager
    }
  }

  /**
   * Outcome of the post-sign-up chain: either a router result for SignupNavigator or a list of
   * questions to collect first.
   */
  sealed class NavigationResult {
    class Destination(val result: DestinationRouter.Result) : NavigationResult() {

      /**
       * Equality and hashCode depend only on the wrapped result, and toString returns the same
       * fixed string whatever the contents.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Destination || result != other.result) return false

        return true
      }

      override fun hashCode(): Int {
        return result.hashCode()
      }

      override fun toString(): String {
        return "██"
      }
    }

    class RequiredInfo(val requiredInfos: List<ParcelableItem>) : NavigationResult() {

      /**
       * Two instances are equal when their question lists are equal, which matches hashCode.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequiredInfo || requiredInfos != other.requiredInfos) return false

        return true
      }

      override fun hashCode(): Int {
        return requiredInfos.hashCode()
      }

      override fun toString(): String {
        return "██"
      }
    }
  }

  /**
   * Both subscriptions are made on each resume and are bound to ON_PAUSE through bindUntilEvent.
   */
  @SuppressLint("RxSubscribeOnError", "RxLeakedSubscription")
  override fun onAfterResume() {
    // Each tileMenuVisible value chooses tile or main as the fallback destination. flatMap with
    // delayErrors false and Int.MAX_VALUE concurrency subscribes to every inner stream.
    bindUntilEvent(viewModel.tileMenuVisible, this, Lifecycle.Event.ON_PAUSE)
      .flatMap({ launchTile ->
        PostSignUpNavigation(this, launchTile).let { navigation ->
          when (configuration) {
            is Setting2.Record -> {
              // For a Record configuration, the default account's profile decides whether required
              // info is asked first; other configurations navigate directly.
              scheduler.getDefaultAccount()
                .flatMapObservable(RequiredInfoMapper(navigation))
            }
            else -> navigation.invoke()
          }
        }
      }, false, Int.MAX_VALUE)
      .subscribe({ result ->
        when (result) {
          is NavigationResult.RequiredInfo -> {
            // Required questions open the questionnaire activity with the default palette and the
            // header logo.
            QuestionnaireFragment.Configuration(
              ColorPalette.DEFAULT,
              false,
              result.requiredInfos
            ).let { cfg: QuestionnaireFragment.Configuration ->
              SignUpRequiredInfoActivity.Configuration(
                R.drawable.ic_onboarding_header_logo,
                cfg
              ).let { setupCfg ->
                Intent(this@SignUpActivity, SignUpRequiredInfoActivity::class.java).apply {
                  putExtra("arg.signuprequiredinfo.configuration", setupCfg)
                }.also { startActivity(it) }
              }
            }
          }
          else -> {
            // Without a launch target, an enabled uiState opens the join screen and an error opens
            // the create prompt; enabled is checked first, so it wins if both are set.
            signUpState.let { state: SignUpState ->
              when {
                state.launchTarget == null && viewModel.uiState?.isEnabled == true -> {
                  startActivity(
                    Intent(
                      this@SignUpActivity,
                      OnboardingJoinPadoqsActivity::class.java
                    )
                  )
                }
                state.launchTarget == null && viewModel.uiState?.isError == true -> {
                  startActivity(
                    Intent(
                      this@SignUpActivity,
                      OnboardingCreateCydadorPromptActivity::class.java
                    )
                  )
                }
                else -> {
                  // The cast holds because RequiredInfo was handled above and NavigationResult has
                  // only two subclasses.
                  SignupNavigator.navigate(
                    state,
                    navigator,
                    this@SignUpActivity,
                    packageManager,
                    (result as SignUpActivity.NavigationResult.Destination).result,
                    true
                  )
                }
              }
            }
          }
        }
        // Whichever branch ran, sign-up closes after starting the next screen.
        finish()
      }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())

    // Show the categories chooser when the view model signals it
    bindUntilEvent(viewModel.loading, this, Lifecycle.Event.ON_PAUSE).subscribe({
      // An existing chooser found by tag is reused; otherwise a new one in SIGN_UP mode is
      // created, whose confirmation opens main through NavigateToMain.
      Logger.instance.d("Navigating to categories")
      (supportFragmentManager.findFragmentByTag("CategoriesChooserFrag")
        ?: CategoriesChooserFragment().apply {
          mode = CategoriesChooserFragment.ChooserMode.SIGN_UP
          onConfirmCallback = NavigateToMain(this@SignUpActivity)
        }).also { fragment ->
        supportFragmentManager.beginTransaction().apply {
          // Back from the chooser returns to the previous fragment, unless a token exists, in
          // which case onBackPressed finishes the activity.
          addToBackStack(null)
          // The header image is shared with the incoming fragment under its own transition name.
          addSharedElement(
            findViewById<ImageView>(ViewIds.iv_ldf_header),
            findViewById<ImageView>(ViewIds.iv_ldf_header).transitionName
          )
          // replace removes whatever sits in the container, unlike the add calls used for the
          // earlier screens.
          replace(
            ViewIds.fl_asu_container,
            fragment,
            "CategoriesChooserFrag"
          )
        }.commit()
      }
    }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
  }

  companion object {
    /**
     * Used only as the zero value compared against the top system-bar inset.
     */
    private const val ZERO = 0
  }
}
