/*
 * Shows a multiple-persona poll answer as a titled nested list with one tinted name-and-avatar row
 * per value. u sets the title, configures the inner RecyclerView with this item's own adapter,
 * maps poll.values to PersonaAnswerItem rows and hands them to that adapter, whose handler
 * forwards a row's personaId to onSelect. Each PersonaAnswerItem shows the persona's name, or the
 * raw value when no persona matched.
 */
package app.brivevel

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.category.ColorPalette
import app.model8.Selection.TextSelection.TextListChoice
import app.recycler.SpacingDecoration
import app.binding2.ListWithLabelBinding
import app.binding2.AnswerBinding
import com.vitastudent.my.R
import app.calendar.AppHelpers
import brivevel.Persona

class MultiplePersonaChoiceItem(
    colorScheme: ColorPalette,
    val onSelect: (String?) -> Unit,
    val poll: TextListChoice,
    val personas: Set<Persona>?
): BaseBriveVelItem<x1.a_2>(colorScheme, poll.text) {
    /**
     * There is one adapter per item instance, and it is reused each time this item is bound.
     */
    val adapter = ae.a_2<PersonaAnswerItem>()

    override fun h(): Int = R.id.fastadapter_form_reply_multiple_persona_vote

    override fun u(binding: x1.a_2, payloads: List<Any>) = with(binding as ListWithLabelBinding) {
        titleView(binding).text = label
        // RecyclerView.Adapter.setHasStableIds throws once observers are registered. Because the
        // adapter is attached to the recycler below, stable ids are enabled only on the first
        // bind.
        if (!adapter.hasStableIds()) adapter.setHasStableIds(true)
        // The lambda forwards the third argument's personaId to onSelect and returns false. That
        // personaId is null for a value with no matching persona.
        adapter.r = { _, _, item, _ ->
            onSelect(item.personaId)
            false
        }
        recyclerView.layoutManager = LinearLayoutManager(rootLayout.context)
        recyclerView.itemAnimator = DefaultItemAnimator()
        // Rebinding reuses the same RecyclerView, so the spacing decoration is added only when
        // none is present, which avoids doubled gaps.
        if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(SpacingDecoration(bottom = R.dimen.form_reply_pill_spacing))
        recyclerView.adapter = adapter
        // Each value is matched to the persona whose key equals it and is coloured by its
        // position. For values [x, y] where only y matches persona P, row 0 shows "x" with a null
        // personaId and optionalColors()[0], and row 1 shows P's displayName with
        // optionalColors()[1].
        val items = poll.values.orEmpty().mapIndexed { index, text ->
            val person = personas.orEmpty().firstOrNull { text == it.key }
            PersonaAnswerItem(text, person?.personaId, person?.displayName, person?.avatarUrl, colorScheme.optionalColors()[index])
        }
        adapter.z.u(adapter.z.p(items), true, null)
    }

    override fun v(inflater: LayoutInflater, parent: ViewGroup): x1.a_2 {
        val view = inflater.inflate(R.layout.item_form_reply_multiple_persona_choice, parent, false)
        var missingId = R.id.recycler
        val recyclerView = e.l_2.h(view, R.id.recycler) as RecyclerView?
        if (recyclerView != null) {
            missingId = R.id.title
            val labelView = e.l_2.h(view, R.id.title) as TextView?
            if (labelView != null) {
                return ListWithLabelBinding(view as LinearLayout, recyclerView, labelView)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    fun titleView(binding: x1.a_2): TextView = (binding as ListWithLabelBinding).labelView

    class PersonaAnswerItem(val key: String, val personaId: String?, val displayName: String?, val avatarUrl: String?, val colorRes: Int) : be.a_2<x1.a_2>() {
        init {
            a_6 = vm.a_2.i(key)
        }

        override fun h(): Int = R.id.fastadapter_form_persona_answer

        override fun u(binding: x1.a_2, payloads: List<Any>) = with(binding as AnswerBinding) {
            answerView.text = displayName ?: key
            AppHelpers.tintDrawableRes(binding.container.background, binding.rootLayout.context, colorRes)
            ue.s0_2.n(binding.avatarView)
                .y(avatarUrl)
                .u(R.drawable.ic_profile_placeholder)
                .N(binding.avatarView)
        }

        override fun v(inflater: LayoutInflater, parent: ViewGroup): x1.a_2 {
            return AnswerBinding.bind(inflater.inflate(R.layout.item_form_reply_persona_answer, parent, false))
        }
    }
}
