package app.mapper

import com.cydador.android.data.local.data.model.post.LocalPostRecipientRole
import com.cydador.android.data.local.data.model.post.LocalPostTag
import com.cydador.android.data.local.data.model.post.toTags

/** True when these tags and the stored tag rows name different tags; null counts as empty. */
fun Set<String>?.differsFrom(stored: Collection<LocalPostTag>): Boolean = differsFrom(stored.toTags())

/** True when the two sets differ; null counts as empty. */
fun Set<String>?.differsFrom(other: Set<String>): Boolean = orEmpty() != other

/** The role names of the stored rows; rows without a role are left out. */
fun Collection<LocalPostRecipientRole>.toRoleNames(): Set<String> = mapNotNull { it.recipientRole }.toSet()

/** True when both hold the same elements, whatever their order and repeats. */
fun <T> Collection<T>.hasSameElementsAs(other: Collection<T>): Boolean = toSet() == other.toSet()
