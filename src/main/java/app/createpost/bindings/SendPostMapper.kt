/*
 * For each AppSettings, builds a PostSubmitCallable from this mapper and those settings, wraps it
 * with tx.b_2 and returns the result.
 */
package app.createpost.bindings

import app.event.Event.MemberRole
import app.downloads.StringPair
import app.event.VideoItem
import app.settings.AppSettings
import com.cydador.android.ui.createpost.PostDataViewModel

class SendPostMapper(
    val viewModel: PostDataViewModel,
    val selectedRoles: Set<StringPair>,
    val request: MemberRole?
) : ix.h_2<AppSettings, cx.v_2<VideoItem>> {
    override fun apply(settings: AppSettings): cx.v_2<VideoItem> {
        return tx.b_2(
            PostSubmitCallable(this, settings)
        )
    }
}
