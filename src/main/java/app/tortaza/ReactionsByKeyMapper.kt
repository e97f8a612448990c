package app.tortaza

import app.membership2.Group2
import io.reactivex.functions.Function

object ReactionsByKeyMapper
    : Function<List<Group2>, Map<String, Group2>> {

    override fun apply(
        groups: List<Group2>
    ): Map<String, Group2> {
        // When two groups share an id, the later one replaces the earlier one.
        return groups.associateBy { group -> group.id }
    }
}
