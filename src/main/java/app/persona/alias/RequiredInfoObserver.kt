package app.persona.alias

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.booking2.ItemValue
import app.item.ParcelableItem
import com.cydador.android.ui.cydador.settings.yourprofile.editprofile.CydadorDraneLioEditSettingsActivity
import com.vitastudent.my.R

/**
 * Observer for required info items.
 */
class RequiredInfoObserver(val activity: CydadorDraneLioEditSettingsActivity) : Observer<List<ParcelableItem>?> {
  /**
   * Called when a new set of required info items is emitted.
   * @param t items to show under the profile
   */
  override fun onChanged(t: List<ParcelableItem>?) {
    activity.requirementsAdapter.setItems(t?.map { ItemValue(it) } ?: emptyList())
    activity.findViewById<TextView>(R.id.tv_apypes_section_required_info).visibility = if (t != null) View.VISIBLE else View.GONE
    activity.findViewById<RecyclerView>(R.id.rv_apypes_required_info).visibility = if (t != null && !t.isEmpty()) View.VISIBLE else View.GONE
  }
}
