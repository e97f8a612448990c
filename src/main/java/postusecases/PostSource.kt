package postusecases

import api.ContentApi
import api.StorageApi
import repository.PostRepository

/**
 * Where the post details screen watches its post: the post repository (repository.observePost). The
 * notification and payment repositories are handed in beside it and not read here.
 */
class PostSource(
        val repository: PostRepository,
        @Suppress("UNUSED_PARAMETER") notificationRepository: StorageApi,
        @Suppress("UNUSED_PARAMETER") paymentRepository: ContentApi)
