package app.launch

import a0.s_2
import android.content.Intent
import android.os.Parcelable
import app.intents.withPackage
import app.launch.DestinationRouter.Result.StackResult
import app.model6.Destination
import app.model6.Token
import forms.Record
import ix.h_2

/**
 * Builds the cydador stack from the given intent; the record's content is never read.
 */
class StackIntentMapper(val parent: LaunchMapper, val intent: Intent) : h_2<Record, DestinationRouter.Result> {

    override fun apply(record: Record): DestinationRouter.Result {
        return s_2(parent.source.context).apply {
            // The given intent is added first, then the cydador view for cydadorKey.
            i += intent
            i += withPackage(
                Intent("action.launch.padoqview"),
                parent.source.context
            ).putExtra("arg.padoqview.configuration", Token(parent.targetId))
            val cursor = parent.source.cursor
            // Only PostPayment adds the payment post above the cydador view; other cursors stop at
            // the cydador view.
            if (cursor is Cursor2.PostPayment) {
                i += withPackage(
                    Intent("action.launch.postwithpayment"),
                    parent.source.context
                ).putExtra("arg.postwithpayment.configuration", Destination.ResolvedDestination(cursor.id, cursor.name, cursor.label) as Parcelable)
            }
        }.let { stack -> StackResult(stack) }
    }
}
