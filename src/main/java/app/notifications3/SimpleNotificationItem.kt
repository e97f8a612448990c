/*
 * Binds a SessionSummary into the non-Cydador row layout. The title comes from profile.occupation
 * and the text from profile.actionText, which NotificationMapper fills from communityName and
 * pollId, and the date comes from createdAt.
 */
package app.notifications3

import android.view.LayoutInflater
import android.view.ViewGroup
import com.vitastudent.my.R
import profile.model.SessionSummary
import app.binding2.ItemNotificationNonCydadorBinding
import ui.binding.ModelBindingAdapter
import app.mapper.stableLongId

class SimpleNotificationItem(
    model: SessionSummary
) : ModelBindingAdapter<SessionSummary, ItemNotificationNonCydadorBinding>(model) {

    init {
        a_6 = model.title.stableLongId()
    }

    /**
     * Payloads are ignored, so every field is rewritten on each call.
     */
    override fun bindWithPayloads(binding: ItemNotificationNonCydadorBinding, payloads: List<*>) {
        binding.title.text = model.profile.occupation
        binding.text.text = model.profile.actionText
        binding.created.setDateWithMode(model.createdAt)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemNotificationNonCydadorBinding
            = ItemNotificationNonCydadorBinding.inflate(inflater, parent, false)

    override fun h(): Int  = R.id.fastadapter_notification_non_cydador

}
