/*
 * Supplies the menu actions for the inherited action-menu screen. A booking action is always
 * offered. A laundry action is added when the item's metadata, parsed as JSON, yields a building
 * id. Each action starts its screen and then finishes this one, so the menu does not stay on the
 * back stack.
 */
package com.cydador.android.features.maintenance.welrorel

import welrorel.WelroRelActivity as ActionMenuActivity
import welrorel.MenuAction
import welrorel.MenuViewModel
import android.content.Intent
import com.cydador.android.features.maintenance.actions.laundry.LaundryActivity
import com.vitastudent.my.R
import app.cards.draft.JsonStringExtractor
import logging.Logger
import app.model6.Label
import org.json.JSONException
import org.json.JSONObject
import strings.StringUtils
import app.intents.withPackage

class WelroRelActivity : ActionMenuActivity() {

    override fun buildActions(data: MenuViewModel.MenuInfo): List<MenuAction> {
        val actions = mutableListOf(
            MenuAction(
                R.drawable.ic_booking_action,
                R.string.feature_maintenance_room_booking_action,
                {
                    // The booking screen is reached through an implicit action intent whose Label
                    // carries the inherited setting's key, which the booking screen reads as its
                    // booking id.
                    startActivity(
                        withPackage(
                            Intent("action.launch.booking"),
                            this@WelroRelActivity
                        ).putExtra(
                            "arg.booking.configuration",
                            Label(setting.key)
                        )
                    )
                    finish()
                }
            )
        )
        // The metadata travels in the mimeType field as a JSON string.
        val metadata = data.mimeType
        val extractor = JsonStringExtractor("vitaBuildingId")
        // Example: metadata {"vitaBuildingId":"B7"} gives "B7". Malformed JSON is logged and
        // treated as no building, so the booking action is still shown.
        val buildingId = if (metadata != null) {
            try {
                extractor(JSONObject(metadata))
            } catch (e: JSONException) {
                Logger.shared.log("Failed to get \"vitaBuildingId\" from metadata: $metadata\n\tCause: $e")
                null
            }
        } else null
        // The laundry action is only offered when the metadata names a building
        if (buildingId != null && !StringUtils.isBlank(buildingId)) actions += MenuAction(
            R.drawable.ic_laundry_action,
            R.string.feature_maintenance_laundry_action,
            {
                // Laundry is started with an explicit intent and gets the item's palette with the
                // building id.
                startActivity(
                    Intent(this@WelroRelActivity, LaundryActivity::class.java).putExtra(
                        "configuration",
                        LaundryActivity.Configuration(data.palette, buildingId)
                    )
                )
                finish()
            }
        )
        return actions
    }
}
