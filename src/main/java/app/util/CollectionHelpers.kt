package app.util

import com.cydador.android.data.local.data.model.post.LocalPostRecipientRole
import com.cydador.android.data.local.data.model.post.LocalPostTag

/**
 * Compares a synced post's values with the rows stored for it, as sets; null counts as empty.
 */
object CollectionHelpers {

    @JvmName("differsTags")
    fun differs(remote: Set<String>?, local: Set<LocalPostTag>?): Boolean =
        remote.orEmpty() != local.orEmpty().map { it.tag }.toSet()

    @JvmName("differsRecipientRoles")
    fun differs(remote: Set<String>?, local: Set<LocalPostRecipientRole>?): Boolean =
        remote.orEmpty() != local.orEmpty().mapNotNull { it.recipientRole }.toSet()
}
