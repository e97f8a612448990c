package app.data

/** The configuration repository under the name that the no-network state imports. */
typealias AvatarRepository = app.avatar.AvatarRepository
