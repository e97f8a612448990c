/*
 * Loads the icon_shake animation and starts it on a row's container; the adapter calls this for
 * items in drag mode and stops it with clearAnimation otherwise.
 */
package selection

import android.view.animation.AnimationUtils
import com.vitastudent.my.R
import kotlinx.android.synthetic.main.item_cydador_selection.view.*

class ShakeAnimationTask(
    private val holder: SelectionAdapter.ItemHolder,
) {
    fun shake() {
        val shake =
            AnimationUtils.loadAnimation(
                holder.itemView.ll_psi_container.context,
                R.anim.icon_shake,
            )
        holder.itemView.ll_psi_container.startAnimation(shake)
    }
}
