package com.cydador.android.ui.cydador.settings.yourprofile

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.component.AppComponent
import app.cydador.repository.CydadorFetcher
import androidx.recyclerview.widget.LinearLayoutManager
import app.category.ColorPalette
import app.cydador.repository.ServicePair
import app.dranelio.DraneLioActionHandler
import app.dranelio.DraneLioEditClickListener
import app.dranelio.DraneLioTab
import app.dranelio.PersonaTabAdapter
import app.factory2.createFastAdapter
import app.feedback.BaseActivity
import app.links.LinkHost
import app.persona.PersonaRepository
import com.vitastudent.my.databinding.ActivityCydadorDraneLioSettingsBinding
import reactive.SourceSelector

/**
 * A member's persona in a padoq ("action.launch.dranelio"): the padoq under "arg.dranelio.padoqid" and,
 * when another member's is shown, her persona's id under "arg.dranelio.personaid" or her alias under
 * "arg.dranelio.personaname" (without either, the viewer's own). Shows her name; for the viewer's own,
 * the edit button opens the persona edit screen (DraneLioEditClickListener). Another member's shows the
 * tabs (badges, message, the admin's actions, pay), which DraneLioActionHandler opens.
 */
class CydadorDraneLioSettingsActivity : BaseActivity() {

    lateinit var viewModelFactory: CydadorDraneLioSettingsViewModel.Factory

    val viewModel: CydadorDraneLioSettingsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(CydadorDraneLioSettingsViewModel::class.java)
    }

    /** The view model under the form the admin's actions call it by. */
    fun viewModel() = viewModel

    /** The padoq's colours. */
    val colors: ColorPalette get() = viewModel.mutableCard.value?.palette ?: ColorPalette.DEFAULT

    /** The palette the avatar picker is opened with. */
    val imageRequest: ColorPalette get() = colors

    val tabs = ae.e_2<DraneLioTab, PersonaTabAdapter> { PersonaTabAdapter(it) }

    lateinit var binding: ActivityCydadorDraneLioSettingsBinding

    override fun injectComponent(coreComponent: AppComponent) {
        val fetcher = CydadorFetcher(coreComponent.connectivityMonitor)
        viewModelFactory = CydadorDraneLioSettingsViewModel.Factory(
            LinkHost(coreComponent.context, 0),
            intent.getStringExtra("arg.dranelio.padoqid")!!,
            intent.getStringExtra("arg.dranelio.personaid"),
            intent.getStringExtra("arg.dranelio.personaname"),
            PersonaRepository(),
            coreComponent.downloader,
            fetcher,
            SourceSelector(coreComponent.database, 1),
            ServicePair(fetcher.service, coreComponent.userRepository)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCydadorDraneLioSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.editButton.setOnClickListener(DraneLioEditClickListener(this))
        val tabsAdapter = createFastAdapter(0, tabs)
        tabsAdapter.r = DraneLioActionHandler(this)
        binding.tabs.layoutManager = LinearLayoutManager(this)
        binding.tabs.adapter = tabsAdapter
        viewModel.mutableDraft.observe(this) { draft ->
            binding.name.text = draft?.subtitle?.takeUnless { it.isBlank() } ?: draft?.title
            // Only the viewer's own persona is edited here.
            binding.editButton.isEnabled = draft != null && draft.isPrivate && viewModel.mutableCard.value != null
            if (draft != null && !draft.isPrivate && tabs.o.isEmpty()) {
                tabs.s(listOf(DraneLioTab.BadgeTab, DraneLioTab.MessageTab, DraneLioTab.MoreTab, DraneLioTab.PayTab))
            }
        }
        viewModel.saveSuccess.observe(this) { finish() }
        viewModel.mutableCard.observe(this) { binding.editButton.isEnabled = viewModel.mutableDraft.value?.isPrivate == true }
    }
}
