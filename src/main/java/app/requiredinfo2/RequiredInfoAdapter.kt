/*
 * Shows a list of question-and-answer rows, where each item's key is the question and its text is
 * the answer. When a palette is set, every answer takes its colour. Items live in the public items
 * list, which the adapter does not watch, so callers that change it must notify the adapter
 * themselves.
 */
package app.requiredinfo2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import colors.ColorResolver
import com.google.android.material.datepicker.f_2
import com.vitastudent.my.R
import app.item.ParcelableItem
import app.item.TextHolder
import kotlinx.android.synthetic.main.item_required_info.view.*
import app.category.ColorPalette

class RequiredInfoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	val items = mutableListOf<ParcelableItem>()
	var palette: ColorPalette? = null

	override fun getItemCount(): Int = items.size

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		holder as ViewHolder

		val item = items[position]

		holder.itemView.tv_iri_question.text = item.key
		// Every item must be a TextHolder, because any other ParcelableItem makes this cast throw.
		holder.itemView.tv_iri_answer.text = (item as TextHolder).text

		// Answers take the palette's colour when one is set
		palette?.let {
			val color = ColorResolver.getColor(holder.itemView.context, it.colorRes())
			holder.itemView.tv_iri_answer.setTextColor(color)
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
			ViewHolder(f_2.a(parent, R.layout.item_required_info, parent, false))

	class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
