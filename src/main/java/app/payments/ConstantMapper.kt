/*
 * Function that requires a Unit input and always returns the card it was built with.
 */
package app.payments

import app.status2.PaymentCard
import functions.Function

class ConstantMapper(private val value: PaymentCard) : Function<Any?, PaymentCard> {
    override fun apply(input: Any?): PaymentCard {
        input as Unit
        return value
    }
}
