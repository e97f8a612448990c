package postusecases

/*
 * The post use cases under the names the post details screen builds them by. Each name is the class that
 * stands in its place in PostActions.Factory (as PostPreviewActivity builds it) and in
 * PostDetailsViewModel.Factory: PostOperations(repo, 6) where PostQueryFactory(api, 6) stands, and so on.
 */
typealias LikePost = app.post2.PayloadHolderD
typealias DeletePost = app.post2.PayloadHolderB
typealias ReportPost = app.post2.ResponseHolder
typealias PostOperations = app.post2.PostQueryFactory
typealias GetComments = app.post2.ApiHolder
typealias UpdatePaymentStatus = app.post2.RequestPipeline
typealias PinPost = app.post2.PostStateUseCase
typealias CommentOperations = app.cydador.repository.CydadorLookup
typealias RecordPostView = app.post2.PayloadHolderA
typealias MarkPostSeen = app.post2.PayloadHolderC
typealias CreateBooking = app.post2.ApiClient
