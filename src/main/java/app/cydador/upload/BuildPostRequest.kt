/*
 * Builds the CommunityRequest for a new cydador from the session's draft, mapping its status,
 * location, tags, categories and profile history. When an attachment file exists, it also adds a
 * promo image descriptor holding the file's size and checksum. PostUploadOnSubscribe runs it
 * through Single.fromCallable and hands the result to SubmitPostRequest.
 */
package app.cydador.upload

import app.attachment.Crc32
import app.models2.CommunityProfile
import app.models2.CommunityRequest
import app.models2.ImageAttachment
import app.models2.LocationMapper
import app.questionnaire.question.Question
import calendar.toZonedDateTime
import app.mapper.nullIfEmpty
import com.cydador.android.data.api.responses.models.cydador.toApiSubcategoriesWithParents
import com.cydador.android.data.api.responses.models.questions.toRemote
import data.api.formatters.ZonedDateTimeRequestFormatter
import forms.ChatState as CydadorType
import java.util.concurrent.Callable

class BuildPostRequest(private val owner: PostUploadOnSubscribe<*>.Inner) : Callable<CommunityRequest>
{
    override fun call(): CommunityRequest
    {
        val draft      = owner.outer.session.draft
        // Classic and Broadcast map to fixed strings and Custom maps to its own name. Any other
        // status, null included, sends no status.
        val status     = when (val type = draft.status)
        {
            CydadorType.Classic   -> "CLASSIC"
            CydadorType.Broadcast -> "BROADCAST"
            is CydadorType.Custom -> type.name
            else                -> null
        }
        val phone      = draft.phone
        val title      = draft.displayName
        val verified   = draft.verified
        val privacy    = draft.address
        val colour     = draft.preferences
        val age        = draft.age
        val description= draft.email
        val location   = draft.location?.let(LocationMapper::toLocation)
        val interests  = draft.tags?.nullIfEmpty()
        // Categories join the draft's roles with the parentId of each item that has one. For roles
        // [a] and items with parents [b, null], the list is [a, b].
        val categories = (draft.roles.orEmpty() + draft.items.orEmpty().mapNotNull { it.parentId }).nullIfEmpty()
        val subcategories = draft.items.orEmpty().toApiSubcategoriesWithParents() .nullIfEmpty()

        val added  = draft.createdAt
        val events = draft.history.orEmpty()

        // The profile update is omitted only when there is neither a creation time nor any
        // history. History without createdAt still sends an update, with a null timestamp.
        val personaDetailsSchema = if (added == null && events.isEmpty()) null
        else
        {
            val answered = added?.let { ZonedDateTimeRequestFormatter(it.toZonedDateTime()).toString() }
            val history  = events.map { toRemote(it) }
            CommunityProfile.RequiredInfoUpdate(answered, history)
        }

        // The first eight arguments are positional, so they must stay in the constructor's order.
        val newCydador = CommunityRequest(
            phone,
            title,
            status,
            verified,
            privacy,
            colour,
            age,
            description,
            location = location,
            interests = interests,
            categories = categories,
            subcategories = subcategories,
            personaDetailsSchema = personaDetailsSchema
        )

        // Attach promo image with its size and CRC-32 checksum
        val file = owner.outer.session.attachmentFile
        // The whole file is read into memory. A missing path or a directory skips the promo image.
        if (file != null && file.isFile)
        {
            val bytes = file.readBytes()
            var crc   = 0xffffffffL
            for (b in bytes)
            {
                // Masking with 0xff keeps only the low byte, so a negative byte's sign extension
                // is harmless. For example, b = -1 with crc 0xffffffff gives index 0.
                val index = ((b.toLong() xor crc) and 0xffL).toInt()
                crc = ((crc shr 8) xor Crc32.table[index]) and 0xffffffffL
            }
            // The final xor inverts the register, and toInt keeps its low 32 bits as a signed Int.
            newCydador.setPromoImage(ImageAttachment(size = bytes.size, crc = (crc xor 0xffffffffL).toInt()))
        }

        return newCydador
    }
}
