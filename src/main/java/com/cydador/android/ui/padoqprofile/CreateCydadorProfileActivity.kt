/*
 * Hosts the profile creation flow: it reads a FlaggedValue configuration from the intent, seeds
 * CreateProfileViewModel with the configuration's origin draft and initializes PostDataViewModel
 * with the same draft. The view models' LiveData drive the screen through observers, and the step
 * LiveData is the shared state that controls the flow. The skip button moves forward from
 * PROFILE_INFO to MEMBERS to CREATE_POST and then calls completeProfile; back moves the other way.
 * completeProfile either routes through DestinationRouter and SignupNavigator or opens the profile
 * view screen and finishes.
 */
package com.cydador.android.ui.padoqprofile

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import avatar.AvatarRepository
import app.feedback.BaseActivity
import ui.clicks.setDebouncedClickListener
import com.cydador.android.ui.createpost.PostDataViewModel
import com.cydador.android.ui.createpost.VideoProcessor
import com.vitastudent.my.R
import app.model6.Token
import app.model6.FlaggedValue
import app.links.LinkConfig
import app.links.LinkHost
import createprofile.AdapterSetupObserver
import createprofile.CreateProfileViewModel
import createprofile.PostButtonObserver
import createprofile.PostEnabledObserver
import createprofile.ProfileColorObserver
import createprofile.ProfileStepObserver
import createprofile.SkipVisibilityObserver
import app.component.AppComponent
import app.util.Helpers
import app.form.model.FormField
import app.intents.withPackage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.regex.Pattern
import kotlinx.android.synthetic.main.activity_create_cydador_profile.*
import app.launch.CacheManager
import app.launch.Cursor2
import app.launch.DestinationRouter
import app.session2.SessionChecker
import app.sync2.ItemLookup
import app.sync2.ItemStateResolver
import app.group.repository.GroupLookup
import app.membership2.Role
import onboarding.SignupNavigator
import persona.PersonaRepository
import app.createpost.bindings.CreatePostFragment
import app.createpost.bindings.ComponentChecks
import app.cydador.repository.CydadorFetcher
import app.cydador.repository.CydadorLookup
import app.cydador.repository.PagedCydadorFetcher
import app.post2.PostCatalog
import posts.PostActionsConverter
import reactive.CurrencyFetcher
import reactive.RemoteFetcher
import createprofile2.CreateCydadorProfileFragment
import app.landerix.CreateCydadorLandeRixFragment
import app.model14.Visibility
import clock.Clock
import timber.log.Timber
import app.util.ObjectUtils

/**
 * [CreateCydadorProfileActivity] is responsible for managing creating a profile, a profiles posts and adding members to the profile
 */
class CreateCydadorProfileActivity : BaseActivity() {
    lateinit var profileViewModelFactory: CreateProfileViewModel.CreateProfileViewModelFactory
    lateinit var postDataViewModelFactory: PostDataViewModel.ViewModelFactory
    lateinit var profileUseCase: DestinationRouter
    lateinit var profileSession: CacheManager
    lateinit var schedulers: PersonaRepository
    lateinit var profileNavigator: FormField

    /**
     * Read lazily on first access, which happens in onCreate through configuration.origin; the !!
     * throws NullPointerException if the extra is missing or holds no FlaggedValue.
     */
    val configuration by lazy { intent.getParcelableExtra<FlaggedValue>("arg.createpadoqprofile.configuration")!! }

    /**
     * Scoped to this activity, so the same instance survives configuration changes; fragments
     * extending BaseProfileFragment also resolve their view model from the activity's store. The
     * factory must be assigned before first access, or the lateinit read throws.
     */
    val profileViewModel by lazy {
        ViewModelProvider(this, profileViewModelFactory).get(CreateProfileViewModel::class.java)
    }

    val postDataViewModel by lazy {
        ViewModelProvider(this, postDataViewModelFactory).get(PostDataViewModel::class.java)
    }

