/*
 * Fetches the category list from the category endpoint.
 */
package app.api

import com.cydador.android.data.api.responses.CategoriesResponse
import cx.v_2
import retrofit2.http.GET

interface CategoryApi {

    @GET("category/")
    fun getCategories(): v_2<CategoriesResponse>
}
