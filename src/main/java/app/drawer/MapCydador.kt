package app.drawer

import app.cards.draft.CardDraft
import forms.Record

/** The cydador record as the card draft the required-info settings screen works on. */
fun Record.mapCydador(): CardDraft = mapDetail(this)
