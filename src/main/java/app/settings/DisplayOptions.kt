/*
 * Holds an immutable set of twenty-six display settings: flags, size limits and optional texts.
 * Callers either pass every value to the constructor or use Defaults.create, which fills each
 * omitted setting with a default and forwards to the constructor. Two derived properties read
 * minWidth as an image count, and toString prints none of the fields.
 */
package app.settings

import app.model14.Visibility

data class DisplayOptions(

    val enabled: Boolean,
    val visible: Boolean,
    val editable: Boolean,

    val selectable: Boolean,
    val visibility: Visibility,

    val focusable: Boolean,

    val clickable: Boolean,
    val draggable: Boolean,
    val resizable: Boolean,
    val scrollable: Boolean,
    val maxLength: Int,

    val wrapping: Boolean,
    val multiline: Boolean,
    val placeholder: String?,

    val readOnly: Boolean,
    val autoCorrect: Boolean,
    val label: String?,
    val hint: String?,
    val required: Boolean,
    val tooltip: String?,

    val expanded: Boolean,
    val collapsed: Boolean,
    val minWidth: Int?,
    val unit: String?,
    val maxHeight: Int?,
    val animated: Boolean
) {
    /** The interstitial post's image limit (minWidth), under the names its screen reads it by. */
    val maxImageCount: Int get() = minWidth ?: 0
    /**
     * Gives the same number as maxImageCount, so minWidth, or 0 when minWidth is null.
     */
    val doNotAllowScreenshots: Int get() = maxImageCount

    /**
     * Because it is named Defaults, create can be called as DisplayOptions.create or
     * DisplayOptions.Defaults.create; for example, create() with no arguments gives maxLength 13,
     * visibility PRIVATE, readOnly true and minWidth null, so maxImageCount is 0.
     */
    companion object Defaults {
        /** Builds [DisplayOptions], using a default for every setting left out. */
        fun create(
            enabled: Boolean =true,
            visible: Boolean =true,
            editable: Boolean =true,
            selectable: Boolean =true,
            visibility: Visibility = Visibility.PRIVATE,
            focusable: Boolean =true,

            clickable: Boolean = true,
            draggable: Boolean = false,
            resizable: Boolean =true,
            scrollable: Boolean =true,
            maxLength: Int =13,

            wrapping: Boolean =true,
            multiline: Boolean =true,
            placeholder: String? = null,

            readOnly: Boolean = true,
            hint: String? = null,
            autoCorrect: Boolean = false,
            required: Boolean = false,
            tooltip: String? = null,

            expanded: Boolean = false,
            collapsed: Boolean=false,
            minWidth: Int? = null,
            unit: String? = null,
            label: String? = null,
            maxHeight: Int? = null,
            animated: Boolean = false
        ): DisplayOptions {
            // Arguments are passed by position in the constructor's order, which differs from
            // create's parameter order for hint, autoCorrect and label; neighbouring values share
            // types, so reordering one list alone would still compile but swap values.
            return DisplayOptions(
                enabled, visible, editable, selectable, visibility, focusable,
                clickable, draggable, resizable, scrollable, maxLength,
                wrapping, multiline, placeholder,
                readOnly, autoCorrect, label, hint,
                required, tooltip,
                expanded, collapsed, minWidth, unit, maxHeight, animated
            )
        }
    }

    /**
     * Returns a fixed string so no setting, including placeholder, label, hint and tooltip,
     * appears in string output.
     */
    override fun toString(): String {
        return "██"
    }
}
