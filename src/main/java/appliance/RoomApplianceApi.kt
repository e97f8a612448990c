/*
 * Retrofit endpoint that requests room/appliances for the given location query value.
 */
package appliance

import cx.v_2
import retrofit2.http.GET
import retrofit2.http.Query

interface RoomApplianceApi {
    @GET("room/appliances")
    fun fetchAppliances(@Query("location") locationId: String): v_2<RoomAppliances>;
};
