/*
 * Renders each state emitted by PreviousOrdersViewModel on PreviousOrdersActivity. The loading
 * indicator is on only for Loading. Success sorts the orders newest first and wraps each in a
 * PreviousOrderItem with the activity's payment currency and region. Error shows a retry message
 * whose button closes the activity through ErrorDialogListener.
 */
package previousorders

import androidx.lifecycle.Observer
import com.cydador.android.ui.posts.details.paymentrequest.previous.PreviousOrdersActivity
import com.vitastudent.my.R

internal class PreviousOrdersObserver<T>(private val activity: PreviousOrdersActivity) :
    Observer<Any> {
    override fun onChanged(it: Any) {
        // Any value that is not a PreviousOrdersState fails here with ClassCastException.
        it as PreviousOrdersViewModel.PreviousOrdersState
        // Loading is a singleton object, so equality tells Loading apart from the other two
        // states.
        activity.loadingState.setLoading(it == PreviousOrdersViewModel.PreviousOrdersState.Loading)
        when (it) {
            PreviousOrdersViewModel.PreviousOrdersState.Loading -> {}
            is PreviousOrdersViewModel.PreviousOrdersState.Success -> {
                val itemAdapter = activity.orderAdapter.z
                itemAdapter.u(itemAdapter.p(it.orders.sortedWith(OrderDateComparator<PreviousOrder>()).map {
                        PreviousOrderItem(
                            activity.paymentConfig().currency,
                            activity.paymentConfig().region,
                            it)
                    }), true, null)
            }
            is PreviousOrdersViewModel.PreviousOrdersState.Error -> {
                val builder = d3.g_2.a_2(activity)
                builder.b(R.string.error_try_again)
                builder.n(R.string.ok)
                builder.u = ErrorDialogListener(activity)
                builder.o()
            }
        }
    }
}
