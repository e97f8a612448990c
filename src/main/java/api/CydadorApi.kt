/*
 * Declares Record lookups by optional subgroup, by name with optional GeoPoint and subcategory,
 * and by id, plus a Resource-wrapped filtered stream with a forceRefresh flag; saveCydador returns
 * nothing.
 */
package api

import app.model14.GeoPoint
import app.resource.Resource
import app.resource.ScreenState
import forms.Record

interface CydadorApi {
    fun getPadoqsByGroup(subGroupId: String?): cx.v_2<List<Record>>
    fun searchPadoqs(
        name: String,
        location: GeoPoint?,
        subCategory: String?,
        upToSubCategory: Boolean
    ): cx.v_2<List<Record>>

    fun getCydador(id: String): cx.v_2<Record>
    fun saveCydador(cydador: Record)
    fun getPadoqsFiltered(
        subCategory: String?, filter: ScreenState, forceRefresh: Boolean
    ): cx.g_2<Resource<List<Record>>>
}
