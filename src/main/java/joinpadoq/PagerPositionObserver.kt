/*
 * Applies each observed page index to the join activity's pager, which it reaches through the
 * Kotlin synthetic vp_ajp_pager view property.
 */
package joinpadoq

import androidx.lifecycle.Observer
import com.cydador.android.ui.padoqprofile.join.JoinCydadorActivity
import kotlinx.android.synthetic.main.activity_join_cydador.*

/** Moves the pager to the selected page. */
class PagerPositionObserver(private val activity: JoinCydadorActivity) : Observer<Int> {
    override fun onChanged(position: Int) {
        activity.vp_ajp_pager.currentItem = position
    }
}
