/*
 * When the post's media has a name, the post is converted with toLocal, inserted through the
 * session handler cast to CydadorDao, and returned. Otherwise the step returns null and stores
 * nothing.
 */
package app.cydador.upload

import app.local.dao.CydadorDao
import com.cydador.android.data.local.data.model.cydador.toLocal
import forms.Record
import io.reactivex.functions.Function

/**
 *  Cache post if it contains media
 */
class CacheIfHasMedia(
    private val session: PostEditSession
) : Function<Record, Record?> {
    override fun apply(post: Record): Record? {
        return if (post.media?.name != null) {
            (session.handler as CydadorDao).insert(post.toLocal())
            post
        } else null
    }
}
