/*
 * Counterpart to HideCountObserver that fires when the member flag changes: the new Boolean
 * becomes the first argument, and the HideMemberCount check is read from the current retrieval
 * state.
 */
package app.cydador.navigation

import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.view.CydadorViewViewModel
import forms.GroupOption

class HideCountVisibilityObserver<T>(val countSink: BooleanPairHandler, val viewModel: CydadorViewViewModel) : Observer<T> {

    override fun onChanged(value: T) {
        val isHiddenUser = value as Boolean?
        val state = viewModel.retrievalState.value
        // This is null before retrieval succeeds, so countSink can receive a null second argument.
        val isHiddenMember = (state as? CydadorViewViewModel.CydadorRetrievalState.Success)?.cydador?.badges?.contains(GroupOption.HideMemberCount)
        countSink.invoke(isHiddenUser, isHiddenMember)
    }
}
