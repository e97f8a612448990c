/*
 * Turns a tab click in the cydador view into launching another screen. The handler runs inside
 * with(activity), so viewModel, colorPalette, startActivity and openSettings all resolve against
 * CydadorViewActivity, and the subtype of item.d picks the target. Most branches read
 * retrievalState, and some also read detailsState, at the moment of the click. They wrap the
 * loaded cydador or its author in a configuration object and attach it under a string key that the
 * receiving screen must read back. Screens in this module are opened by class, while the action
 * centre and the extras screens are opened by an action string passed through withPackage.
 */
package app.cydador.navigation

import android.content.Intent
import android.view.View
import com.mikepenz.fastadapter.IAdapter
import app.intents.withPackage
import app.documents.CydadorDocumentsFragment
import app.model6.Envelope
import app.model6.Setting
import app.model6.Tagged
import com.cydador.android.features.calendar.CydadorCalendarActivity
import com.cydador.android.ui.cydador.filter.FilterPostModeActivity
import com.cydador.android.ui.cydador.settings.documents.CydadorDocumentsActivity
import com.cydador.android.ui.cydador.view.CydadorViewActivity
import com.cydador.android.ui.cydador.view.CydadorViewViewModel
import com.cydador.android.ui.cydador.wallet.CydadorWalletActivity

/**
 * Tab click handler for the cydador view. Each tab opens its own screen, and the click is always
 * reported as handled.
 */
internal class CydadorViewEventHandler(
    private val activity: CydadorViewActivity
): Function4<View?, IAdapter<CydadorTabItem>, CydadorTabItem, Int, Boolean> {
    /**
     * Has the four-argument shape of a FastAdapter click listener (view, adapter, item, position).
     * Only item.d, the view-model states and the initialized flag decide what happens, so the
     * position and the adapter do not change which screen opens.
     */
    override fun invoke(view: View?, context: IAdapter<CydadorTabItem>, item: CydadorTabItem, index: Int): Boolean {
        // Inside with, this is the activity, so Intent(this, …) gets it as the Context. Because
        // with is inline, the return true below returns from invoke itself and not just from the
        // lambda.
        with(activity) {
            // Every branch except SettingsTab casts a view-model state to Success. A tab clicked
            // before the cydador has loaded throws ClassCastException.
            when (item.d) {
                is TabItem.DefaultTab -> {
                    // Documents, calendar and action centre receive only cydador.author; wallet,
                    // categories and member extras receive the whole cydador.
                    startActivity(
                        Intent(this, CydadorDocumentsActivity::class.java)
                            .putExtra(
                                "arg.padoqdocuments.configuration",
                                CydadorDocumentsFragment.CydadorDocumentsConfig(
                                    title = (viewModel.retrievalState.value as CydadorViewViewModel.CydadorRetrievalState.Success).cydador.author
                                )
                            )
                    )
                }

                is TabItem.WalletTab -> {
                    // The whole cydador goes under CYDADOR_MODEL as it is, not inside a
                    // configuration wrapper, and apply lets two extras be added to the same Intent
                    // before it is started.
                    startActivity(
                        Intent(this, CydadorWalletActivity::class.java).apply {
                            // The wallet needs both the cydador and the member details, so
                            // detailsState must also be Loaded at this point.
                            putExtra(
                                "CYDADOR_MODEL",
                                (viewModel.retrievalState.value as CydadorViewViewModel.CydadorRetrievalState.Success).cydador
                            )
                            // The key string must match the one CydadorWalletActivity reads; it is
                            // not shared through a constant.
                            putExtra(
                                "ARG_MEMBER_MODEL",
                                (viewModel.detailsState.value as CydadorViewViewModel.CydadorDetailsState.Loaded).details
                            )
                        }
                    )
                }

                is TabItem.CalendarTab -> {
                    // The calendar gets the author wrapped in the SubjectConfiguration subtype of
                    // CalendarConfiguration, under the plain key "configuration".
                    startActivity(
                        Intent(this, CydadorCalendarActivity::class.java).putExtra("configuration", CydadorCalendarActivity.CalendarConfiguration.SubjectConfiguration((viewModel.retrievalState.value as CydadorViewViewModel.CydadorRetrievalState.Success).cydador.author))
                    )
                }

                is TabItem.CategoriesTab -> {
                    // Categories open the post filter with ObjectFilterConfiguration built from
                    // the whole cydador rather than only its author.
                    startActivity(
                        Intent(
                            this,
                            FilterPostModeActivity::class.java
                        ).putExtra(
                            "filterposts.configuration",
                            FilterPostModeActivity.FilterConfiguration.ObjectFilterConfiguration(
                                (viewModel.retrievalState.value as CydadorViewViewModel.CydadorRetrievalState.Success).cydador
                            )
                        )
                    )
                }

                is TabItem.WelroRelTab -> {
                    // The action centre is reached by an action string rather than a class, and it
                    // gets the author inside a Setting. The EmptyTab branch below uses the same
                    // pattern. Its member-extras side reads detailsState with a safe cast, so
                    // details that have not loaded send an empty id instead of throwing, and the
                    // current membersList is passed along as it stands.
                    startActivity(
                        withPackage(Intent("action.launch.actioncenter"), this)
                            .putExtra(
                                "arg.actioncenter.configuration",
                                Setting(
                                    (viewModel.retrievalState.value as CydadorViewViewModel.CydadorRetrievalState.Success).cydador.author
                                )
                            )
                    )
                }

                is TabItem.EmptyTab -> {
                    // initialized chooses between the manage-extras screen and the member-extras
                    // screen.
                    startActivity(
                        if (viewModel.initialized)
                            (
                                    withPackage(Intent("action.launch.manageextrassettings"), this)
                                        .putExtra(
                                            "arg.manageextrassettings.configuration",
                                            Tagged(
                                                (viewModel.retrievalState.value as CydadorViewViewModel.CydadorRetrievalState.Success).cydador.author,
                                                colorPalette
                                            )
                                        )
                                    )
                        else
                            (
                                    withPackage(Intent("action.launch.padoqmemberextras"), this)
                                        .putExtra(
                                            "arg.padoqmemberextras.configuration",
                                            Envelope.Payload(
                                                (viewModel.retrievalState.value as CydadorViewViewModel.CydadorRetrievalState.Success).cydador,
                                                (viewModel.detailsState.value as? CydadorViewViewModel.CydadorDetailsState.Loaded)?.details?.id
                                                    ?: "",
                                                viewModel.membersList
                                            )
                                        )
                                    )
                    )
                }

                is TabItem.SettingsTab -> {
                    // Settings is the only tab that needs no loaded cydador state.
                    openSettings()
                }
            }

            // Reached only when the chosen branch returns normally. A failed cast throws out of
            // invoke before this line, so in that case the click is never reported as handled.
            return true
        }
    }
}
