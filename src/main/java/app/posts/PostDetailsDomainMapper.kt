/*
 * Converts post details to their domain form; if the details' type parses to DELETED, it throws
 * ThrottleSignal instead.
 */
package app.posts

import app.event.ItemType
import com.cydador.android.data.api.responses.models.post.ApiPostDetails
import common.ApiMappers
import ix.h_2
import jumps.ThrottleSignal

object PostDetailsDomainMapper : h_2<Any, Any> {
    override fun apply(t: Any): Any {
        val details = t as ApiPostDetails
        if (ApiMappers.parseTypeOrNull(details.type) == ItemType.DELETED) throw ThrottleSignal()
        return details.toDomain()
    }
}
