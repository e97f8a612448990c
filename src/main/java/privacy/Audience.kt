package privacy

/** The visibility under the name the post details screen's injection reads it by (Audience.PRIVATE), as AdminPostsFragment's reads Visibility.PRIVATE. */
typealias Audience = app.model14.Visibility
