package app.feature

/** The padoq tile menu's name for the padoq view's avatar repository (same two arguments). */
typealias FeatureChecker = app.avatar.AvatarRepository
