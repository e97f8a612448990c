/*
 * One carousel entry whose kind picks between two layouts. TYPE_TEXT inflates item_pill into a
 * TextBinding, and any other kind inflates item_match_carousel_image into an ImageBinding. The id
 * starts as Mappers.stableLongId of the model and can be replaced through n. Binding and h follow
 * the same kind switch.
 */
package app.ui.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.mapper.Mappers
import app.question.mapping.applyImagePlaceholders
import app.ui.bindings.TextBinding
import app.ui.image.ImageBinding
import ui.binding.c_2
import com.vitastudent.my.R
import java.util.Objects
import app.model6.s0_2
import x1.a_2

class CarouselItem(
    model: String,
    val kind: Int,
) : c_2<String>(model) {

    var hash: Long = Mappers.stableLongId(model)

    override fun c(): Long = hash

    override fun n(identifier: Long) {
        hash = identifier
    }

    override fun u(binding: a_2, payloads: List<Any>) {
        // The casts assume the binding came from v for the same kind; a mismatch fails the cast.
        when (kind) {
            TYPE_TEXT -> (binding as TextBinding).text.text = d
            else -> s0_2.m((binding as ImageBinding).image.context).y(d)
                .applyImagePlaceholders().N(binding.image)
        }
    }

    override fun v(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): a_2 = when (kind) {
        TYPE_TEXT -> {
            val view = inflater.inflate(R.layout.item_pill, parent, false)
            // The null check on the inflated view comes before the cast.
            Objects.requireNonNull(view, "rootView")
            TextBinding(view as TextView)
        }
        else -> {
            val view = inflater.inflate(R.layout.item_match_carousel_image, parent, false)
            Objects.requireNonNull(view, "rootView")
            ImageBinding(view as ImageView)
        }
    }

    override fun h() = when (kind) {
        // The text kind reports 0, and the image kind reports its resource id.
        TYPE_TEXT -> 0
        else -> R.id.fastadapter_match_carousel_image
    }

    companion object {
        const val TYPE_TEXT = 0
    }
}
