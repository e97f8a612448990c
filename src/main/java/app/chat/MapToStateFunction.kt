/*
 * Maps app settings to toggle flags, taking the account's active and primary values in that order.
 */
package app.chat

import app.settings.AppSettings
import ix.Function

object MapToStateFunction : Function<AppSettings, ChatViewModel.ToggleFlags> {

    override fun apply(t: AppSettings): ChatViewModel.ToggleFlags {
        val accountSettings = t.accountSettings
        return ChatViewModel.ToggleFlags(accountSettings.active, accountSettings.primary)
    }
}
