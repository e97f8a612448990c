package app.ui

import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.vitastudent.my.R

/**
 * Lets a list's items fall into place when it is laid out, with the app's fall-down layout
 * animation.
 */
object SlideDownUtils {

    fun slideDownLayout(recyclerView: RecyclerView) {
        recyclerView.layoutAnimation =
            AnimationUtils.loadLayoutAnimation(recyclerView.context, R.anim.layout_animation_fall_down)
    }
}
