/*
 * Reacts to LeaveCommunityHandler.LeaveState changes for the tile menu fragment. Progress shows
 * only during LoadingState, and DismissedState finishes the host activity. Every other state goes
 * to the leave handler's showErrorMessage.
 */
package app.cydador.tilemenu

import androidx.lifecycle.Observer
import community.leave.LeaveCommunityHandler

class LeaveResultObserver<T>(val that: TileMenuFragment): Observer<T> {
    override fun onChanged(state: T) {
        that.setProgressVisible(state == LeaveCommunityHandler.LeaveState.LoadingState)
        when(state) {
            LeaveCommunityHandler.LeaveState.DismissedState -> {
                that.requireActivity().finish()
            }
            else -> {
                that.viewModel.leaveHandler.value.showErrorMessage(that.requireContext(),
                        state as LeaveCommunityHandler.LeaveState)
            }
        }
    }

}
