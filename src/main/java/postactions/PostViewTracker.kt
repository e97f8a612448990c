package postactions

/** The post details screen's view tracker: marks the posts it shows seen (RecordPostView, schedulers). */
typealias PostViewTracker = app.posts.actions.VideoPollManager
