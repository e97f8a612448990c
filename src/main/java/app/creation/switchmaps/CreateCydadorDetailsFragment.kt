/*
 * Runs the details step of creating or editing a cydador. It builds its view binding by hand,
 * injects a factory for CreateCydadorViewModel, and keeps that view model's LiveData in step with
 * the screen. Observers registered in onActivityCreated and onViewCreated react to view-model
 * changes. Click handlers, listeners and activity results write back into detailsViewModel and
 * then call persistStateWithDefaultMode. The inherited viewModel receives this step's five values
 * through applyCategory and updateCategory. injectComponent must run before detailsViewModel is
 * first read, and binding is only usable between onCreateView and onDestroyView.
 */
package app.creation.switchmaps

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.calendar.AppHelpers
import app.category.ColorPalette
import app.categoryselection.SelectionBundle
import app.avatar.AvatarRepository
import app.component.AppComponent
import app.links.LinkConfig
import app.persona.PersonaRepository
import clock.Clock
import app.talveren.Grouping
import app.model14.Visibility
import app.ui2.ViewUtils
import binding.ConstraintBinding
import com.google.android.material.textfield.TextInputLayout
import com.cydador.android.core.ui.features.location.SearchLocationActivity
import com.cydador.android.core.ui.features.padoqgrouping.TalveRenActivity
import com.cydador.android.core.ui.view.InfoItemArrowedView
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.core.ui.views.button.PaletteStrokedButton
import com.cydador.android.core.ui.views.checkbox.CheckBoxWithTitleAndSubtitle
import com.cydador.android.core.ui.views.edittext.TintableTextInputEditText
import com.cydador.android.core.ui.views.padoqgrouping.CydadorGroupingsView
import com.cydador.android.features.padoqcreation.BaseCreationFragment
import com.cydador.android.features.padoqcreation.BaseCreationFragment.CreationMode
import com.cydador.android.features.padoqcreation.ViewModelFactoryProvider
import com.cydador.android.features.padoqcreation.VmFactoryResolver
import com.vitastudent.my.R
import common.toLocationModel
import app.binding2.ContentFeature
import ui.colourpicker.ColourPickerAdapter
import java.lang.ref.WeakReference
import java.util.Objects
import java.util.regex.Pattern

/**
 * Fragment for handling the details of creation or editing of
 * existing cydador.
 */
class CreateCydadorDetailsFragment : BaseCreationFragment() {
    /**
     * This matches the layout that onCreateView inflates directly, so the two must be changed
     * together.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_create_cydador_details
    }
    lateinit var presenterFactory: CreateCydadorViewModel.Factory
    /**
     * Non-null only from onCreateView until onDestroyView; every binding!! below relies on being
     * called inside that window and throws NullPointerException outside it.
     */
    var binding: ConstraintBinding? = null
    val colourAdapter = ae.b_2<ColourPickerAdapter>()
    val adapter: zd.b_2<ColourPickerAdapter> = zd.b_2<ColourPickerAdapter>().apply { l(0, colourAdapter) }

    /**
     * presenterFactory is lateinit and assigned in injectComponent. Reading detailsViewModel before that
     * throws UninitializedPropertyAccessException.
     */
    val detailsViewModel: CreateCydadorViewModel by lazy {
        ViewModelProvider(this, presenterFactory).get(CreateCydadorViewModel::class.java)
    }

    /**
     * Builds the dependencies in a fixed order: module, then the inherited factory and class, then
     * the repositories, and finally presenterFactory last.
     */
    override fun injectComponent(host: androidx.fragment.app.FragmentActivity, appComponent: AppComponent) {
        val module = DetailsModule()
        vm.a_2.d(module, DetailsModule::class.java)
        vm.a_2.d(appComponent, AppComponent::class.java)
        // viewModelFactory and viewModelClass are inherited fields, and both are resolved from the
        // same DetailsModule instance.
        viewModelFactory = ViewModelFactoryProvider.resolveViewModelFactory(module)
        viewModelClass = VmFactoryResolver.resolveVmFactoryClass(module)
        "production" == "production"
        val pattern = vm.a_2.c("")
        if (pattern != null) {
            Pattern.compile(pattern)
        }
        vm.a_2.c("")
        val visibility = Visibility.PRIVATE
        val separated = vm.a_2.c("")
        if (separated != null) {
            separated.split(",")
        }
        val accountSource = PersonaRepository()
        // requireNonNull turns a null from the component into a NullPointerException carrying this
        // message, so injection fails at once instead of later inside the ViewModel.
        val errorHandler = Objects.requireNonNull(appComponent.downloader, "Cannot return null from a non-@Nullable component method")
        val workManager = Objects.requireNonNull(appComponent.workManager, "Cannot return null from a non-@Nullable component method")
        // The AvatarRepository gets a Clock wrapped around the component's workManager, alongside
        // a fresh LinkConfig.
        val repository = AvatarRepository(LinkConfig(), Clock(workManager))
        Objects.requireNonNull(module)
        // This must be set before the first access to detailsViewModel, which builds the ViewModel from
        // it.
        presenterFactory = CreateCydadorViewModel.Factory(accountSource, errorHandler, repository)
    }

