/*
 * Hosts the members step of profile creation, where the user shares or copies an invite link and
 * then moves on. onCreateView builds the binding by hand, and onViewCreated subscribes
 * MembersStateObserver to the profile. onStarted wires the button clicks and attaches
 * LinkTextObserver and ButtonVisibilityObserver to MembersViewModel. The observers reach back
 * through the public binding and viewModel, so binding must be non-null while they run.
 * resendPending and shareLaunched carry a share in progress across leaving the fragment and coming
 * back through onResume.
 */
package app.landerix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.jakewharton.rxbinding3.view.clicks
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.core.ui.views.button.PaletteStrokedButton
import com.cydador.android.ui.padoqprofile.BaseProfileFragment
import com.cydador.android.ui.padoqprofile.CreateCydadorProfileActivity
import com.vitastudent.my.R
import app.component.AppComponent
import app.links.LinkHost
import app.cydador.creation.AppHelper
import binding.LandeRixBinding
import contentbinding.ProfileMembersContentBinding
import createprofile.CreateProfileViewModel
import io.reactivex.functions.Consumer
import timber.log.Timber

class CreateCydadorLandeRixFragment : BaseProfileFragment() {

    /**
     * Must be assigned in injectComponent before viewModel is first read; otherwise the lazy
     * lookup hits an unset lateinit and throws.
     */
    lateinit var viewModelFactory5: MembersViewModel.MembersViewModelFactory

    /**
     * Resolved once on first access and scoped to this fragment, so the click handlers and
     * observers share the same linkText and inviteSent.
     */
    val viewModel: MembersViewModel by lazy {
        ViewModelProvider(this, viewModelFactory5).get(MembersViewModel::class.java)
    }

    /**
     * Set by shareLink. Once true, every later onResume marks the invite as sent, which flips the
     * buttons through ButtonVisibilityObserver.
     */
    var resendPending: Boolean = false
    /**
     * Blocks a second share launch until onResume clears it, so repeated taps before returning
     * start only one share.
     */
    var shareLaunched: Boolean = false

    /**
     * Null before onCreateView and after onDestroyView. Every use goes through !!, so touching it
     * outside the view lifecycle throws.
     */
    var binding: LandeRixBinding? = null

