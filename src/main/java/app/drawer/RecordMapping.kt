package app.drawer

import app.cards.draft.CardDraft
import forms.Record

/** mapDetail in the receiver form the filtered post list calls it in. */
fun Record.mapDetail(): CardDraft = mapDetail(this)
