package app.cydador.creation

import com.cydador.android.features.padoqcreation.CydadorCreationViewModel as BaseCreateCydadorViewModel

/**
 * Provides the factory for the cydador creation view models.
 */
interface CydadorCreationProvider {

    /**
     * Implementers choose which view model factory the creation screens receive.
     */
    fun provideFactory(): BaseCreateCydadorViewModel.Factory

}
