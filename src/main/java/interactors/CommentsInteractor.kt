package interactors

import api.ContentApi
import postusecases.CommentOperations

/** The comment operations and payment repository the post details screen hands to the comments view model. */
class CommentsInteractor(val commentOperations: CommentOperations, val paymentRepository: ContentApi)
