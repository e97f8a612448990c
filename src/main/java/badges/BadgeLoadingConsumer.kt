/*
 * Each accept call ignores its argument and sets the view model's state to Loading.
 */
package badges

import com.cydador.android.ui.cydador.settings.badges.create.CreateBadgeViewModel
import ix.f_2

class BadgeLoadingConsumer(val viewModel: CreateBadgeViewModel) : f_2<Any> {

    override fun accept(subscription: Any) {
        viewModel.state.setValue(CreateBadgeViewModel.State.Loading)
    }

}
