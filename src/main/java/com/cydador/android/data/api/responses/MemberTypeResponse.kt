package com.cydador.android.data.api.responses

import com.cydador.android.data.api.responses.models.wad.ApiMemberType
import wb.b_2

/**
 * memberTypes may be null, so callers must handle null apart from an empty list.
 */
data class MemberTypeResponse(
    @b_2("memberTypes")
    val memberTypes: List<ApiMemberType>?
)
