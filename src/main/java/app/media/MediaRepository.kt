/*
 * Implements ReportApi on top of the persona badge API and the local persona DAO. submitReport
 * sends the first item of each LabelPair to the server and stores the second items locally.
 * fetchReport runs a chain: it reads the file's metadata, uploads it, uploads the file bytes under
 * the returned id, and then emits the domain model. deleteReport only calls the API.
 */
package app.media

import api.ReportApi
import app.api.PersonaBadgeApi
import app.event.MediaFile
import app.local.dao.PersonaDao
import app.models2.BadgeList
import cx.a_2
import cx.v_2
import model.pair.LabelPair
import rz.e0_2
import rz.z_2
import tx.o_2
import java.io.File

class MediaRepository(
    private val api: PersonaBadgeApi,
    private val localStore: PersonaDao
) : ReportApi {
    override fun submitReport(
        userId: String,
        personaId: String,
        badges: Set<LabelPair>
    ): a_2 {
        // createPersona is called while this chain is built, before the server update has
        // finished. Its argument is the comma-joined second values, so duplicates are removed
        // first.
        return api
            .updatePersonaBadges(userId, personaId, BadgeList(badges.map { it.first }.toSet()))
            .d(
                localStore.createPersona(
                    userId,
                    personaId,
                    badges.map { it.second }.toSet().joinToString(",")
                )
            )
    }

    override fun fetchReport(
        path: String,
        personaId: String,
        fileName: String
    ): v_2<MediaFile> {
        val file = File(path)

        // The metadata loader runs inside this chain, so a missing file stops it before any
        // upload.
        return o_2(FileMetadataLoader(file, fileName))
            .j {
                api.uploadPersonaBadge(personaId, it)
            }
            .j {
                // The bytes are always sent as image/jpeg, whatever the file is. The uploaded item
                // from the previous step is then emitted as the result.
                api.updatePersonaBadge(personaId, it.id.orEmpty(), e0_2(file, z_2.c("image/jpeg")))
                    .f(
                        v_2.m(it.toDomain()))
            }
    }

    override fun deleteReport(
        userId: String,
        personaId: String
    ): a_2 {
        return api.deletePersonaBadge(userId, personaId)
    }
}
