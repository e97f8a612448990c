package com.cydador.android.ui.padoqprofile

import actions.PostActionsConverter
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import avatar.AvatarRepository
import app.feedback.BaseActivity
import clicks.setDebouncedClickListener
import com.cydador.android.ui.createpost.PostDataViewModel
import com.cydador.android.ui.createpost.VideoProcessor
import com.vitastudent.my.R
import app.model6.Token
import configuration.VideoDetail
import converter.ModelConverter
import converter.ResourceProvider
import createprofile.AdapterSetupObserver
import createprofile.CreateProfileViewModel
import createprofile.PostButtonObserver
import createprofile.PostEnabledObserver
import createprofile.ProfileColorObserver
import createprofile.ProfileStepObserver
import createprofile.SkipVisibilityObserver
import app.component.AppComponent
import extensions.nullIfEmpty
import app.form.model.FormField
import intents.forApp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.regex.Pattern
import kotlinx.android.synthetic.main.activity_create_cydador_profile.*
import app.launch.DestinationRouter
import launch.LaunchState
import launch.ProfileSession
import media.LinkUseCase
import media.MediaUseCase
import members.MemberUseCase
import app.membership2.Role
import navigation.DestinationResolver
import navigation.MediaNavigator
import onboarding.SignupNavigator
import persona.PersonaRepository
import app.createpost.bindings.CreatePostFragment
import posting.CreatePostProviders
import posts.PostCreator
import posts.PostFetcher
import posts.PostUseCase
import createprofile2.CreateCydadorProfileFragment
import app.landerix.CreateCydadorLandeRixFragment
import app.model14.Visibility
import time.Clock
import timber.log.Timber
import user.UserRepository
import utils.ObjectUtils

/**
 * [CreateCydadorProfileActivity] is responsible for managing creating a profile, a profiles posts and adding members to the profile
 */
class CreateCydadorProfileActivity : BaseActivity() {
    lateinit var profileViewModelFactory: CreateProfileViewModel.CreateProfileViewModelFactory
    lateinit var postDataViewModelFactory: PostDataViewModel.ViewModelFactory
    lateinit var profileUseCase: DestinationRouter
    lateinit var profileSession: ProfileSession
    lateinit var schedulers: PersonaRepository
    lateinit var profileNavigator: FormField

    /**
     * Read lazily on first use. The `!!` throws if the launching intent has no configuration
     * extra.
     */
    val configuration by lazy { intent.getParcelableExtra<VideoDetail>("arg.createpadoqprofile.configuration")!! }

    /**
     * Both factories are assigned in injectComponent, so these view models must not be touched
     * before injection runs.
     */
    val profileViewModel by lazy {
        ViewModelProvider(this, profileViewModelFactory).get(CreateProfileViewModel::class.java)
    }

    val postDataViewModel by lazy {
        ViewModelProvider(this, postDataViewModelFactory).get(PostDataViewModel::class.java)
    }

    override fun injectComponent(appComponent: AppComponent) {
        profileViewModelFactory = CreateProfileViewModel.CreateProfileViewModelFactory(
                PersonaRepository(),
                appComponent.analyticsTracker(),
                appComponent.cydadorApi(),
                AvatarRepository(ModelConverter(), Clock(appComponent.userApi()))
        )

        val uploadApi = appComponent.uploadApi()
        postDataViewModelFactory = PostDataViewModel.ViewModelFactory(
                ResourceProvider(appComponent.context(), 0),
                PersonaRepository(),
                appComponent.analyticsTracker(),
                PostFetcher(appComponent.postApi(), 2),
                MemberUseCase(appComponent.memberApi(), 0),
                MemberUseCase(appComponent.memberApi(), 4),
                MemberUseCase(appComponent.memberApi(), 1),
                MediaUseCase(appComponent.mediaApi(), 2),
                PostCreator(appComponent.postApi(), 2),
                PostUseCase(appComponent.postApi(), 2),
                uploadApi,
                CreatePostProviders.requireUploadManager(uploadApi, "Cannot return null from a non-@Nullable component method"),
                VideoProcessor(this),
                appComponent.featureConfig(),
                LinkUseCase(appComponent.linkApi(), 3),
                ModelConverter(),
                AvatarRepository(ModelConverter(), Clock(appComponent.userApi()))
        )

        profileUseCase = DestinationRouter(
                appComponent.profileSession(),
                appComponent.tokenStore(),
                UserRepository(appComponent.userApi()),
                appComponent.accountApi(),
                appComponent.remoteConfig(),
                DestinationResolver(
                        PostUseCase(appComponent.postApi(), 0),
                        PostUseCase(appComponent.postApi(), 1),
                        PostActionsConverter(appComponent.tokenStore())
                ),
                MediaNavigator(appComponent.mediaApi()),
                appComponent.memberApi(),
                appComponent.featureFlags(),
                appComponent.userApi()
        )
        profileSession = appComponent.profileSession()
        schedulers = PersonaRepository()
        profileNavigator = appComponent.formField()

        ObjectUtils.equal("production", "production")
        "".nullIfEmpty()?.let { Pattern.compile(it) }
        "".nullIfEmpty()
        Visibility.PRIVATE
        "".nullIfEmpty()?.split(",")
    }

