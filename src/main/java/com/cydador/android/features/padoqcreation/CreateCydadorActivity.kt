/*
 * Runs the cydador creation flow as a pager of step pages under a title that follows the view
 * model's current step. Component injection builds the view model factory first. The activity
 * exposes that factory to its fragments through provideFactory, and lazily creates its own view
 * model from it. Once resumed, it binds three view model streams: the step stream moves the pager
 * and retitles the screen, the palette stream recolours the indicator and close icon, and the
 * navigation event opens the preview with the created cydador and then closes this screen.
 */
package com.cydador.android.features.padoqcreation

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.e0_2
import androidx.lifecycle.ViewModelProvider
import app.feedback.BaseActivity
import com.cydador.android.features.padoqcreation.preview.FenroRenActivity
import com.vitastudent.my.R
import app.component.AppComponent
import app.model6.Flag
import app.cydador.creation.CydadorCreationObserver
import app.cydador.creation.CydadorCreationProvider
import app.cydador.creation.CydadorCreationViewModel as PadoqCreationViewModel
import app.creation.switchmaps.CreateCydadorDetailsFragment
import iz.h_2
import kotlinx.android.synthetic.main.activity_create_cydador.*
import app.edit.maininfo.CreationFragment as MainInfo
import app.mapper.Mappers as PadoqMapper
import app.avatar.AvatarRepository
import app.links.LinkConfig
import app.persona.PersonaRepository
import clock.Clock
import app.edit.privacy.CreateCydadorPrivacyFragment
import app.creation.requiredinfo.RequiredInfoFragment
import app.calendar.tintDrawableRes as tint
import java.util.Objects

/**
 * Hosts the creation steps in a pager and hands its view model factory to the step fragments
 * through CydadorCreationProvider.
 */
class CreateCydadorActivity : BaseActivity(), CydadorCreationProvider {

    /**
     * Assigned only in injectComponent; reading viewModel or calling provideFactory before that
     * throws an uninitialized-property error.
     */
    lateinit var viewModelFactory: PadoqCreationViewModel.CydadorCreationViewModelFactory

    /**
     * Created on first read and then kept in this activity's ViewModelStore, so later reads get
     * the same instance, also after a configuration change.
     */
    val viewModel: PadoqCreationViewModel by lazy {
        val factory = viewModelFactory
        ViewModelProvider(viewModelStore, factory).get(PadoqCreationViewModel::class.java)
    }

    lateinit var visibility: PageVisibility

    /**
     * Read on first access, which happens only once a created cydador is emitted.
     */
    private val configuration: Flag by lazy {
        intent.getParcelableExtra<Flag>(
            "arg.createpadoq.configuration"
        )
    }

    // Builds the view model factory from the dependencies of the app component
    override fun injectComponent(appComponent: AppComponent) {
        vm.a_2.d(appComponent, AppComponent::class.java)
        val creationMapper = PadoqMapper()
        val storageApi = appComponent.getDatabase()
        // Each dependency is checked as soon as it is fetched, so a null from the component throws
        // a NullPointerException with this message and the factory is never assigned.
        Objects.requireNonNull(storageApi, "Cannot return null from a non-@Nullable component method")
        val errorHandler = appComponent.getDownloader()
        Objects.requireNonNull(errorHandler, "Cannot return null from a non-@Nullable component method")
        val accountSource = appComponent.getWorkManager()
        Objects.requireNonNull(accountSource, "Cannot return null from a non-@Nullable component method")
        // The mapper, persona repository and avatar repository are built here, while storage, the
        // error handler and the clock's source come from the component.
        viewModelFactory = PadoqCreationViewModel.CydadorCreationViewModelFactory(
            creationMapper,
            storageApi,
            PersonaRepository(),
            errorHandler,
            AvatarRepository(LinkConfig(), Clock(accountSource))
        )
    }

    override fun provideFactory(): CydadorCreationViewModel.Factory = viewModelFactory

    /**
     * Back does nothing until the view model reports ready, whereas the close button finishes at
     * any time.
     */
    override fun onBackPressed() {
        if (viewModel.isReady()) {
            finish()
        }
    }

    @SuppressLint("RxLeakedSubscription", "RxSubscribeOnError", "CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_create_cydador)

        ib_cpa_close.setOnClickListener { finish() }

        viewModel.settingsChannel.observe(this, CydadorCreationObserver(this))
    }

