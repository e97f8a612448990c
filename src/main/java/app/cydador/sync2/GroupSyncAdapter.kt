package app.cydador.sync2

import app.local.dao.CydadorDao
import app.local.dao.PostDao
import com.cydador.android.data.local.data.model.cydador.LocalCydador
import sync.SyncAdapter

class GroupSyncAdapter(
    val groupStore: CydadorDao,
    val idStore: PostDao,
) : SyncAdapter<LocalCydador>(1) {
    /**
     * Chooses which field set merge copies; set it before the sync run that should use it.
     */
    var updatesOnly: Boolean = false

    override fun loadLocal(): List<LocalCydador> =
        groupStore.observeAll().blockingGet()

    override fun keyOf(value: LocalCydador): String = value.id

    override fun writeChanges(
        insert: List<LocalCydador>,
        delete: List<LocalCydador>,
        replace: List<LocalCydador>,
    ) {
        groupStore.applyChanges(insert, delete, replace)
        // Tags are cleared only for newly inserted groups, by group id. distinctBy stops duplicate
        // inserts from repeating an id, and the call is skipped when nothing was inserted.
        if (insert.isNotEmpty()) {
            idStore.deleteTagsForPosts(
                insert
                    .distinctBy { it.id }
                    .map { it.id },
            )
        }
    }

    override fun merge(local: LocalCydador, remote: LocalCydador): LocalCydador {
        return copyFields(local, remote, partialUpdate = updatesOnly)
    }

    /**
     * Copies from target into source and returns source, so merge writes remote values onto the
     * local instance. Partial mode touches only pending, location and memberCount. Full mode
     * copies the settings below but not those three.
     */
    fun copyFields(
        source: LocalCydador,
        target: LocalCydador,
        partialUpdate: Boolean,
    ): LocalCydador {
        if (partialUpdate) {
            source.pending = target.pending
            source.location = target.location
            source.memberCount = target.memberCount
        } else {
            source.visible = target.visible
            source.privacyLevel = target.privacyLevel
            source.allowAttachments = target.allowAttachments
            source.allowExternalLinks = target.allowExternalLinks
            source.allowPostTags = target.allowPostTags
            source.personaProfilesPublic = target.personaProfilesPublic
            source.imageLimit = target.imageLimit
            source.adminImageLimit = target.adminImageLimit
            source.attachmentLimit = target.attachmentLimit
            source.minimumAge = target.minimumAge
            source.documents = target.documents
            source.requiredInfo = target.requiredInfo
            source.locationName = target.locationName
            source.maxRecipients = target.maxRecipients
            source.allowPayments = target.allowPayments
            source.qrEnabled = target.qrEnabled
            source.permittedTags = target.permittedTags
            source.permittedRichTags = target.permittedRichTags
            source.attributesJson = target.attributesJson
            source.tileMenu = target.tileMenu
            source.paymentProviderConfig = target.paymentProviderConfig
            source.allowGuests = target.allowGuests
            source.clientAttributesJson = target.clientAttributesJson
            source.badges = target.badges
        }

        // Both modes always take the update flag and timestamp.
        source.hasNewUpdates = target.hasNewUpdates
        source.lastUpdated = target.lastUpdated
        return source
    }
}
