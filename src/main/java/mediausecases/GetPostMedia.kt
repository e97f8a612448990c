package mediausecases

/** The post API holder under the name the post details screen builds it by (PostActions.Factory's place). */
typealias GetPostMedia = app.error.ApiHolder
