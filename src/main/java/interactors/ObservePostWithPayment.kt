package interactors

import api.ContentApi
import postusecases.PostSource

/**
 * The post details screen's use case that watches a post with its payment: the screen reads the post
 * from postSource (PostSource.repository.observePost) and hands each version through PaymentStatusMapper;
 * the payment (padoq content) repository is the one the view model's payment state is read from.
 */
class ObservePostWithPayment(val postSource: PostSource, val paymentRepository: ContentApi)
