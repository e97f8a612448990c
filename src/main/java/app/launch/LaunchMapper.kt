/*
 * Maps a tablet flag and an item state to a DestinationRouter result. Each branch starts from the
 * entry launch intent, built without a tab. A ResultState adds the viewer for targetId and a
 * TerminalState adds the non-member screen; each adds a post screen only when the cursor is
 * Detailed, then wraps the list in StackResult. A PendingState instead looks up targetId in the
 * profile store and maps the lookup with StackIntentMapper and the launch intent.
 */
package app.launch

import a0.s_2
import android.content.Intent
import app.calendar.ModelConverters
import app.launch.LaunchTarget.Detailed
import app.launch.LaunchTarget.Summary
import app.model6.Contact
import app.model6.Destination as PostWithPayment
import app.model6.Toggle
import app.model6.Token as ViewerConfiguration
import app.sync2.ItemStateResolver.ItemState
import app.sync2.ItemStateResolver.ItemState.ResultState
import app.sync2.ItemStateResolver.ItemState.ResultState.PendingState
import app.sync2.ItemStateResolver.ItemState.TerminalState
import cx.v_2
import ix.h_2
import tx.q_2

class LaunchMapper(
    val source: DestinationRouter.LaunchResolver,
    val targetId: String
) : h_2<Pair<Boolean, ItemState>, v_2<DestinationRouter.Result>> {

    override fun apply(data: Pair<Boolean, ItemState>): v_2<DestinationRouter.Result> {
        // data.first is the tablet flag, so tablets start from the tile action and phones from the
        // main action.
        val intent = DefaultIntentFactory.buildIntent(source.context, data.first)
        val state = data.second

        return when (state) {
            is ResultState -> {
                // Intents are added to i in launch, viewer, post order, with the launch intent
                // first.
                val stack = s_2(source.context).apply {
                    i.add(intent)
                    val viewIntent = ModelConverters.withPackage(
                        Intent("action.launch.padoqview"), source.context
                    ).putExtra(
                        "arg.padoqview.configuration", ViewerConfiguration(targetId)
                    )
                    i.add(viewIntent)

                    val cursor = source.cursor
                    // The cursor's three components go into the payment post payload; a Summary
                    // cursor or any other cursor adds nothing here.
                    if (cursor is Detailed) {
                        val postIntent = ModelConverters.withPackage(
                            Intent("action.launch.postwithpayment"), source.context
                        ).putExtra(
                            "arg.postwithpayment.configuration",
                            PostWithPayment.ResolvedDestination(cursor.first, cursor.second, cursor.third)
                        )
                        i.add(postIntent)
                    }
                }
                q_2<DestinationRouter.Result>(DestinationRouter.Result.StackResult(stack))
            }

            is PendingState -> {
                // The launch intent is handed to the mapper, since the other branches also put it
                // first.
                source.router.profileStore.findItem(targetId)
                    .n(StackIntentMapper(this, intent))
            }

            is TerminalState -> {
                val stack = s_2(source.context).apply {
                    i.add(intent)

                    val cursor = source.cursor
                    // The second argument is true only for a Summary cursor.
                    val toggle = Toggle(targetId, cursor is Summary, true)
                    val nonMemberIntent = ModelConverters.withPackage(
                        Intent("action.launch.nonmemberpadoq"), source.context
                    )
                    i.add(nonMemberIntent.putExtra("arg.nonmemberpadoq.configuration", toggle))

                    // Uses the same three cursor components as the payment post case, but wrapped
                    // in Contact for the preview screen.
                    if (cursor is Detailed) {
                        val detailIntent = ModelConverters.withPackage(
                            Intent("action.launch.postpreview"), source.context
                        ).putExtra(
                            "arg.postpreview.configuration",
                            Contact(cursor.first, cursor.second, cursor.third)
                        )
                        i.add(detailIntent)
                    }
                }
                q_2<DestinationRouter.Result>(DestinationRouter.Result.StackResult(stack))
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