    override fun onActivityCreated (savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The first read of detailsViewModel here creates the ViewModel, so injectComponent must
        // already have run. Every observer is tied to viewLifecycleOwner and stops when the view
        // is destroyed.
        viewModel.questionState.observe(viewLifecycleOwner, ProgressObserver(this))
        detailsViewModel.details.observe(viewLifecycleOwner, NameObserver(this))
        detailsViewModel.palettes.observe(viewLifecycleOwner, ColoursObserver(this))
        detailsViewModel.selectedColour.observe(viewLifecycleOwner, ColourObserver(this))
        detailsViewModel.groupings.observe(viewLifecycleOwner, GroupingsObserver(this))
        detailsViewModel.selectedCategories.observe(viewLifecycleOwner, CategoriesObserver(this))
        detailsViewModel.selectedInterests.observe(viewLifecycleOwner, CheckedStateObserver(this))
    }

    override fun onViewCleared() {
    }

    override fun onCreateView (inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates without attaching (false); the fragment returns the root and the framework
        // attaches it.
        val view = inflater.inflate(R.layout.fragment_create_cydador_details, container, false)
        val contentView = requireChildView(view, R.id.content)
        val broadcast = requireChildView(contentView, R.id.cbts_cpdf_broadcast) as CheckBoxWithTitleAndSubtitle
        val classic = requireChildView(contentView, R.id.cbts_cpdf_classic) as CheckBoxWithTitleAndSubtitle
        // contentView is cast to ConstraintLayout, so a different root type for R.id.content
        // throws ClassCastException.
        val contentRoot = contentView as ConstraintLayout
        val divider = requireChildView(contentView, R.id.divider)
        val location = requireChildView(contentView, R.id.et_cpdf_location) as TintableTextInputEditText
        val guideline = requireChildView(contentView, R.id.guideline2) as Guideline
        val categories = requireChildView(contentView, R.id.iiav_cdpf_categories) as InfoItemArrowedView
        val groupings = requireChildView(contentView, R.id.iv_cpdf_groupings) as CydadorGroupingsView
        val back = requireChildView(contentView, R.id.psb_cpdf_back) as PaletteStrokedButton
        val continueButton = requireChildView(contentView, R.id.psgb_cpdf_continue) as PaletteSolidGradientButton
        val save = requireChildView(contentView, R.id.psgb_cpdf_save) as PaletteSolidGradientButton
        val colours = requireChildView(contentView, R.id.rv_cpdf_colours) as RecyclerView
        val locationLayout = requireChildView(contentView, R.id.til_cpdf_location) as TextInputLayout
        val colourTitle = requireChildView(contentView, R.id.tv_cpdf_colour_title) as TextView
        val header = requireChildView(contentView, R.id.tv_cpdf_header) as TextView
        val tagsHint = requireChildView(contentView, R.id.tv_cpdf_tags_hint) as TextView
        val typeTitle = requireChildView(contentView, R.id.tv_cpdf_type_title) as TextView
        val typesDivider = requireChildView(contentView, R.id.types_divider)
        val typesLocationDivider = requireChildView(contentView, R.id.types_location_divider)
        // ContentFeature takes these views positionally, so the argument order must match its
        // constructor exactly. contentRoot fills two of the slots.
        val content = ContentFeature(
            contentRoot, broadcast, classic, contentRoot, divider, location, guideline, categories, groupings,
            back, continueButton, save, colours, locationLayout, colourTitle, header, tagsHint, typeTitle,
            typesDivider, typesLocationDivider
        )
        val scrollingRoot = requireChildView(view, R.id.nsv_fcpd_scrolling_root) as ScrollView
        // The inflated layout's root must itself be a ConstraintLayout, or this cast fails.
        val root = view as ConstraintLayout
        this.binding = ConstraintBinding(root, content, scrollingRoot)
        return root
    }

    /** Looks up a required child of [parent], failing like generated view bindings do when it is missing. */
    private fun requireChildView(parent: View, id: Int): View {
        val child: View? = e.l_2.h(parent, id)
        return child ?: throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold a destroyed view; any later
        // binding!! access throws.
        binding = null
    }

