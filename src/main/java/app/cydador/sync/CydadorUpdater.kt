package app.cydador.sync

import com.cydador.android.data.local.data.model.cydador.LocalCydador
import java.util.concurrent.Callable

class CydadorUpdater(
    private val scope: CydadorRepository.UpdateScope,
) : Callable<Any?> {
    /**
     * This is a partial update. A null field means keep the stored value, not clear it.
     */
    override fun call(): Any {
        val local = scope.repository.cydadorDao.getCydador(scope.cydadorId).b() as LocalCydador
        val update = scope.update
        with(update) {
            update.name?.let { local.setName(it) }
            update.description?.let { local.setDescription(it) }
            update.type?.let { local.setType(it) }
            update.palette?.let { local.setPalette(it) }
            update.interests?.let { local.setInterests(it) }
            update.categories?.let { local.setCategories(qy.n_2.z0(it)) }
            update.subcategories?.let { local.setSubcategories(it) }
            update.visible?.let { local.setVisible(it) }
            update.privacyLevel?.let { local.setPrivacyLevel(it) }
            update.minimumAge?.let { local.setMinimumAge(it.toInt()) }
            update.hideMemberLists?.let { local.setHideMemberLists(it) }
            update.forceRequiredInfoUpdate?.let { local.setForceRequiredInfoUpdate(it) }
            update.requiredInfo?.let { local.setRequiredInfo(it) }
            // Tags are stored twice, as names and as rich objects. Both are set together so the
            // two stay in step.
            update.permittedTags?.let { tags ->
                local.setPermittedTags(tags.map { it.name })
                local.setPermittedRichTags(tags)
            }
            update.permittedPostTypes?.let { postTypes ->
                local.setPermittedPostTypes(qy.n_2.C0(postTypes.map { it.name }))
            }
            update.clientAttributesJson?.let { local.setClientAttributesJson(it) }
        }
        // The row is written once, after every change has been applied.
        scope.repository.cydadorDao.update(local)
        return local.mapToDomain()
    }
}
