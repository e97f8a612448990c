/*
 * Inflates the row without attaching it and wraps the view. Each bind looks up the three views
 * again, sets the name and the label, hides a blank label and loads the avatar URI through the
 * image loader.
 */
package app.requiredinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.category.ColorPalette
import com.vitastudent.my.R
import images.ImageLoader

/** A row of the required-info answers list: the persona's avatar and name, and its answer in the palette's colour. */
class RequiredInfoAnswerItem(
    private val imageLoader: ImageLoader,
    private val palette: ColorPalette,
    answer: RequiredInfoAnswer
) : be.c_2<RequiredInfoAnswer>(answer) {

    override fun h(): Int = R.id.fastadapter_required_info_answer

    override fun v(inflater: LayoutInflater, parent: ViewGroup): x1.a_2 {
        // Passing false keeps the inflater from adding the row to parent, which is used only for
        // layout params.
        val view = inflater.inflate(R.layout.item_required_info_answer, parent, false)
        return x1.a_2 { view }
    }

    override fun u(binding: x1.a_2, payloads: List<Any>): Any? {
        val root = binding.a()
        val avatar = root.findViewById<ImageView>(R.id.iv_required_info_answer_avatar)
        val name = root.findViewById<TextView>(R.id.tv_required_info_answer_name)
        val label = root.findViewById<TextView>(R.id.tv_required_info_answer_label)
        name.text = d.name
        label.text = d.label
        // Whitespace-only labels such as " " are hidden too, as are null ones.
        label.visibility = if (d.label.isNullOrBlank()) View.GONE else View.VISIBLE
        // The colour resource is resolved on every bind from the row's own context.
        label.setTextColor(ContextCompat.getColor(root.context, palette.colorRes()))
        // Whatever the loader's into call returns becomes the bind result.
        return imageLoader.load(d.avatarUri).into(avatar)
    }
}
