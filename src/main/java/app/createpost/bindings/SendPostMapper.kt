package app.createpost.bindings

import app.event.Event.MemberRole
import app.membership2.Role
import app.settings.AppSettings
import com.cydador.android.ui.createpost.PostDataViewModel

class SendPostMapper(
    val viewModel: PostDataViewModel,
    val selectedRoles: Set<Role>,
    val request: MemberRole?
) : ix.h_2<AppSettings, Any?> {
    /**
     * Builds nothing directly; hands this mapper and the settings to a PostSubmitCallable.
     */
    override fun apply(settings: AppSettings): Any? {
        return tx.b_2(
            PostSubmitCallable(this, settings)
        )
    }
}
