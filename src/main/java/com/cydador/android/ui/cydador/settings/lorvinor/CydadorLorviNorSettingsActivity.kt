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
import api.StorageApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import com.cydador.android.core.ui.views.checkbox.CheckBoxWithTitleAndSubtitle
import com.cydador.android.ui.cydador.settings.privacy.CydadorPrivacyEditActivity
import com.vitastudent.my.R
import lorvinor.LorviNorCheckObserver
import lorvinor.LorviNorThemeObserver
import lorvinor.LorviNorViewModel

/**
 * Which post kinds members may make in a padoq (events, polls, surveys), opened from its settings
 * with the padoq under "CYDADOR_MODEL". The switches start from the padoq's permitted post kinds (read
 * with its details; the card keeps none); when the admin changed any, the permitted kinds with the
 * three as switched go back as the result under the privacy screen's EXTRA_UPDATE, for the settings
 * to send.
 */
class CydadorLorviNorSettingsActivity : BaseActivity() {

    lateinit var viewModelFactory: LorviNorViewModel.LorviNorViewModelFactory

    val viewModel: LorviNorViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(LorviNorViewModel::class.java)
    }

    var palette: ColorPalette = ColorPalette.DEFAULT

    private var changed = false

    /** The padoq's permitted post kinds as read, the base that the switches change. */
    private var permitted: Set<ItemType> = emptySet()

    /** Whether [permitted] was read, so that a result keeps the padoq's other post kinds. */
    private var loaded = false

    private lateinit var padoqs: StorageApi

    private val subscriptions = CompositeDisposable()

    private val switches: List<Pair<Int, ItemType>> = listOf(
        R.id.cbts_appps_events to ItemType.EVENT,
        R.id.cbts_appps_polls to ItemType.VOTE,
        R.id.cbts_appps_surveys to ItemType.SURVEY
    )

    override fun injectComponent(coreComponent: AppComponent) {
        viewModelFactory = LorviNorViewModel.LorviNorViewModelFactory(LinkHost(this, 0))
        padoqs = coreComponent.database
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cydador_lorvinor_settings)
        findViewById<Toolbar>(R.id.toolbar_appps).setNavigationOnClickListener { finish() }
        viewModel.themeLiveData.observe(this, LorviNorThemeObserver(this))
        viewModel.checkedLiveData.observe(this, LorviNorCheckObserver(this))
        val padoq = intent.getParcelableExtra<CardDraft>("CYDADOR_MODEL")!!
        viewModel.themeLiveData.value = padoq
        subscriptions.add(padoqs.findStorage(padoq.author)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ record ->
                permitted = record.ids.orEmpty()
                loaded = true
                viewModel.checkedLiveData.value = LorviNorViewModel.CheckedState(
                    ItemType.EVENT in permitted, ItemType.VOTE in permitted, ItemType.SURVEY in permitted)
            }, { error -> x00.a_2.a.e(error, "failed to load the padoq's post kinds") }))
        for ((id, _) in switches) {
            findViewById<CheckBoxWithTitleAndSubtitle>(id).onCheckedChangeListener = {
                changed = true
                viewModel.checkedLiveData.value = LorviNorViewModel.CheckedState(checked(R.id.cbts_appps_events), checked(R.id.cbts_appps_polls), checked(R.id.cbts_appps_surveys))
            }
        }
    }

    private fun checked(id: Int) = findViewById<CheckBoxWithTitleAndSubtitle>(id).isChecked

    override fun finish() {
        if (changed && loaded) {
            val kinds = permitted - switches.map { it.second }.toSet() + switches.filter { checked(it.first) }.map { it.second }
            setResult(Activity.RESULT_OK, Intent().putExtra(CydadorPrivacyEditActivity.EXTRA_UPDATE, UserProfile(scopes = kinds)))
        }
        super.finish()
    }

    override fun onDestroy() {
        subscriptions.dispose()
        super.onDestroy()
    }
}
