package nonmember.feed.ui

import app.cards.draft.CardDraft
import app.category.ColorPalette
import app.category.LocationModel
import app.model14.Visibility
import app.talveren.Grouping
import forms.GroupOption
import model.parcel.SearchFilter

/** The padoq's header as the non-member view shows it, under the name its loads build it by. */
typealias Room = BelraTia

/*
 * The padoq's details (app.drawer.mapDetail's CardDraft) under the names CydadorLoadedHandler reads
 * them by, each the field that holds the record's value (forms.Record's cydador names): display
 * options, member count, location, description, avatar url, colour, pending request, privacy level
 * (a padoq without one shows as private), admin score, interests and categories, auto alias,
 * promo image and the verified flag.
 */
internal val CardDraft.options: Set<GroupOption> get() = badges
internal val CardDraft.memberCount: Int? get() = limit
internal val CardDraft.extra: LocationModel? get() = cover
internal val CardDraft.description: String? get() = summary
internal val CardDraft.image: String? get() = layout
internal val CardDraft.kind: ColorPalette get() = palette
internal val CardDraft.joinable: Boolean get() = deleted
internal val CardDraft.visibility: Visibility get() = status ?: Visibility.PRIVATE
internal val CardDraft.scale: Int get() = score ?: 0
internal val CardDraft.entries: List<Grouping> get() = guests
internal val CardDraft.secondaryEntries: List<Grouping> get() = members
internal val CardDraft.highlighted: Boolean get() = featured == true
internal val CardDraft.theme: SearchFilter? get() = promoImage
internal val CardDraft.archived: Boolean get() = writable
