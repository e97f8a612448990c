/*
 * Builds the configuration state from a post, a conversation and settings. It copies price,
 * closure and checkout data from the post into the view model. It then emits NoAccess or Loaded,
 * and the other observers on this screen read the view-model fields it sets. It can be called
 * directly or as a function of three arguments.
 */
package app.postdetails

import livedata.j
import app.booking2.Booking
import livedata.CombinedLiveData
import app.model7.Conversation
import app.settings.AppSettings
import com.cydador.android.ui.posts.details.PostDetailsViewModel
import java.util.Currency

class PostStateReducer(
    private val stateLiveData: CombinedLiveData<PostDetailsViewModel.ConfigurationState>,
    private val viewModel: PostDetailsViewModel) : (Booking?, Conversation?, AppSettings?) -> Unit {

    fun reduceState(post: Booking?, conversation: Conversation?, settings: AppSettings?) {
        // All three inputs are required. If any is null, nothing is emitted and no view-model
        // field changes.
        if (post != null && conversation != null && settings != null) {
            // A private post is visible only when its owner id equals the conversation id.
            // Otherwise NoAccess is emitted and none of the fields below are written.
            if (!post.isPublic && post.ownerId != conversation.id) {
                stateLiveData.j(PostDetailsViewModel.ConfigurationState.NoAccess)
            } else {
                val priceHelper = PriceHelper(post, conversation)
                if (post.isSale()) {
                    val p = post.saleDetails
                    if (p != null) {
                        // The true and false arguments give the full and compact price texts,
                        // which are stored in separate fields.
                        viewModel.priceText = priceHelper.format(true)
                        viewModel.compactPriceText = priceHelper.format(false)
                        viewModel.isClosed = p.isClosed
                        viewModel.price = p.price
                        viewModel.currency = p.currency
                        viewModel.maxQuantity = p.maxQuantity
                        viewModel.checkoutNote = post.checkoutNote
                        viewModel.checkoutTerms = post.checkoutTerms
                    }
                } else if (post.isEvent()) {
                    val eventDetails = post.eventDetails
                    if (eventDetails != null) {
                        // Quantity starts at 1 only when unset, so a quantity already chosen
                        // survives later emissions.
                        if (viewModel.quantity.value == null) {
                            viewModel.quantity.j(1)
                        }

                        viewModel.priceText = priceHelper.format(true)
                        viewModel.compactPriceText = priceHelper.format(false)
                        viewModel.isClosed = eventDetails.isClosed
                        viewModel.isCancelled = eventDetails.isCancelled
                        viewModel.price = eventDetails.price
                        viewModel.checkoutNote = post.checkoutNote
                        viewModel.checkoutTerms = post.checkoutTerms
                        viewModel.currency = eventDetails.currency
                        // When maxPerOrder is 0, maxQuantity is left at whatever value it already
                        // had.
                        if (eventDetails.maxPerOrder != 0) {
                            // Limited by the places still left when a capacity is set
                            val remaining: Int?
                            val capacity = eventDetails.capacity
                            // A null, zero or negative capacity counts as no capacity. A null
                            // soldCount counts as 0.
                            if (capacity != null && capacity > 0) {
                                remaining = capacity - (eventDetails.soldCount ?: 0)
                            } else {
                                remaining = null
                            }

                            // Example: capacity 50, soldCount 45 and maxPerOrder 10 give remaining
                            // 5, and min(5, 11) sets maxQuantity to 5. With no capacity it is 11.
                            // With capacity 10 and soldCount 12, remaining is -2 and becomes
                            // maxQuantity.
                            viewModel.maxQuantity = remaining?.let { kotlin.math.min(it, eventDetails.maxPerOrder + 1) } ?: (eventDetails.maxPerOrder + 1)
                        }
                        viewModel.isApprovalRequired = eventDetails.isApprovalRequired()
                    }
                }

                val loaded = PostDetailsViewModel.ConfigurationState.Loaded(post, conversation, settings)
                // The new state is compared with != against the current value. An equal state
                // neither reruns prepareCheckout nor is emitted again. The view-model fields above
                // are still rewritten either way.
                if (loaded != stateLiveData.value) {
                    if (post.isEvent() || post.isSale()) {
                        // Checkout is prepared before the Loaded state is emitted, and only for
                        // events and sales.
                        viewModel.prepareCheckout(post)
                    }
                    stateLiveData.j(loaded)
                }
            }
        }

    }


    override fun invoke(post: Booking?, conversation: Conversation?, settings: AppSettings?) {
        reduceState(post, conversation, settings)
    }
}
