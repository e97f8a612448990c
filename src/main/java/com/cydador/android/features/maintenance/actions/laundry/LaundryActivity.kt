/*
 * Shows whether washers and dryers at one location are idle, using a colour palette and location
 * id passed in through the launching intent. injectComponent builds the API client and view model
 * factory from that location id, and onCreate builds the toolbar and two status rows, then
 * observes the view model's state. Loading states start a debouncer that shows both row spinners,
 * and any other state cancels it. Failed and Offline states open a retry/cancel dialog, and Loaded
 * states show, hide and fill each row.
 */
package com.cydador.android.features.maintenance.actions.laundry

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import app.calendar.tintDrawableRes
import app.dialogs.Dialogs
import app.category.ColorPalette
import app.component.AppComponent
import app.feedback.BaseActivity
import app.feedback.Debouncer
import app.laundry.LaundryCloseListener
import app.laundry.LaundryRefreshListener
import app.laundry.LaundryViewModel
import app.mapper.Mappers
import app.network.interceptors.ApiKeyInterceptor
import app.network.interceptors.LaundryRepositoryBuilder
import app.ui2.setStatusBarColor2
import app.ui2.setVisible
import app.ui2.show
import appliance.Appliance
import appliance.RoomApplianceApi
import adapters.IncomeEnumAdapter
import adapters.MultiEnumAdapter
import b0.b_2
import com.vitastudent.my.R
import d3.g_2
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.android.synthetic.main.activity_laundry.*
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import persona.PersonaRepository
import retrofit2.q_2
import rz.b0_2
import u00.f_2
import v00.a_2
import vb.c_2
import java.util.Objects
import java.util.concurrent.TimeUnit

class LaundryActivity : BaseActivity() {

    /**
     * Parcelable launch argument. writeToParcel and CREATOR.createFromParcel must read and write
     * the same fields in the same order: palette name first, then location id.
     */
    class Configuration(
        val colorPalette: ColorPalette,
        val locationId: String,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The palette is stored by its enum name, so renaming a ColorPalette constant breaks
            // restoring any parcel written under the old name.
            dest.writeString(colorPalette.name)
            dest.writeString(locationId)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Configuration) return false

            if (colorPalette != other.colorPalette) return false
            if (locationId != other.locationId) return false

