/*
 * List item for one extra name: v inflates a row whose root is a TextView and wraps it in a
 * TitleSubtitleBinding, and u copies the name and b into that view.
 */
package extras2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.binding2.TitleSubtitleBinding
import app.mapper.Mappers
import ui.binding.c_2
import com.vitastudent.my.R
import java.util.Objects
import x1.a_2

class ExtraItem(extra: String) : c_2<String>(extra) {
    init {
        a_6 = Mappers.stableLongId(extra)
    }

    override fun h() = R.id.fastadapter_cydador_tab

    override fun v(inflater: LayoutInflater, parent: ViewGroup): a_2 {
        val view = inflater.inflate(R.layout.item_cydador_extra, parent, false)
        Objects.requireNonNull(view, "rootView")
        val textView = view as TextView
        // The same TextView fills both binding slots, because a TextView root cannot hold other
        // child views.
        return TitleSubtitleBinding(textView, textView)
    }

    override fun u(binding: a_2, payloads: List<Any>) {
        (binding as TitleSubtitleBinding).textView.apply {
            text = this@ExtraItem.d
            // The view's selected state follows b each time u runs.
            isSelected = this@ExtraItem.b
        }
    }
}
