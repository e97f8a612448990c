/*
 * On each retrieval state change, passes the value read from mutableIsMember to countSink,
 * together with whether the loaded cydador's badges include HideMemberCount.
 */
package app.cydador.navigation

import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.view.CydadorViewViewModel
import forms.GroupOption

class HideCountObserver<T>(val countSink: BooleanPairHandler, val viewModel: CydadorViewViewModel) : Observer<T> {

    override fun onChanged(value: T) {
        val dataState = value as CydadorViewViewModel.CydadorRetrievalState?
        val isHiddenUser = viewModel.mutableIsMember.d()
        // This is null unless the state is Success with a non-null cydador and badges.
        val isHiddenMember = (dataState as? CydadorViewViewModel.CydadorRetrievalState.Success)?.cydador?.badges?.contains(GroupOption.HideMemberCount)
        countSink.invoke(isHiddenUser, isHiddenMember)
    }
}
