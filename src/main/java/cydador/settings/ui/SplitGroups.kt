package cydador.settings.ui

import app.cards.draft.CardDraft
import app.cards.draft.TagSet
import app.categoryselection.SelectionBundle
import forms.Selection

/** The cydador's categories (their names) and subcategory groups, as the categories picker takes and returns them. */
internal fun CardDraft.splitGroups(): SelectionBundle = SelectionBundle(guests.mapNotNull { it.name }.toSet(), groups)

/** A subcategory group as the padoq update carries it. */
internal fun TagSet.toDomain(): Selection = Selection(text, tagSet)
