package com.cydador.android.data.api.responses.models.cydador.menu

import com.google.gson.annotations.SerializedName
import menu.PadoqMenuTileAction

/**
 * Gson-mapped menu tile action. type selects one of the constants below, and each constant's doc
 * lists the params fields its conversion reads.
 */
data class ApiCydadorTileMenuTileAction(
    @SerializedName("type")
    val type: String?,
    @SerializedName("params")
    val params: ApiCydadorMenuTileActionParams?
) {
    companion object {
        /**
         * params: cydadorName, tagCategory, tag, postType, postId
         */
        const val CYDADOR_FEED = "CYDADOR_FEED"

        /**
         * params: no params.
         */
        const val CYDADOR_UTILITIES = "CYDADOR_UTILITIES"

        /**
         * params: referenceUri
         */
        const val CYDADOR_ISSUES = "CYDADOR_ISSUES"

        /**
         * params: no params.
         */
        const val CYDADOR_RICHTAG = "CYDADOR_RICHTAG"

        /**
         * params: no params.
         */
        const val CYDADOR_BOOKINGS = "CYDADOR_BOOKINGS"

        /**
         * params: no params.
         */
        const val CYDADOR_DOCUMENTS = "CYDADOR_DOCUMENTS"

        /**
         * params: no params.
         */
        const val CYDADOR_MEMBERS = "CYDADOR_MEMBERS"

        /**
         * params: no params.
         */
        const val CYDADOR_SCANQR = "CYDADOR_SCANQR"

        /**
         * params: no params.
         */
        const val CYDADOR_CREATE_POST = "CREATE_POST"

        /**
         * params: no params.
         */
        const val CYDADOR_INVITE = "INVITE"

        /**
         * params: alias
         */
        const val CYDADOR_PERSONA = "PERSONA"

        /**
         * params: inventoryCategory
         */
        const val REPORT_ISSUE = "REPORT_ISSUE"

        /**
         * params: no params.
         */
        const val CYDADOR_PERSONA_PROFILE = "PERSONA_PROFILE"

        /**
         * params: no params.
         */
        const val CYDADOR_WALLET = "CYDADOR_WALLET"

        /**
         * params: no params.
         */
        const val CYDADOR_CALENDAR = "CYDADOR_CALENDAR"

        /**
         * params: no params.
         */
        const val CYDADOR_CATEGORY_FILTER = "CATEGORY_FILTER"

        /**
         * params: padoqs or cydadorCategory
         */
        const val CYDADOR_EXPLORE = "EXPLORE"

        /**
         * params: uri, path param
         */
        const val CYDADOR_URI = "URI"

        /**
         * params: no params.
         */
        const val CYDADOR_REQUIRED_INFO = "REQUIRED_INFO"

        /**
         * params: no params.
         */
        const val CYDADOR_LEAVE_CYDADOR = "LEAVE_CYDADOR"
    }

    /**
     * Returns the domain counterpart of this object.
     */
    fun toDomain(): PadoqMenuTileAction {
        // Several wire values omit the CYDADOR_ prefix, so match on the string values, not the
        // constant names. A null or unlisted type becomes Unknown with every param passed through
        // and tenant always null.
        return when (type) {
            // The first present filter among tag, tagCategory, postType and postId decides the feed kind
            CYDADOR_FEED -> when {
                // tag is tested first, so params holding both tag and tagCategory yield ByTag and
                // the category is dropped.
                params?.tag != null -> PadoqMenuTileAction.CydadorFeed.ByTag(
                    tag = params.tag,
                    cydadorName = params.cydadorName
                )
                params?.tagCategory != null -> PadoqMenuTileAction.CydadorFeed.ByTagCategory(
                    tagCategory = params.tagCategory,
                    cydadorName = params.cydadorName
                )
                params?.postType != null -> PadoqMenuTileAction.CydadorFeed.ByPostType(
                    postType = params.postType,
                    cydadorName = params.cydadorName
                )
                params?.postId != null -> PadoqMenuTileAction.CydadorFeed.ByPostId(
                    postId = params.postId,
                    cydadorName = params.cydadorName
                )
                else -> PadoqMenuTileAction.CydadorFeed.AllPosts(cydadorName = params?.cydadorName)
            }
            CYDADOR_UTILITIES -> PadoqMenuTileAction.CydadorUtilities
            CYDADOR_ISSUES -> PadoqMenuTileAction.CydadorIssues(referenceUri = params?.referenceUri)
            CYDADOR_RICHTAG -> PadoqMenuTileAction.CydadorRichtag
            CYDADOR_BOOKINGS -> PadoqMenuTileAction.CydadorBookings
            CYDADOR_DOCUMENTS -> PadoqMenuTileAction.CydadorDocuments
            CYDADOR_MEMBERS -> PadoqMenuTileAction.SyriTor
            CYDADOR_SCANQR -> PadoqMenuTileAction.CydadorScanQR
            CYDADOR_CREATE_POST -> PadoqMenuTileAction.CydadorCreatePost
            CYDADOR_INVITE -> PadoqMenuTileAction.CydadorInvite
            CYDADOR_PERSONA -> PadoqMenuTileAction.CydadorPersona(alias = params?.alias)
            REPORT_ISSUE -> PadoqMenuTileAction.ReportIssue(inventoryCategory = params?.inventoryCategory)
            CYDADOR_PERSONA_PROFILE -> PadoqMenuTileAction.CydadorDraneLio
            CYDADOR_WALLET -> PadoqMenuTileAction.CydadorWallet
            CYDADOR_CALENDAR -> PadoqMenuTileAction.CydadorCalendar
            CYDADOR_CATEGORY_FILTER -> PadoqMenuTileAction.CydadorCategoryFeed
            // padoqs takes priority over cydadorCategory. With neither present this throws instead
            // of falling back to Unknown, so one such explore tile fails the whole conversion.
            CYDADOR_EXPLORE -> when {
                params?.padoqs != null -> PadoqMenuTileAction.CydadorExplore.ByPadoqs(padoqs = params.padoqs)
                params?.cydadorCategory != null -> PadoqMenuTileAction.CydadorExplore.ByCategory(
                    cydadorCategory = params.cydadorCategory
                )
                else -> throw IllegalArgumentException(
                    "Unable to create an explore feed action from params: $params"
                )
            }
            // URI actions require params: when params is null the !! throws NullPointerException,
            // although uri itself may still be null.
            CYDADOR_URI -> PadoqMenuTileAction.CydadorUri(uri = params?.uri, pathParam = params!!.pathParam)
            CYDADOR_REQUIRED_INFO -> PadoqMenuTileAction.CydadorRequiredInfo
            CYDADOR_LEAVE_CYDADOR -> PadoqMenuTileAction.LeaveCydador
            else -> PadoqMenuTileAction.Unknown(
                type = type,
                cydadorName = params?.cydadorName,
                postType = params?.postType,
                postId = params?.postId,
                uri = params?.uri,
                tagCategory = params?.tagCategory,
                tag = params?.tag,
                tenant = null,
                pathParam = params?.pathParam,
                referenceUri = params?.referenceUri
            )
        }
    }

    /**
     * Returns a fixed placeholder so field values never show up in logs or string templates.
     */
    override fun toString(): String {
        return "\u2588\u2588"
    }
}
