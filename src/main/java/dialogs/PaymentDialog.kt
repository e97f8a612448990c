package dialogs

import com.cydador.android.ui.posts.details.PostDetailsActivity
import com.cydador.android.ui.posts.details.PostDetailsViewModel

/** The post details screen's payment: opens the payment of the loaded post (its pay dialog). */
fun PostDetailsActivity.showPaymentDialog() {
    val post = (postViewModel.state.value as? PostDetailsViewModel.ViewState.Content)?.post ?: return
    PostDetailsActivity.PaymentLauncher(this, post)()
}
