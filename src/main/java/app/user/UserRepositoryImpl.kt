/*
 * Implements the user repository on top of a remote current-user API and a local user store, and
 * also acts as a CalendarRemoteSource by forwarding each member of that interface to one of its
 * own methods. Most update methods send a partial UserUpdateRequest with one field set. Only when
 * the response is successful do they write the matching value to the local store, so a failed call
 * leaves the cache as it was. Email and password changes turn HTTP status codes into distinct
 * signal exceptions, then fold every error into an ERROR Resource. Reads come either from the
 * network, refreshing the cache first, or straight from the local store.
 */
package app.user

import api.CalendarRemoteSource
import app.api.CurrentUserApi
import app.local.dao.UserDao
import app.model14.Measure
import app.model14.SupportType as MessageType
import app.models2.EmailChangeRequest
import app.models2.OutgoingMessage
import app.models2.PasswordChangeRequest
import app.models2.UserRegistration
import app.models2.UserProfile as UserUpdateRequest
import app.models2.LocationMapper
import app.resource.Resource
import app.resource.ScreenState
import app.user.sync.UserSync
import app.user.sync.UserSyncSession
import app.calendar.AppHelpers
import com.google.gson.JsonParser
import cx.a_2
import cx.g_2
import cx.k_2
import cx.v_2
import nx.c_2
import nx.d_2
import nx.f_2
import nx.i_2
import org.threeten.bp.format.a_2 as DateTimeFormatter
import ox.e_2
import repository.UserRepository
import retrofit2.HttpException
import retrofit2.Response
import rz.j0_2
import user.EmailChange
import user.Gender
import user.PasswordChange
import user.LabelPair
import user.Source
import user.StringPair
import user.UserProfile
import jumps.AbortSignal
import jumps.ExitSignal
import jumps.OverflowSignal
import jumps.RejectSignal
import jumps.RetrySignal
import java.util.concurrent.Callable

/**
 * Keeps the API client and the local DAO as its only state; methods that touch both call the API
 * first and write locally only after a successful response.
 */
