/*
 * Enables the seventh view only when the latest error state is dismissed and the page settings are
 * muted, or have not been set yet.
 */
package app.pricing

import androidx.lifecycle.Observer
import com.cydador.android.ui.createpost.PostDataViewModel

class AmountEnabledObserver<T>(val fragment: PaymentRequestFragment) : Observer<T> {
    override fun onChanged(p1: T) {
        fragment.apply {
            binding.seventhView.isEnabled =
                (p1 as PostDataViewModel.ErrorState).dismissed && (viewModel.pageSettings.d()?.muted ?: true)
        }
    }
}
