package nonmember.feed.ui

import android.transition.Transition

/** A transition listener that does nothing on each callback; subclasses override the ones they need. */
abstract class TransitionListenerBase : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) {}
    override fun onTransitionEnd(transition: Transition) {}
    override fun onTransitionCancel(transition: Transition) {}
    override fun onTransitionPause(transition: Transition) {}
    override fun onTransitionResume(transition: Transition) {}
}
