/*
 * Implements ContentApi for personas on top of remoteApi, the persona DAO (localStore), an upload
 * API (localDao) and a session holder. Local reads take LocalCompletePersona rows from localStore
 * and turn each into a Group2 with mapToDomain. Remote calls turn HTTP status codes into results
 * or into HttpException, ForbiddenError or NotFoundError. The getCurrentPersona fetches also write
 * the fetched persona and its notification preferences into localStore. Role changes read the
 * stored persona, edit its role keys and send the full list back through syncRoles.
 */
package app.persona

import app.api.ImageUploadApi
import app.api.CydadorPersonaApi as PersonaApi
import app.calendar.AppHelpers
import app.drawer.DrawerUtils
import app.errors.ForbiddenError
import app.errors.NotFoundError
import app.local.dao.PersonaDao
import app.membership2.DatedEntries
import app.membership2.Flags
import app.membership2.Group2
import app.membership2.Role
import app.models2.DraneLio
import app.models2.ProfileRequest
import app.models2.RoleList
import app.cydador.repository.CydadorRequest as RequestStatus
import app.cydador.sync2.SessionHolder
import app.persona2.ApiPersonaMapper
import app.persona2.AvatarUploadErrorLogger
import app.persona2.AvatarUploadParams
import app.persona2.PersonaAvatarUploader
import app.persona2.PersonaFetchContext
import app.persona2.PersonaSyncer
import app.persona2.ResponseToResultMapper
import app.questionnaire.question.Question
import app.repository.ValueHolder
import app.resource.Resource
import app.resource.ScreenState
import api.ContentApi
import common.ApiMappers
import com.cydador.android.data.api.responses.CydadorPersonasResponse
import com.cydador.android.data.api.responses.models.persona.ApiPersona
import com.cydador.android.data.api.responses.models.persona.toApi
import com.cydador.android.data.api.responses.models.questions.toRemote
import com.cydador.android.data.local.data.model.persona.LocalCompletePersona
import com.cydador.android.data.local.data.model.persona.LocalPersona
import com.cydador.android.data.local.data.model.persona.toLocal
import data.api.formatters.ZonedDateTimeRequestFormatter
import java.io.File
import java.util.Date
import retrofit2.HttpException
import upload.KeyedUpload

