package app.posts

import io.reactivex.Completable
import io.reactivex.functions.Function

/**
 * Runs the main edit against the version that the tag edit returned.
 */
class EditPostVersionFunction(private val action: EditPostAction) : Function<Int, Completable> {
    override fun apply(version: Int): Completable = action.run(version)
}
