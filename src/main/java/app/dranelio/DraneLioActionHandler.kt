package app.dranelio

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import app.intents.withPackage
import app.model6.PaymentSource as Choice
import app.model6.Detail
import app.model6.Choice as PaymentSource
import com.cydador.android.ui.cydador.settings.badges.list.BadgeListActivity
import com.cydador.android.ui.cydador.settings.yourprofile.CydadorDraneLioSettingsActivity
import com.vitastudent.my.R

/**
 * Picks what to open only from the tab type the adapter holds; the view, context and position are
 * not used.
 */
class DraneLioActionHandler(
    private val activity: CydadorDraneLioSettingsActivity)
    : (View?, zd.c_2<PersonaTabAdapter>, PersonaTabAdapter, Int) -> Boolean {

    override fun invoke(v: View?, ctx: zd.c_2<PersonaTabAdapter>, adapter: PersonaTabAdapter, pos: Int): Boolean {
        // The cast throws ClassCastException if the adapter holds anything other than a
        // DraneLioTab.
        when (adapter.d as DraneLioTab) {
            is DraneLioTab.BadgeTab -> {

                val draft = activity.viewModel.mutableDraft.d()
                val tiles = activity.viewModel.mutableCard.d()

                // Show the badges
                activity.startActivity(
                    Intent(activity,BadgeListActivity::class.java)
                        .putExtra("arg.badgelistactivity.configuration",
                            BadgeListActivity.Configuration.CydadorMember(tiles,draft)))
            }

            is DraneLioTab.MessageTab -> {

                val draft = activity.viewModel.mutableDraft.d()

                // Get the cydador id from the intent
                val cydadorId = activity.intent.getStringExtra("arg.dranelio.padoqid")

                // Get the airport info and the user id
                val airportInfo = activity.viewModel.airportInfoMutableLiveData.d()!!.origin
                // Throws NullPointerException if the airport info or draft is not set yet; cydadorId
                // is null if the launching intent lacked that extra.
                val userId = draft!!.uuid

                // Open the chat activity
                activity.startActivity(Intent("action.launch.chat")
                    .withPackage(activity)
                    .putExtra("arg.chat.configuration",
                        Choice.CardSource(cydadorId,airportInfo,userId)))

            }

            is DraneLioTab.MoreTab -> {
                // Hook for the menu button
                val draft = activity.viewModel.mutableDraft.d()

                val options = ArrayList<String>()

                // When allowComments is true the first option removes admin; otherwise, including
                // a null draft, it offers to make admin.
                if (draft != null && draft.allowComments) {
                    options.add(activity.getString(R.string.cydador_persona_profile_option_remove_admin))
                } else {
                    options.add(activity.getString(R.string.cydador_persona_profile_option_make_admin))
                }
                
                options.add(activity.getString(R.string.cydador_persona_profile_option_remove,iz.h_2.n(activity.getString(R.string.community_noun_singular))))

                // Create a list of actions
                val actions = ArrayList<Int>()
                // Action ids line up by index with the options above: 1 make admin, 2 remove
                // admin, 4 remove. DraneLioAdminDialogListener switches on these same
                // values.
                if (draft != null && draft.allowComments) {
                    actions.add(2)
                } else {
                    actions.add(1)
                }

                actions.add(4)

                val actionIds = actions.toIntArray()

                // Show the popup menu
                val builder = d3.g_2.a_2(activity)
                // Falls back from subtitle to title, then to an empty message when the draft or
                // both fields are null.
                val message = draft?.subtitle ?: draft?.title ?: ""

                builder.b = message
                builder.N = ContextCompat.getColor(activity, R.color.primaryTextColor)
                builder.g0 = true
                builder.h(options)
                builder.a0 = actionIds
                builder.x = DraneLioAdminDialogListener(activity)
                builder.y = null
                builder.o()
            }

            is DraneLioTab.PayTab -> {
                // Get the info
                val tiles = activity.viewModel.mutableCard.d()
                val draft = activity.viewModel.mutableDraft.d()

                // Throws NullPointerException if the card or draft is missing.
                val detail = Detail(
                    tiles!!.id,
                    tiles.title,
                    draft!!.title,
                    draft.allowRatings,
                    draft.body
                )

                // Create a configuration
                val configuration = PaymentSource.KindChoice(tiles.palette, detail)

                // Launch the activity
                activity.startActivity(
                    Intent("action.launch.paymentconfirmation")
                        .withPackage(activity)
                        .putExtra("arg.paymentconfirmation.configuration",configuration))

            }

        }
        // Every tap is reported as handled, whichever tab it hit.
        return true
    }
}
