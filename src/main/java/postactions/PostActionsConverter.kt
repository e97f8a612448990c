package postactions

/** The network check under the name the splash builds the item resolver with. */
typealias PostActionsConverter = posts.PostActionsConverter
