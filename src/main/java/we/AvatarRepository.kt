package we

/** The settings source under the name the filtered post list's view model takes it by. */
typealias AvatarRepository = app.avatar.AvatarRepository