    /**
     * Builds every factory and collaborator this activity uses; these must all be set before
     * onCreate reads the lazy view models.
     */
    override fun injectComponent(appComponent: AppComponent) {
        profileViewModelFactory = CreateProfileViewModel.CreateProfileViewModelFactory(
                PersonaRepository(),
                appComponent.downloader,
                appComponent.questionRepository,
                AvatarRepository(LinkConfig(), Clock(appComponent.workManager))
        )

        val uploadApi = appComponent.scheduler
        postDataViewModelFactory = PostDataViewModel.ViewModelFactory(
                LinkHost(appComponent.context, 0),
                PersonaRepository(),
                appComponent.downloader,
                PagedCydadorFetcher(appComponent.connectivityMonitor),
                PostCatalog(appComponent.userRepository, 0),
                PostCatalog(appComponent.userRepository, 4),
                PostCatalog(appComponent.userRepository, 1),
                RemoteFetcher(appComponent.database),
                CydadorFetcher(appComponent.connectivityMonitor),
                CydadorLookup(appComponent.connectivityMonitor),
                uploadApi,
                ComponentChecks.requireLinkMetaParser(uploadApi, "Cannot return null from a non-@Nullable component method"),
                VideoProcessor(this),
                appComponent.dispatcher,
                CurrencyFetcher(appComponent.preferenceStore, 3),
                LinkConfig(),
                AvatarRepository(LinkConfig(), Clock(appComponent.workManager))
        )

        // In this file the router is only used by completeProfile, in its sign-up branch.
        profileUseCase = DestinationRouter(
                appComponent.cacheManager,
                appComponent.permissionChecker,
                SessionChecker(appComponent.workManager),
                appComponent.accountRepository,
                appComponent.imageCache,
                ItemStateResolver(
                        GroupLookup(appComponent.connectivityMonitor, 0),
                        GroupLookup(appComponent.connectivityMonitor, 1),
                        PostActionsConverter(appComponent.permissionChecker)
                ),
                ItemLookup(appComponent.database),
                appComponent.userRepository,
                appComponent.crashReporter,
                appComponent.workManager
        )
        // The same cacheManager passed to DestinationRouter, so the stored destination read in
        // completeProfile comes from the cache the router was built with.
        profileSession = appComponent.cacheManager
        schedulers = PersonaRepository()
        profileNavigator = appComponent.clock

        ObjectUtils.isEqual("production", "production")
        Helpers.nullIfEmpty("")?.let { Pattern.compile(it) }
        Helpers.nullIfEmpty("")
        Visibility.PRIVATE
        Helpers.nullIfEmpty("")?.split(",")
    }

