/*
 * Declares one method that supplies a ProgressEditViewModelFactory to whoever implements it.
 */
package app.cydador.creation

import app.edit.base.ProgressEditViewModel

/**
 * Provides the [ProgressEditViewModel.ProgressEditViewModelFactory].
 */
interface ScreenStateProvider {

    fun provideState(): ProgressEditViewModel.ProgressEditViewModelFactory

}
