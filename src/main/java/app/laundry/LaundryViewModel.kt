/*
 * Loads the appliances of one location and exposes the outcome as a LaundryUiState through
 * uiState. A load starts at construction and again on each loadAppliances call. Loading is posted
 * when the request starts. Success posts a summary of whether washers and dryers exist and whether
 * any of them is idle. Failure is logged, passed to the error handler and posted as Offline or
 * Failed.
 */
package app.laundry

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.drawer.isNetworkError
import app.network.ErrorHandler
import persona.PersonaRepository
import appliance.Appliance
import appliance.RoomApplianceApi

class LaundryViewModel(
    private val errorReporter: ErrorHandler,
    private val scheduler: PersonaRepository,
    private val applianceApi: RoomApplianceApi,
    private val locationId: String
) : ViewModel() {
    sealed class LaundryUiState {
        object Loading : LaundryUiState()
        object Failed : LaundryUiState()
        object Offline : LaundryUiState()
        /**
         * An idle flag is true when at least one appliance of that type is NotInUse, and false
         * when there is none of that type.
         */
        data class Loaded(
            val hasWashers: Boolean,
            val hasDryers: Boolean,
            val washersIdle: Boolean,
            val dryersIdle: Boolean
        ) : LaundryUiState() {
            override fun toString(): String = "\u2588\u2588"
        }
    }

    private val disposables = fx.b_2(0)
    val uiState: MutableLiveData<LaundryUiState> = MutableLiveData()

    init {
        // Starting the load here means observers see state without any explicit request.
        loadAppliances()
    }

    fun loadAppliances() {
        // Results arrive on the io scheduler, so state is posted rather than set.
        val disposable = dy.e_2.f(
            applianceApi.fetchAppliances(locationId)
                .n { response -> response.appliances!! }
                .w(ey.a_2.c)
                .g { uiState.postValue(LaundryUiState.Loading) },
            { throwable: Throwable ->
                x00.a_2.a.e(throwable, "Failed to get appliances for location: $locationId")
                // The error is reported before the state is chosen, so Offline and Failed errors
                // both reach errorReporter.
                errorReporter.handle(throwable)
                uiState.postValue(
                    if (throwable.isNetworkError())
                        LaundryUiState.Offline
                    else
                        LaundryUiState.Failed
                )
            },
            { appliances: List<Appliance> ->
                x00.a_2.a.a("Appliances returned: $appliances")
                // Example: a washer that is InUse and a washer that is NotInUse, with no dryers,
                // gives hasWashers true and washersIdle true, while hasDryers and dryersIdle are
                // both false. Appliances of any other type are left out of every field.
                val washers = appliances.filter { a -> a.type == Appliance.ApplianceType.Washer }
                val dryers = appliances.filter { a -> a.type == Appliance.ApplianceType.Dryer }
                uiState.postValue(
                    LaundryUiState.Loaded(
                        hasWashers = washers.isNotEmpty(),
                        hasDryers = dryers.isNotEmpty(),
                        washersIdle = washers.any { w -> w.status == Appliance.ApplianceStatus.NotInUse },
                        dryersIdle = dryers.any { d -> d.status == Appliance.ApplianceStatus.NotInUse }
                    )
                )
            }
        )
        disposables.b(disposable)
    }

    public override fun onCleared() {
        super.onCleared()
        disposables.d()
    }

    class LaundryViewModelFactory(
        private val errorReporter: ErrorHandler,
        private val scheduler: PersonaRepository,
        private val applianceApi: RoomApplianceApi,
        private val locationId: String
    ) : ViewModelProvider.Factory {
        /**
         * create ignores modelClass and always builds a LaundryViewModel for the stored
         * locationId, then makes an unchecked cast to T.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T =
            LaundryViewModel(errorReporter, scheduler, applianceApi, locationId) as T
    }

}
