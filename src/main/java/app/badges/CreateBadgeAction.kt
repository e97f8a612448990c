package app.badges

import android.content.Intent
import android.view.View
import com.cydador.android.ui.cydador.settings.badges.create.CreateBadgeActivity
import com.cydador.android.ui.cydador.settings.badges.list.BadgeListActivity

class CreateBadgeAction(private val activity: BadgeListActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        // Launched through activity.launcher so the create screen's result comes back here. The
        // configuration carries the cydador id and palette.
        activity.launcher.launch(
            Intent(activity, CreateBadgeActivity::class.java).putExtra(
                "arg.createbadge.configuration",
                CreateBadgeActivity.Configuration(
                    activity.selection.cydador.id,
                    activity.selection.cydador.palette
                )
            )
        )
    }
}
