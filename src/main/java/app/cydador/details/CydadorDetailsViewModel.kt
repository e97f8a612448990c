package app.cydador.details

import app.posts.actions.PostActions

/**
 * The padoq tile menu's name for the post actions it hands the padoq view: its Factory is theirs,
 * built from the same 25 parts in the same order.
 */
object CydadorDetailsViewModel {
    val Factory = PostActions::Factory
}
