/*
 * Wraps a value in a ValueHolder. The value must be a LastPostRetrievalSuccess, or the cast fails.
 */
package app.posts

import com.cydador.android.data.local.data.model.post.LastPostRetrievalSuccess
import functions.Mapper
import app.repository.ValueHolder

object LastRetrievalMapper : Mapper<Any, Any> {
    override fun apply(first: Any): Any {
        val success = first as LastPostRetrievalSuccess
        return ValueHolder(success)
    }
}
