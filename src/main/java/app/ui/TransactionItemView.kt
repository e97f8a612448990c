/*
 * Inflates the transaction row layout into this ConstraintLayout and gathers its amount, date,
 * title and icon views into a MultiLayoutBinding. Each child is looked up by ID, and a missing one
 * throws a NullPointerException that names the resource.
 */
package app.ui

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.MultiLayoutBinding
import com.vitastudent.my.R
import e.l_2

class TransactionItemView(context: Context) : ConstraintLayout(context) {

    val binding: MultiLayoutBinding

    init {

        // When a root is passed, inflate attaches the layout to it and returns that root, so view
        // is this ConstraintLayout.
        val view = inflate(context, R.layout.layout_post_transaction, this)
        // If l_2.h finds nothing for the ID, the resulting NullPointerException names the full
        // resource, such as the package's id/amount.
        val amount = l_2.h(view, R.id.amount) as TextView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.amount)}")
        val date = l_2.h(view, R.id.date) as TextView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.date)}")
        val title = l_2.h(view, R.id.title) as TextView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.title)}")
        val icon = l_2.h(view, R.id.transaction_icon) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.transaction_icon)}")

        // The cast works because inflate returned this ConstraintLayout itself.
        this.binding = MultiLayoutBinding(view as ConstraintLayout, amount, date, title, icon)
    }
}
