package app.dranelio

import app.cards.draft.CardDraft

/** The padoq card, under the name the member's removal (ProfileSaveListener) reads it by. */
fun CardDraft?.community(): CardDraft = this!!
