/*
 * True when both values are positive and guestsValue has reached limitValue. For example, guests 5
 * and limit 5 give 5 > 4, which is true.
 */
package app.post.event

class GuestCountCheck(val guestsValue: Int?, val limitValue: Int?) : Function0<Boolean> {
    val isOverLimit: Boolean
        get() = guestsValue != null && guestsValue > 0
            && limitValue != null && limitValue > 0
            && guestsValue > limitValue - 1

    override fun invoke(): Boolean = isOverLimit
}
