package avatar

/** The settings repository under the name that the onboarding and sign-up screens import. */
typealias AvatarRepository = app.avatar.AvatarRepository
