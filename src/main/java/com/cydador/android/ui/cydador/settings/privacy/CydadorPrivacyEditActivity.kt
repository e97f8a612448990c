package com.cydador.android.ui.cydador.settings.privacy

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProvider
import app.cards.draft.CardDraft
import app.category.ColorPalette
import app.component.AppComponent
import app.feedback.BaseActivity
import app.links.LinkConfig
import app.model14.Visibility
import app.persona.PersonaRepository
import app.sync2.UserPreferencesHolder
import com.afollestad.materialdialogs.MaterialDialog
import com.vitastudent.my.R
import com.vitastudent.my.databinding.ActivityCydadorPrivacyEditBinding
import d3.AlertDialog
import privacy2.ApprovalRevertCallback
import privacy2.PrivacyApproveCallback
import privacy2.PrivacyEditSetup
import privacy2.PrivacyEditViewModel

/**
 * A padoq's privacy settings, opened from its settings with the padoq under "CYDADOR_MODEL": public
 * or secret, private or public (making it public is a request to the support team), join approval
 * and minimum age. On leaving, the changed values (the view model's change tracker) go back as the
 * result under EXTRA_UPDATE.
 */
class CydadorPrivacyEditActivity : BaseActivity() {

    val viewModel: PrivacyEditViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(PrivacyEditViewModel::class.java)
    }

    lateinit var viewModelFactory: PrivacyEditViewModel.ViewModelFactory

    lateinit var binding: ActivityCydadorPrivacyEditBinding

    var palette: ColorPalette = ColorPalette.DEFAULT

    /** The progress dialog shown while the privacy change request runs. */
    var stateDialog: MaterialDialog? = null

    override fun injectComponent(coreComponent: AppComponent) {
        val cydador = intent.getParcelableExtra<CardDraft>("CYDADOR_MODEL")!!
        viewModelFactory = PrivacyEditViewModel.ViewModelFactory(
            cydador,
            coreComponent.downloader,
            PersonaRepository(),
            UserPreferencesHolder(coreComponent.questionRepository),
            LinkConfig()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCydadorPrivacyEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
        viewModel.uiStateLive.observe(this, PrivacyEditSetup<PrivacyEditViewModel.UiState>(this))
    }

    /** The public and secret options: the one tapped becomes the display flag. */
    fun onVisibilityChanged(view: View) {
        viewModel.setDisplayFlag(view === binding.publicOption)
    }

    /**
     * The privacy switch. Private, or back to a public level the padoq already had, is set here;
     * going public asks first and then sends a change request (PrivacyApproveCallback), and
     * declining puts the switch back (ApprovalRevertCallback).
     */
    fun onPrivacyLevelChanged(button: CompoundButton, checked: Boolean) {
        if (checked || viewModel.initialPrivacyLevel == Visibility.PUBLIC) {
            viewModel.setPrivacyLevel(if (checked) Visibility.PRIVATE else Visibility.PUBLIC)
        } else {
            val builder = AlertDialog.AlertDialogBuilder(this)
            builder.isCancelable = false
            builder.title(R.string.cydador_settings_privacy_approval_change_request)
            builder.message(
                R.string.cydador_settings_privacy_approval_change_request_description,
                getString(R.string.community_noun_singular)
            )
            builder.positiveButton(R.string.ok)
            builder.negativeButton(R.string.cancel)
            builder.buttonColor(palette.colorRes())
            builder.onPositive(PrivacyApproveCallback(this))
            builder.onNegative(ApprovalRevertCallback(this))
            // Built as an AlertDialog so that the callbacks receive the type they are written for.
            AlertDialog(builder).show()
        }
    }

    override fun finish() {
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_UPDATE, viewModel.changeTracker))
        super.finish()
    }

    companion object {
        const val EXTRA_UPDATE = "arg.privacyedit.update"
    }
}
