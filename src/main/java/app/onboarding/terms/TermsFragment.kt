/*
 * Shows the terms pages in a ViewPager2 with swiping turned off, and records consent when accept
 * is pressed on the last page. injectComponent must run before viewModel is first read, because
 * the lazy view model is built from viewModelFactory. onViewCreated wires the accept button, the
 * back handler and the loader tint, then observes configState. TermsListObserver fills the pages
 * and subscribes TermsStateObserver, which ends the acceptProgress that the accept click started.
 * termsConfig selects the mode: Option.Unset hides the accept controls, and Option.Absent waits
 * for the consent update and consumes back on the first page.
 */
package app.onboarding.terms

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.component.AppComponent
import app.feedback.BaseFragment
import app.feedback.Debouncer
import app.model6.Option
import app.ui2.setVisible
import com.airbnb.lottie.LottieAnimationView
import com.vitastudent.my.R
import databinding.TermsBinding
import e.l_2
import reactive.ModelHolder
import persona.PersonaRepository
import ui.clicks.setDebouncedClickListener
import java.util.Objects

class TermsFragment : BaseFragment() {

    lateinit var viewModelFactory: TermsAndConditionsViewModel.Factory

    val termsConfig by lazy {
        // Read on first access; requireArguments throws when the fragment has no arguments, and a
        // missing key gives null, which sets neither flag below.
        requireArguments().getParcelable<Option>("arg.termsandconditionsfrag.configuration")
    }

    /**
     * Unset and Absent are separate checks, so at most one flag is true, and other options such as
     * Named leave both false.
     */
    private val isEmailVerification by lazy {
        termsConfig is Option.Unset
    }

    private val isPhoneVerification by lazy {
        termsConfig is Option.Absent
    }

    /**
     * Non-null only from onCreateView until onDestroyView; every binding!! below relies on running
     * inside that window.
     */
    var binding: TermsBinding? = null

    val adapter = ae.a_2<TermsItemModel>()

    /**
     * setActive is called by the accept click on the last page, and cancel is called by
     * TermsStateObserver for every accepted-state value; onTick and onCancel set the loader and
     * the accept button in opposite ways.
     */
    val acceptProgress = Debouncer(
        onTick = {
            binding!!.loadingAnimation.setVisible(true)
            binding!!.accept.isEnabled = false
        },
        onCancel = {
            binding!!.loadingAnimation.setVisible(false)
            binding!!.accept.isEnabled = true
        }
    )

    override fun getLayoutId(): Int = R.layout.fragment_terms_and_conditions

    // Bound to the activity's store, so fragments of the same activity share one view model.
    val viewModel: TermsAndConditionsViewModel by lazy {
        // Needs viewModelFactory from injectComponent; the provider uses the factory only when the
        // activity's store holds no instance yet.
        ViewModelProvider(requireActivity(), viewModelFactory)[TermsAndConditionsViewModel::class.java]
    }