    fun completeProfile() {
        if (configuration.requiresProfile) {
            // Falls back to LaunchState.DEFAULT when the session holds no state.
            profileUseCase.navigate(this, profileSession.state ?: LaunchState.DEFAULT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { Timber.e(it, "Failed to process navigation") }) {
                    SignupNavigator.navigate(profileSession, profileNavigator, this, packageManager, it, true)
                }.also {
                    disposables.add(it)
                }
        } else {
            // Requires liveProfile to be non-null. onCreate seeds it from the draft.
            val cydadorViewConfiguration = Token(profileViewModel.liveProfile().value!!.id)
            startActivity(Intent("action.launch.padoqview").forApp(this)
                    .putExtra("arg.padoqview.configuration", cydadorViewConfiguration))
        }

        // Runs straight away on both branches, without waiting for the navigation result above.
        finish()
    }

    /**
     * Must be assigned before the post button is tapped, or the click throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pagerAdapter: ProfilePagerAdapter

    override fun onBackPressed() {
        // step back through the profile steps before leaving the screen
        var shouldStartActivity = true
        // Back walks the steps in reverse: CREATE_POST goes to MEMBERS, and MEMBERS goes to
        // PROFILE_INFO. PROFILE_INFO, PAYMENTS or a null step leave the screen normally.
        profileViewModel.profileStep().value?.also {
            when (it) {
                ProfileStep.MEMBERS -> {
                    shouldStartActivity = false
                    profileViewModel.profileStep().value = ProfileStep.PROFILE_INFO
                }
                ProfileStep.CREATE_POST -> {
                    shouldStartActivity = false
                    profileViewModel.profileStep().value = ProfileStep.MEMBERS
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

        profileViewModel.also {
            // copy draft settings
            val draft = configuration.draft

            // Contacts are copied only into an empty form. A view model kept across recreation
            // keeps the entries it already has.
            if (it.formLiveData().value?.items?.isEmpty() == true) {
                it.formLiveData().value?.items = draft.contacts ?: emptyList()
            }

            // Footer and profile are overwritten from the draft on every onCreate.
            it.formLiveData().value?.footer = draft.note
            it.liveProfile().value = draft
        }

        postDataViewModel.initialize(configuration.draft, null, getString(R.string.core_event_link_title))

        // Skip moves forward: PROFILE_INFO goes to MEMBERS, MEMBERS goes to CREATE_POST, and
        // CREATE_POST completes the profile. PAYMENTS or null does nothing.
        tv_acpp_skip.setOnClickListener {
            when {
                profileViewModel.profileStep().value == ProfileStep.CREATE_POST -> completeProfile()
                profileViewModel.profileStep().value == ProfileStep.PROFILE_INFO -> profileViewModel.profileStep().value = ProfileStep.MEMBERS
                profileViewModel.profileStep().value == ProfileStep.MEMBERS -> profileViewModel.profileStep().value = ProfileStep.CREATE_POST
            }
        }

        profileViewModel.configLiveData().observe(this, AdapterSetupObserver(this))

        profileViewModel.liveProfile().observe(this, ProfileColorObserver(this))

        profileViewModel.savingLiveData().observe(this, SkipVisibilityObserver(this))

        // observe changes in profile step
        profileViewModel.profileStep().observe(this, ProfileStepObserver(this))

        postDataViewModel.errors().observe(this, PostButtonObserver(this))
        postDataViewModel.isPostEnabled().observe(this, PostEnabledObserver(this))

        b_acpp_post.setDebouncedClickListener {
            // A no-op when the adapter was built with showMembers false, because membersFragment
            // is then null.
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
         * Built once, from the profile value at the time the adapter is constructed. A null
         * accountType falls back to Role.MEMBER.
         */
        val membersFragment = if (showMembers) CreatePostFragment.FACTORY.create(profileViewModel.liveProfile().value, accountType
                ?: Role.MEMBER) else null

        /**
         * showMembers true with showProfileInfo true gives 2 pages. True with false gives 3, false
         * with true gives 1, and false with false gives 2.
         */
        override fun getCount() = (if (showMembers) 2 else 1) + if (!showProfileInfo) 1 else 0

        /**
         * When showProfileInfo is false, the profile fragment comes first, so the later pages
         * shift up by one. The `!!` calls are reached only when getCount includes that page, which
         * requires showMembers.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> if (showProfileInfo) CreateCydadorLandeRixFragment() else CreateCydadorProfileFragment()
                1 -> if (showProfileInfo) membersFragment!! else CreateCydadorLandeRixFragment()
                2 -> membersFragment!!
                else -> throw RuntimeException("Invalid view position requested $position")
            }
        }
    }

    /**
     * Only the first three steps are handled by the back and skip logic.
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
