package com.cydador.android.ui.cydador.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.booking2.UserProfile
import app.cards.draft.CardDraft
import app.category.ColorPalette
import app.cydador.repository.CydadorLookup
import app.component.AppComponent
import app.feedback.BaseActivity
import app.links.LinkConfig
import app.sync2.PreferencesHolder
import clock.Clock
import com.cydador.android.ui.cydador.settings.privacy.CydadorPrivacyEditActivity
import com.vitastudent.my.databinding.ActivityCydadorSettingsBinding
import community.leave.LeaveCommunityHandler
import cydador.settings.ui.AvatarObserver
import cydador.settings.ui.BooleanIgnoringObserver
import cydador.settings.ui.CategoriesPickerObserver
import cydador.settings.ui.CydadorSettingsObserver
import cydador.settings.ui.CydadorSettingsViewModel
import cydador.settings.ui.DeleteStateObserver
import cydador.settings.ui.ErrorIgnoringObserver
import cydador.settings.ui.LeaveStateObserver
import cydador.settings.ui.RequiredInfoClickListener
import cydador.settings.ui.SettingsErrorSnackbarObserver
import featureflags.AvatarRepository
import reactive.RemoteFetcher
import ui.clicks.setDebouncedClickListener
import u00.Dependencies

/**
 * A padoq's settings, opened with the padoq under "CYDADOR_MODEL": its rows open the info, privacy,
 * notification, badge, member and other settings screens (CydadorSettingsObserver). What the privacy
 * and post-type screens hand back (a UserProfile of the changed fields) is sent to the back end as a
 * padoq update.
 */
class CydadorSettingsActivity : BaseActivity() {

    val configuration: CardDraft by lazy { intent.getParcelableExtra<CardDraft>("CYDADOR_MODEL")!! }

    lateinit var viewModelFactory: CydadorSettingsViewModel.CydadorSettingsViewModelFactory

    val viewModel: CydadorSettingsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(CydadorSettingsViewModel::class.java)
    }

    lateinit var binding: ActivityCydadorSettingsBinding

    var palette: ColorPalette = ColorPalette.DEFAULT

    /** The colour the promo image settings are shown in. */
    val promoImageHost: ColorPalette get() = palette

    override fun injectComponent(coreComponent: AppComponent) {
        val padoqs = RemoteFetcher(coreComponent.database)
        viewModelFactory = CydadorSettingsViewModel.CydadorSettingsViewModelFactory(
            configuration,
            padoqs,
            padoqs,
            CydadorLookup(coreComponent.connectivityMonitor),
            coreComponent.downloader,
            LeaveCommunityHandler.LeaveDependencies(Dependencies(coreComponent.connectivityMonitor, coreComponent.database)),
            PreferencesHolder(coreComponent.questionRepository),
            app.persona.PersonaRepository(),
            AvatarRepository(LinkConfig(), Clock(coreComponent.workManager))
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCydadorSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        palette = configuration.palette
        binding.toolbar.setNavigationOnClickListener { finish() }
        viewModel.cydadorState.observe(this, CydadorSettingsObserver(this))
        viewModel.viewConfiguration.observe(this, CategoriesPickerObserver(this))
        viewModel.nameState.observe(this, AvatarObserver(this))
        viewModel.deleteState.observe(this, DeleteStateObserver(this))
        viewModel.leaveStateLiveData.observe(this, LeaveStateObserver(this))
        viewModel.updateErrorState.observe(this, SettingsErrorSnackbarObserver(this))
        viewModel.syncErrorState.observe(this, ErrorIgnoringObserver)
        viewModel.savingState.observe(this, BooleanIgnoringObserver)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The info (100), privacy (101) and post-type (104) screens hand back the fields they changed.
        if (resultCode == Activity.RESULT_OK && (requestCode == 100 || requestCode == 101 || requestCode == 104)) {
            data?.getParcelableExtra<UserProfile>(CydadorPrivacyEditActivity.EXTRA_UPDATE)?.let { viewModel.updateCydador(it) }
        }
        // The required-info screen (102) hands back its questions under its own name.
        if (resultCode == Activity.RESULT_OK && requestCode == 102) {
            data?.getParcelableExtra<UserProfile>("UPDATED_FIELDS")?.let { viewModel.updateCydador(it) }
        }
    }

    /** A row that is either hidden or opens its screen. */
    fun setOptionalAction(hidden: Boolean, item: View, action: () -> Unit) {
        item.visibility = if (hidden) View.GONE else View.VISIBLE
        if (!hidden) item.setDebouncedClickListener { action() }
    }

    companion object {
        /** The admin's required-information row: the questions members answer, editable. */
        fun onSettingsAction(activity: CydadorSettingsActivity) {
            RequiredInfoClickListener(activity, true).onClick(activity.binding.actionItem)
        }
    }
}
