package com.cydador.android.ui.cydador.view

import app.cards.draft.CardDraft
import forms.Record

/**
 * The stored entity of a cydador, the reverse of app.drawer.mapDetail for the fields that the card
 * carries unchanged; fields that mapDetail converts (owner colour, cover, schedule, layout) stay
 * empty.
 */
fun CardDraft.toEntity(): Record = Record(
    title = subtitle,
    subtitle = author,
    summary = title,
    description = summary,
    note = code,
    owner = null,
    category = footer,
    labels = guests.mapNotNull { it.name },
    aliases = members.mapNotNull { it.name },
    source = null,
    location = layout,
    pinned = pinned,
    hidden = hidden,
    archived = deleted,
    priority = limit,
    locked = locked,
    status = status,
    approved = allowEdit,
    published = published,
    verified = verified,
    reviewed = official,
    count = count,
    updatedAt = createdAt,
    flagged = allowDownload,
    draft = draft,
    keywords = labels.orEmpty(),
    readOnly = readOnly,
    layout = null,
    refs = badges,
    featured = featured,
    sticky = isOnline,
    key = key,
    exported = writable
)
