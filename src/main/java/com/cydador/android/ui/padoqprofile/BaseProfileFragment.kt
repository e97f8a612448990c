package com.cydador.android.ui.padoqprofile

import androidx.lifecycle.ViewModelProvider
import app.feedback.BaseFragment
import createprofile.CreateProfileBaseViewModel

/**
 * [BaseProfileFragment] is a [BaseFragment] that is the parent of the primary [Fragment]s for
 * profile creation and editing
 */
abstract class BaseProfileFragment : BaseFragment() {
    private var profileMode = ProfileMode.CREATION

    lateinit var viewModelFactory: CreateProfileBaseViewModel.ViewModelFactory
    lateinit var viewModelClass: Class<out CreateProfileBaseViewModel>

    override fun onViewCleared() {}

    /**
     * Subclasses get onViewCleared each time the view is destroyed, while the fragment itself may
     * stay alive.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        onViewCleared()
    }

    /**
     * Provides the [ViewModel] scoped to the [Activity]
     */
    val viewModel by lazy {
        // Activity scope means every profile fragment shares one instance. Both properties must be
        // set before first access, and the fragment must be attached.
        ViewModelProvider(requireActivity(), viewModelFactory).get(viewModelClass)
    }

    /**
     * [ProfileMode] determines if the user is creating a new profile or editing an existing one
     */
    enum class ProfileMode {
        CREATION,
        EDITING
    }
}
