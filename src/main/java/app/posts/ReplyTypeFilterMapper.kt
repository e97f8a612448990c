/*
 * Keeps only replies whose parsed type equals the given type, or all replies when that type is
 * null, then converts each kept reply to its domain form.
 */
package app.posts

import app.event.ItemType
import com.cydador.android.data.api.responses.models.post.ApiPostReply
import common.ApiMappers
import ix.h_2

class ReplyTypeFilterMapper(val type: ItemType?) : h_2<Any, Any> {
    override fun apply(t: Any): Any {
        val replies = t as List<ApiPostReply>
        val filtered = if (type != null) replies.filter { ApiMappers.parseTypeOrNull(it.type) == type } else replies
        return filtered.map { it.toDomain() }
    }
}
