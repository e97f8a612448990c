/*
 * An activity that lets the user share or copy an invite link, chosen by a Configuration passed in
 * its launching intent. injectComponent turns that configuration into the view model factory, and
 * onCreate then wires the buttons and attaches four observers to the view model's live data. The
 * share and copy actions read the link back from the tv_apim_link text view, so they only have
 * something to send once that view holds text.
 */
package com.cydador.android.ui.cydador.settings.invite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.feedback.BaseActivity
import app.feedback.Debouncer
import app.cards.draft.CardDraft
import com.vitastudent.my.R
import app.component.AppComponent
import app.cydador.invite.InviteDeepLinkErrorObserver
import app.cydador.invite.InviteLinkObserver
import app.cydador.invite.InviteStateObserver
import app.cydador.invite.InviteThemeObserver
import app.cydador.invite.InviteViewModel
import kotlinx.android.parcel.Parcelize
import kotlinx.android.synthetic.main.activity_cydador_invite_members.*
import app.links.LinkHost
import persona.PersonaRepository
import reactive.SourceSelector
import util.copyToClipboard
import util.shareText
import util.showToastRes
import views.show

class CydadorInviteMembersActivity : BaseActivity() {

    companion object {
        private const val ARG_CONFIGURATION = "padoqinvitemembers.configuration"

        /**
         * Stores the configuration as a parcelable extra under ARG_CONFIGURATION, which the lazy
         * configuration property reads back later.
         */
        fun createIntent(context: Context, configuration: Configuration): Intent {
            return Intent(context, CydadorInviteMembersActivity::class.java).apply {
                putExtra(ARG_CONFIGURATION, configuration)
            }
        }
    }

    /**
     * Must be assigned by injectComponent before viewModel is first read, or accessing this
     * lateinit property throws.
     */
    lateinit var viewModelFactory: InviteViewModel.InviteViewModelFactory

    val configuration: Configuration? by lazy {
        intent.getParcelableExtra<Configuration>(ARG_CONFIGURATION)
    }

    val viewModel: InviteViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        ).get(InviteViewModel::class.java)
    }

    /**
     * The progress bar is shown on a tick only while it is not already on screen, and a cancel
     * hides it with GONE so it takes no layout space.
     */
    val loadingState = Debouncer(
        onTick = { mpb_apim_loading.show() },
        onCancel = { mpb_apim_loading.visibility = View.GONE },
        canRun = { !mpb_apim_loading.isShown }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cydador_invite_members)
        toolbar_apim.setNavigationOnClickListener { finish() }
        tv_apim_link.setOnClickListener { shareText(getInviteLink()) }
        tv_apim_description.text =
            getString(R.string.cydador_invite_members_description, getString(R.string.community_noun_singular))
        psgb_apim_invite.setOnClickListener { shareText(getInviteLink()) }
        tv_apim_copy_link.setOnClickListener {
            copyToClipboard(getInviteLink())
            showToastRes(R.string.cydador_invite_members_copied_message)
        }
        viewModel.inviteData.observe(this, InviteThemeObserver(this))
        viewModel.linkData.observe(this, InviteLinkObserver(this))
        viewModel.finishEvents.observe(this, InviteDeepLinkErrorObserver(this))
        viewModel.stateData.observe(this, InviteStateObserver(this))
    }

    override fun injectComponent(component: AppComponent) {
        // Only a FromCommunity configuration supplies a card draft; a FromId configuration leaves
        // it null.
        val community = (configuration as? Configuration.FromCommunity)?.community
        // The id is the community author when one is present; otherwise the configuration is cast
        // to FromId. Either path must give a non-null id, or the !! below throws.
        val cydadorId = (configuration as? Configuration.FromCommunity)?.community?.author
            ?: (configuration as Configuration.FromId).id
        viewModelFactory = InviteViewModel.InviteViewModelFactory(
            cardDraft = community,
            croutonId = cydadorId!!,
            appComponent = LinkHost(component.context, 0),
            deepLinksInteractor = component.deepLinksInteractor,
            linkRepository = SourceSelector(component.database, 1),
            analytics = PersonaRepository(),
            crashReporter = component.downloader
        )
    }

    fun getInviteLink(): String {
        return if (tv_apim_link.text.isNotBlank()) {
            "https://${tv_apim_link.text}"
        } else {
            ""
        }
    }

    /**
     * The two ways to open the screen: from a community card draft or from a bare id.
     */
    sealed class Configuration : Parcelable {

        @Parcelize
        data class FromCommunity(val community: CardDraft?) : Configuration()

        @Parcelize
        data class FromId(val id: String?) : Configuration()
    }
}
