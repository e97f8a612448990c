package com.cydador.android.ui.cydador.settings.notifications

import android.os.Bundle
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import api.ContentApi
import app.cards.draft.CardDraft
import app.category.ColorPalette
import app.component.AppComponent
import app.cydador.repository.PagedCydadorFetcher
import app.feedback.BaseActivity
import app.links.LinkHost
import app.membership2.Flags
import app.notifications.settings.NotificationsErrorHandler
import app.notifications.settings.NotificationsResultHandler
import app.notifications.settings.NotificationsSettingsViewModel
import app.notifications.settings.NotificationsThemeObserver
import app.notifications.settings.NotificationsUiObserver
import com.vitastudent.my.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import post.data.PostFlags

/**
 * Notification settings of one padoq (the padoq settings screen starts it with the padoq under
 * "CYDADOR_MODEL"): the switch turns off the first of the user's persona's nine notification flags
 * there, and the change is saved with the persona at once.
 */
class CydadorNotificationsSettingsActivity : BaseActivity() {

    /** The padoq's colours; NotificationsThemeObserver sets it from the padoq. */
    var palette: ColorPalette = ColorPalette.DEFAULT

    lateinit var viewModelFactory: NotificationsSettingsViewModel.NotificationsViewModelFactory
    lateinit var personaRepository: ContentApi
    val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(NotificationsSettingsViewModel::class.java)
    }

    override fun injectComponent(coreComponent: AppComponent) {
        personaRepository = coreComponent.connectivityMonitor
        viewModelFactory = NotificationsSettingsViewModel.NotificationsViewModelFactory(
            LinkHost(coreComponent.context, 0),
            coreComponent.downloader,
            PagedCydadorFetcher(personaRepository)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cydador_notifications_settings)
        val cydador = intent.getParcelableExtra<CardDraft>("CYDADOR_MODEL")!!
        findViewById<Toolbar>(R.id.toolbar_apns).setNavigationOnClickListener { finish() }

        viewModel.themeData.f(this, NotificationsThemeObserver(this))
        viewModel.uiStateData.f(this, NotificationsUiObserver(this))
        viewModel.themeData.l(cydador)

        // The persona of the user in this padoq, with its notification flags.
        viewModel.uiStateData.l(NotificationsSettingsViewModel.NotificationsUiState(enabled = true))
        viewModel.disposables.b(
            viewModel.preferences.fetchPagedPadoqs(cydador.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = NotificationsErrorHandler(viewModel), onNext = NotificationsResultHandler(viewModel))
        )

        // The observer also sets the switch from the loaded flags; only a change from them is saved.
        findViewById<SwitchCompat>(R.id.switch_apns_switch_off_notifications)
            .setOnCheckedChangeListener { _, switchedOff ->
                val settings = viewModel.selectedSettings
                if (settings != null && switchedOff == settings.flagOne) save(cydador.id, settings, switchedOff)
            }
    }

    private fun save(cydadorId: String, settings: PostFlags, switchedOff: Boolean) {
        val personaId = viewModel.accountId ?: return
        val saved = PostFlags(
            !switchedOff, settings.flagTwo, settings.flagThree, settings.flagFour, settings.flagFive,
            settings.flagSix, settings.flagSeven, settings.flagEight, settings.flagNine
        )
        val flags = Flags(
            saved.flagOne, saved.flagTwo, saved.flagThree, saved.flagFour, saved.flagFive,
            saved.flagSix, saved.flagSeven, saved.flagEight, saved.flagNine
        )
        viewModel.uiStateData.l(NotificationsSettingsViewModel.NotificationsUiState(enabled = true))
        viewModel.disposables.b(
            personaRepository.linkContent(cydadorId, personaId, flags)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = NotificationsErrorHandler(viewModel), onComplete = {
                    viewModel.selectedSettings = saved
                    viewModel.uiStateData.l(NotificationsSettingsViewModel.NotificationsUiState(settings = saved))
                    setResult(RESULT_OK)
                })
        )
    }
}
