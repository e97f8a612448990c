/*
 * Builds the privacy step of a creation flow: a minimum-age field, a public or secret choice, an
 * approval switch, and save, continue and back buttons. injectComponent must run before the view
 * model is touched, because it sets the factory that the lazy CreationViewModel needs.
 * onViewCreated configures the views and registers LiveData observers on the view lifecycle, and
 * onStarted subscribes to clicks, age text changes and palette updates. User input is written into
 * viewModel2's LiveData and the observers echo it back into the views. updatePrivacy then copies
 * those values into the shared question draft and posts it.
 */
package app.edit.privacy

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.calendar.AppHelpers
import app.calendar.ModelConverters
import app.component.AppComponent
import app.drawer.tintSwitch
import app.drawer.tintTextInput
import app.links.LinkConfig
import app.ui2.ViewUtils
import avatar.AvatarRepository
import e.getTextChanges
import clock.Clock
import common.ApiMappers
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.core.ui.views.button.PaletteStrokedButton
import com.cydador.android.core.ui.views.checkbox.CheckBoxWithTitleAndSubtitle
import com.cydador.android.core.ui.views.edittext.TintableTextInputEditText
import com.cydador.android.features.padoqcreation.BaseCreationFragment
import com.cydador.android.features.padoqcreation.VmFactoryResolver
import com.cydador.android.features.padoqcreation.ViewModelFactoryProvider
import com.vitastudent.my.R
import java.util.Objects
import persona.PersonaRepository

class CreateCydadorPrivacyFragment : BaseCreationFragment() {
    /**
     * Creation is deferred until the first access through viewModel2; reaching it before
     * injectComponent sets viewModelFactory2 throws, because that property is lateinit.
     */
    private val viewModel1: Lazy<CreationViewModel> = lazy {
        ViewModelProvider(viewModelStore, viewModelFactory2).get<CreationViewModel>(CreationViewModel::class.java)
    }
    val viewModel2: CreationViewModel get() = viewModel1.value
    /**
     * Assigned in injectComponent; it carries the creation mode and the repositories into the view
     * model.
     */
    lateinit var viewModelFactory2: CreationViewModel.CreationViewModelFactory

