package app.drawer

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.calendar.AppHelpers
import app.membership2.DatedEntries
import app.models2.DraneLio

/** The drawer and view helpers in the form that their Java-style callers call them. */
object DrawerUtils {
    /** The id at the end of an app link, or null for another host. */
    @JvmStatic
    fun parseAppLinkId(rawUrl: String): String? = app.drawer.parseAppLinkId(rawUrl)

    /** The menu item kind read from its stored JSON (hands on to the top-level menuItemFromJson). */
    @JvmStatic
    fun menuItemFromJson(jsonObject: org.json.JSONObject, menuItemName: String, customMenuItemName: String) =
            app.drawer.menuItemFromJson(jsonObject, menuItemName, customMenuItemName)

    @JvmStatic
    fun menuItemToJson(item: app.maintenance.model.ViewState, customMenuItemName: String) = app.drawer.menuItemToJson(item, customMenuItemName)

    @JvmStatic
    fun parseTextSize(value: String) = app.drawer.parseTextSize(value)

    @JvmStatic
    fun applyEditTextTint(binding: android.widget.EditText, targetColor: app.category.ColorPalette) =
        app.drawer.applyEditTextTint(binding, targetColor)

    @JvmStatic
    fun tintSwitch(switch: androidx.appcompat.widget.SwitchCompat, @ColorRes offColorRes: Int, targetColor: app.category.ColorPalette) =
        app.drawer.tintSwitch(switch, offColorRes, targetColor)

    /** Sets (or with show false removes) the end icon, tinted when tintRes is given. */
    @JvmStatic
    fun setEndIconTinted(view: TextView, @DrawableRes iconRes: Int, @ColorRes tintRes: Int?, show: Boolean) =
            AppHelpers.setEndIconTinted(view, iconRes, tintRes, show)

    /** The persona details in the form the persona requests send them. */
    @JvmStatic
    fun toRemoteSurvey(details: DatedEntries): DraneLio.PersonaDetails = details.toRemoteSurvey()
}
