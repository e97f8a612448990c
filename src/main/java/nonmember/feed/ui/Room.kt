package nonmember.feed.ui

/** The padoq's header as the non-member view shows it, under the name its loads build it by. */
typealias Room = BelraTia
