package app.cydador.navigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.vitastudent.my.R

sealed class TabItem(
    val tabId: Int,
    @StringRes
    val titleRes: Int,
    @DrawableRes
    val iconRes: Int
) {
    // Colour resource used to tint the tab icon
    open val tintRes: Int get() = 0

    /**
     * tintRes returns index, so index is used as the icon tint colour resource.
     */
    data class CategoriesTab(var index: Int = 0) : TabItem(
        0,
        R.string.cydador_view_tab_categories,
        R.drawable.ic_categories
    ) {
        override val tintRes: Int get() = index

        /**
         * The fixed string omits index, so two tabs with different indexes print the same.
         */
        override fun toString(): String = "\u2588\u2588"
    }

    data class CalendarTab(var index: Int = 0) : TabItem(
        1,
        R.string.cydador_view_tab_calendar,
        R.drawable.ic_calendar
    ) {
        override val tintRes: Int get() = index

        override fun toString(): String = "\u2588\u2588"
    }

    data class WalletTab(var index: Int = 0) : TabItem(
        2,
        R.string.cydador_view_tab_wallet,
        R.drawable.ic_pay_wallet
    ) {
        override val tintRes: Int get() = index

        override fun toString(): String = "\u2588\u2588"
    }

    /**
     * DefaultTab and EmptyTab reuse tabId 0 with CategoriesTab, so they share its CydadorTabItem
     * identifier.
     */
    object DefaultTab : TabItem(0, 0, 0)

    object EmptyTab : TabItem(0, 0, 0)

    /**
     * Tab ids skip 3; CydadorTabItem uses them as identifiers, so each shown tab needs a distinct
     * id.
     */
    data class WelroRelTab(var index: Int = 0) : TabItem(
        4,
        R.string.cydador_view_tab_action_centre,
        R.drawable.ic_toolbar_maintenance
    ) {
        override val tintRes: Int get() = index

        override fun toString(): String = "\u2588\u2588"
    }

    data class SettingsTab(var index: Int = 0) : TabItem(
        5,
        R.string.cydador_view_tab_settings,
        R.drawable.ic_settings
    ) {
        override val tintRes: Int get() = index

        override fun toString(): String = "\u2588\u2588"
    }
}
