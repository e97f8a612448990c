/*
 * Shows and edits a list of groupings described by a TalveRenConfig read from the launching
 * intent. injectComponent must run before the view model is first used, because it builds the
 * lateinit factory from component services and the config's groupings. onCreate observes the view
 * model's state and groupings buses and styles the groupings view with the config's palette. It
 * also shows the save button or hides it, and wires the add, remove and done actions to helper
 * listeners. TalveRenConfig and GroupingsState are parcelable holders whose toString hides their
 * contents.
 */
package com.cydador.android.core.ui.features.padoqgrouping

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import app.avatar.AvatarRepository
import app.category.ColorPalette
import app.component.AppComponent
import app.feedback.BaseActivity
import app.inject.Checks
import app.talveren.AddGroupingAction
import app.talveren.DoneClickListener
import app.talveren.Grouping
import app.talveren.GroupingsObserver
import app.talveren.TalveRenViewModel
import app.talveren.RemoveGroupingAction
import app.talveren.StateObserver
import app.links.LinkConfig
import app.persona.PersonaRepository
import clock.Clock
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.core.ui.views.padoqgrouping.CydadorGroupingsView
import com.vitastudent.my.R
import java.util.Objects
import kotlinx.android.parcel.Parcelize

public class TalveRenActivity : BaseActivity() {
    /**
     * The extra is read on first access, which must happen after the intent is set. Later reads
     * reuse the same object.
     */
    private val configurationLazy = lazy {
        intent.getParcelableExtra<TalveRenConfig>("arg.interestpickeractivity.configuration")
    }

    /**
     * Assigned only in injectComponent. Reading viewModel before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: TalveRenViewModel.ViewModelFactory
    private val viewModelLazy = lazy {
        // ViewModelProvider returns the same TalveRenViewModel for this activity across
        // configuration changes, so the factory runs only when none exists yet.
        ViewModelProvider(this, viewModelFactory)[TalveRenViewModel::class.java]
    }

    public override fun injectComponent(appComponent: AppComponent) {
        // This reads configuration, so the intent must already carry the config extra when
        // injection runs.
        val groupings = configuration.groupings
        Checks.checkBuilderRequirement(appComponent, AppComponent::class.java)
        // Each requireNonNull throws NullPointerException with this message if the component
        // returns null.
        val groupingsRepository = Objects.requireNonNull(appComponent.getDownloader(),
                "Cannot return null from a non-@Nullable component method")
        val schedulerProvider = PersonaRepository()
        val zoneRepository = Objects.requireNonNull(appComponent.getFeatureFlags(),
                "Cannot return null from a non-@Nullable component method")
        val accountSource = Objects.requireNonNull(appComponent.getWorkManager(),
                "Cannot return null from a non-@Nullable component method")
        val interestsInteractor = AvatarRepository(LinkConfig(), Clock(accountSource))
        viewModelFactory = TalveRenViewModel.ViewModelFactory(
                groupingsRepository, schedulerProvider, groupings, zoneRepository, interestsInteractor)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_groupings_picker)

        // Both observers are tied to this activity's lifecycle. They receive values only while it
        // is started and are removed when it is destroyed.
        viewModel.stateBus.observe(this, StateObserver(this))
        viewModel.groupingsBus.observe(this, GroupingsObserver(this))

        findViewById<CydadorGroupingsView>(R.id.iv_agp_groupings_view).setMultiSelectValue(configuration.allowEditing)

        findViewById<CydadorGroupingsView>(R.id.iv_agp_groupings_view).apply {
            tagColor = configuration.groupingType
            // The adapter's accent color is kept in step with the view's tagColor, and
            // notifyDataSetChanged redraws items already bound.
            tagsAdapter.accentColor = tagColor
            tagsAdapter.notifyDataSetChanged()
        }

        if (configuration.showSaveButton) {
            findViewById<PaletteSolidGradientButton>(R.id.psgb_agp_save).applyPalette(configuration.groupingType)

            findViewById<NestedScrollView>(R.id.nsv_agp_container).run {
                // The bottom padding is half the screen height, for example 960 px on a 1920 px
                // tall display, so the content can scroll well above the bottom edge.
                val bottomPadding = (resources.displayMetrics.heightPixels / 2)
                setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding)
            }
        } else {
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            findViewById<PaletteSolidGradientButton>(R.id.psgb_agp_save).visibility = View.INVISIBLE
        }


        findViewById<CydadorGroupingsView>(R.id.iv_agp_groupings_view).onGroupingAddClicked = AddGroupingAction(this)


        findViewById<CydadorGroupingsView>(R.id.iv_agp_groupings_view).onGroupingRemoveClick = RemoveGroupingAction(this)

        findViewById<PaletteSolidGradientButton>(R.id.psgb_agp_save).setOnClickListener(DoneClickListener(this))
    }

    val configuration: TalveRenConfig
        get() = configurationLazy.value as TalveRenConfig

    val viewModel: TalveRenViewModel
        get() = viewModelLazy.value

    /**
     * showSaveButton defaults to true and allowEditing to false, so a config built from groupings
     * and palette alone shows the save button without multi-select.
     */
    @Parcelize
    public data class TalveRenConfig(
            val groupings: List<Grouping>,
            val groupingType: ColorPalette,
            val showSaveButton: Boolean = true,
            val allowEditing: Boolean = false
    ) : Parcelable {
        /**
         * Returns a constant string instead of the field values, so logging the config never
         * prints its groupings.
         */
        override fun toString(): String = "\u2588\u2588"
    }

    public companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Parcelable wrapper around a groupings list, whose toString likewise returns a constant
     * string.
     */
    @Parcelize
    data class GroupingsState(
            val groupings: List<Grouping>
    ) : Parcelable {
        /**
         * Masked for the same reason as TalveRenConfig.
         */
        override fun toString(): String = "\u2588\u2588"
    }

}
