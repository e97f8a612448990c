package com.cydador.android.data.api.responses.models.cydador.menu

import com.google.gson.annotations.SerializedName
import ok.Value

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
    fun toDomain(): Value {
        // Several wire values omit the CYDADOR_ prefix, so match on the string values, not the
        // constant names. A null or unlisted type becomes Unknown with every param passed through
        // and alias always null.
        return when (type) {
            // The first present filter among tag, tagCategory, postType and postId decides the feed kind
            CYDADOR_FEED -> when {
                // tag is tested first, so params holding both tag and tagCategory yield ByTag and
                // the category is dropped.
                params?.tag != null -> Value.Text.Styled(
                    style = params.tag,
                    content = params.cydadorName
                )
                params?.tagCategory != null -> Value.Text.Bold(
                    style = params.tagCategory,
                    content = params.cydadorName
                )
                params?.postType != null -> Value.Text.Italic(
                    style = params.postType,
                    content = params.cydadorName
                )
                params?.postId != null -> Value.Text.Link(
                    target = params.postId,
                    content = params.cydadorName
                )
                else -> Value.Text.Plain(value = params?.cydadorName)
            }
            CYDADOR_UTILITIES -> Value.Ready
            CYDADOR_ISSUES -> Value.Named(name = params?.referenceUri)
            CYDADOR_RICHTAG -> Value.Stopped
            CYDADOR_BOOKINGS -> Value.Missing
            CYDADOR_DOCUMENTS -> Value.Empty
            CYDADOR_MEMBERS -> Value.Hidden
            CYDADOR_SCANQR -> Value.Failed
            CYDADOR_CREATE_POST -> Value.Done
            CYDADOR_INVITE -> Value.Loading
            CYDADOR_PERSONA -> Value.Caption(text = params?.alias)
            REPORT_ISSUE -> Value.Message2(text = params?.inventoryCategory)
            CYDADOR_PERSONA_PROFILE -> Value.Unknown
            CYDADOR_WALLET -> Value.Cancelled
            CYDADOR_CALENDAR -> Value.Pending
            CYDADOR_CATEGORY_FILTER -> Value.Idle
            // padoqs takes priority over cydadorCategory. With neither present this throws instead
            // of falling back to Unknown, so one such explore tile fails the whole conversion.
            CYDADOR_EXPLORE -> when {
                params?.padoqs != null -> Value.Collection2.Multiple(values = params.padoqs)
                params?.cydadorCategory != null -> Value.Collection2.Single(
                    value = params.cydadorCategory
                )
                else -> throw IllegalArgumentException(
                    "Unable to create an explore feed action from params: $params"
                )
            }
            // URI actions require params: when params is null the !! throws NullPointerException,
            // although uri itself may still be null.
            CYDADOR_URI -> Value.Pair2(left = params?.uri, right = params!!.pathParam)
            CYDADOR_REQUIRED_INFO -> Value.Closed
            CYDADOR_LEAVE_CYDADOR -> Value.Open
            else -> Value.Details(
                kind = type,
                cydadorName = params?.cydadorName,
                postType = params?.postType,
                postId = params?.postId,
                uri = params?.uri,
                tagCategory = params?.tagCategory,
                tag = params?.tag,
                alias = null,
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
