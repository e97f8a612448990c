package com.cydador.android.ui.cydador.settings.yourprofile

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.component.AppComponent
import app.cydador.repository.CydadorFetcher
import app.dranelio.DraneLioEditClickListener
import app.feedback.BaseActivity
import app.links.LinkHost
import app.persona.PersonaRepository
import com.vitastudent.my.databinding.ActivityCydadorDraneLioSettingsBinding
import reactive.SourceSelector

/**
 * A member's persona in a padoq ("action.launch.dranelio"): the padoq under "arg.dranelio.padoqid" and,
 * when another member's is shown, her persona's id under "arg.dranelio.personaid" or her alias under
 * "arg.dranelio.personaname" (without either, the viewer's own). Shows her name; for the viewer's own,
 * the edit button opens the persona edit screen (DraneLioEditClickListener).
 */
class CydadorDraneLioSettingsActivity : BaseActivity() {

    lateinit var viewModelFactory: CydadorDraneLioSettingsViewModel.Factory

    val viewModel: CydadorDraneLioSettingsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(CydadorDraneLioSettingsViewModel::class.java)
    }

    lateinit var binding: ActivityCydadorDraneLioSettingsBinding

    override fun injectComponent(coreComponent: AppComponent) {
        viewModelFactory = CydadorDraneLioSettingsViewModel.Factory(
            LinkHost(coreComponent.context, 0),
            intent.getStringExtra("arg.dranelio.padoqid")!!,
            intent.getStringExtra("arg.dranelio.personaid"),
            intent.getStringExtra("arg.dranelio.personaname"),
            PersonaRepository(),
            coreComponent.downloader,
            CydadorFetcher(coreComponent.connectivityMonitor),
            SourceSelector(coreComponent.database, 1)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCydadorDraneLioSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.editButton.setOnClickListener(DraneLioEditClickListener(this))
        viewModel.mutableDraft.observe(this) { draft ->
            binding.name.text = draft?.subtitle?.takeUnless { it.isBlank() } ?: draft?.title
            // Only the viewer's own persona is edited here.
            binding.editButton.isEnabled = draft != null && draft.isPrivate && viewModel.mutableCard.value != null
        }
        viewModel.mutableCard.observe(this) { binding.editButton.isEnabled = viewModel.mutableDraft.value?.isPrivate == true }
    }
}
