package app.ui.animation

import android.animation.Animator
import androidx.recyclerview.widget.RecyclerView

public interface ItemAnimationHandler {

    public fun endRemove(vh: RecyclerView.b0_2)

    public fun animateRemoveWith(vh: RecyclerView.b0_2, listener: Animator.AnimatorListener)

    public fun endAdd(vh: RecyclerView.b0_2)

    public fun animateAddWith(vh: RecyclerView.b0_2, listener: Animator.AnimatorListener)
}
