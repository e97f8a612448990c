package com.cydador.android.ui.padoqprofile

import androidx.lifecycle.ViewModelProvider
import app.feedback.BaseFragment
import createprofile.CreateProfileBaseViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * [BaseProfileFragment] is a [BaseFragment] that is the parent of the primary [Fragment]s for
 * profile creation and editing
 */
abstract class BaseProfileFragment : BaseFragment() {
    private var profileMode = ProfileMode.CREATION

    lateinit var viewModelFactory: CreateProfileBaseViewModel.ViewModelFactory
    lateinit var modelType: Class<out CreateProfileBaseViewModel>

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
    private val profileModel by lazy {
        // Activity scope means every profile fragment shares one instance. Both properties must be
        // set before first access, and the fragment must be attached.
        ViewModelProvider(requireActivity(), viewModelFactory).get(modelType)
    }

    fun profileViewModel(): CreateProfileBaseViewModel = profileModel

    /** The base fragment's disposables, under the name the profile steps use. */
    val compositeDisposable get() = disposables

    /** A step's button clicks: a second tap within the debounce window of 800 ms is dropped. */
    fun <T> prepareClicks(clicks: Observable<T>): Observable<T> =
        clicks.throttleFirst(800, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())

    open fun setUpViews() {}

    /**
     * [ProfileMode] determines if the user is creating a new profile or editing an existing one
     */
    enum class ProfileMode {
        CREATION,
        EDITING
    }
}