    override fun getLayoutId() = R.layout.fragment_create_cydador_profile_members

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container. The root must be a NestedScrollView for the
        // cast further down to succeed.
        val view = inflater.inflate(R.layout.fragment_create_cydador_profile_members, container, false)
        // This child must be a ConstraintLayout that holds every view looked up below.
        val content = ViewBindings.findChildViewById<View>(view, R.id.content)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.content))

        // Holds the id of the view being looked up, so a missing one can be reported by name.
        var missingId = R.id.gdln_ccppm_end_big
        val endGuideline = ViewBindings.findChildViewById<Guideline>(content, R.id.gdln_ccppm_end_big)
        if (endGuideline != null) {
            missingId = R.id.gdln_ccppm_start_big
            val startGuideline = ViewBindings.findChildViewById<Guideline>(content, R.id.gdln_ccppm_start_big)
            if (startGuideline != null) {
                missingId = R.id.guideline2
                val guideline = ViewBindings.findChildViewById<Guideline>(content, R.id.guideline2)
                if (guideline != null) {
                    missingId = R.id.psb_ccppm_later
                    val laterButton = ViewBindings.findChildViewById<PaletteStrokedButton>(content, R.id.psb_ccppm_later)
                    if (laterButton != null) {
                        missingId = R.id.psgb_ccppm_add_more
                        val addMoreButton = ViewBindings.findChildViewById<PaletteSolidGradientButton>(content, R.id.psgb_ccppm_add_more)
                        if (addMoreButton != null) {
                            missingId = R.id.psgb_ccppm_invite
                            val inviteButton = ViewBindings.findChildViewById<PaletteSolidGradientButton>(content, R.id.psgb_ccppm_invite)
                            if (inviteButton != null) {
                                missingId = R.id.tv_ccppm_copy_link
                                val copyLinkText = ViewBindings.findChildViewById<TextView>(content, R.id.tv_ccppm_copy_link)
                                if (copyLinkText != null) {
                                    missingId = R.id.tv_ccppm_description
                                    val descriptionText = ViewBindings.findChildViewById<TextView>(content, R.id.tv_ccppm_description)
                                    if (descriptionText != null) {
                                        missingId = R.id.tv_ccppm_link
                                        val linkText = ViewBindings.findChildViewById<TextView>(content, R.id.tv_ccppm_link)
                                        if (linkText != null) {
                                            missingId = R.id.tv_ccppm_subtitle
                                            val subtitleText = ViewBindings.findChildViewById<TextView>(content, R.id.tv_ccppm_subtitle)
                                            if (subtitleText != null) {
                                                missingId = R.id.v_ccppm_divider
                                                val divider = ViewBindings.findChildViewById<View>(content, R.id.v_ccppm_divider)
                                                if (divider != null) {
                                                    // Reached only when every lookup succeeded. The
                                                    // scroll view is passed both as the root and as the
                                                    // scrollView field.
                                                    val contentBinding = ProfileMembersContentBinding(content as ConstraintLayout,
                                                            endGuideline, startGuideline, guideline, laterButton, addMoreButton,
                                                            inviteButton, copyLinkText, descriptionText, linkText, subtitleText, divider)
                                                    val scrollView = view as NestedScrollView
                                                    binding = LandeRixBinding(scrollView, contentBinding, scrollView)
                                                    return scrollView
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup falls through to here, and missingId still names the first view that
        // was not found. For example, a missing later button reports psb_ccppm_later, because
        // missingId was set just before that lookup.
        throw NullPointerException("Missing required view with ID: " + content.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Coming back after a share counts as the invite being sent, which reveals the add-more
        // and later buttons.
        if (resendPending) {
            viewModel.inviteSent.value = true
        }
        // Re-enables sharing for the next tap.
        shareLaunched = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // MembersStateObserver sets this same mode again on each profile update.
        binding!!.scrollView.overScrollMode = View.OVER_SCROLL_NEVER
        // Tied to the view lifecycle, so updates stop once the view is destroyed and the binding
        // has been cleared.
        profileViewModel().profileLiveData.observe(viewLifecycleOwner, MembersStateObserver(this))
    }

    /**
     * Only CreateCydadorProfileActivity may host this fragment; any other host throws
     * IllegalArgumentException. Its profileViewModelFactory and the component context must be
     * non-null.
     */
    override fun injectComponent(activity: FragmentActivity, component: AppComponent) {
        if (getActivity() !is CreateCydadorProfileActivity) {
            throw IllegalArgumentException("Parent activity must be on of CreateCydadorActivity or BaseEditCydadorActivity... This logic is temporal")
        }
        val mode = BaseProfileFragment.ProfileMode.CREATION
        // Takes the factory from the host activity. It is stored together with modelType below for
        // the base class.
        viewModelFactory = (getActivity() as CreateCydadorProfileActivity).profileViewModelFactory
                ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        if (getActivity() !is CreateCydadorProfileActivity) {
            throw IllegalArgumentException("Parent activity must be on of CreateCydadorActivity or BaseEditCydadorActivity... This logic is temporal")
        }
        modelType = CreateProfileViewModel::class.java
        val context = component.context
                ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")
        // Must run before viewModel is read, because the lazy property builds MembersViewModel
        // with this factory.
        viewModelFactory5 = MembersViewModel.MembersViewModelFactory(LinkHost(context, 0))
    }

    override fun onStarted() {
        // Each click stream goes through prepareClicks and is added to compositeDisposable. Errors
        // are only logged, by the logger objects below.
        compositeDisposable.add(prepareClicks(binding!!.content.inviteButton.clicks())
                .subscribe({ shareLink() }, ShareErrorLogger))

        // Later advances the profile creation step without sharing anything.
        compositeDisposable.add(prepareClicks(binding!!.content.laterButton.clicks())
                .subscribe({ profileViewModel().advanceStep() }, LaterErrorLogger))

        // Add more takes the same share path as invite, so it also sets resendPending.
        compositeDisposable.add(prepareClicks(binding!!.content.addMoreButton.clicks())
                .subscribe({ shareLink() }, AddMoreErrorLogger))

        compositeDisposable.add(prepareClicks(binding!!.content.copyLinkText.clicks()).subscribe({
            // Does nothing when the fragment is detached. When the link is blank, an empty string
            // is copied.
            activity?.let {
                AppHelper.copyToClipboard(it, getLinkUrl())
                AppHelper.showToastRes(it, R.string.cydador_create_profile_add_members_link_copied_message)
            }
        }, CopyLinkErrorLogger))

        // viewLifecycleOwner throws when there is no view, so this must run while the view exists.
        viewModel.linkText.observe(viewLifecycleOwner, LinkTextObserver(this))

        // inviteSent starts false, so the first delivery shows the pre-send layout.
        viewModel.inviteSent.observe(viewLifecycleOwner, ButtonVisibilityObserver(this))
    }

    override fun setUpViews() {}

    private fun shareLink() {
        // Set on every call, even when a share is already in progress and no new one starts.
        resendPending = true
        if (!shareLaunched) {
            shareLaunched = true
            // No share happens when the fragment is detached, but shareLaunched stays true until
            // the next onResume.
            getActivity()?.let {
                AppHelper.shareText(it, getLinkUrl())
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Each click stream has its own logger object. All four only log the error at debug level.
     */
    object ShareErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            Timber.d(t)
        }
    }

    object LaterErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            Timber.d(t)
        }
    }

    object AddMoreErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            Timber.d(t)
        }
    }

    object CopyLinkErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            Timber.d(t)
        }
    }

    fun getLinkUrl(): String {
        val link = binding!!.content.linkText.text
        return if (link.isBlank()) "" else "https://$link"
    }
}
