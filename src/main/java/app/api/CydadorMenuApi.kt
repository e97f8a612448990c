/*
 * Fetches the utility menu of the cydador named by name.
 */
package app.api

import com.cydador.android.data.api.responses.menu.utility.ApiUtilityMenuResponse
import cx.v_2
import retrofit2.http.GET
import retrofit2.http.Path

interface CydadorMenuApi {

    @GET("cydador/{name}/cydador-menu/")
    fun getCydadorUtilityMenu(
        @Path("name") name: String
    ): v_2<ApiUtilityMenuResponse>
}
