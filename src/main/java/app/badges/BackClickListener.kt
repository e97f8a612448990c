/*
 * Closes the badge list screen whenever the view it is attached to is clicked.
 */
package app.badges

import android.view.View
import com.cydador.android.ui.cydador.settings.badges.list.BadgeListActivity

class BackClickListener(
    private val activity: BadgeListActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        this.activity.finish()
    }
}
