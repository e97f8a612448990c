package mapping

import app.item.ParcelableItem
import app.payment2.LineItem

/** The filled-in fields of a post's offer as the line items of a member's answer: one of each. */
fun List<ParcelableItem>.lineItems(): List<LineItem> = map { LineItem(it.label, 1, it.key) }
