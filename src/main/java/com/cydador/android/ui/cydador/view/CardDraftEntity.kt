package com.cydador.android.ui.cydador.view

import app.cards.draft.CardDraft
import forms.Record
import ok.Layout

/**
 * The stored entity of a cydador, the reverse of app.drawer.mapDetail for the fields that the card
 * carries (its colour back as the domain palette); cover and schedule stay empty, and the layout is
 * the plain one that explore's padoqs carry (LocalExploreCydadorWithGroupResult).
 */
fun CardDraft.toEntity(): Record = Record(
    title = title,
    subtitle = subtitle,
    summary = author,
    description = summary,
    note = code,
    owner = palette.toDomainPalette(),
    category = footer,
    labels = guests.mapNotNull { it.name },
    aliases = members.mapNotNull { it.name },
    source = null,
    location = layout,
    pinned = pinned,
    hidden = deleted,
    starred = hidden,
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
    layout = Layout(null, null, null, true, null),
    refs = badges,
    featured = featured,
    sticky = isOnline,
    key = key,
    exported = writable
)