    override fun onViewCreated (view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ConfigurationObserver receives the fragment itself; the interest and category listeners
        // reach back into it through observer.owner.
        viewModel.settingsChannel.observe(viewLifecycleOwner, ConfigurationObserver(this))

        AppHelpers.setTextFromResource(binding!!.content.tvCpdfHeader, requireContext(), "feature_padoqcreation_details_header")

        binding!!.content.cbtsCpdfClassic.subtitle = (getString(
            R.string.feature_padoqcreation_create_cydador_type_classic_description,
            getString(R.string.feature_padoqcreation_community_noun_singular)))

        binding!!.content.cbtsCpdfBroadcast.subtitle = (getString(
            R.string.feature_padoqcreation_create_cydador_type_broadcast_description,
            getString(R.string.feature_padoqcreation_community_noun_singular)))

        binding!!.content.cbtsCpdfClassic.checkedDrawable = v1.f_2.a(resources, R.drawable.ic_tick_checked, null)
        binding!!.content.cbtsCpdfClassic.uncheckedDrawable = v1.f_2.a(resources, R.drawable.ic_tick_unchecked, null)

        binding!!.content.cbtsCpdfBroadcast.checkedDrawable = v1.f_2.a(resources, R.drawable.ic_tick_checked, null)
        binding!!.content.cbtsCpdfBroadcast.uncheckedDrawable = v1.f_2.a(resources, R.drawable.ic_tick_unchecked, null)

        // mode chooses the buttons. CREATION shows back and continue, hides save and allows
        // multi-select groupings. EDITING shows only save and single-select. INVISIBLE keeps the
        // hidden buttons' layout space, and any other mode leaves the XML defaults.
        when (mode) {
            CreationMode.CREATION -> {
                binding!!.content.psgbCpdfSave.visibility = View.INVISIBLE

                ViewUtils.show(binding!!.content.psgbCpdfContinue)
                ViewUtils.show(binding!!.content.psbCpdfBack)

                binding!!.content.ivCpdfGroupings.setMultiSelectValue(true)
            }
            CreationMode.EDITING -> {
                ViewUtils.show(binding!!.content.psgbCpdfSave)

                binding!!.content.psgbCpdfContinue.visibility = View.INVISIBLE
                binding!!.content.psbCpdfBack.visibility = View.INVISIBLE

                binding!!.content.ivCpdfGroupings.setMultiSelectValue(false)
            }
            else -> {
            }
        }

        binding!!.content.rvCpdfColours.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        // With a WeakReference, the groupings view does not keep the fragment reachable on its
        // own.
        binding!!.content.ivCpdfGroupings.additionInPicker = WeakReference(this)
        // Copies the list, removes one element equal to Grouping(it) and assigns the copy, so
        // observers see a new list instance. groupings.value!! throws if no list has been set yet.
        binding!!.content.ivCpdfGroupings.onGroupingRemoveClick = {
            val newList = ArrayList(detailsViewModel.groupings.value!!).apply {
                remove(Grouping(it))
            }
            detailsViewModel.groupings.value = newList
            persistStateWithDefaultMode()

            false
        }
    }

    @SuppressLint("RxLeakedSubscription", "RxSubscribeOnError", "CheckResult")
    override fun onStarted () {
        // The save and continue buttons both run onContinueClicked, so their validation is
        // identical. Back only calls viewModel.isReady().
        bindToLifecycle(kd.c_2.d(binding!!.content.psgbCpdfSave)).n({ onContinueClicked() }, kx.a_2.e, kx.a_2.c, kx.a_2.d)
        bindToLifecycle(kd.c_2.d(binding!!.content.psgbCpdfContinue)).n({ onContinueClicked() }, kx.a_2.e, kx.a_2.c, kx.a_2.d)
        bindToLifecycle(kd.c_2.d(binding!!.content.psbCpdfBack)).n({ viewModel.isReady() }, kx.a_2.e, kx.a_2.c, kx.a_2.d)
        bindToLifecycle(kd.c_2.d(binding!!.content.etCpdfLocation)).n({
            // The search screen gets the current name (may be null) and the selected colour,
            // falling back to DEFAULT. Request code 213 ties this launch to the matching branch in
            // onActivityResult.
            startActivityForResult(SearchLocationActivity.createIntent(
                requireContext(),
                SearchLocationActivity.Configuration(detailsViewModel.details.value?.name, detailsViewModel.selectedColour.value ?: ColorPalette.DEFAULT)
            ), 213)
        }, kx.a_2.e, kx.a_2.c, kx.a_2.d)
    }

    /* Helper methods */

