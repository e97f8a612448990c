/*
 * Converts post details with toPostDomain; details whose type parses to DELETED throw
 * ThrottleSignal instead of being converted.
 */
package app.posts

import app.event.ItemType
import com.cydador.android.data.api.responses.models.post.ApiPostDetails
import common.ApiMappers
import ix.h_2
import jumps.ThrottleSignal

object PostDetailsPostDomainMapper : h_2<Any, Any> {
    override fun apply(t: Any): Any {
        val details = t as ApiPostDetails
        if (ApiMappers.parseTypeOrNull(details.type) == ItemType.DELETED) throw ThrottleSignal()
        return details.toPostDomain()
    }
}
