/*
 * Declares the Retrofit GET endpoints for app configuration: the menu, redirection links, adverts,
 * client settings and any resource given by full URL. The two app-menu methods call the same path,
 * and only getAppMenu adds Cache-Control: no-cache.
 */
package app.api

import com.cydador.android.data.api.responses.AdvertisementsResponse
import com.cydador.android.data.api.responses.ApiClientSettings
import com.cydador.android.data.api.responses.RedirectionLinksResponse
import com.cydador.android.data.api.responses.menu.ApiMenuResponse
import cx.v_2 as Single
import rz.j0_2 as ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url

interface AppConfigService {

    @Headers("X-PDQ-CID%28BEARER%29: ", "Cache-Control: no-cache")
    @GET("app-menu/")
    fun getAppMenu(): Single<ApiMenuResponse>

    @GET("link/")
    fun getRedirectionLinks(@Query("qrCodeUrl") qrCodeUrl: String): Single<RedirectionLinksResponse>

    @Headers("X-PDQ-CID: ")
    @GET("advert")
    fun getAdvertisements(): Single<Response<AdvertisementsResponse>>

    /**
     * This returns the retrofit2 Response so the caller can read the status, as getAdvertisements
     * does.
     */
    @GET("client-settings")
    @Headers("X-PDQ-CID: ")
    fun getClientSettings(): Single<Response<ApiClientSettings>>

    @GET
    fun getResourceByUrl(@Url url: String): Single<ResponseBody>

    @GET("app-menu/")
    @Headers("X-PDQ-CID%28BEARER%29: ")
    fun getAppMenuUncached(): Single<ApiMenuResponse>

}
