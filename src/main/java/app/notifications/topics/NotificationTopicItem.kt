/*
 * List item for one topic pair: its a_6 is derived from the pair's first value, its view is a
 * single switch inflated from the item layout, and binding shows the pair's second value as the
 * switch label, with the checked state taken from b.
 */
package app.notifications.topics

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import app.mapper.Mappers
import app.ui.bindings.TwoSwitchBinding
import com.vitastudent.my.R
import java.util.Objects
import notification.StringPair
import ui.binding.ModelBindingAdapter

class NotificationTopicItem(model: StringPair) :
    ModelBindingAdapter<StringPair, TwoSwitchBinding>(model) {

    override fun h(): Int = 0

    init {
        a_6 = Mappers.stableLongId(model.first)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): TwoSwitchBinding {
        // The item layout's root must be a SwitchCompat, or this cast throws.
        val view = Objects.requireNonNull(
            inflater.inflate(R.layout.item_notification_topic, parent, false),
            "rootView"
        ) as SwitchCompat

        // The same switch serves as both the root and secondSwitch of the binding.
        return TwoSwitchBinding(view, view)
    }

    override fun bindWithPayloads(binding: TwoSwitchBinding, payloads: List<*>) {
        binding.secondSwitch.text = model.second
        binding.secondSwitch.isChecked = b
    }
}
