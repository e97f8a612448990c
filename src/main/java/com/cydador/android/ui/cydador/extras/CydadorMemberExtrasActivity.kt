/*
 * Runs a two-step picker in one fragment container. First it lists extras, which it reads from
 * JSON in the configuration's descriptor footer. When an extra is picked, it either shows an admin
 * list or, if there is only one item, opens a chat straight away. The chosen member id is kept in
 * a field and in saved state, so an admin click after recreation can still use it. launchChat
 * parses the footer again, puts the member id into its message template, and starts a chat intent.
 */
package com.cydador.android.ui.cydador.extras

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.feedback.BaseActivity
import app.ui.bindings.MultiLayoutBinding
import colors.ColorResolver
import com.google.gson.Gson
import com.vitastudent.my.R
import app.comments.CommentExtras
import app.component.AppComponent
import app.model7.Conversation
import extras2.AdminSelectionFragment
import extras2.ExtrasSelectionFragment
import app.intents.withPackage
import logging.Logger
import app.model6.PaymentSource
import app.model6.Envelope.Payload as CydadorMemberExtrasConfiguration
import app.ui2.SystemBars
import util.Checks
import views.ViewFinder
import java.util.ArrayList

class CydadorMemberExtrasActivity : BaseActivity(), ExtrasSelectionFragment.ExtrasSelectionListener, AdminSelectionFragment.OnAdminClickListener {

    lateinit var binding: MultiLayoutBinding

    /**
     * Read lazily from the launching intent on first access; the `!!` throws if the intent lacks
     * this extra, so every caller must supply it.
     */
    val configuration by lazy { intent.getParcelableExtra<CydadorMemberExtrasConfiguration>("arg.padoqmemberextras.configuration")!! }
    /**
     * Empty until the first step reports a choice; onAdminClicked reads it, since the admin
     * fragment only reports the admin.
     */
    var selectedMemberId = ""

    override fun injectComponent(component: AppComponent) {
        Checks.checkRequirement(component, AppComponent::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restore the earlier choice, so that an admin click after rotation still has a member id.
        selectedMemberId = savedInstanceState?.getString("state.selected.member") ?: ""

        val layoutInflater = layoutInflater
        // The layout is inflated without a parent and its children are found by hand;
        // missingViewId tracks which lookup failed so the exception below can name it.
        val rootView = layoutInflater.inflate(R.layout.activity_cydador_memeber_extras, null, false)
        var missingViewId = R.id.close
        val closeView = ViewFinder.findChildViewById(rootView, R.id.close) as ImageView?
        if (closeView != null) {
            val flowContainer = ViewFinder.findChildViewById(rootView, R.id.extras_flow_container) as FrameLayout?
            if (flowContainer != null) {
                binding = MultiLayoutBinding(rootView as ConstraintLayout, closeView, flowContainer)
                setContentView(binding.constraintRoot)

                SystemBars.setLightStatusIcons(this, ColorResolver.getColor(this, R.color.white))

                (binding.contentView as ImageView).setOnClickListener { finish() }

                // Add the first fragment only on a fresh start, because after recreation the
                // fragment manager restores the fragment already shown, and adding it again would
                // stack a duplicate.
                if (savedInstanceState == null) supportFragmentManager.beginTransaction().run {

                    val clientAttributes = configuration.descriptor!!.footer
                    // A footer that fails to parse is logged and treated like an absent one, so
                    // the selection fragment then gets a null extras list.
                    val clientAttributesModel: CommentExtras? = clientAttributes?.let {
                        try {
                            Gson().fromJson(clientAttributes, CommentExtras::class.java)
                        } catch (e: Exception) {
                            Logger.error(e, "Failed to parse cydador client attributes")
                            null
                        }
                    }

                    val extras = clientAttributesModel?.extras

                    val bundle = Bundle().apply {
                        putStringArrayList("arg.extras.list", extras as ArrayList<String>?)
                    }

                    val selectionFragment = ExtrasSelectionFragment().apply { arguments = bundle }

                    replace(R.id.extras_flow_container, selectionFragment)
                    commit()
                }
                return
            }
            // Reached only when the close view was found but the container was not.
            missingViewId = R.id.extras_flow_container
        }
        // A required child view is missing from the inflated layout
        val resourceName = rootView.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onExtraSelected(memberId: String) {

        selectedMemberId = memberId

        // More than one item adds an admin step; with exactly one, the chat opens at once with
        // that item's id.
        if (configuration.items!!.size > 1) {
            supportFragmentManager.beginTransaction().run {
                // The four animations cover enter, exit, pop-enter and pop-exit, so Back slides
                // the admin list out to the right.
                setCustomAnimations(R.anim.slide_in_right, android.R.anim.fade_out, android.R.anim.fade_in, R.anim.slide_out_right)

                val admins = configuration.items
                val bundle = Bundle().apply {
                    putSerializable("arg.extras.admins", admins as ArrayList<Conversation>)
                    putSerializable("arg.extras.selected", memberId)
                }

                val adminSelectionFragment = AdminSelectionFragment().apply { arguments = bundle }

                replace(R.id.extras_flow_container, adminSelectionFragment)
                // Putting this on the back stack lets Back return to the extras list instead of
                // closing the activity.
                addToBackStack("extra_admins")
                commit()
            }
        } else launchChat(configuration.items!![0].id, memberId)
    }

    override fun onAdminClicked(admin: Conversation) = launchChat(admin.id, selectedMemberId)

    /**
     * Saves the same key that onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("state.selected.member", selectedMemberId)
    }

    fun launchChat(name: String?, memberId: String) {
        // The footer is parsed afresh here, with the same fallback to null on failure as in
        // onCreate.
        val clientAttributes = configuration.descriptor!!.footer
        val clientAttributesModel: CommentExtras? = clientAttributes?.let {
            try {
                Gson().fromJson(clientAttributes, CommentExtras::class.java)
            } catch (e: Exception) {
                Logger.error(e, "Failed to parse cydador client attributes")
                null
            }
        }

        // The placeholder is matched literally, because the dollar signs are escaped. For example,
        // "Ask about $EXTRA_PLACEHOLDER$" with memberId "42" becomes "Ask about 42". The message
        // is null when there is no model or no template.
        val message = clientAttributesModel?.extrasMessageTextFormat?.replace("\$EXTRA_PLACEHOLDER\$", memberId)

        val chatConfig = PaymentSource.CardSource(
            configuration.descriptor!!.author,
            configuration.title,
            name,
            message
        )

        // An action-only intent, passed through withPackage with this activity before it is
        // started.
        val intent = Intent("action.launch.chat")
        startActivity(intent.withPackage(this).putExtra("arg.chat.configuration", chatConfig))
    }
}
