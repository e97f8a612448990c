/*
 * Reads a navigation action from the API and turns it into a ButtonAction only when its area is
 * BUTTON and its type is URI. The params must also carry both a page title and a uri. Each missing
 * requirement is reported through a_2.a.g before null is returned. An unknown type returns null
 * without that call.
 */
package com.cydador.android.data.api.responses.models.post

import app.action.ButtonAction
import app.action.ButtonType
import com.google.gson.annotations.SerializedName
import x00.a_2

data class ApiNavigationAction(
    @SerializedName("type")
    val type: String,
    @SerializedName("params")
    val params: ApiNavigationActionParams,
    @SerializedName("area")
    val area: String,
    @SerializedName("label")
    val label: String?
) {
    companion object {
        private const val TYPE_URI = "URI"
        private const val AREA_BUTTON = "BUTTON"

        /**
         * The comparison is exact and case-sensitive, so only "BUTTON" maps to ButtonType.Button.
         * Anything else gives null.
         */
        private fun String.toArea(): ButtonType? {
            return when (this) {
                AREA_BUTTON -> ButtonType.Button
                else -> null
            }
        }
    }

    fun toDomain(): ButtonAction? {
        // The area is checked before the type, so an unknown area returns null with a message even
        // when the type is URI.
        val buttonType = area.toArea() ?: run {
            a_2.a.g("Cannot handle navigation actions with areas of type: $area")
            return null
        }

        return when (type) {
            TYPE_URI -> {
                // pageTitle is checked before uri, so when both are missing only the page title
                // message is sent.
                val pageTitle = params.pageTitle ?: run {
                    a_2.a.g("A URI navigation action must contain a page title")
                    return null
                }
                val uri = params.uri ?: run {
                    a_2.a.g("A URI navigation action must contain a uri")
                    return null
                }
                // Example: type "URI", area "BUTTON", pageTitle "Help", uri "u" gives
                // ButtonItem(label, Button, hint "Help", icon "u"). label may stay null.
                ButtonAction.ButtonItem(
                    label = label,
                    type = buttonType,
                    hint = pageTitle,
                    icon = uri
                )
            }
            else -> null
        }
    }

    /**
     * Returns a fixed string instead of the field values.
     */
    override fun toString() = "██"
}
