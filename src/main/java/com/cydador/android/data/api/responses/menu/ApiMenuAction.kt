/*
 * Turns a menu action's type string and optional params into a ViewState for the screen layer. The
 * type is matched against fixed names. Many names pass on one params field such as cydadorName or
 * appMenuId, and others map to states with no data. Any other type, or a null type, falls through
 * to a Details state that holds the type and most params fields.
 */
package com.cydador.android.data.api.responses.menu

import app.maintenance.model.Direction
import app.maintenance.model.ViewState
import com.google.gson.annotations.SerializedName

/**
 * Gson fills both fields from the JSON keys type and params, and either may be null.
 */
data class ApiMenuAction
    (
    @SerializedName("type")
    val type: String?,
    @SerializedName("params")
    val params: ApiMenuActionParams?,
) {fun toDomain(): ViewState {
    // Reading params into a local val lets uses of p after p!! be smart-cast to non-null.
    val p = params
    // Matching is exact and case-sensitive, and SUBMENU and MENU both yield Banner with appMenuId.
    // The branches that call p!! (CYDADOR_ISSUES, URI, POST_LIST, POST_BY_XID, CYDADOR_FEED_VIEW,
    // CYDADOR_TAG) throw NullPointerException when params is null. URI also needs a non-null uri,
    // which it trims.
    return when (type) {
        "INVITE" -> ViewState.Alert(p?.cydadorName)
        "SEARCH" -> ViewState.Dismissed
        "CYDADOR_CALENDAR" -> ViewState.Error(p?.cydadorName)
        "CATEGORY_FILTER" -> ViewState.Prompt(p?.cydadorName)
        "SIGN_IN" -> ViewState.Waiting
        "SIGN_UP" -> ViewState.Blank
        "SUBMENU" -> ViewState.Banner(p?.appMenuId)
        "USER_PROFILE" -> ViewState.Loading
        "CYDADOR_UTILITIES" -> ViewState.Info(p?.cydadorName)
        "CYDADOR_ISSUES" -> ViewState.Tagged(p?.cydadorName, p!!.referenceUri)
        "EXPLORE" -> ViewState.Message2(p?.cydadorName)
        "ACCOUNT" -> ViewState.Stopped
        "APP_INVITE" -> ViewState.Unknown
        "TERMS_CONDITIONS" -> ViewState.Reset
        "REQUIRED_INFO" -> ViewState.Note(p?.cydadorName)
        "MEMBER_PADOQS" -> ViewState.Text(p?.categoryName)
        "FAQ" -> ViewState.Offline
        "URI" -> ViewState.Captioned(p?.uri!!.trim(), p!!.pathParam)
        "MENU" -> ViewState.Banner(p?.appMenuId)
        "PERSONA" -> ViewState.Tip(p?.cydadorName)
        "CHATS" -> ViewState.Idle
        "NOTIFICATIONS" -> ViewState.Paused
        "CYDADOR_BOOKINGS" -> ViewState.Success(p?.cydadorName)
        "POST_LIST" ->
            ViewState.Selection(p?.cydadorName, p!!.postIds, p.postExternalIds, p.seeAllEnabled ?: false)

        "FEEDBACK" -> ViewState.Expired
        "CALENDAR" -> ViewState.Hidden
        "HOME_FEED" -> ViewState.Empty
        "POST_BY_XID" -> ViewState.Labeled(p?.cydadorName, p!!.externalId)
        "CAROUSEL" -> ViewState.Link(
            text = p?.appMenuId,
            // A missing direction (or missing params) falls back to LEFT
            target = try {
                // The lookup uses the exact constant name, and a name that Direction lacks throws
                // IllegalArgumentException, which this catch does not handle.
                Direction.valueOf(p!!.direction?.name!!)
            } catch (e: NullPointerException) {
                Direction.LEFT
            },
            hint = p?.duration
        )

        "CYDADOR_FEED_VIEW" -> ViewState.Summary(
            title = p?.cydadorName,
            kind = p!!.tag,
            count = p.limit,
            note = p.handler,
            enabled = p.seeAllEnabled
        )

        "EXPLORE_CATEGORY" -> ViewState.Title(p?.categoryName)
        "ATTRIBUTES" -> when {
            // Email takes precedence over phone: with both set, the result is Decorated carrying
            // the email, and label is passed in every case.
            p?.emailAddress != null -> ViewState.Badge.Decorated(p.label, p.emailAddress)
            p?.phone != null -> ViewState.Badge.Highlighted(p.label, p.phone)
            else -> ViewState.Badge.Plain(p?.label)
        }

        "HOME_FEED_TAG" -> ViewState.Heading(p?.tag)
        "NOTES_REMINDERS" -> ViewState.Muted
        "CYDADOR_MEMBERS" -> ViewState.Caption(p?.cydadorName)
        "SCAN_BARCODE" -> ViewState.Retired
        "QR_CODE" -> ViewState.Locked
        "CYDADOR_TAG" -> ViewState.Boxed(p?.cydadorName, p!!.tag)
        "PRIVACY_POLICY" -> ViewState.Skipped
        "PROVISION_CYDADOR" -> ViewState.Deferred
        "CYDADOR_MEMBERSHIP" -> ViewState.Archived
        "CYDADOR_DOCS" -> ViewState.Warning(p?.cydadorName)
        "CYDADOR_FEED" -> ViewState.Notice(p?.cydadorName)
        // Fallback: any unknown action becomes a generic Details carrying the routing info
        else -> ViewState.Details(
            title = type,
            subtitle = p?.cydadorName,
            description = p?.appMenuId,
            imageUrl = p?.alias,
            linkUrl = p?.uri,
            count = p?.numberOfColumns,
            label = p?.tag,
            hint = p?.label,
            status = p?.pathParam,
            enabled = p?.seeAllEnabled,
            token = p?.referenceUri
        )
    }
}

    // Returns a fixed string in place of the generated one, so logs never show type or params.
    override fun toString(): String ="\u2588\u2588"

}
