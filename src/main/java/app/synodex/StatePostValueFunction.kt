/*
 * Adapter that posts each emitted UI state to the given live data with postValue, which may be
 * called off the main thread.
 */
package app.synodex

import androidx.lifecycle.MutableLiveData
import app.synodex.SynoDexViewModel.UiState

internal class StatePostValueFunction(private val receiver: MutableLiveData<UiState>) : Function1<UiState, Unit> {
  override fun invoke(p1: UiState) {
    return receiver.postValue(p1)
  }
}