            return true
        }

        /**
         * Combines the two field hashes with the usual 31 multiplier, matching equals, which
         * compares the same two fields.
         */
        override fun hashCode(): Int {
            var result = colorPalette.hashCode()
            result = 31 * result + locationId.hashCode()
            return result
        }

        override fun toString(): String {
            return "██"
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Configuration> {

                override fun createFromParcel(source: Parcel): Configuration {
                    // valueOf throws IllegalArgumentException for a name with no matching
                    // constant, and the !! throws if the string was null.
                    val colorPalette = ColorPalette.valueOf(source.readString()!!)
                    val locationId = source.readString()!!
                    return Configuration(colorPalette, locationId)
                }

                override fun newArray(size: Int): Array<Configuration?> =
                    arrayOfNulls(size)
            }
        }
    }

    /**
     * Assigned only in injectComponent. Reading viewModel before that assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModelFactory: LaundryViewModel.LaundryViewModelFactory

    /**
     * Read once on first use and then cached. It throws if the intent has no "configuration"
     * extra.
     */
    private val configuration: Configuration by lazy {
        @Suppress("DEPRECATION")
        intent.getParcelableExtra<Configuration>("configuration")!!
    }

    /**
     * The provider returns the same view model instance across configuration changes for this
     * activity, so the factory only matters the first time.
     */
    val viewModel: LaundryViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(LaundryViewModel::class.java)
    }

    /**
     * Both rows inflate the same layout, so the spinner is looked up by the shared id inside each
     * row container. canRun checks only the dryers spinner, and isShown is also false while that
     * row or any ancestor is hidden.
     */
    private val debouncer: Debouncer = Debouncer(
        onTick = {
            ll_al_washing_machines.findViewById<MaterialProgressBar>(R.id.mpb_pll_status_loading).show()
            ll_al_dryers.findViewById<MaterialProgressBar>(R.id.mpb_pll_status_loading).show()
        },
        onCancel = {
            ll_al_washing_machines.findViewById<MaterialProgressBar>(R.id.mpb_pll_status_loading).visibility =
                View.GONE
            ll_al_dryers.findViewById<MaterialProgressBar>(R.id.mpb_pll_status_loading).visibility = View.GONE
        },
        canRun = {
            !ll_al_dryers.findViewById<MaterialProgressBar>(R.id.mpb_pll_status_loading).isShown
        }
    )

    // Builds the laundry API client and the view model factory from the app component.
    override fun injectComponent(component: AppComponent) {
        // The location id comes from the intent, so this triggers the lazy configuration read and
        // fails if the extra is missing.
        val locationId = configuration.locationId
        val module = LaundryRepositoryBuilder()
        Mappers.requireSet(component, AppComponent::class.java)
        // Throws NullPointerException with this message if the component's downloader is null,
        // rather than passing null into the factory.
        val errorHandler = Objects.requireNonNull(
            component.downloader,
            "Cannot return null from a non-@Nullable component method"
        )
        val personaRepository = PersonaRepository()
        Objects.requireNonNull(module)

        val gsonBuilder = c_2()
        // Each appliance enum type gets its own adapter registration before the converter is
        // built, so both enums are read through these adapters.
        gsonBuilder.b(Appliance.ApplianceType::class.java, IncomeEnumAdapter(1))
        gsonBuilder.b(Appliance.ApplianceStatus::class.java, MultiEnumAdapter(2))
        val gson = gsonBuilder.a()
        val converterFactory = a_2(gson)

        val clientBuilder = b0_2.a_2()
        val unit = TimeUnit.SECONDS
        // Three settings on the client builder, each set to 60 seconds.
        clientBuilder.c(60L, unit)
        clientBuilder.b(60L, unit)
        clientBuilder.a(60L, unit)
        // ApiKeyInterceptor is added before LaundryUrlInterceptor, so it comes first in the
        // builder's list.
        clientBuilder.c.add(ApiKeyInterceptor)
        clientBuilder.c.add(laundry.LaundryUrlInterceptor())

        val retrofitBuilder = q_2.b_2()
        retrofitBuilder.b("https://laundry-api.example/prod/api/laundry-view/v1/")
        retrofitBuilder.e(b0_2(clientBuilder))
        val callAdapterFactory = f_2.b()
        retrofitBuilder.e.add(callAdapterFactory)
        retrofitBuilder.d.add(converterFactory)
        // RoomApplianceApi is built from the base URL, client, call adapter and converter
        // configured above. This api and the location id decide what the view model queries.
        val api = retrofitBuilder.d().b(RoomApplianceApi::class.java)

        viewModelFactory = LaundryViewModel.LaundryViewModelFactory(
            errorHandler,
            personaRepository,
            api,
            locationId,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view calls below depend on setContentView having run first, because the synthetic
        // row and toolbar references come from activity_laundry.
        setStatusBarColor2(android.R.color.transparent)
        setContentView(R.layout.activity_laundry)
        setSupportActionBar(tb_al_toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // The navigation icon may be null, in which case tinting is skipped. The back arrow simply
        // finishes the activity.
        tb_al_toolbar.navigationIcon?.let {
            it.tintDrawableRes(this, configuration.colorPalette.colorRes())
        }
        tb_al_toolbar.setNavigationOnClickListener {
            finish()
        }

        // Spinners are tinted with the palette colour up front, so they already match when the
        // debouncer first shows them.
        ll_al_washing_machines.findViewById<MaterialProgressBar>(R.id.mpb_pll_status_loading).currentDrawable?.let {
            it.tintDrawableRes(this, configuration.colorPalette.colorRes())
        }

        ll_al_dryers.findViewById<MaterialProgressBar>(R.id.mpb_pll_status_loading).currentDrawable?.let {
            it.tintDrawableRes(this, configuration.colorPalette.colorRes())
        }

        // The two rows share one layout, and only their icon and title differ.
        ll_al_washing_machines.findViewById<CircleImageView>(R.id.civ_pll_icon)
            .setImageResource(R.drawable.ic_washing_machine)
        ll_al_washing_machines.findViewById<TextView>(R.id.tv_pll_name).text =
            getString(R.string.feature_maintenance_laundry_washers_title)

        ll_al_dryers.findViewById<CircleImageView>(R.id.civ_pll_icon).setImageResource(R.drawable.ic_dryer)
        ll_al_dryers.findViewById<TextView>(R.id.tv_pll_name).text =
            getString(R.string.feature_maintenance_laundry_dryers_title)

        viewModel.uiState.observe(this) { uiState ->
            val isLoading = uiState is LaundryViewModel.LaundryUiState.Loading

            // The debouncer is cancelled on every non-loading state, before the early returns
            // below, so spinners are hidden even when an error dialog follows.
            if (isLoading) {
                debouncer.setActive()
            } else {
                debouncer.cancel()
            }

            // On Failed or Offline the rows keep whatever they showed before, and only the dialog
            // is added.
            if (uiState is LaundryViewModel.LaundryUiState.Failed) {
                showError(R.string.feature_maintenance_error_try_again)
                return@observe
            }

            if (uiState is LaundryViewModel.LaundryUiState.Offline) {
                showError(R.string.feature_maintenance_no_internet)
                return@observe
            }

            if (uiState is LaundryViewModel.LaundryUiState.Loaded) {
                // The divider appears only when both rows are visible. For example, hasWashers
                // true and hasDryers false shows the washers row, hides the divider and the dryers
                // row, and binds only the washers status.
                ll_al_washing_machines.setVisible(uiState.hasWashers)
                v_al_divider.setVisible(uiState.hasWashers && uiState.hasDryers)
                if (uiState.hasWashers) {
                    bindStatus(uiState.washersIdle, ll_al_washing_machines)
                }
                ll_al_dryers.setVisible(uiState.hasDryers)
                if (uiState.hasDryers) {
                    bindStatus(uiState.dryersIdle, ll_al_dryers)
                }
            }
        }
    }

    /**
     * Builds a two-button dialog tinted with the palette colour. The retry button gets
     * LaundryRefreshListener and the cancel button gets LaundryCloseListener, both bound to this
     * activity. The builder returned after the cancel label is set is the one that is shown.
     */
    private fun showError(messageRes: Int) {
        val builder = g_2.a_2(this)
        builder.d(getText(messageRes))
        builder.m(configuration.colorPalette.colorRes())
        builder.n(R.string.feature_maintenance_retry)
        builder.u = LaundryRefreshListener(this)
        builder.k(configuration.colorPalette.colorRes())
        val negativeBuilder = builder.l(R.string.feature_maintenance_cancel)
        negativeBuilder.v = LaundryCloseListener(this)
        Dialogs.show(negativeBuilder)
    }

    /**
     * Writes one row's status text, text colour and icon from the available flag, true meaning the
     * available strings and check icon.
     */
    private fun bindStatus(
        available: Boolean,
        view: View,
    ) {
        if (available) {
            view.findViewById<TextView>(R.id.tv_pll_status).text =
                getString(R.string.feature_maintenance_laundry_appliance_available)
            view.findViewById<TextView>(R.id.tv_pll_status).setTextColor(
                b_2.b(
                    this,
                    R.color.laundry_available
                )
            )
            view.findViewById<AppCompatImageView>(R.id.iv_pll_status_icon).setImageResource(R.drawable.check)
        } else {
            view.findViewById<TextView>(R.id.tv_pll_status).text =
                getString(R.string.feature_maintenance_laundry_appliance_unavailable)
            view.findViewById<TextView>(R.id.tv_pll_status).setTextColor(
                b_2.b(
                    this,
                    R.color.laundry_unavailable
                )
            )
            view.findViewById<AppCompatImageView>(R.id.iv_pll_status_icon).setImageResource(R.drawable.ic_cross)
        }
        // Both branches end here, showing the status text and icon in either state.
        view.findViewById<TextView>(R.id.tv_pll_status).show()
        view.findViewById<AppCompatImageView>(R.id.iv_pll_status_icon).show()
    }
}
