package views

import android.view.View
import app.binding.ChildViews

/** Finds a binding's views among the children of its root. */
object ViewFinder {
    @JvmStatic
    fun <T : View> findChildView(rootView: View?, id: Int): T? = ChildViews.findChildViewById(rootView, id)

    @JvmStatic
    fun findChildViewById(rootView: View?, id: Int): View? = ChildViews.findChildViewById(rootView, id)
}
