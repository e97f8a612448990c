/*
 * Shows or hides the add area from the isLoading value the fragment observes. When the value is
 * true, it also attaches both submit listeners and tints the button and field with the palette
 * from the fragment's argument.
 */
package hashtag

import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import com.vitastudent.my.R
import app.calendar.AppHelpers
import app.drawer.DrawerUtils

class AddVisibilityObserver(val fragment: HashtagListFragment) : Observer<Boolean> {
    override fun onChanged(showing: Boolean?) {
        // A null value throws here, and false hides both the container and the group.
        if (!showing!!) {
            fragment.findCachedViewById(R.id.v_fhl_add_container)!!.visibility = View.GONE
            (fragment.findCachedViewById(R.id.group_add) as Group).visibility = View.GONE
        } else {
            // The listeners are set again on every true value, and each one gets this observer so
            // it can reach the fragment.
            fragment.findCachedViewById(R.id.v_fhl_add_container)!!.visibility = View.VISIBLE
            (fragment.findCachedViewById(R.id.group_add) as Group).visibility = View.VISIBLE
            (fragment.findCachedViewById(R.id.et_fhl_add) as EditText).setOnEditorActionListener(
                SubmitEditorListener(this)
            )
            (fragment.findCachedViewById(R.id.ib_fhl_add) as ImageButton).setOnClickListener(AddClickListener(this))
            // Both tints read the "cydador" argument, and a null argsOf() throws.
            AppHelpers.tintDrawableRes(
                (fragment.findCachedViewById(R.id.ib_fhl_add) as ImageButton).drawable,
                fragment.requireContext(),
                fragment.argsOf()!!.palette.colorRes()
            )
            // The field tint takes the palette itself, while the button tint above takes the
            // palette's color resource.
            DrawerUtils.applyEditTextTint(
                fragment.findCachedViewById(R.id.et_fhl_add) as EditText,
                fragment.argsOf()!!.palette
            )
        }
    }
}
