/*
 * Builds the screen's action-menu state from a community, a user and app settings, and publishes
 * it to menuState only when it differs from the current value. Community badges hide the whole
 * menu or single tabs. The user's role and admin flag gate the wallet tab and completeness, and
 * the settings supply wallet activation and the title. It can be called through updateMenu or as a
 * three-argument function.
 */
package app.cydador.navigation

import app.cards.draft.CardDraft
import app.lifecycle.StateLiveData
import app.mapper.Mappers
import app.membership2.Role
import app.model7.Conversation
import app.settings.AppSettings
import com.cydador.android.ui.cydador.view.CydadorViewViewModel
import com.cydador.android.ui.cydador.view.CydadorViewViewModel.ActionsState
import forms.GroupOption
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import payment.providers.PaymentProvider

class MenuItemsBuilder(
    private val menuState: StateLiveData<ActionsState>,
    private val viewModel: CydadorViewViewModel
) :
    Function3<CardDraft?, Conversation?, AppSettings?, Unit>, Lambda<Unit>(3) {
    fun updateMenu(
        community: CardDraft?,
        user: Conversation?,
        settings: AppSettings?,
    ) {
        // If any input is null the call does nothing, so the published state keeps its last value.
        if (community != null && user != null && settings != null) {
            val items: List<TabItem>?
            if (community.badges.contains(GroupOption.HideMenu) || community.badges.contains(
                    GroupOption.HideActionMenu
                )
            ) {
                // Either hide badge leaves items null rather than an empty list.
                items = null
            } else {
                val walletEnabled = settings.accountSettings.active

                // Tabs are appended in a fixed order: categories, calendar, wallet, WelroRel,
                // settings. Each is added unless its badge or condition excludes it.
                val items2 = mutableListOf<TabItem>()
                val colorRes = community.palette.colorRes()
                if (!community.badges.contains(GroupOption.HideCategories)) {
                    items2 += TabItem.CategoriesTab(colorRes).also { it.index = colorRes }
                }
                if (!community.badges.contains(GroupOption.HideCalendar)) {
                    items2 += TabItem.CalendarTab(colorRes).also { it.index = colorRes }
                }
                // The wallet tab needs all three of these: active account settings, the TREASURER
                // role and a MangoPay provider.
                if (walletEnabled && user.roles.contains(Role.TREASURER) && community.media is PaymentProvider.MangoPayProvider) {
                    items2 += TabItem.WalletTab().also { it.index = colorRes }
                }
                if (community.verified == true && community.welroRelEnabled) {
                    items2 += TabItem.WelroRelTab(colorRes).also { it.index = colorRes }
                }
                if (!community.badges.contains(GroupOption.HideSettings)) {
                    items2 += TabItem.SettingsTab(colorRes)
                }
                items = items2
            }
            viewModel.initialized = user.isAdmin

            // Only update the menu state if changed.
            val complete = user.isAdmin
            val currentState = menuState.value
            // A new ActionsState is published when there is none yet, when the item lists differ
            // in content, or when admin status changed. A change only in isRefreshing or title
            // does not republish.
            if (currentState == null
                || !Mappers.hasSameContents(currentState.items, items)
                || currentState.isComplete != complete
            ) {
                menuState.value = ActionsState(
                    items = items,
                    isComplete = complete,
                    isRefreshing = if (community.badges.contains(GroupOption.ShowSubTypeTab)) user.isAdmin else null,
                    title = settings.storageSettings.title
                )
            }
        }
    }

    override fun invoke(p1: CardDraft?, p2: Conversation?, p3: AppSettings?): Unit =
        updateMenu(p1, p2, p3)
}
