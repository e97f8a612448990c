package explore.padoq

import app.cards.draft.CardDraft

/** A padoq as an explore section lists it: its summary and title, and the padoq itself. */
class ExploreItemData(val summary: String?, val title: String, val card: CardDraft)
