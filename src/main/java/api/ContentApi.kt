package api

import app.membership2.DatedEntries
import app.membership2.Flags
import app.membership2.Group2
import app.membership2.Role
import app.cydador.repository.CydadorRequest
import app.questionnaire.question.Question
import app.resource.Resource
import app.resource.ScreenState
import java.io.File
import java.util.Date
import persona.Persona

interface ContentApi {
    fun getContentById(
        category: String
    ): cx.v_2<Group2>
    fun getContentVersion(bucket: String, region: String): cx.g_2<Group2>
    /**
     * Only id, creator and loader are required; the other six parameters default to null, so named
     * arguments keep calls readable.
     */
    fun saveContent(
        id: String, variantId: String? = null, loginType: String? = null, createdAt: DatedEntries? = null, creator: Boolean, loader: Boolean, provider: String? = null, receipt: String? = null
    ): cx.v_2<Group2>
    fun deleteContent(name: String, region: String, id: String): cx.a_2
    fun watchContentById(serviceId: String, planId: String): cx.k_2<Group2>
    fun updateContentAccess(externalId: String, productId: String, pricingTierId: String?, includeTax: Boolean?, branchPeriod: DatedEntries?, location: String?): cx.a_2
    fun getContent(type: String): cx.v_2<Group2>
    fun updateContentMeta(room: String, chatId: String, apiKey: String, location: Role): cx.a_2
    fun getContentSummary(key: String): cx.v_2<Group2>
    fun getContentPath(objectId: String, options: String): cx.g_2<Group2>
    /**
     * Two parameter names are non-Latin identifiers; named arguments must use those exact names.
     */
    fun setContentOwner(課題Id: String, digits: String, 任: String, method: Role): cx.a_2
    fun linkContent(itemId: String, target: String, payload: Flags): cx.a_2
    fun checkContent(itemId: String, channelId: String, startDate: Date, endDate: Date): cx.v_2<Boolean>
    fun getContentSize(type: String): cx.k_2<Group2>
    fun getContentDetails(region: String, id: String): cx.k_2<Group2>
    fun getContentList(type: String): cx.v_2<Group2>
    fun uploadContent(inventoryId: String, productName: String, path: File): cx.a_2
    /**
     * The only call here that wraps its result in Resource; a ScreenState is passed as receiptId.
     */
    fun queryContent(id: String, receiptId: ScreenState): cx.g_2<Resource<Group2>>
    fun watchContent(id: String): cx.k_2<Group2>
    /**
     * includeSubCategories defaults to true, so leaving it out includes subcategories.
     */
    fun listContents(
        id: String, includeSubCategories: Boolean = true
    ): cx.v_2<List<Group2>>

    /**
     * Returns a CydadorRequest instead of Group2.
     */
    fun getVault(tag: String, dateRange: String): cx.v_2<CydadorRequest>
    fun removeContent(shareId: String): cx.a_2
    fun listContentsByIds(ids: List<String>): cx.v_2<List<Group2>>

    /** The personas with these ids, as the pinned reminders' mapper looks them up: listContentsByIds. */
    fun listMediaItemsByGuids(ids: List<String>): cx.v_2<List<Group2>> = listContentsByIds(ids)
    fun getContentsFiltered(
        type: String, tags: Set<String>
    ): cx.v_2<List<Group2>>

    fun getContentsByOwner(owner: String): cx.v_2<List<Group2>>
    fun getContentTags(type: String): cx.g_2<List<Group2>>
    fun findContent(properties: String): cx.k_2<Group2>
    fun getContentsByIds(ids: List<String>): cx.g_2<List<Group2>>
    fun getContentsWithTags(type: String, tags: Set<String>): cx.v_2<List<Group2>>
    fun observeContent(metadataId: String): cx.g_2<Group2>
    fun patchContent(path: String, item: Role): cx.v_2<List<Group2>>
    fun streamContent(id: String): cx.k_2<Group2>
    /**
     * Takes the answers as a Question list together with a source File.
     */
    fun createContent(platform: String, account: String, deviceId: String?, dateTime: Date?, response: List<Question>, source: File?): cx.a_2

    /** A group's personas as they change: the tag stream of that group. */
    fun observePersonas(groupId: String): cx.g_2<List<Group2>> = getContentTags(groupId)

    /** A group's personas as they change, as the post's recipient picker lists them. */
    fun fetchPersonas(groupId: String): cx.g_2<List<Persona>> =
        observePersonas(groupId).o { personas -> personas.map(Persona::of) }

    /** The recipient picker's sync of a group's personas: fetchPersonas, which stores them. */
    fun getCommunityById(groupId: String, includeSubCategories: Boolean): cx.v_2<List<Group2>> =
        fetchPersonas(groupId, includeSubCategories)

    /**
     * Removes a member (personaId, or her alias) from the group: deleteContent, under the name the
     * persona screen's removal calls; description is passed on unread in deleteContent's second place.
     */
    fun updateProfile(groupId: String, personaId: String, description: String): cx.a_2 =
        deleteContent(groupId, description, personaId)

    /** The group's personas with the request's role, read after a member's removal: patchContent. */
    fun updateRole(request: app.post2.PersonaUpdateRequest): cx.v_2<List<Group2>> =
        patchContent(request.cydadorId, request.role)

    /** The persona with this id, as a chat loads its other member's profile (off the main thread): listContentsByIds. */
    fun getGroup(personaId: String): cx.v_2<Group2> = listContentsByIds(listOf(personaId)).w(ey.a_2.c).n { it.first() }

    /** A group's persona with this id as it changes (the persona profile's load by id): getContentVersion. */
    fun getPersonaById(groupId: String, personaId: String): cx.g_2<Group2> = getContentVersion(personaId, groupId)

    /** A group's persona with this alias as it changes (the persona profile's load by name): getContentPath. */
    fun getPersonaByName(groupId: String, alias: String): cx.g_2<Group2> = getContentPath(groupId, alias)

    /**
     * The persona profile's save: gives the group's persona the role (updateContentMeta, which
     * finds her by the group and her name), as the persona screen's admin switch does.
     */
    fun createPersona(groupId: String, name: String, description: String, role: Role): cx.a_2 =
        updateContentMeta(groupId, name, description, role)

    /** The persona profile's save with create off: takes the role back (setContentOwner). */
    fun updatePersona(groupId: String, name: String, description: String, role: Role): cx.a_2 =
        setContentOwner(name, groupId, description, role)

    /** Loads a group's personas once, with or without its subcategories. */
    fun fetchPersonas(groupId: String, includeSubCategories: Boolean): cx.v_2<List<Group2>> =
        listContents(groupId, includeSubCategories)
}
