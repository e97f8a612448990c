/*
 * Holds four injected collaborators plus a mutable feedType that starts as TIMELINE.
 */
package app.cydador.sync2

import app.attachment.MimeTypeResolver
import app.local.dao.HomefeedDao
import app.local.dao.PostDao
import app.network.ErrorHandler
import com.cydador.android.data.local.data.model.LocalHomefeedType

class HomefeedConfig(
    val homefeedStore: PostDao,
    val cache: HomefeedDao,
    val analytics: ErrorHandler,
    val featureFlags: MimeTypeResolver,
) {
    var feedType = LocalHomefeedType.TIMELINE
}
