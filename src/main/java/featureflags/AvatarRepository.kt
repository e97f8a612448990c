package featureflags

/** The app settings repository under the name the padoq settings screen imports. */
typealias AvatarRepository = app.avatar.AvatarRepository
