package com.cydador.android.data.local.data.model

import export.ReportRecord
import common.ApiMappers.parseTypeOrUnknown
import common.ApiMappers.toNotificationKind
import java.util.Date
import app.ui3.Swatch

data class LocalUserActivityResult(
    val id: String?,
    val type: String?,
    val at: Date?,

    // The Cydador member...
    val memberName: String?,
    val memberAvatar: String?,
    val memberDisplayName: String?,

    // The Cydador ...
    val cydadorId: String? = null,
    val cydadorName: String? = null,
    val cydadorAvatar: String? = null,
    val cydadorPalette: Swatch? = null,

    // The post ...
    val postId: String? = null,
    val postUri: String? = null,
    val postType: String?,

    val amount: Int? = null,
    val title: String? = null,

    val currency: String? = null,
    val description: String? = null
    ) {
    /**
     * Returns a fixed string, so no field values appear in logs.
     */
    override fun toString() = "██"
    /**
     * The arguments are positional, so their order must match the ReportRecord constructor. It
     * takes the cydador fields before the member fields, unlike the declaration order here.
     */
    fun toActivity() = ReportRecord(
        id,
        toNotificationKind(type),
        at,
        cydadorId,
        cydadorName,
        cydadorAvatar,
        cydadorPalette,
        memberName,
        memberAvatar,
        memberDisplayName,
        postId,
        postUri,
        parseTypeOrUnknown(postType),
        amount,
        title,
        currency,
        description
    )
}