    /**
     * Ends the flow. When configuration.enabled is true, it resolves a post-sign-up destination
     * and hands it to SignupNavigator; otherwise it opens the profile view for the draft's author.
     */
    fun completeProfile() {
        if (configuration.enabled) {
            // Uses Cursor2.Home when no destination is stored. Navigation is resolved on the io
            // scheduler and delivered on the main thread because SignupNavigator receives this
            // activity. On error the failure is only logged and the screen stays open.
            profileUseCase.navigate(this, profileSession.destination ?: Cursor2.Home)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { Timber.e(it, "Failed to process navigation") }) {
                    SignupNavigator.navigate(profileSession, profileNavigator, this, packageManager, it, true)
                }.also {
                    // Kept in the activity's disposables so the subscription is dropped with the
                    // screen instead of firing into a destroyed activity.
                    disposables.add(it)
                }
        } else {
            // The !! relies on profileLiveData having been set, which onCreate does from the draft
            // before any button can be tapped.
            val cydadorViewConfiguration = Token(profileViewModel.profileLiveData.value!!.author)
            startActivity(Intent("action.launch.padoqview").withPackage(this)
                    .putExtra("arg.padoqview.configuration", cydadorViewConfiguration))
            // The sign-up branch above is finished by SignupNavigator once its navigation arrives:
            // finishing here first would pause the screen, which clears disposables and drops it.
            finish()
        }
    }

    lateinit var pagerAdapter: ProfilePagerAdapter

    /**
     * MEMBERS goes back to PROFILE_INFO and CREATE_POST goes back to MEMBERS. PROFILE_INFO,
     * PAYMENTS or a null step fall through to the default back behaviour, which leaves the screen.
     */
    override fun onBackPressed() {
        // step back through the profile steps before leaving the screen
        var shouldStartActivity = true
        profileViewModel.stepLiveData.value?.also {
            when (it) {
                ProfileStep.MEMBERS -> {
                    shouldStartActivity = false
                    profileViewModel.stepLiveData.value = ProfileStep.PROFILE_INFO
                }
                ProfileStep.CREATE_POST -> {
                    shouldStartActivity = false
                    profileViewModel.stepLiveData.value = ProfileStep.MEMBERS
                }
                else -> {
                }
            }
        }

        if (shouldStartActivity) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_cydador_profile)

        // Runs on every onCreate, so the footer and profile are reset to the draft each time.
        profileViewModel.also {
            // copy draft settings
            val draft = configuration.origin!!

            // Contacts are copied only when the form exists and has no items. Items already held
            // by a surviving view model are kept, and a null form is skipped.
            if (it.formLiveData.value?.items?.isEmpty() == true) {
                it.formLiveData.value?.items = draft.contacts ?: emptyList()
            }

            it.formLiveData.value?.footer = draft.footer
            it.profileLiveData.value = draft
        }

        // Shares the same origin draft with the post view model; it throws if origin is null, just
        // as the profile seeding above does.
        postDataViewModel.initialize(configuration.origin!!, null, getString(R.string.core_event_link_title))

        // Moves forward one step per tap, and at CREATE_POST it completes the profile. PAYMENTS or
        // a null step makes the tap do nothing.
        tv_acpp_skip.setOnClickListener {
            when {
                profileViewModel.stepLiveData.value == ProfileStep.CREATE_POST -> completeProfile()
                profileViewModel.stepLiveData.value == ProfileStep.PROFILE_INFO -> profileViewModel.stepLiveData.value = ProfileStep.MEMBERS
                profileViewModel.stepLiveData.value == ProfileStep.MEMBERS -> profileViewModel.stepLiveData.value = ProfileStep.CREATE_POST
            }
        }

        profileViewModel.configLiveData.observe(this, AdapterSetupObserver(this))

        profileViewModel.profileLiveData.observe(this, ProfileColorObserver(this))

        profileViewModel.savingLiveData.observe(this, SkipVisibilityObserver(this))

        // observe changes in profile step
        profileViewModel.stepLiveData.observe(this, ProfileStepObserver(this))

        postDataViewModel.mutableErrors.observe(this, PostButtonObserver(this))
        postDataViewModel.isPostEnabled().observe(this, PostEnabledObserver(this))

        // pagerAdapter is lateinit and must be assigned before this tap, or it throws. When the
        // adapter was built without members, membersFragment is null and the tap does nothing.
        b_acpp_post.setDebouncedClickListener {
            pagerAdapter.membersFragment?.submitPost()
        }
    }

    /**
     * [ProfilePagerAdapter] is a [FragmentPagerAdapter] that manages [Fragment]s [CreateCydadorProfileFragment],
     * [CreateCydadorLandeRixFragment] and [CreatePostFragment]
     */
    inner class ProfilePagerAdapter(fm: FragmentManager, accountType: Role?, val showProfileInfo: Boolean, val showMembers: Boolean)
        : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Created once, when the adapter is constructed, from the profile value at that moment. A
         * null accountType falls back to Role.MEMBER.
         */
        val membersFragment = if (showMembers) CreatePostFragment.FACTORY.create(profileViewModel.profileLiveData.value, accountType
                ?: Role.MEMBER) else null

        /**
         * Worked cases: members and profile info give 2 pages (LandeRix, post); members without
         * profile info give 3 (profile, LandeRix, post); profile info only gives 1 (LandeRix);
         * neither gives 2 (profile, LandeRix).
         */
        override fun getCount() = (if (showMembers) 2 else 1) + if (!showProfileInfo) 1 else 0

        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> if (showProfileInfo) CreateCydadorLandeRixFragment() else CreateCydadorProfileFragment()
                // With showProfileInfo true, position 1 exists only when showMembers gives a count
                // of 2, so membersFragment is non-null here.
                1 -> if (showProfileInfo) membersFragment!! else CreateCydadorLandeRixFragment()
                // Position 2 exists only when the count is 3, which requires showMembers and hides
                // profile info, so the !! holds.
                2 -> membersFragment!!
                else -> throw RuntimeException("Invalid view position requested $position")
            }
        }
    }

    /**
     * Neither the skip button nor the back handling moves into PAYMENTS. Pressing back from
     * PAYMENTS exits the activity.
     */
    enum class ProfileStep {
        PROFILE_INFO,
        MEMBERS,
        CREATE_POST,
        PAYMENTS
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
