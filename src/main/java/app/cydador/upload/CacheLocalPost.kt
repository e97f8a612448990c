/*
 * Inserts the post's local form through the session's CydadorDao only when location is set, and
 * returns the same post unchanged in every case.
 */
package app.cydador.upload

import app.local.dao.CydadorDao
import com.cydador.android.data.local.data.model.cydador.toLocal
import forms.Record
import io.reactivex.functions.Function

class CacheLocalPost(private val session: PostEditSession) : Function<Record, Record>
{
    override fun apply(post: Record): Record
    {
        if (post.location != null)
        {
            (session.handler as CydadorDao).insert(post.toLocal())
        }
        return post
    }
}
