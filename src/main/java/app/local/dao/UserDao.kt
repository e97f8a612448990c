/*
 * Keeps the signed-in user's profile in the user table, edited column by column by uid. Other DAOs
 * scope their reads with (SELECT uid FROM user), so the uid stored here decides which wallets and
 * notifications they return.
 */
package app.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cydador.android.data.local.data.model.LocalUser
import cx.g_2
import cx.k_2
import java.util.Date
import user.Gender

@Dao
interface UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUser(user: LocalUser)

    /**
     * A null avatar stores NULL.
     */
    @Query("UPDATE user SET avatar = :avatar WHERE uid = :id")
    fun updateUserAvatar(id: String, avatar: String?)

    @Query("UPDATE user SET date_of_birth = :dateOfBirth, doc_id = :docId WHERE uid = :uid")
    fun updateUserBirthday(uid: String, dateOfBirth: Date, docId: String?)

    /**
     * There is no WHERE clause, so every row in user gets the same logged_in value.
     */
    @Query("UPDATE user SET logged_in = :loggedIn")
    fun setUserLoggedIn(loggedIn: Boolean)

    @Query("UPDATE user SET gender = :gender WHERE uid = :uid")
    fun updateUserSetting(uid: String, gender: Gender)

    @Query("UPDATE user SET city_region = :cityRegion, latitude = :lattitude, longitude = :longitude WHERE uid = :uid")
    fun updateUserLocation(
        uid: String,
        cityRegion: String?,
        lattitude: Double?,
        longitude: Double?)

    @Query("UPDATE user SET email = :email, phone_number = :phoneNumber WHERE uid = :uid")
    fun updateUserContact(uid: String, email: String, phoneNumber: String)

    @Query("UPDATE user SET token = :token WHERE uid = :uid")
    fun updateUserToken(uid: String, token: String?)

    /**
     * Rewrites the uid of every row; the subqueries in other DAOs then resolve to this id.
     */
    @Query("UPDATE user SET uid = :id")
    fun setUserId(id: String)

    @Query("DELETE FROM user WHERE uid = :userId")
    fun clearUser(userId: String)

    @Query("DELETE FROM user")
    fun deleteUser()

    @Query("DELETE FROM user WHERE uid = :id")
    fun deleteUserById(id: String)

    /**
     * Neither read has a filter; a single-object return takes the first row.
     */
    @Query("SELECT * FROM user")
    fun getUser(): g_2<LocalUser>

    @Query("SELECT * FROM user")
    fun observeUser(): k_2<LocalUser>
}
