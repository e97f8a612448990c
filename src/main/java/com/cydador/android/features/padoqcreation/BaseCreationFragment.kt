/*
 * Base for the creation step fragments: they get a shared view model from the hosting activity's
 * store and carry a mode that starts as CREATION and can be switched to EDITING.
 */
package com.cydador.android.features.padoqcreation

import androidx.lifecycle.ViewModelProvider
import app.feedback.BaseFragment
import javax.inject.Inject

abstract class BaseCreationFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: CydadorCreationViewModel.Factory
    var viewModelClass: Class<out CydadorCreationViewModel>? = null

    var mode: CreationMode = CreationMode.CREATION
    /**
     * Keyed on the activity's ViewModelStore, so it outlives this fragment's view. viewModelClass
     * must be set before first access, or the non-null assertion throws.
     */
    val viewModel: CydadorCreationViewModel by lazy {
        val activity = requireActivity()
        val factory = viewModelFactory
        ViewModelProvider(activity.viewModelStore, factory).get(viewModelClass!!)
    }

    override fun onViewCleared() {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Subclass hook, called only after the base teardown has finished.
        onViewCleared()
    }

    inner abstract class InnerBase {
        @JvmField
        val fragment: BaseCreationFragment = this@BaseCreationFragment
    }

    enum class CreationMode {
        CREATION,
        EDITING
    }
}
