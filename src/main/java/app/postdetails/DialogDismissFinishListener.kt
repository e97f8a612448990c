/*
 * Dialog callback that closes the post details screen, whichever dialog or action triggered it.
 */
package app.postdetails

import com.cydador.android.ui.posts.details.PostDetailsActivity

class DialogDismissFinishListener(private val activity: PostDetailsActivity) : d3.g_2.f_2 {

    override fun a(dialog: d3.g_2, action: com.afollestad.materialdialogs.DialogAction) {
        activity.finish()
    }
}