class UserRepositoryImpl(
    val api: CurrentUserApi,
    val localStore: UserDao
) : UserRepository, CalendarRemoteSource {

    /**
     * On success the name is written locally through updateUserToken and the chain yields c_2.i;
     * otherwise the response is wrapped in an HttpException inside d_2 and nothing is stored.
     */
    override fun updateName(userId: String, name: String): a_2 {
        return api.updateCurrentUser(UserUpdateRequest(username = name))
            .k { response ->
                if (response.isSuccessful) {
                    localStore.updateUserToken(userId, name)
                    c_2.i
                } else {
                    d_2(HttpException(response))
                }
            }
    }

    override fun clearUserState() {
        localStore.deleteUser()
    }

    override fun updateAttributes(userId: String, attributesJson: String?): a_2 {
        // A null attributesJson sends no attributes; a non-null string must parse as a JSON
        // object, or Gson throws here before any request is made.
        val attributes = if (attributesJson != null) vb.i_2(JsonParser.parseString(attributesJson).asJsonObject) else null
        return api.updateCurrentUser(UserUpdateRequest(clientAttributes = attributes))
            .k { response ->
                if (response.isSuccessful) {
                    // Stores the raw JSON string rather than the parsed object, so the cache keeps
                    // exactly what the caller passed.
                    localStore.updateUserAvatar(userId, attributesJson)
                    c_2.i
                } else {
                    d_2(HttpException(response))
                }
            }
    }

    override fun updateGender(userId: String, gender: Gender): a_2 {
        return api.updateCurrentUser(UserUpdateRequest(gender = gender))
            .k { response ->
                if (response.isSuccessful) {
                    localStore.updateUserSetting(userId, gender)
                    c_2.i
                } else {
                    d_2(HttpException(response))
                }
            }
    }

    /**
     * Returns only what the API reports; the local store is neither read nor written.
     */
    override fun getPrivileges(): v_2<Set<Source>> {
        return api.getUserPrivileges().n { it.toDomain() }
    }

    override fun changeEmail(change: EmailChange): g_2<Resource<Unit>> {
        val request = api.changeEmail(EmailChangeRequest(change.newEmail, change.password))
        // The r step turns whatever the chain throws, including the signals below and any failure
        // of the local update, into an ERROR Resource carrying that throwable, so callers receive
        // failures as values.
        return request.n { response ->
            if (!response.isSuccessful) {
                // 403 and 409 are reported with their own exceptions
                val code = response.code()
                // For example, 403 throws AbortSignal, 409 throws RetrySignal, and any other
                // failing code such as 500 throws RejectSignal(2).
                throw if (code != 403) {
                    if (code != 409) RejectSignal(2) else RetrySignal()
                } else {
                    AbortSignal()
                }
            }
            // Runs only after a successful response; the stored user's current email and phone,
            // with nulls turned into empty strings, go to updateUserContact together with the new
            // email.
            val user = localStore.getUser().b()
            localStore.updateUserContact(user.email.orEmpty(), user.phone.orEmpty(), change.newEmail)
            Resource(Resource.Status2.SUCCESS, Unit, null, null)
        }.r { error ->
            Resource<Unit>(Resource.Status2.ERROR, null, null, null).also { it.throwable = error }
        }.y()
    }

    override fun sendMessage(type: MessageType, title: String, text: String): a_2 {
        // Passes the API result straight through without changing any local state.
        return api.sendMessage(OutgoingMessage(type, title, text))
    }

    override fun updateStatus(status: String): a_2 {
        // Unlike the k-based updates, a failure here is thrown inside n and the result is handed
        // to i_2; on success the status is written through setUserId.
        val request = api.updateCurrentUser(UserUpdateRequest(primaryAppMenuId = status))
            .n { response ->
                if (!response.isSuccessful) {
                    throw HttpException(response)
                }
                localStore.setUserId(status)
                Unit
            }
        return i_2(request)
    }

    override fun updateTags(tags: List<String>): v_2<Response<j0_2>> {
        // Returns the raw Response without checking its status or touching the local store, so
        // success handling is left to the caller.
        return api.updateCurrentUser(UserUpdateRequest(interestGroups = tags))
    }

    override fun updateLocation(userId: String, measureInfo: Measure?): a_2 {
        // A null measureInfo sends a null location and stores null unit, min and max locally.
        return api.updateCurrentUser(UserUpdateRequest(location = measureInfo?.let { LocationMapper.toLocation(it) }))
            .k { response ->
                if (response.isSuccessful) {
                    localStore.updateUserLocation(
                        userId,
                        measureInfo?.unit,
                        measureInfo?.min,
                        measureInfo?.max
                    )
                    c_2.i
                } else {
                    d_2(HttpException(response))
                }
            }
    }

    override fun updateInterests(interests: List<String>): a_2 {
        val request = api.updateCurrentUser(UserUpdateRequest(cydadorViewOrder = interests))
            .n { response ->
                if (!response.isSuccessful) {
                    throw HttpException(response)
                }
                // Stores the list as one comma-joined string; for example ["a", "b"] becomes
                // "a,b".
                localStore.clearUser(interests.joinToString(","))
                Unit
            }
        return i_2(request)
    }

    override fun saveUserId(userId: String): a_2 {
        // Wrapping the write in a Callable means it does not run when saveUserId is called, only
        // when the Callable is invoked.
        return f_2(Callable {
            localStore.setUserId(userId)
            Unit
        })
    }

    override fun register(
        userId: String,
        firstName: String,
        lastName: String,
        email: String,
        phone: String,
        password: String,
        gender: String,
        birthday: String,
        country: String,
        acceptsTerms: Boolean,
        interests: List<String>,
        language: String,
        referralCode: String,
        attributes: Map<String, String>,
        extras: Map<String, Any>
    ): v_2<Response<j0_2>> {
        // Passes every field to updateUserByCode in the constructor's order, keyed by userId; the
        // response is returned unchecked and nothing is cached.
        return api.updateUserByCode(
            userId,
            UserRegistration(
                firstName, lastName, email, phone, password, gender, birthday, country,
                acceptsTerms, interests, language, referralCode, attributes, extras
            )
        )
    }

    override fun fetchUser(): v_2<UserProfile> {
        return api.getCurrentUser().n { response ->
            if (!response.isSuccessful) {
                throw HttpException(response)
            }
            // A successful response must carry a body, or the !! throws. The body is stored
            // locally before it is mapped, so cache observers see the same data that this call
            // returns.
            val local = response.body()!!.toLocal()
            localStore.insertUser(local)
            local.mapToDomain()
        }
    }

    override fun observeUserSyncState(screenState: ScreenState): g_2<Resource<UserProfile>> {
        // Builds a new UserSyncSession on every call from the API, the local store and the given
        // screen state.
        return e_2(UserSync<UserProfile>(UserSyncSession(api, localStore, screenState)), 5)
    }

    override fun observeUserCache(): k_2<UserProfile> {
        // Emits from the local store only, mapping each stored user to the domain model; no
        // network call is made.
        return localStore.observeUser().e { it.mapToDomain() }
    }

    override fun updateOptIn(optIn: Boolean): a_2 {
        return api.updateCurrentUser(UserUpdateRequest(termsAccepted = optIn))
            .k { response ->
                if (response.isSuccessful) {
                    // Writes optIn locally through setUserLoggedIn only after the server accepts
                    // it.
                    localStore.setUserLoggedIn(optIn)
                    c_2.i
                } else {
                    d_2(HttpException(response))
                }
            }
    }

    override fun changePassword(change: PasswordChange): g_2<Resource<Unit>> {
        val request = api.changePassword(PasswordChangeRequest(change.currentPassword, change.newPassword))
        return request.n { response ->
            if (!response.isSuccessful) {
                // 403 and 409 are reported with their own exceptions
                val code = response.code()
                throw if (code != 403) {
                    // Same shape as changeEmail with other signal types: 403 gives AbortSignal,
                    // 409 OverflowSignal, and any other failure ExitSignal(2). On success nothing
                    // is written locally.
                    if (code != 409) ExitSignal(2) else OverflowSignal()
                } else {
                    AbortSignal()
                }
            }
            Resource(Resource.Status2.SUCCESS, Unit, null, null)
        }.r { error ->
            Resource<Unit>(Resource.Status2.ERROR, null, null, null).also { it.throwable = error }
        }.y()
    }

    override fun observeUser(): g_2<UserProfile> {
        // Reads through getUser rather than observeUser, mapping the stored entity to the domain
        // model.
        return localStore.getUser().o { it.mapToDomain() }
    }

    override fun updateBirthday(userId: String, birthday: String, attributesJson: String?): a_2 {
        val attributes = if (attributesJson != null) vb.i_2(JsonParser.parseString(attributesJson).asJsonObject) else null
        // Attributes and dateOfBirth travel in one request; a malformed attributesJson fails
        // before sending, as in updateAttributes.
        return api.updateCurrentUser(UserUpdateRequest(attributes = attributes, dateOfBirth = birthday))
            .k { response ->
                if (response.isSuccessful) {
                    // birthday arrives as an ISO local date
                    val date = DateTimeFormatter.h.d(birthday, org.threeten.bp.LocalDate.FROM)
                    // The birthday is parsed only after the server accepts it; a string the
                    // formatter cannot parse throws inside k, and the local row is not updated.
                    localStore.updateUserBirthday(userId, AppHelpers.toDate(date, false), attributesJson)
                    c_2.i
                } else {
                    d_2(HttpException(response))
                }
            }
    }

    override fun deleteUser(): a_2 {
        // Deletes on the server only; the local copy is removed by clearUserState.
        return api.deleteCurrentUser()
    }

    // The component and its callers reach this repository as a CalendarRemoteSource; each of its
    // members hands on to the one above that does that job.
    override fun resetState() = clearUserState()
    override fun getCalendarItems() = getPrivileges()
    /**
     * The pair's first becomes the new email and its second the password, with nulls turned into
     * empty strings.
     */
    override fun fetchItems(key: StringPair) = changeEmail(EmailChange(key.first.orEmpty(), key.second.orEmpty()))
    /**
     * The pair's key becomes the current password and its value the new password, with nulls
     * turned into empty strings.
     */
    override fun fetchItemsByType(key: LabelPair) = changePassword(PasswordChange(key.key.orEmpty(), key.value.orEmpty()))
    /**
     * prefix must be non-null or the !! throws. Other null strings and lists become empty, and a
     * null allDay counts as false. The unchecked casts do not inspect map values, so null values
     * pass through as they are.
     */
    @Suppress("UNCHECKED_CAST")
    override fun searchEventsRemote(
        prefix: String?, accountHeader: String?, orderHeader: String?, fieldHeader: String?, rangeHeader: String?,
        idNumber: String?, labelNumber: String?, categoryNumber: String?, magnet: String?, allDay: Boolean?,
        exchangeHeader: List<String>?, calendarHeader: String?, emailHeader: String?,
        urlHeaders: Map<String, String?>?, jsonNumber: Map<String, Any?>?
    ): v_2<retrofit2.p_2<j0_2?>?>? = register(
        prefix!!, accountHeader.orEmpty(), orderHeader.orEmpty(), fieldHeader.orEmpty(), rangeHeader.orEmpty(),
        idNumber.orEmpty(), labelNumber.orEmpty(), categoryNumber.orEmpty(), magnet.orEmpty(), allDay == true,
        exchangeHeader.orEmpty(), calendarHeader.orEmpty(), emailHeader.orEmpty(),
        urlHeaders.orEmpty() as Map<String, String>, jsonNumber.orEmpty() as Map<String, Any>
    ).n { retrofit2.p_2(it) }
    /**
     * Wraps the Response from updateTags in retrofit2.p_2 to match the interface's result type.
     */
    override fun fetchByIds(numbers: List<String>): v_2<retrofit2.p_2<j0_2?>?>? =
        updateTags(numbers).n { retrofit2.p_2(it) }
    override fun setEnabled(origin: Boolean) = updateOptIn(origin)
    override fun getItems(): g_2<UserProfile?> = observeUser().o { it }
    /**
     * Each !! in these forwarding members throws NullPointerException when the interface passes
     * null, before any request is built.
     */
    override fun createEntry(accountHeader: String?, requestNumber: String?) = updateName(accountHeader!!, requestNumber!!)
    override fun updateEntry(accountHeader: String?, mailHeader: String?) = updateAttributes(accountHeader!!, mailHeader)
    override fun updateCalendarItem(accountHeader: String?, callbackHeader: Gender?) = updateGender(accountHeader!!, callbackHeader!!)
    override fun updateSettings(eventHeader: String?, eventHeader2: Measure?) = updateLocation(eventHeader!!, eventHeader2)
    override fun updateReminder(authorizationHeader: String?, typeHeader: String?, jsonHeader: String?) =
        updateBirthday(authorizationHeader!!, typeHeader!!, jsonHeader)
    override fun deleteEntry(uid: String?) = saveUserId(uid!!)
    /**
     * The list is sent as the view order and stored comma-joined, as in updateInterests.
     */
    override fun deleteList(uid: List<String>) = updateInterests(uid)
    @Suppress("UNCHECKED_CAST")
    override fun fetchPage(state: ScreenState) = observeUserSyncState(state) as g_2<Resource<UserProfile?>>
    override fun getCurrentState() = fetchUser()
    override fun getCache() = observeUserCache()
    override fun clearAll() = deleteUser()
    override fun uploadAttendees(tipHeader: MessageType, accountHeader: String?, calendarHeader: String?) =
        sendMessage(tipHeader, accountHeader.orEmpty(), calendarHeader.orEmpty())
    override fun removeItem(uid: String) = updateStatus(uid)
}
