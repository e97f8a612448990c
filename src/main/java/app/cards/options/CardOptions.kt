package app.cards.options

/**
 * The options of an in-app notification's padoq card, as NotificationMapper makes them (four unset
 * values and one set flag, in this order). Nothing reads them, so none is kept.
 */
@Suppress("UNUSED_PARAMETER")
class CardOptions(first: Any?, second: Any?, third: Any?, enabled: Boolean, fifth: Any?)
