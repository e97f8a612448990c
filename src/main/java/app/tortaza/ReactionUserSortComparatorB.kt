/*
 * Orders messages by descending createdAt by swapping the arguments to compareValues, which puts
 * null values last.
 */
package app.tortaza

import app.event.Message2

class ReactionUserSortComparatorB
    : Comparator<Message2> {

    public override fun compare(
        first: Message2,
        second: Message2
    ): Int {
        return compareValues(
            second.createdAt,
            first.createdAt
        )
    }
}
