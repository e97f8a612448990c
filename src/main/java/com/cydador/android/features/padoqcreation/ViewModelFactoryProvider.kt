/*
 * Supplies a step fragment's view model factory, taken from the context that hosts the fragment.
 * While doing so it sets the fragment's mode: CREATION for a creation provider host and EDITING
 * for a screen-state host.
 */
package com.cydador.android.features.padoqcreation

import app.cydador.creation.CydadorCreationProvider
import app.cydador.creation.ScreenStateProvider
import java.util.Objects

class ViewModelFactoryProvider(
    private val module: BaseCreationFragment.InnerBase
) : ly.a_2<CydadorCreationViewModel.Factory> {

    /**
     * Resolves again on every call, so the fragment's mode is set again each time a factory is
     * requested.
     */
    override fun get(): CydadorCreationViewModel.Factory = resolveViewModelFactory(module)

    companion object {
        // Picks the factory from the hosting context and records whether the fragment creates or edits
        @JvmStatic
        fun resolveViewModelFactory(module: BaseCreationFragment.InnerBase): CydadorCreationViewModel.Factory {
            // The checks run in order, so a host that implements both interfaces takes the
            // creation branch. A null context, as before the fragment is attached, falls through
            // to the exception.
            val factory = when (module.fragment.context) {
                is CydadorCreationProvider -> {
                    val fragment = module.fragment
                    fragment.mode = BaseCreationFragment.CreationMode.CREATION
                    (fragment.context as CydadorCreationProvider).provideFactory()
                }
                is ScreenStateProvider -> {
                    val fragment = module.fragment
                    fragment.mode = BaseCreationFragment.CreationMode.EDITING
                    (fragment.context as ScreenStateProvider).provideState()
                }
                else -> throw IllegalArgumentException("Parent must implement ProvideVMFactoryForMode")
            }
            Objects.requireNonNull(factory, "Cannot return null from a non-@Nullable @Provides method")
            return factory
        }
    }
}
