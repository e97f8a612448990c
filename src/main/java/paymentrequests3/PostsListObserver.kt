/*
 * Renders a RequestState into the posts view. It takes each item's address, sorts the addresses
 * with the latest checkOut first, and passes them on with the current actions, the fragment's
 * presenter as listener and the state's currency rate.
 */
package paymentrequests3

import androidx.lifecycle.Observer
import app.booking2.PaymentDetails
import com.cydador.android.ui.pay.requests.PaymentRequestsViewModel2.RequestState
import com.cydador.android.ui.posts.PostsView
import com.vitastudent.my.R

internal class PostsListObserver(private val fragment: PaymentRequestsListFragment) : Observer<RequestState> {
    override fun onChanged(state: RequestState) {
        val requestsList = state.items
        val rates = state.currencyRate

        val postsView = fragment.findCachedViewById(R.id.pv_fprl_posts) as PostsView
        // items is asserted non-null. An empty list is still passed to the view.
        val posts = ArrayList(requestsList!!.map(PaymentDetails::address).sortedWith(PostComparator()))
        val actions = fragment.listViewModel.requestsList.value

        postsView.setPostsFromFragment(
            posts = posts,
            fragment = fragment,
            postActions = actions,
            listener = fragment.requestsPresenter,
            config = rates
        )
    }
}
