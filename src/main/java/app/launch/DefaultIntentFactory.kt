/*
 * Picks the entry launch intent: tablets always get the tile action, and phones get the main
 * action, with the tab as an extra when it is Explore or Chats and no extra when it is null.
 */
package app.launch

import android.content.Context
import android.content.Intent
import app.model6.IntentUtils
import com.cydador.android.core.MainTab

object DefaultIntentFactory : IntentFactory {
    override fun buildIntent(context: Context, isTablet: Boolean, tab: MainTab?): Intent {
        return when {
            // The tablet check comes first, so a tab passed along with isTablet true is ignored.
            isTablet -> IntentUtils.create("action.launch.tile", context)
            tab == null -> IntentUtils.create("action.launch.main", context)
            tab == MainTab.Explore -> IntentUtils.create("action.launch.main", context)
                .putExtra("arg.main.actiontype", MainTab.Explore)
            tab == MainTab.Chats -> IntentUtils.create("action.launch.main", context)
                .putExtra("arg.main.actiontype", MainTab.Chats)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
