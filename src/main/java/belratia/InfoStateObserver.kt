/*
 * Fills the edit form from activity.segment each time settings are delivered. It sets the name,
 * hint, colour and items, then adjusts the location and value rows by segment kind. Scaled
 * segments show their scale at once, while Attached ones wait for colorRes.
 */
package belratia

import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.settings.info.BelraTiaEditActivity
import app.model6.Segment
import app.settings.AppSettings
import app.ui2.ViewUtils
import app.ui2.setVisible

class InfoStateObserver<T>(private val activity: BelraTiaEditActivity) : Observer<T> {
    override fun onChanged(o: T) {
        // A ClassCastException results if this observer is attached to anything other than
        // AppSettings.
        val state = o as AppSettings
        activity.binding.infoItem.setVisible(!state.notificationsEnabled)
        activity.binding.nameInput.setText(activity.segment.label)
        activity.binding.hintInput.setText(activity.segment.hint)
        activity.applyColor(activity.segment.type)
        // Passes a new ArrayList copy, so updateItems does not receive the segment's own list.
        activity.updateItems(ArrayList(activity.segment.items))
        val info = activity.segment
        // For both Scaled and Attached segments the chevron is hidden, and locationItem is shown
        // only when the segment has an extra or an attachment.
        if (info is Segment.Scaled) {
            activity.binding.chevronItem.showChevron = false
            activity.binding.locationItem.setVisible(info.extra != null)
            info.extra?.name?.let {
                activity.binding.locationItem.value = it
            }
            activity.binding.valueItem.value = info.scale.toString()
            ViewUtils.setVisibleAnimated(activity.binding.valueItem)
        } else if (info is Segment.Attached) {
            activity.binding.chevronItem.showChevron = false
            activity.binding.locationItem.setVisible(info.attachment != null)
            info.attachment?.name?.let { attachment ->
                activity.binding.locationItem.value = attachment
            }
            // Only Attached segments observe colorRes; ConfigurationLoadedHandler starts the fetch
            // that fills it for Attached segments only.
            activity.viewModel.colorRes.observe(activity, ColorResObserver(activity))
        }
    }

}
