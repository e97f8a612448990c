/*
 * Switches the posts view between content and loading. Only true shows the content, while false
 * and null both show the loading state.
 */
package paymentrequests3

import androidx.lifecycle.Observer
import com.cydador.android.ui.posts.PostsView
import com.vitastudent.my.R

internal class PostsVisibilityObserver(private val fragment: PaymentRequestsListFragment) : Observer<Boolean?> {
    override fun onChanged(visible: Boolean?) {
        if (visible == true) {
            (fragment.findCachedViewById(R.id.pv_fprl_posts) as PostsView).showContent()
        } else {
            (fragment.findCachedViewById(R.id.pv_fprl_posts) as PostsView).showLoading()
        }
    }
}
