package app.user.sync

import app.api.CurrentUserApi
import app.local.dao.UserDao
import app.repository.NetworkBoundResource
import app.resource.Resource
import com.cydador.android.data.api.responses.models.ApiUser
import com.cydador.android.data.local.data.model.LocalUser
import reactive.Emitter
import reactive.Flowable
import reactive.OnSubscribe
import reactive.Single2
import functions.Function
import retrofit2.Response
import user.UserProfile

/**
 * Emits the current user through a [NetworkBoundResource] that reads the stored [LocalUser],
 * fetches the [ApiUser] from the API and saves the result locally.
 */
class UserSync<T>(private val context: UserSyncSession) : OnSubscribe<Resource<UserProfile>> {
    /**
     * Mapper to convert [LocalUser] to [UserProfile] domain objects.
     */
    object LocalUserToDomainMapper : Function<LocalUser, UserProfile> {
        override fun apply(value: LocalUser): UserProfile {
            return value.mapToDomain()
        }
    }

    /**
     * Mapper to convert remote [ApiUser] response models to [LocalUser] database entities.
     */
    object ApiUserToLocalMapper : Function<ApiUser, LocalUser> {
        override fun apply(value: ApiUser): LocalUser {
            return value.toLocal()
        }
    }

    /**
     * Builds the NetworkBoundResource for each subscriber, reading the stored user and fetching
     * the current user through this session.
     */
    override fun subscribe(emitter: Emitter<Resource<UserProfile>>) {
        object : NetworkBoundResource<LocalUser, ApiUser, UserProfile>(emitter, context.remoteSource) {
            override fun getRemoteMapper(): Function<ApiUser, LocalUser> {
                return ApiUserToLocalMapper
            }

            override fun getDomainMapper(): Function<LocalUser, UserProfile> {
                return LocalUserToDomainMapper
            }

            override fun createCall(): Single2<Response<ApiUser>> {
                // Throws ClassCastException if the session's source is not a CurrentUserApi.
                val source = context.source as CurrentUserApi
                return source.getCurrentUser()
            }

            override fun loadFromDisk(): Flowable<LocalUser> {
                // Throws ClassCastException if the session's handler is not a UserDao.
                val local = context.handler as UserDao
                return local.getUser()
            }

            override fun saveCallResult(value: Any) {
                // The value must be a LocalUser; any other type throws ClassCastException before
                // anything is inserted.
                val user = value as LocalUser
                val handler = context.handler as UserDao
                handler.insertUser(user)
            }
        }
    }
}
