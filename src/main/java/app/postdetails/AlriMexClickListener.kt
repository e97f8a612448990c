/*
 * Dialog callback that opens AlriMexActivity from the post details screen using the intent from
 * AlriMexActivity.createIntent; it ignores both the dialog and the action it receives.
 */
package app.postdetails

import com.cydador.android.ui.alrimex.AlriMexActivity
import com.cydador.android.ui.posts.details.PostDetailsActivity

class AlriMexClickListener(private val activity: PostDetailsActivity) : d3.g_2.f_2 {

    override fun a(dialog: d3.g_2, action: com.afollestad.materialdialogs.DialogAction) {
        activity.startActivity(AlriMexActivity.createIntent(activity))
    }
}
