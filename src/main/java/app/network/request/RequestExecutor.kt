package app.network.request

/** The padoq tile menu's name for the converter that tells a visitor from a member by her token. */
typealias RequestExecutor = posts.PostActionsConverter
