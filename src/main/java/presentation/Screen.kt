package presentation

/** The posts list's actions (votes, persona lookups) under the name the non-member padoq view holds them. */
typealias Screen = app.posts.actions.VideoPollManager
