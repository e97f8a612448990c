/*
 * Applies a partial update to a stored cydador. It loads the row by id, copies each non-null
 * update field onto it, saves it and returns the domain form. A null field leaves the stored value
 * unchanged.
 */
package app.cydador.sync

import com.cydador.android.data.local.data.model.cydador.LocalCydador
import java.util.concurrent.Callable

class CydadorUpdater(
    private val scope: CydadorRepository.UpdateScope,
) : Callable<Any?> {
    override fun call(): Any {
        // Blocks until the lookup returns.
        val local = scope.repository.localStore.findById(scope.cydadorId).blockingGet() as LocalCydador
        val update = scope.update
        with(update) {
            update.title?.let { local.name = it }
            update.subtitle?.let { local.description = it }
            update.description?.let { local.type = it }
            update.layout?.let { local.palette = it }
            update.tags?.let { local.interests = it }
            update.labels?.let { local.categories = qy.n_2.z0(it) }
            update.attachments?.let { local.subcategories = it }
            update.published?.let { local.visible = it }
            update.visibility?.let { local.privacyLevel = it }
            update.version?.let { local.minimumAge = it.toInt() }
            update.anonymous?.let { local.hideMemberLists = it }
            update.closesAt?.let { local.forceRequiredInfoUpdate = it }
            update.questions?.let { local.requiredInfo = it }
            // Rules set both fields: the plain list keeps only the names that are non-null, and
            // the rich list keeps every entry.
            update.rules?.let { tags ->
                local.permittedTags = tags.mapNotNull { it.name }
                local.permittedRichTags = tags
            }
            update.recipients?.let { postTypes ->
                local.permittedPostTypes = qy.n_2.C0(postTypes.map { it.name })
            }
            update.footer?.let { local.clientAttributesJson = it }
        }
        // The row is written before mapping, so the returned domain object reflects the saved
        // values.
        scope.repository.localStore.update(local)
        return local.mapToDomain()
    }
}
