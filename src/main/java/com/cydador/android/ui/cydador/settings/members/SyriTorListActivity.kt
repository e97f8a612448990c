package com.cydador.android.ui.cydador.settings.members

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.cards.draft.CardDraft
import app.category.ColorPalette
import app.component.AppComponent
import app.cydador.repository.CydadorRepository
import app.feedback.BaseActivity
import app.links.LinkHost
import app.membership2.Group2
import app.model6.Toggle2
import app.sync2.ItemLookup
import com.vitastudent.my.R
import cydador.members.ErrorLogger
import cydador.members.FetchPersonasMapper
import cydador.members.MembersListObserver
import cydador.members.MembersViewModel
import cydador.members.PersonasLoadedHandler
import forms.Record
import io.reactivex.SingleSource
import io.reactivex.schedulers.Schedulers
import rxjava.ext.subscribeSingleBy

/**
 * A padoq's members in tabs: all members, admins and, for a locked padoq, the join requests
 * (MembersListObserver builds the tabs). Opened with the padoq under "CYDADOR_MODEL" (with
 * "LAUNCH_REQUESTS" to open on the requests), or by `action.launch.syritor` with a Toggle2 under
 * "arg.syritor.configuration" (the padoq id, and whether to open on the requests): the padoq and
 * the user's persona in it are then loaded, and a persona that is an admin sees the requests.
 */
class SyriTorListActivity : BaseActivity() {

    val viewModel: MembersViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(MembersViewModel::class.java)
    }

    lateinit var viewModelFactory: MembersViewModel.MembersViewModelFactory

    var palette: ColorPalette = ColorPalette.DEFAULT

    override fun injectComponent(coreComponent: AppComponent) {
        viewModelFactory = MembersViewModel.MembersViewModelFactory(
            LinkHost(this, 0),
            ItemLookup(coreComponent.database),
            CydadorRepository(coreComponent.accountRepository, coreComponent.connectivityMonitor)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_padoq_members_list)
        findViewById<Toolbar>(R.id.toolbar_apml).setNavigationOnClickListener { finish() }
        viewModel.personasData.observe(this, MembersListObserver(this))
        if (viewModel.personasData.value != null) return
        val cydador = intent.getParcelableExtra<CardDraft>("CYDADOR_MODEL")
        if (cydador != null) {
            viewModel.personasData.l(cydador)
        } else {
            launchOptions()?.label?.let(::loadCydador)
        }
    }

    /** The launch configuration of `action.launch.syritor`: the padoq id, and whether to open on the requests. */
    fun launchOptions(): Toggle2? = intent.getParcelableExtra("arg.syritor.configuration")

    private fun loadCydador(cydadorId: String) {
        viewModel.disposables.b(
            viewModel.repository.findItem(cydadorId)
                .j(FetchPersonasMapper<Record, SingleSource<Pair<Record, Group2>>>(viewModel, cydadorId))
                .w(Schedulers.io())
                .subscribeSingleBy(ErrorLogger, PersonasLoadedHandler(viewModel))
        )
    }

    companion object {

        fun createIntent(context: Context, cydador: CardDraft): Intent =
            Intent(context, SyriTorListActivity::class.java).putExtra("CYDADOR_MODEL", cydador)

        fun newIntent(context: Context, cydador: CardDraft): Intent = createIntent(context, cydador)
    }
}
