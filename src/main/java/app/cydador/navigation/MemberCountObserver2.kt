package app.cydador.navigation

import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.view.CydadorViewViewModel
import com.cydador.android.ui.cydador.view.CydadorViewViewModel.CydadorRetrievalState.Success
import forms.GroupOption

class MemberCountObserver2(
    private val handler: CountWhenVisibleSink,
    private val viewModel: CydadorViewViewModel
) : Observer<Int> {

    /**
     * hideMemberCount is null rather than false while the cydador is not loaded or has no roles.
     */
    override fun onChanged(value: Int) {
        handler.invoke(
            value,
            when (val state = viewModel.retrievalState.value) {
                is Success -> state.cydador.badges.contains(GroupOption.HideMemberCount)
                else -> null
            }
        )
    }
}
