/*
 * Sets the updating state to Loading when a subscription starts, so the update counts as in
 * progress from that point.
 */
package app.badges

import com.cydador.android.ui.cydador.settings.badges.list.BadgeListViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class SetUpdatingState(
    private val viewModel: BadgeListViewModel
) : Consumer<Disposable> {
    override fun accept(t: Disposable?) {
        viewModel.updatingState.value = BadgeListViewModel.State.Loading
    }
}
