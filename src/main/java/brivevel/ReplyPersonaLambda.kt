/*
 * Forwards a tapped persona id, which may be null, to DraneLioLauncher.onPersonaClick; the
 * activity and display arguments go unused.
 */
package brivevel

import com.cydador.android.ui.posts.brivevel.BriveVelDisplayActivity

class ReplyPersonaLambda(activity: BriveVelDisplayActivity, display: BriveVelViewModel.BriveVelDisplay, val launcher: DraneLioLauncher) : Function1<String?, Unit> {

    override fun invoke(s: String?) {
        launcher.onPersonaClick(s)
    }
}
