/*
 * Shows one additional-comment row: v inflates item_form_reply_additional_comments and wraps its
 * root LinearLayout and comments TextView in a LinearLabelBinding, and u then writes the item's
 * text into that label.
 */
package app.brivevel

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.binding2.LinearLabelBinding
import com.vitastudent.my.R

class AdditionalCommentsItem(val text: String?) :
    be.a_2<x1.a_2>() {
    override fun h(): Int = R.id.fastadapter_form_reply_additional_comment

    override fun u(binding: x1.a_2, payloads: List<Any>) = with(binding as LinearLabelBinding) {
        // A null text falls back to the localized not_applicable string, so a missing comment
        // reads as not applicable instead of blank.
        labelView.text = text ?: rootLayout.context.getString(R.string.not_applicable)
    }

    override fun v(inflater: LayoutInflater, parent: ViewGroup): x1.a_2 {
        val view = inflater.inflate(R.layout.item_form_reply_additional_comments, parent, false)
        val commentsView = e.l_2.h(view, R.id.comments) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.comments))
        return LinearLabelBinding(view as LinearLayout, commentsView)
    }
}
