/*
 * Base list item that shows one label in an inflated TextView, sized and vertically padded from
 * the dimension resources each subclass passes. createBinding applies the size and padding once
 * per inflated view, and bindView sets only the text and selection state, so recycled views keep
 * those styles.
 */
package app.cydador.navigation

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DimenRes
import app.binding2.SingleTextBinding
import app.mapper.stableLongId
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.vitastudent.my.R
import java.util.Objects

abstract class CarouselTextItem(
        val label: String,
        @DimenRes
        val textSizeRes: Int,
        @DimenRes
        val paddingRes: Int): AbstractBindingItem<SingleTextBinding>() {

    /**
     * Derived from the label, so two items with the same text get the same identifier.
     */
    override var identifier: Long = label.stableLongId()

    override fun bindView(binding: SingleTextBinding, payloads: List<Any>) {

        binding.textView.isSelected = isSelected
        binding.textView.text = label
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): SingleTextBinding {

        val view = inflater.inflate(R.layout.item_post_carousel, parent, false)
        Objects.requireNonNull(view, "rootView")
        // This cast fails if the layout's root view is not a TextView.
        val textView = view as TextView
        val binding = SingleTextBinding(textView)

        // Dimensions are already in pixels, so the size is applied unscaled
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, inflater.context.resources.getDimension(textSizeRes))
        val padding = inflater.context.resources.getDimension(paddingRes).toInt()
        textView.setPadding(textView.paddingLeft, padding, textView.paddingRight, padding)

        return binding
    }

    override val type: Int
        get() = 0
}
