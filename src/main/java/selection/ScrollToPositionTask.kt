/*
 * Runnable posted by CategoryListObserver that scrolls the cydador list to a position; the
 * fragment's view must still exist when it runs, or requireView throws.
 */
package selection

import androidx.recyclerview.widget.RecyclerView
import com.vitastudent.my.R

class ScrollToPositionTask(private val position: Int, private val listObserver: CategoryListObserver) :
    Runnable {
    override fun run() {
        listObserver.fragment.requireView().findViewById<RecyclerView>(R.id.rv_psa_recycler)
            .scrollToPosition(position)
    }
}