    fun onContinueClicked() {
        // with categories enabled at least one category is required, otherwise at least one grouping
        val validation = if ((detailsViewModel.categoriesEnabled() == true)
            && (detailsViewModel.selectedCategories.value?.totalCount() ?: 0) == 0) {
            // Examples: categories enabled with 0 selected gives invalid; enabled with 2 selected
            // gives valid; categories disabled with an empty groupings list gives invalid;
            // disabled with groupings null gives valid, because isEmpty() yields null and null !=
            // true.
            CreateCydadorViewModel.Validation(groupingsMissing = true)
        } else if ((detailsViewModel.categoriesEnabled() == true) || detailsViewModel.groupings.value?.isEmpty() != true) {
            CreateCydadorViewModel.Validation(true)
        } else {
            CreateCydadorViewModel.Validation(groupingsMissing = true)
        }

        // persistState(true) applies the values whatever the mode, then updateCategory receives
        // the same five values. A null groupings becomes an empty list, and null categories become
        // an empty SelectionBundle.
        if (validation.isValid) {
            persistState(true)
            viewModel.updateCategory(
                detailsViewModel.details.value,
                detailsViewModel.selectedInterests.value,
                detailsViewModel.selectedColour.value,
                detailsViewModel.groupings.value ?: ArrayList(),
                detailsViewModel.selectedCategories.value ?: SelectionBundle(emptySet(), emptyList())
            )
        } else {
            val dialog = d3.g_2.a_2(requireContext())
            // The title and message both switch on categoriesEnabled, using category wording when
            // it is true and interest wording when it is false or null.
            dialog.p(if (detailsViewModel.categoriesEnabled() == true)
                R.string.feature_padoqcreation_create_cydador_details_groupings_missing_category_title
            else
                R.string.feature_padoqcreation_create_cydador_details_groupings_missing_interest_title)
            dialog.b(if (detailsViewModel.categoriesEnabled() == true)
                R.string.feature_padoqcreation_create_cydador_details_groupings_missing_category_message
            else
                R.string.feature_padoqcreation_create_cydador_details_groupings_missing_interest_message)
            // DEFAULT is used when no colour has been selected yet.
            dialog.m((detailsViewModel.selectedColour.value ?: ColorPalette.DEFAULT).colorRes())
            dialog.n(R.string.feature_padoqcreation_ok)
            dialog.o()
        }
    }

    fun persistStateWithDefaultMode () {
        // Only CREATION passes true. In EDITING this call applies nothing, and values reach
        // viewModel only through onContinueClicked.
        persistState((mode == CreationMode.CREATION))
    }

    /* Helper methods */

    fun persistState (onStep: Boolean) {
        // When onStep is false the method returns without any effect.
        if (onStep) {
            viewModel.applyCategory(
                detailsViewModel.details.value,
                detailsViewModel.selectedInterests.value,
                detailsViewModel.selectedColour.value,
                detailsViewModel.groupings.value ?: ArrayList(),
                detailsViewModel.selectedCategories.value ?: SelectionBundle(emptySet(), emptyList())
            )
        }
    }

    fun updateLocationIcon(colour: Int?) {
        // The check icon is tinted with colour and is enabled only when the location field has
        // text; a null text counts as empty.
        AppHelpers.setEndIconTinted(
            binding!!.content.etCpdfLocation, R.drawable.ic_check_theme, colour,
            binding!!.content.etCpdfLocation.text?.isNotEmpty() == true
        )
    }

    /* Activity result handler */

    override fun onActivityResult (requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Only a successful result with a non-null place changes state. A cancelled search
            // leaves details and the persisted state untouched.
            213 -> if (resultCode == Activity.RESULT_OK) {
                val place = SearchLocationActivity.getLocationResult(data)
                if (place != null) {
                    detailsViewModel.details.value = place.toLocationModel()
                    persistStateWithDefaultMode()
                }
            }

            // groupings
            322 -> if (resultCode == Activity.RESULT_OK) {
                // The groupings come from the parcelable under this key. A missing state or a null
                // list is ignored, and otherwise a fresh ArrayList copy is stored and persisted.
                val groupingsState = data?.getParcelableExtra<TalveRenActivity.GroupingsState>("arg.interestpickeractivity.result")
                groupingsState?.groupings?.let { groupings ->
                    detailsViewModel.groupings.value = ArrayList(groupings)
                    persistStateWithDefaultMode()
                }
            }
        }
    }

    /**
     * As an inner class, each DetailsModule holds a reference to this fragment. injectComponent
     * builds one and resolves both the factory and the class from it.
     */
    inner class DetailsModule : BaseCreationFragment.InnerBase()

}
