/*
 * A bottom sheet that lists categories as selectable rows, where a row may hold its own nested
 * list of subcategories. onCreate builds the view model factory from the application's component.
 * onViewCreated first reads the lazy viewModel, which needs that factory, so onCreate has to run
 * first. The arguments supply a PickerConfiguration: its theme colours the sheet, and
 * CategoriesStateObserver uses its selection to preselect rows when Content arrives. Pressing back
 * gathers the selected captions and each row's chosen names into a SelectionBundle, sends it as a
 * fragment result, and closes the sheet. A CategoriesResultListener on the receiving side unpacks
 * the result.
 */
package app.categoryselection

import app.adapter.BriveVelAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.category.ColorPalette
import app.cards.draft.TagSet
import app.component.AppComponent
import app.component.ComponentProvider
import app.links.LinkConfig
import app.question.mapping.getSelectExtension
import app.recycler.SpacingDecoration
import app.ui.bindings.FragmentCategorySelectionBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vitastudent.my.R
import clock.Clock
import dagger.internal.Preconditions
import app.avatar.AvatarRepository
import ui.clicks.setDebouncedClickListener
import java.util.Objects

/**
 * Bottom sheet for picking categories and their subcategories
 */
class CategoriesPickerSheet : BottomSheetDialogFragment() {
    
    /**
     * Holds a value only between onCreateView and onDestroyView. Clearing it in onDestroyView
     * stops the fragment from keeping the destroyed view hierarchy alive.
     */
    private var binding: FragmentCategorySelectionBinding? = null
    /**
     * Read on first access from the fragment arguments. The !! throws if the caller did not store
     * a PickerConfiguration under this key.
     */
    val configuration: PickerConfiguration by lazy {
        requireArguments().getParcelable<PickerConfiguration>("arg.categoriespicker.configuration")!!
    }
    /**
     * Shared with CategoriesStateObserver, which fills it and restores selection, and with
     * CategorySelectionListener, which redraws the rows that are toggled.
     */
    val adapter: BriveVelAdapter<CategoryItem> = BriveVelAdapter()
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        val applicationContext = requireActivity().applicationContext
        // The application object must implement ComponentProvider, or the sheet cannot build its
        // dependencies and fails at once.
        if (applicationContext !is ComponentProvider) {
            throw IllegalStateException("The application context you have passed does not implement CoreComponentProvider")
        }
        val coreComponent = applicationContext.provideComponent()
        Objects.requireNonNull(coreComponent)
        Preconditions.checkBuilderRequirement(coreComponent, AppComponent::class.java)
        
        // Builds the factory from the component's dependencies. Each requireNonNull turns a
        // missing dependency into an immediate exception rather than a later null failure.
        viewModelFactory = with(coreComponent.downloader) {
            val profileRepository = ComponentSupport.requireRepository(
                this,
                "Cannot return null from a non-@Nullable component method"
            )
            val lastPostTimestamp = f.Clock(
                Objects.requireNonNull(coreComponent.remoteConfig, "Cannot return null from a non-@Nullable component method")
            )
            val launchServices = LinkConfig()
            val id = Clock(
                Objects.requireNonNull(coreComponent.workManager, "Cannot return null from a non-@Nullable component method")
            )
            val firstPost = AvatarRepository(launchServices, id)
            SelectionViewModel.ViewModelFactory(
                this,
                profileRepository,
                lastPostTimestamp,
                firstPost
            )
        }
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCategorySelectionBinding.inflate(inflater, container, false)
        return binding!!.root
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    
    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Forces the sheet fully open so the list is not cut to the peek height. The cast throws
        // if the dialog is not a BottomSheetDialog.
        BottomSheetBehavior.from(
            (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        ).state = BottomSheetBehavior.STATE_EXPANDED
        
        // Stable ids let RecyclerView keep track of rows across list replacements. Each
        // CategoryItem derives its id from its caption.
        adapter.setHasStableIds(true)
        
        // With allowDeselect, tapping a selected row clears it again. The listener redraws the row
        // that changed.
        adapter.getSelectExtension().apply {
            selectable = true
            keepSelectionOnSwitch = true
            allowDeselect = true
            
            selectionListener = CategorySelectionListener(this@CategoriesPickerSheet)
        }
        
        with(binding!!) {
            recycler.layoutManager = LinearLayoutManager(requireContext())
            recycler.addItemDecoration(
                SpacingDecoration(
                    bottom = R.dimen.item_category_selection_spacing
                )
            )
            recycler.adapter = adapter
            
            // The theme resolves the colour against the current context, and the same palette
            // supplies the filter that tints the back icon.
            @ColorInt val color = configuration.theme.color(requireContext())
            
            title.setTextColor(color)
            
            back.drawable.colorFilter = configuration.theme.colorFilter(root.context)
        }
        
        // This is the first access to viewModel, so it is created here. The observer fills the
        // adapter only for the Content state.
        viewModel.state.observe(viewLifecycleOwner, CategoriesStateObserver(this))
        
        binding!!.back.setDebouncedClickListener {
            val selections = adapter.getSelectExtension().selectedItems()
            
            // Each caption is taken once. Rows whose category or caption is null are dropped, and
            // toSet merges duplicate captions.
            val mainTags = selections
                .mapNotNull { it.model.category?.caption }
                .toSet()
            
            // Scans every row, selected or not, and keeps those with chosen names. For example, a
            // row "Sport" with names {"Tennis"} yields TagSet("Sport", {"Tennis"}) even when the
            // Sport row itself is unselected.
            val groupTags = adapter.items
                .filter { !it.model.names.isNullOrEmpty() }
                .map {
                    with(it.model) {
                        Pair(category?.caption, names)
                    }
                }
                .map { TagSet(it.first, it.second) }
            
            
            // The result key must match the one CategoriesResultListener reads, otherwise the
            // receiver gets a null selection.
            val resultBundle = Bundle()
            SelectionBundle(mainTags, groupTags)
                .let { resultBundle.putParcelable("result.categoriespicker.configuration", it) }
            
            // The request key must match the branch in CategoriesResultListener, or the receiver
            // ignores the result.
            setFragmentResult("request.categoriespicker.categories", resultBundle)
            
            dismiss()
            dismiss()
        }
    }
    
