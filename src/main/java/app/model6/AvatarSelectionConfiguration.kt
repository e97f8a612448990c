package app.model6

/** What the avatar picker opens with (palette, whose avatar), under the name the persona screen builds it by. */
typealias AvatarSelectionConfiguration = Pair2
