package app.posts

import io.reactivex.Completable
import io.reactivex.functions.Function

/**
 * Runs the main edit by URL against the version that the tag edit returned.
 */
class EditPostByUrlVersionFunction(private val action: EditPostByUrlAction) : Function<Int, Completable> {
    override fun apply(version: Int): Completable = action.run(version)
}