    override fun injectComponent(ctx: FragmentActivity, component: AppComponent) {
        vm.a_2.d(component, AppComponent::class.java)
        val questionRepo = component.getQuestionRepository()
        // Each getter is null-checked at once, so a missing dependency fails here with this
        // message and not later inside the view model.
        Objects.requireNonNull(questionRepo, "Cannot return null from a non-@Nullable component method")
        val consentRepo = component.getClock()
        Objects.requireNonNull(consentRepo, "Cannot return null from a non-@Nullable component method")
        val analyticsRepo = PersonaRepository()
        val errorHandler = component.getDownloader()
        Objects.requireNonNull(errorHandler, "Cannot return null from a non-@Nullable component method")
        val profileRepo = component.getWorkManager()
        Objects.requireNonNull(profileRepo, "Cannot return null from a non-@Nullable component method")
        // profileRepo and schedulersSource both come from getWorkManager; only the second is
        // wrapped in ModelHolder.
        val schedulersSource = component.getWorkManager()
        Objects.requireNonNull(schedulersSource, "Cannot return null from a non-@Nullable component method")
        val schedulers = ModelHolder(schedulersSource)
        viewModelFactory = TermsAndConditionsViewModel.Factory(
            questionRepo,
            consentRepo,
            analyticsRepo,
            errorHandler,
            profileRepo,
            schedulers
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_terms_and_conditions, container, false)
        // missingId moves to each id just before that view is looked up, so the exception names
        // the first missing view; if accept is found and background is absent, it names
        // R.id.background.
        var missingId = R.id.accept
        val accept = l_2.h(view, R.id.accept) as Button?
        if (accept != null) {
            missingId = R.id.background
            val background: View? = l_2.h(view, R.id.background)
            if (background != null) {
                missingId = R.id.loading_animation
                val loadingAnimation = l_2.h(view, R.id.loading_animation) as LottieAnimationView?
                if (loadingAnimation != null) {
                    missingId = R.id.terms_contents
                    val termsContents = l_2.h(view, R.id.terms_contents) as ViewPager2?
                    if (termsContents != null) {
                        // The root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        val layout = view as ConstraintLayout
                        binding = TermsBinding(layout, accept, background, loadingAnimation, termsContents)
                        return layout
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With swiping off, pages change only through setCurrentItem in the accept click and in
        // the back callback.
        binding!!.termsContents.isUserInputEnabled = false

        if (!isEmailVerification) {
            // Outside email verification, reaching a page's bottom is the only thing here that
            // re-enables accept after the click below disables it.
            adapter.o().add(object : TermsItemModel.TermsItemCallbacks() {
                override fun onReachedBottom() {
                    // The page was scrolled or fits on screen, the accept button can now be pressed
                    if (!binding!!.accept.isEnabled) {
                        // The isEnabled check means repeated scroll and layout events apply the
                        // label only once per disable.
                        binding!!.accept.isEnabled = true
                        binding!!.accept.setText(getString(R.string.feature_onboarding_terms_accept_button))
                    }
                }
            })

            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                // Back goes to the previous terms page; on the first it leaves, except where an
                // inactive member is asked to consent (phone verification).
                if (binding!!.termsContents.currentItem != 0) {
                    binding!!.termsContents.currentItem = binding!!.termsContents.currentItem - 1
                } else if (!isPhoneVerification) {
                    // Disabling itself first lets the dispatcher pass this press to the next
                    // enabled callback or the activity instead of coming back here; it is
                    // re-enabled right after.
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        } else {
            // Email verification shows the pages without accept, background or loader, and
            // registers neither the bottom callback nor the back handler.
            binding!!.accept.visibility = View.GONE
            binding!!.background.visibility = View.GONE
            binding!!.loadingAnimation.visibility = View.GONE
        }

        binding!!.termsContents.adapter = adapter
        val loadingAnimation = binding!!.loadingAnimation
        // The ** key path matches every layer, so the whole loader takes the tint.
        val keyPath = com.airbnb.lottie.model.KeyPath("**")
        val colorFilter: ColorFilter = h3.l_2.C
        val colorCallback = object : u3.d_2<ColorFilter> {
            // Returns a new SRC_ATOP filter in colorAccent on every call, ignoring frameInfo.
            override fun a(frameInfo: com.airbnb.lottie.value.LottieFrameInfo<ColorFilter>?): ColorFilter {
                return PorterDuffColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.colorAccent),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        }
        loadingAnimation.addValueCallback(keyPath, colorFilter, h3.d_2(loadingAnimation, colorCallback))

        binding!!.accept.setDebouncedClickListener(null) {
            // current is the position after the visible page. With currentItem 0 and adapter.l 2,
            // it is 1, so the pager advances; on page 1 it is 2, so the terms are accepted.
            val current = binding!!.termsContents.currentItem + 1

            if (current < adapter.l) {
                // Not accepting yet, continues term browsing
                if (!isEmailVerification) {
                    // The new page keeps accept disabled until its onReachedBottom re-enables it;
                    // email verification skips this because it has no such callback.
                    binding!!.accept.isEnabled = false
                    binding!!.accept.setText(R.string.feature_onboarding_scroll_to_accept)
                }
                binding!!.termsContents.setCurrentItem(binding!!.termsContents.currentItem + 1, true)
            } else {
                // Last page: accept the terms
                acceptProgress.setActive()
                val model = viewModel
                val isPhone = isPhoneVerification
                // Stored before the consent call, so it stays set even if the consent update fails.
                model.consentRepository.isEnabled = true
                // Non-phone configurations are accepted at once. Phone verification waits for
                // the consent update, and its outcome decides Accepted or AcceptError.
                if (!isPhone) {
                    model.mutableAcceptedState.setValue(TermsAndConditionsViewModel.TermsAcceptedState.Accepted)
                } else {
                    val consentUpdate = model.termsRepository.setEnabled(true)
                    val scheduled = consentUpdate.q(ey.a_2.c)
                    val onComplete = AcceptTermsAction(model)
                    val disposable = dy.e_2.d(scheduled, AcceptErrorAction(model), onComplete)
                    // Both actions receive the view model, and the subscription is added to
                    // model.disposables and is not held by the fragment.
                    model.disposables.b(disposable)
                }
            }
        }

        // Observed with the view lifecycle; a newly attached observer receives the latest config
        // state, so a recreated view refills its pages.
        viewModel.configState.observe(
            viewLifecycleOwner,
            TermsListObserver(this)
        )
    }

    override fun onViewCleared() {}
}
