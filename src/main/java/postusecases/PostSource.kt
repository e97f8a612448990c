package postusecases

import api.ContentApi
import api.StorageApi
import repository.PostRepository

/**
 * Where the post details screen watches its post: the post repository (repository.observePost), and the
 * stored padoqs (the notification repository's store) that each post is shown with. The payment repository
 * is handed in beside them and not read here.
 */
class PostSource(
        val repository: PostRepository,
        val notificationRepository: StorageApi,
        @Suppress("UNUSED_PARAMETER") paymentRepository: ContentApi)
