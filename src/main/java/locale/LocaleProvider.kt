package locale

/** The component holder under the post details screen's name (the second part of its PriceFormatter). */
typealias LocaleProvider = clock.Clock
