/*
 * Copies the activity's completion state into permissionsReceived, with null counting as false,
 * and then re-evaluates readiness.
 */
package app.feed2

import androidx.lifecycle.Observer

class ReadyStateObserver(private val fragment: BasePostsFragment) : Observer<Boolean>
{
	override fun onChanged(readyState: Boolean?)
	{
		fragment.viewModel.apply {
			permissionsReceived = true == readyState
			updateState()
		}
	}
}
