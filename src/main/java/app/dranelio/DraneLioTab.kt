package app.dranelio

import androidx.annotation.StringRes
import com.vitastudent.my.R

/** The actions under a member's persona (CydadorDraneLioSettingsActivity); DraneLioActionHandler opens each. */
sealed class DraneLioTab(@StringRes val label: Int) {
    /** Her badges, to assign (BadgeListActivity). */
    object BadgeTab : DraneLioTab(R.string.cydador_persona_profile_tab_badges)
    /** A private chat with her. */
    object MessageTab : DraneLioTab(R.string.cydador_persona_profile_tab_message)
    /** The admin's actions: make or remove admin, remove from the padoq. */
    object MoreTab : DraneLioTab(R.string.cydador_persona_profile_tab_more)
    /** A payment request to her. */
    object PayTab : DraneLioTab(R.string.cydador_persona_profile_tab_pay)
}