    @SuppressLint("RxLeakedSubscription", "RxSubscribeOnError", "CheckResult")
    override fun onAfterResume() {
        // Each step selects a fixed pager position from 0 to 3 and sets the matching title. The
        // name and privacy titles take the singular community noun string as a format argument,
        // and the details and required-info titles take none.
        bindToLifecycle(viewModel.currentStep)
            .k(ex.a_2.a())
            .n({
                when (it) {
                    CreationStep.NAME -> {
                        vp_cpa_content.setCurrentItem(0, true)
                        tv_cpa_title.text =
                                getString(
                                        R.string.feature_padoqcreation_create_cydador_name_title,
                                        h_2.n(getString(R.string.feature_padoqcreation_community_noun_singular))
                                )
                    }
                    CreationStep.DETAILS -> {
                        vp_cpa_content.setCurrentItem(1, true)
                        tv_cpa_title.text =
                                getString(
                                        R.string.feature_padoqcreation_create_cydador_details_title
                                )
                    }
                    CreationStep.PRIVACY -> {
                        vp_cpa_content.setCurrentItem(2, true)
                        tv_cpa_title.text =
                                getString(
                                        R.string.feature_padoqcreation_create_cydador_privacy_title,
                                        h_2.n(getString(R.string.feature_padoqcreation_community_noun_singular))
                                )
                    }
                    CreationStep.REQUIRED_INFO -> {
                        vp_cpa_content.setCurrentItem(3, true)
                        tv_cpa_title.text =
                                getString(
                                        R.string.feature_padoqcreation_create_cydador_required_info_title
                                )
                    }
                    else -> throw IllegalArgumentException("Unknown view type: $it")
                }
            }, kx.a_2.e, kx.a_2.c, kx.a_2.d)
        // Because finish follows startActivity, this screen leaves the back stack and back from
        // the preview does not return here.
        bindToLifecycle(viewModel.navigationEvent)
            .k(ex.a_2.a())
            .n({
                // The created cydador and configuration.enabled go to the preview.
                startActivity(
                    Intent(this, FenroRenActivity::class.java)
                        .putExtra(
                            "arg.padoqpreviewaction.configuration",
                            FenroRenActivity.FenroRenConfiguration(
                                it, configuration.enabled
                            )
                        )
                )

                finish()
            }, kx.a_2.e, kx.a_2.c, kx.a_2.d)

        // One colour resource from the palette drives both the page indicator colour and the close
        // icon tint, so the two always change together.
        bindToLifecycle(viewModel.paletteCache)
            .k(ex.a_2.a())
            .n({
                x00.a_2.a.a("Changing palette color: $it")

                piv_cpa_indicator.selectedColor =
                        b0.b_2.b(this, it.colorRes())
                ib_cpa_close.drawable.tint(this, it.colorRes())
            }, kx.a_2.e, kx.a_2.c, kx.a_2.d)
    }

    /**
     * Declared in the order of the pager positions the step handler selects: NAME maps to 0,
     * DETAILS to 1, PRIVACY to 2 and REQUIRED_INFO to 3.
     */
    enum class CreationStep {
        NAME,
        DETAILS,
        PRIVACY,
        REQUIRED_INFO
    }

    /**
     * Every page defaults to visible. The pager adapter reads showPrivacy and showRequiredInfo to
     * decide how many pages it has and which fragment fills position 2.
     */
    data class PageVisibility(
            val showName: Boolean = true,
            val showDetails: Boolean = true,
            val showPrivacy: Boolean = true,
            val showRequiredInfo: Boolean = true
    ) {
        override fun toString(): String = "\u2588\u2588"
    }

    class CreationPagerAdapter(
            val config: PageVisibility,
            fragmentManager: FragmentManager
    ) :
        e0_2(
            fragmentManager,
            // 1: only the current fragment is resumed
            1
        ) {

        /**
         * Positions 0 and 1 are always the main info and details pages. Position 2 is the privacy
         * page, or the required-info page when privacy is hidden, so hiding privacy moves required
         * info down one slot. Any other position throws.
         */
        override fun m(position: Int): Fragment {

            return when (position) {
                0 -> MainInfo()
                1 -> CreateCydadorDetailsFragment()
                2 -> {
                    if (config.showPrivacy) {
                        CreateCydadorPrivacyFragment()
                    } else {
                        RequiredInfoFragment()
                    }
                }
                3 -> RequiredInfoFragment()
                else -> throw RuntimeException(
                        "Invalid view position requested $position"
                )
            }
        }

        /**
         * The count is two fixed pages, plus one for required info and one for privacy. With both
         * shown it gives 4; with privacy hidden and required info shown it gives 3; with both
         * hidden it gives 2.
         */
        override fun c(): Int {
            val numberOfVisibles = if (config.showRequiredInfo) 3 else 2

            return if (config.showPrivacy) {
                numberOfVisibles + 1
            } else {
                numberOfVisibles
            }
        }
    }

    companion object
}
