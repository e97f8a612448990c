/*
 * Shows a single-persona poll answer: a title from choice.text above a tinted name-and-avatar
 * block for the chosen persona. v binds the persona block and title into an AnswerRowBinding, and
 * u fills them, falling back to choice.value when persona is null. The nested abstract binder
 * returns the block's root from a matching holder, and its c passes the persona's id to the
 * listener of the ReplyPersonaItem it is cast to.
 */
package app.brivevel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding2.AnswerBinding
import app.binding2.AnswerRowBinding
import app.calendar.AppHelpers
import app.category.ColorPalette
import app.model8.Selection.TextSelection.TextChoice
import com.vitastudent.my.R
import brivevel.Persona
import brivevel.ReplyPersonaItem

class SinglePersonaChoiceItem(
    colorScheme: ColorPalette,
    val choice: TextChoice,
    val persona: Persona?
): BaseBriveVelItem<x1.a_2>(colorScheme, choice.text) {
    override fun h(): Int = R.id.fastadapter_form_reply_single_persona_vote

    override fun u(binding: x1.a_2, payloads: List<Any>) = with(binding as AnswerRowBinding) {
        titleView(binding).text = label
        // When there is no persona, the block shows choice.value, and a null avatarUrl is passed
        // into the avatar chain below.
        answerBlock.answerView.text = persona?.displayName ?: choice.value
        AppHelpers.tintDrawableRes(answerBlock.container.background, rootLayout.context, colorScheme.colorRes())
        ue.s0_2.n(answerBlock.avatarView)
            .y(persona?.avatarUrl)
            .u(R.drawable.ic_profile_placeholder)
            .N(answerBlock.avatarView)
    }

    override fun v(inflater: LayoutInflater, parent: ViewGroup): x1.a_2 {
        val view = inflater.inflate(R.layout.item_form_reply_single_persona_choice, parent, false)
        // If the persona view is found but title is not, missingId switches to title before the
        // throw. Otherwise the exception names persona.
        var missingId = R.id.persona
        val personaView = e.l_2.h<View>(view, R.id.persona)
        if (personaView != null) {
            val answerBlock = AnswerBinding.bind(personaView)
            val labelView = e.l_2.h(view, R.id.title) as TextView?
            if (labelView != null) {
                return AnswerRowBinding(view as LinearLayout, answerBlock, labelView)
            }
            missingId = R.id.title
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    fun titleView(binding: x1.a_2): TextView = (binding as AnswerRowBinding).labelView

    abstract class SinglePersonaChoiceBinder : ge.a_2() {
        override fun a(viewHolder: RecyclerView.ViewHolder): View? {
            return if (viewHolder is be.b_2<*> && viewHolder.a is AnswerRowBinding) {
                viewHolder.a.answerBlock.rootLayout
            } else {
                null
            }
        }

        override fun c(view: View, position: Int, adapter: zd.b_2<*>, item: zd.k_2<*>) {
            // Rows shown without a persona have no creator to open, so the click is ignored.
            val persona = (item as SinglePersonaChoiceItem).persona ?: return
            val createdBy = persona.personaId
            (this as ReplyPersonaItem).listener.onPersonaClick(createdBy)
        }
    }
}
