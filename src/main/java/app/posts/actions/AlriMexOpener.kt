/*
 * Dialog button callback that launches the AlriMexActivity intent, built from the post view's
 * context, through that post view.
 */
package app.posts.actions

import com.cydador.android.ui.alrimex.AlriMexActivity
import com.cydador.android.ui.posts.PostView

class AlriMexOpener(private val view: PostView) : d3.g_2.f_2 {
    override fun a(dialog: d3.g_2, action: com.afollestad.materialdialogs.DialogAction) {
        view.launchIntent(AlriMexActivity.createIntent(view.context))
    }
}