class PersonaRepositoryImpl(
    val remoteApi: PersonaApi,
    val localDao: ImageUploadApi,
    val localStore: PersonaDao,
    val sessionManager: SessionHolder
) : ContentApi {

    /**
     * Sends the complete role key list, not a single change, along with the persona's cydadorId
     * and name. The response is handed to a PersonaFetchMapper built from this repository and
     * personaId; callers pass their authToken as personaId.
     */
    fun syncRoles(
        persona: LocalPersona,
        roles: List<String>,
        personaId: String
    ): cx.a_2 {
        return tx.l_2(
            remoteApi.updatePersonaRoles(
                persona.cydadorId,
                persona.name,
                RoleList(roles)
            ),
            PersonaFetchMapper(this, personaId)
        )
    }

    /**
     * Status codes decide the result: 204 gives EmptyRequest and 404 gives NoRequest. Any other
     * code, including 200, becomes an error wrapping HttpException.
     */
    override fun getVault(id: String, authToken: String): cx.v_2<RequestStatus> {
        return tx.k_2(remoteApi.hidePersona(id, authToken)) { response ->
            when (response.code()) {
                204 -> tx.q_2<RequestStatus>(RequestStatus.EmptyRequest)
                404 -> tx.q_2<RequestStatus>(RequestStatus.NoRequest)
                else -> tx.j_2<RequestStatus>(kx.a_2.j_2<Any, Throwable>(HttpException(response)))
            }
        }
    }

    override fun getContentsByIds(ids: List<String>):
        cx.g_2<List<Group2>> {
            // Each emitted list of persona rows for the given ids is mapped element by element, so
            // its order and size are kept.
            return localStore.observePersonas(ids)
                    .o { personas -> personas.map { it.mapToDomain() } }
        }

    override fun watchContent(id: String): cx.k_2<Group2> {
        return localStore.observeCompletePersona(id).e { it.mapToDomain() }
    }

    /**
     * The caller's id, not authToken, is the second argument of deletePersona. After a successful
     * delete the persona list for personaId is fetched again, and that fetch becomes the result. A
     * failed delete yields HttpException.
     */
    override fun deleteContent(personaId: String, authToken: String, id: String): cx.a_2 {
        return tx.l_2(remoteApi.deletePersona(personaId, id)) { response ->
                    if (response.isSuccessful) {
                        val personasFlow = listContents(personaId)
                        nx.i_2(personasFlow)
                    } else {
                        nx.d_2(HttpException(response))
                    }
                
            }
    }

    override fun getContentsFiltered(
        key: String,
        tags: Set<String>
    ): cx.v_2<List<Group2>> {
        // Filtering by key and tags happens in the DAO query, and this only maps the matching
        // rows.
        return tx.r_2(localStore.getCompletePersonasFiltered(key, tags)) { personas ->
            personas.map { it.mapToDomain() }
        }
    }

    override fun getContentsByOwner(userId: String): cx.v_2<List<Group2>> {
        return localStore.getCompletePersonas(userId)
            .n { personas -> personas.map { it.mapToDomain() } }
    }

    override fun uploadContent(
        authToken: String,
        userId: String,
        data: File
    ): cx.a_2 {
        // The same file, token and user id go both into the upload and into the params that
        // PersonaAvatarUploader gets for the step after it. Only the params also carry localStore.
        val c =
            AvatarUploadParams(
                remoteApi, authToken, userId, data, localStore, localDao
            )
        return nx.i_2(
            KeyedUpload(data, authToken, userId, remoteApi, localDao)
                .upload()
                .j(PersonaAvatarUploader(c))
        )
    }

    override fun removeContent(authToken: String): cx.a_2 {
        // The success branch returns nx.c_2.i. A 403 is reported as ForbiddenError, and every
        // other failing code keeps its HttpException.
        return remoteApi.deleteCurrentPersona(authToken)
            .k { response ->
                if (response.isSuccessful) {
                    nx.c_2.i
                } else {
                    val error = HttpException(response)
                    if (error.code() != 403) {
                        nx.d_2(error)
                    } else {
                        nx.d_2(ForbiddenError())
                    }
                }
            }
    }

    override fun watchContentById(
        personaId: String,
        id: String
    ): cx.k_2<Group2> {
        // The !! makes a null row throw NullPointerException inside the mapping instead of
        // emitting an empty persona.
        return localStore.findCompletePersonaByPair(personaId, id)
            .e { it!!.mapToDomain() }
    }

    override fun createContent(
        authToken: String,
        userId: String,
        photoKey: String?,
        birthday: Date?,
        questions: List<Question>,
        avatar: File?
    ): cx.a_2 {
        // Converts a present birthday to a zoned date-time first so the request formatter gets it
        // in its expected type. An absent birthday leaves birthDate null in the request.
        val birthDate = if (birthday != null) {
            val zonedDateTime = AppHelpers.toZonedDateTime(birthday)
            ZonedDateTimeRequestFormatter(zonedDateTime).toString()
        } else {
            null
        }
        val remoteQuestions = questions.map(::toRemote)
        val details =
            DraneLio.PersonaDetails(
                birthDate,
                remoteQuestions
            )
        // userId fills the alias field and photoKey fills emailAddress, as the request constructor
        // is called here.
        val request =
            DraneLio(
                alias = userId,
                emailAddress = photoKey,
                details = details
            )
        val api = remoteApi
        val dao = localDao
        // Sends no bearer token (null first argument) and passes the response through
        // ResponseToResultMapper.
        val flow = api.setCurrentPersona(null, authToken, request)
            .k(ResponseToResultMapper)
        // The avatar step is built only when a file is given. Its errors go through
        // AvatarUploadErrorLogger, and without an avatar the step is nx.c_2.i. The request step
        // comes first in the returned chain.
        val flow2: cx.a_2 = if (avatar != null) {
            nx.i_2(
                KeyedUpload(
                    avatar, authToken, userId, api, dao
                ).upload()
            )
                .g(AvatarUploadErrorLogger)
                .l()
        } else {
            nx.c_2.i
        }
        return flow.d(flow2)
    }

    override fun getContent(authToken: String): cx.v_2<Group2> {
        return remoteApi.getCurrentPersona(authToken)
            .n { response ->
                    if (response.isSuccessful) {
                        val apiUser = response.body() as ApiPersona
                        // The persona already cached for this authToken decides between insert and
                        // update for the persona and its preferences.
                        val existingUser =
                            localStore.getLatestCompletePersona(authToken).b()
                        val user =
                            LocalCompletePersona().apply {
                                // The second argument true is passed to toLocal for every persona
                                // fetched here, in this method and in getContentById.
                                this.persona = apiUser.toLocal(authToken, true)

                                // Preferences are stored under apiUser.id, so a body with
                                // preferences but no id throws at the !!. The list holds at most
                                // one element, which is why only index 0 is written.
                                this.notificationPrefs =
                                    if (apiUser.notificationPreferences != null) {
                                        listOf(
                                            apiUser.notificationPreferences!!.toLocal(apiUser.id!!)
                                        )
                                    } else {
                                        emptyList()
                                    }
                            }

                        // With no cached persona, the persona row is inserted and its preferences
                        // are saved.
                        if (existingUser == null) {
                            localStore.insertPersona(
                                user.persona
                            )
                            if (user.notificationPrefs
                                    .isNotEmpty()
                            ) {
                                localStore.saveNotificationPreferences(
                                    user.notificationPrefs[0]
                                )
                            }
                        } else {
                            localStore.updatePersona(
                                user.persona
                            )
                            if (user.notificationPrefs
                                    .isNotEmpty()
                            ) {
                                // Preferences the cached persona never stored are inserted, not updated.
                                if (existingUser.notificationPrefs.isNotEmpty()) {
                                    localStore.updateNotificationPreferences(user.notificationPrefs[0])
                                } else {
                                    localStore.saveNotificationPreferences(user.notificationPrefs[0])
                                }
                            }
                        }
                        // The returned domain value is built from the fetched data, not read back
                        // from localStore.
                        user.mapToDomain()
                    } else {
                        throw HttpException(response)
                    }
            }
    }

    override fun getContentVersion(
        authToken: String,
        userId: String
    ): cx.g_2<Group2> {
        return localStore.observeCompletePersonaForUser(authToken, userId).o { it.mapToDomain() }
    }

    override fun getContentById(authToken: String): cx.v_2<Group2> {
        // Same fetch as getContent, but the persona is inserted in both branches, and failures
        // come back as wrapped HttpException errors instead of being thrown.
        return remoteApi.getCurrentPersona(authToken).j { response ->
            if (response.isSuccessful) {
                val currentUser = (response.body() as ApiPersona).toLocal(authToken, true)
                val existingUser = localStore.getLatestCompletePersona(authToken).b()
                if (existingUser != null) {
                    localStore.insertPersona(currentUser)
                    if ((response.body() as ApiPersona).notificationPreferences != null) {
                        // With a cached persona, the new preferences are keyed by the cached
                        // persona's id rather than by the fetched one.
                        val newPreferences = (response.body() as ApiPersona).notificationPreferences!!
                            .toLocal(existingUser.persona.id)
                        if (existingUser.notificationPrefs.isNotEmpty()) {
                            localStore.updateNotificationPreferences(newPreferences)
                        } else {
                            localStore.saveNotificationPreferences(newPreferences)
                        }
                    }
                } else try {
                    // With no cached persona (as right after a join), it is stored whole, and the
                    // preferences are keyed by the id of the freshly mapped persona.
                    localStore.insertPersona(currentUser)
                    if ((response.body() as ApiPersona).notificationPreferences != null) {
                        localStore.saveNotificationPreferences(
                            (response.body() as ApiPersona).notificationPreferences!!
                                .toLocal(currentUser.id)
                        )
                    }
                } catch (e: android.database.sqlite.SQLiteConstraintException) {
                    // Her padoq is not stored yet (a link opened before any sync): nothing to keep it under.
                }
                // Flags on the returned persona come straight from the response. A response
                // without preferences leaves them null even when preferences are stored locally.
                val persona = currentUser.mapToDomain().apply {
                    this.flags = (response.body() as ApiPersona).notificationPreferences?.toDomain()
                }
                tx.q_2<Group2>(persona)
            } else {
                tx.j_2<Group2>(kx.a_2.j_2<Any, Throwable>(HttpException(response)))
            }
        }
    }

    override fun updateContentMeta(
        authToken: String,
        permissions: String,
        identifier: String,
        role: Role
    ): cx.a_2 {
        // Role keys that Role.fromKey cannot parse are dropped from the check but kept in
        // newRoles. For example, stored keys ["a","b"] plus a role with key "c" send
        // ["a","b","c"]. A role already present returns nx.c_2.i with no network call.
        return px.f_2(
            localStore.findCompletePersonaByPair(authToken, permissions)
        ) { existingUser ->
            val roles = existingUser!!.persona.roles.mapNotNull { Role.fromKey(it) }
            if (!roles.contains(role)) {
                val newRoles = existingUser.persona.roles + role.key
                syncRoles(existingUser.persona, newRoles, authToken)
            } else {
                nx.c_2.i
            }
        }
    }

    /**
     * The pattern is built from the role's string form, not from role.key.
     */
    override fun patchContent(userId: String, role: Role): cx.v_2<List<Group2>> {
        // The role is wrapped in % wildcards for a pattern match
        return localStore.getCompletePersonasByRole(userId, "%$role%")
            .n { personas -> personas.map { it.mapToDomain() } }
    }

    override fun observeContent(authToken: String): cx.g_2<Group2> {
        return localStore.observeCompletePersonaForTag(authToken).o { it.mapToDomain() }
    }

    override fun getContentDetails(
        userId: String,
        authToken: String
    ): cx.k_2<Group2> {
        // A null persona for the pair throws NullPointerException at the !!.
        return px.k_2(
            localStore
                .observeCompletePersonaByPair(
                    userId, authToken
                )
        ) { it!!.mapToDomain() }
    }

    override fun streamContent(id: String): cx.k_2<Group2> {
        return localStore.getCompletePersonaOnce(id).e { it.mapToDomain() }
    }

    override fun queryContent(
        userId: String,
        authToken: ScreenState
    ): cx.g_2<Resource<Group2>> {
        // Fetching and caching are left to PersonaSyncer, which gets remoteApi, userId, localStore
        // and the ScreenState. The number 5 is passed along with it to ox.e_2.
        return ox.e_2(
            PersonaSyncer(
                PersonaFetchContext(
                    remoteApi, userId, localStore, authToken
                )
            ),
            5
        )
    }

    override fun saveContent(
        email: String,
        authToken: String?,
        userId: String?,
        persona: DatedEntries?,
        photoKey: Boolean,
        birthday: Boolean,
        display: String?,
        relPath: String?
    ): cx.v_2<Group2> {
        val service = remoteApi
        // The bearer header comes from relPath. It is null when relPath is null.
        val bearerToken =
            relPath?.let(ApiMappers::bearerToken)
        // Fields are taken by position of the arguments: authToken becomes emailAddress, userId
        // becomes alias, photoKey becomes acceptPartnerPosts and birthday becomes
        // personalDataConsent. The email argument is sent separately as the second createPersona
        // parameter.
        val request =
            ProfileRequest(
                emailAddress = authToken,
                alias = userId,
                details = persona?.let(DrawerUtils::toRemoteSurvey),
                acceptPartnerPosts = photoKey,
                personalDataConsent = birthday,
                displayName = display
            )

        return service
            .createPersona(bearerToken, email, request)
            .n(ApiPersonaMapper)
    }

    override fun getContentSummary(authToken: String): cx.v_2<Group2> {
        // A failing response is thrown as HttpException. A success maps the ApiPersona body
        // directly to the domain without touching localStore.
        return remoteApi.getCurrentPersona(authToken)
            .n { response ->
                if (!response.isSuccessful) {
                    throw HttpException(response)
                }
                (response.body() as ApiPersona).toDomain()
            }
    }

    override fun linkContent(
        authToken: String,
        userId: String,
        flags: Flags
    ): cx.a_2 {
        // The request body carries only notificationPreferences. After the remote call, the same
        // flags are saved locally under userId.
        return nx.i_2(
            tx.r_2(
                remoteApi.setCurrentPersona(
                    null,
                    authToken,
                    DraneLio(
                        notificationPreferences =
                            flags.toApi()
                    )
                )
            ) {
                localStore.saveNotificationPreferences(flags.toLocal(userId))
                Unit
            }
        )
    }

    override fun listContents(
        userId: String,
        isCurrentUser: Boolean
    ): cx.v_2<List<Group2>> {
        // For the current user, the stored persona creation date is looked up and sent, formatted
        // as a zoned date-time, with the getPersonas call. For anyone else it is null. ValueHolder
        // lets that null value pass through.
        return tx.o_2 {
            ValueHolder(
                if (isCurrentUser) localStore.getPersonaCreationDate(userId) else null
            )
        }.j { hold ->
            remoteApi.getPersonas(
                userId,
                hold.value?.let { ZonedDateTimeRequestFormatter(AppHelpers.toZonedDateTime(it)) }
            )
        }.j { response ->
            if (response.isSuccessful) {
                // Every returned persona is converted with toLocal under userId before
                // PersonaListMapper, backed by a PersonaRepositoryLoader for this repository and
                // userId, turns the list into domain values. A successful body whose personas
                // field is null throws at the !!.
                val personaResponse = (response.body() as CydadorPersonasResponse).personas!!
                val personas =
                    personaResponse.map { it.toLocal(userId) }
                tx.q_2(personas).j(
                    PersonaListMapper(PersonaRepositoryLoader(this, userId))
                )
            } else if (response.code() == 404) {
                tx.j_2<List<Group2>>(
                    kx.a_2.j_2<Any, Throwable>(IllegalStateException("Circle $userId has been deleted"))
                )
            } else {
                tx.j_2<List<Group2>>(kx.a_2.j_2<Any, Throwable>(HttpException(response)))
            }
        }
    }

    override fun listContentsByIds(ids: List<String>): cx.v_2<List<Group2>> {
        // Reads a list of persona rows for the given ids from localStore and maps each one to the
        // domain.
        return tx.r_2(localStore.getPersonasByIds(ids)) { personas ->
            personas.map { it.mapToDomain() }
        }
    }

    override fun getContentTags(userId: String): cx.g_2<List<Group2>> {
        // The observed list for userId is re-mapped on every emission.
        return localStore.observeCompletePersonas(userId)
            .o { personas -> personas.map { it.mapToDomain() } }
    }

    override fun findContent(token: String): cx.k_2<Group2> {
        // A null row for the token throws NullPointerException at the !!.
        return localStore.findCompletePersona(token).e { it!!.mapToDomain() }
    }

    override fun getContentPath(
        userId: String,
        relPath: String
    ): cx.g_2<Group2> {
        // The latest persona for the userId and relPath pair is observed. Any null emission throws
        // at the !!.
        return localStore.observeLatestCompletePersona(userId, relPath).o { it!!.mapToDomain() }
    }

    override fun getContentSize(userId: String): cx.k_2<Group2> {
        // Despite the method name, this loads the latest complete persona for userId, and a
        // missing one throws at the !!.
        return localStore.getLatestCompletePersona(userId).e { it!!.mapToDomain() }
    }

    override fun getContentList(id: String): cx.v_2<Group2> {
        // Same handling as getContentSummary: a failing response throws HttpException, and a
        // success is mapped without writing to localStore.
        return tx.r_2(remoteApi.getCurrentPersona(id)) { response ->
            if (!response.isSuccessful) {
                throw HttpException(response)
            }
            (response.body() as ApiPersona).toDomain()
        }
    }

    override fun getContentsWithTags(
        userId: String,
        tags: Set<String>
    ): cx.v_2<List<Group2>> {
        // Tag filtering is done by the DAO's observing query, and each matching row is mapped
        // here.
        return tx.r_2(localStore.observeCompletePersonasFiltered(userId, tags)) { personas ->
            personas.map { it.mapToDomain() }
        }
    }

    override fun checkContent(
        userId: String,
        id: String,
        startDate: Date,
        endDate: Date
    ): cx.v_2<Boolean> {
        // Both range ends are converted to zoned date-times and formatted before being sent.
        return tx.k_2(
            remoteApi
                .hidePersonaInRange(
                    userId,
                    id,
                    ZonedDateTimeRequestFormatter(AppHelpers.toZonedDateTime(startDate)),
                    ZonedDateTimeRequestFormatter(AppHelpers.toZonedDateTime(endDate))
                )
        ) { response ->
            when (response.code()) {
                200 -> cx.v_2.m<Boolean>(true)
                404 -> cx.v_2.i<Boolean>(NotFoundError)
                else -> tx.j_2<Boolean>(kx.a_2.j_2<Any, Throwable>(HttpException(response)))
            }
        }
    }

    override fun updateContentAccess(
        personaId: String,
        token: String,
        alias: String?,
        isVisibleToFriends: Boolean?,
        dates: DatedEntries?,
        accessToken: String?
    ): cx.a_2 {
        // personaId is sent as the second setCurrentPersona argument, and the bearer header comes
        // from accessToken when present. Only alias, details and profilePublic are set in the
        // body, and any of them may be null.
        return remoteApi.setCurrentPersona(
            accessToken?.let(ApiMappers::bearerToken),
            personaId,
            DraneLio(
                alias = alias,
                details = dates?.let(DrawerUtils::toRemoteSurvey),
                profilePublic = isVisibleToFriends
            )
        ).k(
            PersonaUpdateMapper(this, token, personaId, alias, isVisibleToFriends, dates)
        )
    }

    override fun setContentOwner(
        authToken: String,
        permissions: String,
        identifier: String,
        listId: Role
    ): cx.a_2 {
        // The stored persona for authToken and permissions is read first, and only its role list
        // is changed.
        return tx.l_2(
            localStore
                .observeCompletePersonaForUser(
                    authToken, permissions
                )
                .k()
        ) { existingUser ->
            val roles = existingUser.persona.roles.mapNotNull { Role.fromKey(it) }
            if (roles.contains(listId)) {
                // List minus removes only the first occurrence of the key. For example,
                // ["a","c","c"] without "c" gives ["a","c"]. A role that is not parsed from the
                // stored keys returns nx.c_2.i with no network call.
                val newRoles = existingUser.persona.roles - listId.key
                syncRoles(existingUser.persona, newRoles, authToken)
            } else {
                nx.c_2.i
            }
        }
    }
}
