/*
 * Gson maps the "memberTypes" JSON array into member types; null if absent.
 */
package com.cydador.android.data.api.responses

import com.cydador.android.data.api.responses.models.wad.ApiMemberType
import com.google.gson.annotations.SerializedName

data class MemberTypeResponse(
    @SerializedName("memberTypes")
    val memberTypes: List<ApiMemberType>?
)
