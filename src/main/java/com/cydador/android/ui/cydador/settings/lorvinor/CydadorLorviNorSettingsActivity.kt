package com.cydador.android.ui.cydador.settings.lorvinor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.booking2.UserProfile
import app.cards.draft.CardDraft
import app.category.ColorPalette
import app.component.AppComponent
import app.event.ItemType
import app.feedback.BaseActivity
import app.links.LinkHost
import com.cydador.android.core.ui.views.checkbox.CheckBoxWithTitleAndSubtitle
import com.cydador.android.ui.cydador.settings.privacy.CydadorPrivacyEditActivity
import com.vitastudent.my.R
import lorvinor.LorviNorCheckObserver
import lorvinor.LorviNorThemeObserver
import lorvinor.LorviNorViewModel

/**
 * Which post kinds members may make in a padoq (events, polls, surveys), opened from its settings
 * with the padoq under "CYDADOR_MODEL". The padoq card keeps no permitted kinds, so all three start
 * on; when the admin changed any, the kinds left on go back as the result under the privacy screen's
 * EXTRA_UPDATE, for the settings to send.
 */
class CydadorLorviNorSettingsActivity : BaseActivity() {

    lateinit var viewModelFactory: LorviNorViewModel.LorviNorViewModelFactory

    val viewModel: LorviNorViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(LorviNorViewModel::class.java)
    }

    var palette: ColorPalette = ColorPalette.DEFAULT

    private var changed = false

    private val switches: List<Pair<Int, ItemType>> = listOf(
        R.id.cbts_appps_events to ItemType.EVENT,
        R.id.cbts_appps_polls to ItemType.VOTE,
        R.id.cbts_appps_surveys to ItemType.SURVEY
    )

    override fun injectComponent(coreComponent: AppComponent) {
        viewModelFactory = LorviNorViewModel.LorviNorViewModelFactory(LinkHost(this, 0))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cydador_lorvinor_settings)
        findViewById<Toolbar>(R.id.toolbar_appps).setNavigationOnClickListener { finish() }
        viewModel.themeLiveData.observe(this, LorviNorThemeObserver(this))
        viewModel.checkedLiveData.observe(this, LorviNorCheckObserver(this))
        if (viewModel.themeLiveData.value == null) {
            viewModel.themeLiveData.value = intent.getParcelableExtra<CardDraft>("CYDADOR_MODEL")
            viewModel.checkedLiveData.value = LorviNorViewModel.CheckedState(events = true, polls = true, surveys = true)
        }
        for ((id, _) in switches) {
            findViewById<CheckBoxWithTitleAndSubtitle>(id).onCheckedChangeListener = {
                changed = true
                viewModel.checkedLiveData.value = LorviNorViewModel.CheckedState(checked(R.id.cbts_appps_events), checked(R.id.cbts_appps_polls), checked(R.id.cbts_appps_surveys))
            }
        }
    }

    private fun checked(id: Int) = findViewById<CheckBoxWithTitleAndSubtitle>(id).isChecked

    override fun finish() {
        if (changed) {
            val kinds = switches.filter { checked(it.first) }.map { it.second }.toSet()
            setResult(Activity.RESULT_OK, Intent().putExtra(CydadorPrivacyEditActivity.EXTRA_UPDATE, UserProfile(scopes = kinds)))
        }
        super.finish()
    }
}
