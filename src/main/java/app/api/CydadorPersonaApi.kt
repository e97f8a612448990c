/*
 * Declares the persona endpoints of a cydador: listing, creating, hiding, deleting, avatars, roles
 * and the caller's current persona.
 */
package app.api

import app.models2.ImageAttachment
import app.models2.DraneLio
import app.models2.ProfileRequest
import app.models2.RoleList
import com.cydador.android.data.api.responses.CydadorPersonasResponse
import com.cydador.android.data.api.responses.models.persona.ApiPersona
import cx.v_2
import data.api.formatters.ZonedDateTimeRequestFormatter
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CydadorPersonaApi {

    @DELETE("cydador/{name}/current-persona")
    fun deleteCurrentPersona(@Path("name") cydadorUri: String): v_2<Response<Void>>

    /**
     * HEAD request with no body. hidePersonaInRange uses the same path and adds start and end
     * queries.
     */
    @HEAD("cydador/{uri}/persona/{alias}")
    fun hidePersona(
        @Path("uri") cydadorUri: String,
        @Path("alias") personaAlias: String
    ): v_2<Response<Void>>

    /**
     * A null from is left out of the query. Otherwise Retrofit converts the formatter to the query
     * string.
     */
    @GET("cydador/{name}/persona/")
    fun getPersonas(
        @Path("name") uri: String,
        @Query("from") zonedDateTimeRequestFormatter: ZonedDateTimeRequestFormatter?
    ): v_2<Response<CydadorPersonasResponse>>

    /**
     * Both start and end are non-null, so this call always sends both queries.
     */
    @HEAD("cydador/{uri}/persona/{alias}")
    fun hidePersonaInRange(
        @Path("uri") cydadorUri: String,
        @Path("alias") personaAlias: String,
        @Query("start") startDate: ZonedDateTimeRequestFormatter,
        @Query("end") endDate: ZonedDateTimeRequestFormatter
    ): v_2<Response<Void>>

    /**
     * The Authorization header is passed per call, and Retrofit omits the header when token is
     * null.
     */
    @PATCH("cydador/{uri}/current-persona")
    fun setCurrentPersona(
        @Header("Authorization") token: String?,
        @Path("uri") cydadorUri: String,
        @Body persona: DraneLio
    ): v_2<Response<Void>>

    @DELETE("cydador/{name}/persona/{alias}")
    fun deletePersona(
        @Path("name") uri: String,
        @Path("alias") alias: String
    ): v_2<Response<Void>>

    /**
     * Returns the created persona body directly. As in setCurrentPersona, a null token omits the
     * Authorization header.
     */
    @POST("cydador/{name}/persona/")
    fun createPersona(
        @Header("Authorization") token: String?,
        @Path("name") uri: String,
        @Body persona: ProfileRequest
    ): v_2<ApiPersona>

    @POST("cydador/{uri}/persona/{alias}/avatar")
    fun uploadPersonaAvatar(
        @Path("uri") uri: String,
        @Path("alias") alias: String,
        @Body image: ImageAttachment
    ): v_2<Response<ResponseBody>>

    @GET("cydador/{name}/current-persona")
    fun getCurrentPersona(
        @Path("name") name: String,
    ): v_2<Response<ApiPersona>>

    /**
     * PUT replaces the persona's roles with the given RoleList.
     */
    @PUT("cydador/{name}/persona/{alias}/roles")
    fun updatePersonaRoles(
        @Path("name") name: String,
        @Path("alias") alias: String,
        @Body roleList: RoleList,
    ): v_2<Response<Void>>
}
