/*
 * Only signatures are declared here, so every rule about results and failures lies with the
 * implementation. The name, attributes, gender, location, birthday, saved-id and register calls
 * take a user id from the caller, and the other calls take none.
 */
package repository

import app.model14.Measure
import app.model14.SupportType
import app.resource.Resource
import app.resource.ScreenState
import cx.a_2
import cx.g_2
import cx.k_2
import cx.v_2
import retrofit2.Response
import rz.j0_2
import user.EmailChange
import user.Gender
import user.PasswordChange
import user.Source
import user.UserProfile

/**
 * The signed-in user: read from the local store (kept in step with the back end by
 * [observeUserSyncState] and [fetchUser]) and changed through the back end. UserRepositoryImpl
 * implements it over the current-user API and the user DAO.
 */
interface UserRepository {
    fun updateName(userId: String, name: String): a_2
    fun clearUserState()
    /**
     * attributesJson may be null, as may the one that updateBirthday takes beside the new
     * birthday.
     */
    fun updateAttributes(userId: String, attributesJson: String?): a_2
    fun updateGender(userId: String, gender: Gender): a_2
    fun getPrivileges(): v_2<Set<Source>>
    fun changeEmail(change: EmailChange): g_2<Resource<Unit>>
    fun sendMessage(type: SupportType, title: String, text: String): a_2
    fun updateStatus(status: String): a_2
    fun updateTags(tags: List<String>): v_2<Response<j0_2>>
    fun updateLocation(userId: String, measureInfo: Measure?): a_2
    fun updateInterests(interests: List<String>): a_2
    fun saveUserId(userId: String): a_2
    /**
     * Registration carries the profile fields as plain strings, gender and birthday included,
     * unlike the Gender that updateGender takes; acceptsTerms, interests, attributes and extras go
     * with them.
     */
    fun register(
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
    ): v_2<Response<j0_2>>
    fun fetchUser(): v_2<UserProfile>
    /**
     * Of the three user streams here, only this one takes a ScreenState and wraps each profile in
     * a Resource.
     */
    fun observeUserSyncState(screenState: ScreenState): g_2<Resource<UserProfile>>
    fun observeUserCache(): k_2<UserProfile>
    fun updateOptIn(optIn: Boolean): a_2
    fun changePassword(change: PasswordChange): g_2<Resource<Unit>>
    fun observeUser(): g_2<UserProfile>
    fun updateBirthday(userId: String, birthday: String, attributesJson: String?): a_2
    fun deleteUser(): a_2
}
