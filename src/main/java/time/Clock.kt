package time

/** The component holder (the account source) under the name the non-member padoq view builds its settings with. */
typealias Clock = clock.Clock
