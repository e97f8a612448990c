/*
 * Shows the currency configuration failure message only when currency loading has gone idle.
 */
package app.createpost.bindings

import androidx.lifecycle.Observer
import com.cydador.android.ui.createpost.CreatePostActivity
import com.cydador.android.ui.createpost.PostDataViewModel
import app.booking2.PollPost
import com.vitastudent.my.R

class CurrencyErrorObserver<T>(private val activity: CreatePostActivity) : Observer<T> {
    override fun onChanged(t: T) {
        // Both conditions must hold, so an idle currency state is silently ignored for every post
        // type except PAYMENT_REQUEST.
        if (t == PostDataViewModel.CurrencyConfigurationState.CurrencyIdleState
                && activity.viewModel.postType.value == PollPost.PostType.PAYMENT_REQUEST)
            activity.showErrorMessage(R.string.cydador_create_post_currency_configuration_failure)
    }
}
