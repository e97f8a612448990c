/*
 * Sets the loading state to Loading when a subscription starts, through doOnSubscribe, before a
 * badge deletion runs.
 */
package app.badges

import com.cydador.android.ui.cydador.settings.badges.list.BadgeListViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class SetLoadingOnAccept(
    private val viewModel: BadgeListViewModel
) : Consumer<Disposable> {
    override fun accept(t: Disposable?) {
        viewModel.loadingState.value = BadgeListViewModel.State.Loading
    }
}
