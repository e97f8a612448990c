/*
 * Maps a Group2 to its isAdmin flag for the persona fetch.
 */
package hashtag

import app.membership2.Group2
import io.reactivex.functions.Function

object ResultUnwrapper: Function<Group2, Boolean> {
    override fun apply(group: Group2): Boolean {
        return group.isAdmin
    }
}
