package avatars

/** The settings repository under the name the non-member padoq view imports. */
typealias AvatarRepository = app.avatar.AvatarRepository
