/*
 * On each retrieval state change, sends the value read from mutableMemberCount and the
 * HideMemberCount badge check to CountWhenVisibleSink, which forwards the count only when that
 * flag is false.
 */
package app.cydador.navigation

import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.view.CydadorViewViewModel
import forms.GroupOption

class ParticipantCountObserver<T>(val countSink: CountWhenVisibleSink, val viewModel: CydadorViewViewModel) : Observer<T> {

    override fun onChanged(value: T) {
        val dataState = value as CydadorViewViewModel.CydadorRetrievalState?
        val memberCount = viewModel.mutableMemberCount.d()
        // This is null before a Success state, and the sink then passes nothing on.
        val isHiddenCount = (dataState as? CydadorViewViewModel.CydadorRetrievalState.Success)?.cydador?.badges?.contains(GroupOption.HideMemberCount)
        countSink.invoke(memberCount, isHiddenCount)
    }
}
