/*
 * Shows who created a form reply and, optionally, on whose behalf, each as a tinted
 * name-and-avatar block. v needs three child views to build a CreatedByBinding. u fills the author
 * block, then either fills and shows the on-behalf block and heading or hides both. The two nested
 * abstract binders return the author or on-behalf root from a matching holder, and their c passes
 * that persona's personaId to a listener reached by casting the binder itself.
 */
package app.brivevel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding2.AnswerBinding
import app.binding2.CreatedByBinding
import app.calendar.AppHelpers
import app.category.ColorPalette
import app.ui2.show
import com.vitastudent.my.R
import brivevel.Persona
import brivevel.PersonaActionItem
import brivevel.PersonaMenuItem

class CreatedByItem(val colorScheme: ColorPalette, val author: Persona, val onBehalfOf: Persona?) : be.a_2<x1.a_2>() {

    override fun h(): Int = R.id.fastadapter_form_reply_created_by

    override fun u(binding: x1.a_2, payloads: List<Any>) = with(binding as CreatedByBinding) {
        AppHelpers.tintDrawableRes(author.container.background, rootLayout.context, colorScheme.colorRes())
        author.answerView.text = this@CreatedByItem.author.displayName
        ue.s0_2.n(author.avatarView)
            .y(this@CreatedByItem.author.avatarUrl)
            .u(R.drawable.ic_profile_placeholder)
            .N(author.avatarView)

        // Both branches set visibility explicitly because RecyclerView reuses views, and a reused
        // view may still show the on-behalf block from an earlier item that had one.
        if (onBehalfOf != null) {
            AppHelpers.tintDrawableRes(onBehalf.container.background, rootLayout.context, colorScheme.colorRes())
            onBehalf.answerView.text = onBehalfOf.displayName
            ue.s0_2.n(onBehalf.avatarView)
                .y(onBehalfOf.avatarUrl)
                .u(R.drawable.ic_profile_placeholder)
                .N(onBehalf.avatarView)

            onBehalfHeading.show()
            onBehalf.rootLayout.show()
        } else {
            onBehalfHeading.visibility = View.GONE
            onBehalf.rootLayout.visibility = View.GONE
        }
    }

    override fun v(inflater: LayoutInflater, parent: ViewGroup): x1.a_2 {
        val view = inflater.inflate(R.layout.item_form_reply_created_by, parent, false)
        // missingId follows the lookups in the order created_by, on_behalf_of,
        // on_behalf_of_heading, so the exception names the first one not found. For example, if
        // only the heading is absent, it names on_behalf_of_heading.
        var missingId = R.id.created_by
        val createdByView = e.l_2.h<View>(view, R.id.created_by)
        if (createdByView != null) {
            val createdBy = AnswerBinding.bind(createdByView)
            val onBehalfView = e.l_2.h<View>(view, R.id.on_behalf_of)
            if (onBehalfView != null) {
                val onBehalf = AnswerBinding.bind(onBehalfView)
                val headingView = e.l_2.h(view, R.id.on_behalf_of_heading) as TextView?
                if (headingView != null) {
                    return CreatedByBinding(view as LinearLayout, createdBy, onBehalf, headingView)
                }
                missingId = R.id.on_behalf_of_heading
            } else {
                missingId = R.id.on_behalf_of
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    abstract class CreatedByPrimaryBinder : ge.a_2() {
        override fun a(viewHolder: RecyclerView.ViewHolder): View? {
            return if (viewHolder is be.b_2<*> && viewHolder.a is CreatedByBinding) {
                viewHolder.a.author.rootLayout
            } else {
                null
            }
        }

        override fun c(view: View, position: Int, adapter: zd.b_2<*>, item: zd.k_2<*>) {
            // The binder must also be a PersonaActionItem, or this cast throws a
            // ClassCastException whenever c runs.
            val createdBy = (item as CreatedByItem).author.personaId
            (this as PersonaActionItem).listener.onPersonaClick(createdBy)
        }
    }

    abstract class CreatedByOnBehalfBinder : ge.a_2() {
        override fun a(viewHolder: RecyclerView.ViewHolder): View? {
            return if (viewHolder is be.b_2<*> && viewHolder.a is CreatedByBinding) {
                viewHolder.a.onBehalf.rootLayout
            } else {
                null
            }
        }

        override fun c(view: View, position: Int, adapter: zd.b_2<*>, item: zd.k_2<*>) {
            // The !! depends on u hiding the on-behalf block whenever onBehalfOf is null. The
            // binder must also be a PersonaMenuItem for the cast below.
            val createdBy = (item as CreatedByItem).onBehalfOf!!.personaId
            (this as PersonaMenuItem).listener.onPersonaClick(createdBy)
        }
    }
}
