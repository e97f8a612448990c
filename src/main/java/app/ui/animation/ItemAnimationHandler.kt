/*
 * Declares how an item animator plays and ends remove and add animations for a view holder,
 * reporting through the given listener.
 */
package app.ui.animation

import android.animation.Animator
import androidx.recyclerview.widget.RecyclerView

public interface ItemAnimationHandler {

    public fun endRemove(vh: RecyclerView.ViewHolder)

    public fun animateRemoveWith(vh: RecyclerView.ViewHolder, listener: Animator.AnimatorListener)

    public fun endAdd(vh: RecyclerView.ViewHolder)

    public fun animateAddWith(vh: RecyclerView.ViewHolder, listener: Animator.AnimatorListener)
}
