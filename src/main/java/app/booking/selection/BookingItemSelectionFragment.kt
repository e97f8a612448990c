/*
 * Displays an owner's bookable calendar items as a list and hands the chosen item to an
 * activity-wide BookingViewModel. injectComponent builds both view model factories from the
 * AppComponent and the owner id in the fragment arguments. onViewCreated then observes the
 * fragment-scoped BookingItemViewModel and turns each state into a list or a dialog. The
 * SelectionConfiguration must already be in the arguments under CONFIGURATION_KEY when
 * injectComponent runs.
 */
package app.booking.selection

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.booking.ui.BookingViewModel
import app.category.ColorPalette
import dialogs.DialogHelper as AlertDialogs
import app.component.AppComponent
import app.feedback.BaseFragment
import app.sync2.ItemQuery
import com.vitastudent.my.R
import dialogs.AlertDialog
import app.inject.Requirements
import java.util.Objects
import kotlinx.android.synthetic.main.fragment_booking_item_selection.rv_fbis_recycler
import personas.PersonaRepository
import reactive.SourceSelector

class BookingItemSelectionFragment : BaseFragment() {

    /**
     * Scoped to the activity, so the value posted to results reaches anything else holding this
     * same BookingViewModel in that activity. sharedViewModelFactory must be assigned before first
     * access.
     */
    private val sharedViewModel: BookingViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            sharedViewModelFactory
        ).get(BookingViewModel::class.java)
    }

    /**
     * Parsed on first use; requireArguments throws if the fragment has no arguments, and the cast
     * throws if nothing is stored under the key.
     */
    private val configuration: SelectionConfiguration by lazy {
        requireArguments().getParcelable(SelectionConfiguration.CONFIGURATION_KEY) as SelectionConfiguration
    }

    /**
     * Scoped to this fragment; the view model starts loading in its constructor, so the first
     * access in onViewCreated is what starts the request.
     */
    private val viewModel: BookingItemViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(BookingItemViewModel::class.java)
    }

    lateinit var viewModelFactory: BookingItemViewModel.ViewModelFactory

    lateinit var sharedViewModelFactory: BookingViewModel.BookingViewModelFactory

    override fun getLayoutId(): Int = R.layout.fragment_booking_item_selection

    override fun injectComponent(activity: FragmentActivity, component: AppComponent) {
        // The item factory receives the id as is, while the shared factory below asserts it
        // non-null with !!, so a null id fails at that point.
        val ownerId = configuration.ownerId
        Requirements.checkRequirement(component, AppComponent::class.java)

        viewModelFactory = BookingItemViewModel.ViewModelFactory(
            api = PersonaRepository(),
            repository = Objects.requireNonNull(
                component.getConnectivityMonitor(),
                "Cannot return null from a non-@Nullable component method"
            ),
            userId = ownerId
        )

        sharedViewModelFactory = BookingViewModel.BookingViewModelFactory(
            session = PersonaRepository(),
            presenterDep = Objects.requireNonNull(
                component.getDownloader(),
                "Cannot return null from a non-@Nullable component method"
            ),
            userId = ownerId!!,
            repository = ItemQuery(
                database = Objects.requireNonNull(
                    component.getDatabase(),
                    "Cannot return null from a non-@Nullable component method"
                ), variant = 1
            ),
            tracker = SourceSelector(
                Objects.requireNonNull(
                    component.getDatabase(),
                    "Cannot return null from a non-@Nullable component method"
                ), 1
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each posted state replaces the previous one; the loading state has no handling here, so
        // only items, empty and error produce a visible change.
        viewModel.state.observe(
            viewLifecycleOwner,
            Observer { state ->

                state.items?.also { items ->

                    with(rv_fbis_recycler) {
                        // Each emission that carries items installs a fresh layout manager and a
                        // new adapter over that list instead of updating the existing adapter.
                        layoutManager = LinearLayoutManager(
                            requireContext(),
                            RecyclerView.VERTICAL,
                            false
                        )

                        this.addItemDecoration(
                            DividerItemDecoration(
                                requireContext(),
                                DividerItemDecoration.VERTICAL
                            )
                        )

                        // postValue delivers the tapped item to the shared view model's observers
                        // on the main thread.
                        adapter = BookingItemAdapter(
                            items,
                            onItemClick = { item ->
                                sharedViewModel.results.postValue(item)
                            }
                        )
                    }
                }

                // Empty means the owner had no calendar groups; the OK button finishes the
                // activity through DismissListener.
                if (state.empty) {
                    AlertDialogs.show(
                        AlertDialog.AlertDialogBuilder(requireContext()).apply {
                            setMessage(R.string.feature_maintenance_booking_no_rooms_content)
                            setPositiveButton(R.string.feature_maintenance_ok)
                            setButtonColor(configuration.theme.colorRes())
                            listener = DismissListener(this@BookingItemSelectionFragment)
                        },
                    )
                }

                // Error shows the same kind of dialog, with RetryListener attached to its button.
                if (state.error) {
                    AlertDialogs.show(
                        AlertDialog.AlertDialogBuilder(requireContext()).apply {
                            setMessage(R.string.feature_maintenance_error_try_again)
                            setPositiveButton(R.string.feature_maintenance_ok)
                            setButtonColor(configuration.theme.colorRes())
                            listener = RetryListener(this@BookingItemSelectionFragment)
                        },
                    )
                }
            }
        )
    }

    /**
     * Carries the owner id and colour theme into the fragment through its arguments bundle.
     */
    data class SelectionConfiguration(
        val ownerId: String?,
        val theme: ColorPalette
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Writes ownerId, then the theme's enum name; createFromParcel must read them back in this
         * same order.
         */
        override fun writeToParcel(dest: Parcel?, flags: Int) {
            dest!!.writeString(ownerId)
            dest.writeString(theme.name)
        }

        companion object {

            const val CONFIGURATION_KEY = "configuration"

            @JvmField
            val CREATOR = ConfigurationCreator()
        }

        class ConfigurationCreator : Parcelable.Creator<SelectionConfiguration> {
            /**
             * ColorPalette.valueOf throws IllegalArgumentException if the stored name matches no
             * constant.
             */
            override fun createFromParcel(source: Parcel?): SelectionConfiguration =
                SelectionConfiguration(
                    ownerId = source!!.readString(),
                    theme = ColorPalette.valueOf(source.readString())
                )

            override fun newArray(size: Int): Array<SelectionConfiguration?>? = arrayOfNulls(size)

        }
    }
}
