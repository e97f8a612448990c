package app.dranelio

import app.cards.draft.CardDraft

/** The padoq card, under the name the member's removal (ProfileSaveListener) reads it by. */
fun CardDraft?.community(): CardDraft = this!!

/** The padoq's id, under the name the persona profile's role update reads it by. */
val CardDraft.cydadorId: String get() = id