    /**
     * Scoped to this fragment's ViewModelStore, so the same instance returns after a configuration
     * change. Reading it before onCreate sets viewModelFactory throws, because that property is
     * lateinit.
     */
    private val viewModel: SelectionViewModel by lazy {
        ViewModelProvider(viewModelStore, viewModelFactory).get(SelectionViewModel::class.java)
    }
    
    /**
     * Assigned in onCreate. It must not be read earlier.
     */
    lateinit var viewModelFactory: SelectionViewModel.ViewModelFactory
    
    //region Parcelable
    data class PickerConfiguration(
        val selection: SelectionBundle,
        val theme: ColorPalette
    ) : Parcelable {
        
        override fun describeContents(): Int = 0
        
        /**
         * Writes the selection first and the theme's enum name second. createFromParcel reads them
         * back in the same order, so the two must change together.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            selection.writeToParcel(dest, 0)
            dest.writeString(theme.name)
        }
        
        /**
         * Compares the same two fields that hashCode combines, which keeps equal configurations
         * hashing alike.
         */
        override fun equals(other: Any?): Boolean {
            return other === this
                    || other is PickerConfiguration
                    && selection == other.selection
                    && theme == other.theme
        }
        
        override fun hashCode(): Int {
            var result = selection.hashCode()
            result = 31 * result + theme.hashCode()
            return result
        }
        
        override fun toString(): String = "\u2588\u2588"
        
        companion object CREATOR : Parcelable.Creator<PickerConfiguration> {
            override fun createFromParcel(src: Parcel): PickerConfiguration {
                val params = SelectionBundle.CREATOR.createFromParcel(src)
                // Restores the theme by enum name. readString()!! throws on a missing string, and
                // valueOf throws if no constant has that name.
                val theme = src.readString()!!.let { ColorPalette.valueOf(it) }
                
                return PickerConfiguration(params, theme)
            }
            
            override fun newArray(size: Int): Array<PickerConfiguration?> = arrayOfNulls(size)
        }
    }
    
    /**
     * Subclasses only implement onCategoriesSelected. The bundle is parsed before the key is
     * checked, and any request key other than the picker's is ignored. The result is null when the
     * bundle holds no SelectionBundle.
     */
    abstract class CategoriesResultListener : FragmentResultListener {
        abstract fun onCategoriesSelected(result: SelectionBundle?)
        
        override fun onFragmentResult(requestKey: String, result: Bundle) {
            @Suppress("NAME_SHADOWING")
            val result = result.getParcelable<SelectionBundle>("result.categoriespicker.configuration")
            
            when (requestKey) {
                
                "request.categoriespicker.categories" -> onCategoriesSelected(result)
            }
        }
    }
    
    companion object {
        
        const val DEFAULT_FLAGS = 0
    }
}
