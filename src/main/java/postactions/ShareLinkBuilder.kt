package postactions

/** The context holder under the name the post details screen builds it by (PostActions.Factory's place). */
typealias ShareLinkBuilder = app.posts.actions.FetchProvider
