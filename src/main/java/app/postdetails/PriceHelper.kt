package app.postdetails

import app.booking2.Booking
import app.model7.Conversation
import java.text.NumberFormat

/**
 * The price of a sale or event post's offer in its currency: in full (with cents) or compact
 * (whole amounts without them). No offer or currency gives null.
 */
class PriceHelper(private val post: Booking, private val conversation: Conversation) {
    fun format(full: Boolean): String? {
        val offer = post.details ?: return null
        val currency = offer.currency ?: return null
        val format = NumberFormat.getCurrencyInstance()
        format.currency = currency
        if (!full && offer.price % 1.0 == 0.0) format.maximumFractionDigits = 0
        return format.format(offer.price)
    }
}
