package converter

/** The token-store converter of posts under the name the padoq list screens import. */
typealias PostActionsConverter = posts.PostActionsConverter