    /**
     * Empty subclass of InnerBase, passed to both factory resolvers in injectComponent.
     */
    inner class PrivacyModule : InnerBase()
    /**
     * Adapts a Kotlin lambda to the switch's listener interface, forwarding both the button and
     * its checked state.
     */
    private class CheckedChangeListener(private val listener: (CompoundButton, Boolean) -> Unit)
        : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(button:CompoundButton, z:Boolean) { listener(button, z); }
    }
    // Pads the scroll root so its content can scroll clear of the bottom button
    private class BottomPaddingListener(private val view:View,
        private val fragment:CreateCydadorPrivacyFragment) : ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * Runs on each global layout until the button has a measured size, then removes itself so
         * the padding is set only once.
         */
        override fun onGlobalLayout() {
            if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The cast throws ClassCastException if the listener is attached to any view other
                // than a PaletteStrokedButton.
                val layout = view as PaletteStrokedButton
                val palette = this.fragment.requireView()
                    .findViewById<NestedScrollView>(R.id.nsv_fcpp_scrolling_root)
                val layoutParams = layout.layoutParams
                val marginParams = layoutParams as? ViewGroup.MarginLayoutParams
                // A button without margin layout params counts as having a zero bottom margin.
                val bottomMargin_ = marginParams?.bottomMargin ?: 0;
                val bottomMargin = bottomMargin_
                val bottomMostButton = bottomMargin + layout.height
                val extraMargin = ModelConverters.dpToPxSystem(12)
                // Padding equals margin plus height plus the converted 12. For example, a 16 px
                // margin, a 48 px button and a conversion result of 36 give 100 px.
                palette.setPadding(0, 0, 0, bottomMostButton + extraMargin)
            }
        }
    }
    override fun getLayoutId() : Int { return R.layout.fragment_create_cydador_privacy }
    @SuppressLint(value=["RxLeakedSubscription", "RxSubscribeOnError", "CheckResult"])
    override fun onStarted() {
        // Save and continue both submit through submitPrivacySettings; onViewCreated shows only
        // one of them for each mode.
        bindToLifecycle(ApiMappers.clicks(
                requireView().findViewById<PaletteSolidGradientButton>(R.id.btn_ccpp_save))
        ).subscribe({ submitPrivacySettings() },
                kx.a_2.e, kx.a_2.c, kx.a_2.d
        )
        bindToLifecycle(ApiMappers.clicks(
                requireView().findViewById<PaletteSolidGradientButton>(R.id.btn_ccpp_continue))
        ).subscribe({ submitPrivacySettings() },
                kx.a_2.e, kx.a_2.c, kx.a_2.d
        )
        // Back only calls isReady on the shared view model.
        bindToLifecycle(ApiMappers.clicks(
                requireView().findViewById<PaletteStrokedButton>(R.id.btn_ccpp_back))
        ).subscribe({ viewModel.isReady() },
                kx.a_2.e, kx.a_2.c, kx.a_2.d
        )
        bindToLifecycle(
            requireView().findViewById<TintableTextInputEditText>(R.id.et_ccpp_age).getTextChanges()
        ).subscribe({
            // Empty or non-numeric text parses to null.
            val limitj = it.toString().toIntOrNull()
            // Skipping equal values stops a loop, since AgeChangeObserver writes the stored value
            // back into this same field.
            if (limitj != viewModel2.limitLiveData.value) {
                // Only the lower bound is checked here. "12" or empty text shows the minimum-age
                // toast without storing anything, while "150" is stored and AgeChangeObserver then
                // disables the buttons.
                if ((limitj?.compareTo(13) ?: -1) >= 0) {
                    this.viewModel2.limitLiveData.value = limitj
                    // Pushes the new age into the draft together with the current comments flag.
                    this.updatePrivacy(this.viewModel2.commentsLiveData.value)
                } else { showToastRes(
                    R.string.feature_padoqcreation_create_cydador_privacy_min_age_error
                ) }
            }
        }, kx.a_2.e, kx.a_2.c, kx.a_2.d
        )
        // Each palette emission recolors the scroll root, the buttons, the checkbox thumbs, the
        // age input and the approval switch.
        bindToLifecycle(this.viewModel.paletteCache.observeOn(ex.a_2.a())).subscribe(
            {
                val ctx:Context? = this.context
                val section = ScrollRootColorizer(this, it)
                // The scroll root is colorized only while the fragment still has a context.
                if (ctx != null) {
                    section(ctx)
                }
                val panel = requireView()
                panel.findViewById<PaletteSolidGradientButton>(
                    R.id.btn_ccpp_continue).applyPalette(it)
                panel.findViewById<PaletteStrokedButton>(
                    R.id.btn_ccpp_back).applyPalette(it)
                panel.findViewById<PaletteSolidGradientButton>(
                    R.id.btn_ccpp_save).applyPalette(it)
                panel.findViewById<CheckBoxWithTitleAndSubtitle>(
                    R.id.cbts_ccpp_public).tintThumb(it.colorRes())
                panel.findViewById<CheckBoxWithTitleAndSubtitle>(
                    R.id.cbts_ccpp_secret).tintThumb(it.colorRes())
                tintTextInput(panel.findViewById<TintableTextInputEditText>(R.id.et_ccpp_age),
                    R.color.til_normal_color, it)
                // Redraws the age check icon so that it picks up the new palette color.
                this.updateAgeField(this.viewModel2.limitLiveData.value, it.colorRes())
                tintSwitch(panel.findViewById<SwitchCompat>(R.id.s_ccpp_approve),
                    R.color.checkbox_unchecked_color, it)
            }, kx.a_2.e, kx.a_2.c, kx.a_2.d
        )
    }

    /**
     * Builds the factories from a fresh PrivacyModule. The requireNonNull calls throw a
     * NullPointerException with the given message if the component returns null for downloader or
     * workManager.
     */
    override fun injectComponent(activity: FragmentActivity, component: AppComponent) {
        val module = PrivacyModule()
        viewModelFactory = ViewModelFactoryProvider.resolveViewModelFactory(module)
        viewModelClass = VmFactoryResolver.resolveVmFactoryClass(module)
        this.viewModelFactory2 = CreationViewModel.CreationViewModelFactory(mode, PersonaRepository(),
                Objects.requireNonNull(component.downloader, "Cannot return null from a non-@Nullable component method"),
                AvatarRepository(LinkConfig(), Clock(
                        Objects.requireNonNull(component.workManager, "Cannot return null from a non-@Nullable component method"))))
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Turns off the overscroll effect on the scroll root.
        run {
            (requireView().findViewById<NestedScrollView>(
                    R.id.nsv_fcpp_scrolling_root)).setOverScrollMode(View.OVER_SCROLL_NEVER)
        }
        ((requireView().findViewById<TintableTextInputEditText>(
                R.id.et_ccpp_age))).setClearFocusOnDoneAction(true)
        // Inserts the singular community noun into the approval description and into both choice
        // subtitles.
        run {
            (requireView().findViewById<TextView>(R.id.tv_ccpp_approve_description)).setText(
                    getString(R.string.feature_padoqcreation_create_cydador_privacy_approve_description,
                            getString(R.string.feature_padoqcreation_community_noun_singular))
            )
        }
        run {
            (requireView().findViewById<CheckBoxWithTitleAndSubtitle>(R.id.cbts_ccpp_public)).subtitle = (
                    getString(R.string.feature_padoqcreation_privacy_mode_description_public,
                            getString(R.string.feature_padoqcreation_community_noun_singular))
            )
        }
        run {
            (requireView().findViewById<CheckBoxWithTitleAndSubtitle>(R.id.cbts_ccpp_secret)).subtitle = (
                    getString(R.string.feature_padoqcreation_privacy_mode_description_secret,
                            getString(R.string.feature_padoqcreation_community_noun_singular))
            )
        }
        // Both checkboxes use the same ticked and unticked drawables.
        run {
            (requireView().findViewById<CheckBoxWithTitleAndSubtitle>(R.id.cbts_ccpp_public)).checkedDrawable = (
                    v1.f_2.a(resources, R.drawable.ic_tick_checked, null))
        }
        run {
            (requireView().findViewById<CheckBoxWithTitleAndSubtitle>(R.id.cbts_ccpp_public)).uncheckedDrawable = (
                    v1.f_2.a(resources, R.drawable.ic_tick_unchecked, null))
        }
        run {
            (requireView().findViewById<CheckBoxWithTitleAndSubtitle>(R.id.cbts_ccpp_secret)).checkedDrawable = (
                    v1.f_2.a(resources, R.drawable.ic_tick_checked, null))
        }
        run {
            (requireView().findViewById<CheckBoxWithTitleAndSubtitle>(R.id.cbts_ccpp_secret)).uncheckedDrawable = (
                    v1.f_2.a(resources, R.drawable.ic_tick_unchecked, null))
        }

        // The bottom padding is measured from this back button after layout, even in editing mode,
        // where it is only INVISIBLE and so still keeps its size.
        val button_cancel = (requireView().findViewById<PaletteStrokedButton>(R.id.btn_ccpp_back))

        (button_cancel.viewTreeObserver).addOnGlobalLayoutListener(
                BottomPaddingListener(button_cancel, this)
        )
        // Hide whichever buttons don't apply to the current creation mode
        when (this.mode) {
            // INVISIBLE keeps the save button's space in the layout, while continue and back are
            // shown.
            BaseCreationFragment.CreationMode.CREATION -> {
                ((requireView().findViewById<PaletteSolidGradientButton>(R.id.btn_ccpp_save))).setVisibility(View.INVISIBLE)
                ViewUtils.show((requireView().findViewById<PaletteSolidGradientButton>(R.id.btn_ccpp_continue)))
                ViewUtils.show((requireView().findViewById<PaletteStrokedButton>(R.id.btn_ccpp_back)))
            }
            // Editing shows only save; any other mode leaves the buttons as the layout defines
            // them.
            BaseCreationFragment.CreationMode.EDITING -> {
                ViewUtils.show((requireView().findViewById<PaletteSolidGradientButton>(R.id.btn_ccpp_save)))
                ((requireView().findViewById<PaletteSolidGradientButton>(R.id.btn_ccpp_continue))).setVisibility(View.INVISIBLE)
                ((requireView().findViewById<PaletteStrokedButton>(R.id.btn_ccpp_back))).setVisibility(View.INVISIBLE)
            }
            else -> {}
        }
        (requireView().findViewById<CheckBoxWithTitleAndSubtitle>(R.id.cbts_ccpp_public)).setOnClickListener(
                { onVisibilityChanged(it) }
        )
        (requireView().findViewById<CheckBoxWithTitleAndSubtitle>(R.id.cbts_ccpp_secret)).setOnClickListener(
                { onVisibilityChanged(it) }
        )
        (requireView().findViewById<SwitchCompat>(R.id.s_ccpp_approve)).setOnCheckedChangeListener(
            CheckedChangeListener(this::onPrivacyLevelChanged)
        )
        // Observers are bound to viewLifecycleOwner, so they stop receiving values once the view
        // is destroyed.
        this.viewModel.settingsChannel.observe(
            this.viewLifecycleOwner, PrivacyVisibilityObserver(this)
        )
        this.viewModel.questionState.observe(
            this.viewLifecycleOwner, ConfigObserver(this)
        )

        this.viewModel2.limitLiveData.observe(this.viewLifecycleOwner, AgeChangeObserver(this))
        this.viewModel2.visibilityData.observe(this.viewLifecycleOwner,
            PrivacyObserver(this))
        this.viewModel2.commentsLiveData.observe(this.viewLifecycleOwner,
            PublicToggleObserver(this))
    }

    /**
     * Clicks on the public checkbox set commentsData to true and clicks on the secret one set it
     * to false; clicks from any other view are ignored.
     */
    private fun onVisibilityChanged(view: View) {
        val id = view.id
        if (id == requireView().findViewById<CheckBoxWithTitleAndSubtitle>(R.id.cbts_ccpp_public)
                .id) {
            this.viewModel2.commentsData.value = true
        } else {
            if (id == requireView().findViewById<CheckBoxWithTitleAndSubtitle>(R.id.cbts_ccpp_secret).id) {
                this.viewModel2.commentsData.value = false
            }
        }
    }

    /**
     * Checked maps to PRIVATE and unchecked maps to PUBLIC, after which the draft is posted again
     * with the current comments value.
     */
    private fun onPrivacyLevelChanged(button: CompoundButton, booleanValue: Boolean) {
        if (booleanValue) {
            this.viewModel2.visibilityData.value = app.model14.Visibility.PRIVATE
        } else  {
            if (!booleanValue) {
                this.viewModel2.visibilityData.value = app.model14.Visibility.PUBLIC
            }
        }
        updatePrivacy(this.viewModel2.commentsLiveData.value)
    }

    /**
     * Sends the current age, comments and visibility values to updateMeta; any of them may be
     * null.
     */
    fun submitPrivacySettings() {
        this.viewModel.updateMeta(this.viewModel2.limitLiveData.value,
                this.viewModel2.commentsLiveData.value,
                this.viewModel2.visibilityData.value)
    }
    /**
     * Copies the stored age into order, the given flag into featured and the visibility into kind.
     * When questionState holds no value the assignments are skipped, but postDraft still runs.
     */
    fun updatePrivacy(featured:Boolean?) {
        val sharedModel = this.viewModel
        val integer = this.viewModel2.limitLiveData.value
        val visibility = this.viewModel2.visibilityData.value
        val question = sharedModel.questionState.value
        question?.order = integer
        question?.featured = featured
        question?.kind = visibility
        sharedModel.postDraft()
    }
    /**
     * The last argument is true only when age lies in ageRange: 13 and 99 qualify, while 12, 100
     * and null do not.
     */
    fun updateAgeField(age:Int?, colorRes:Int?) {
        val pant = (requireView().findViewById<TintableTextInputEditText>(R.id.et_ccpp_age))
        AppHelpers.setEndIconTinted(
            pant, R.drawable.ic_check_theme, colorRes, age != null && age in ageRange
        )
    }
    companion object {
        /**
         * Inclusive bounds shared by updateAgeField and AgeChangeObserver.
         */
        val ageRange = 13..99
    }
    override fun onDestroyView() { super.onDestroyView() }
};
