package app.cydador.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.RxViewModel
import app.links.LinkHost
import app.ui.live.MutableUiLiveData
import userops.ProfileStoreHolder

/**
 * Holds the cydador screen state as LiveData. The command streams are typed String?, so their
 * observers must handle a null value.
 */
class CydadorViewModel(
        appComponent: LinkHost,
        interactorComponent: ProfileStoreHolder
) : RxViewModel(appComponent) {
    val evbeTix = MutableLiveData<Transaction>()
    val selectedCydador = MutableLiveData<Inventory>()
    val addCydadorDialog = MutableLiveData<String>()
    val addCydadorDialogAction = MutableUiLiveData<Unit>()
    val selectCydadorCommand = MutableLiveData<String?>()
    val renameCydadorCommand = MutableLiveData<String?>()
    val deleteCydadorCommand = MutableLiveData<String?>()
    val noCydadorCommand = MutableUiLiveData<Unit>()
    val dataChangedInChart = MutableUiLiveData<Unit>()


    /**
     * ViewModel factory
     */
    class CydadorViewModelFactory(
            private val appComponent: LinkHost,
            private val interactorComponent: ProfileStoreHolder
    ) : ViewModelProvider.Factory {

        // This always builds a CydadorViewModel, whatever modelClass asks for. The cast to T is
        // unchecked, so use this factory only for CydadorViewModel.
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
                CydadorViewModel(appComponent, interactorComponent) as T
    }
}
