/*
 * Sets up each reaction tab when a TabLayoutMediator links the tab layout to the pager. Position 0
 * shows the liked count with a like icon, and position 1 shows the disliked count with a dislike
 * icon. Each call also shows the placeholder, pager and tabs. It shows the action button and count
 * label only while selection is enabled.
 */
package app.tortaza

import androidx.appcompat.content.res.AppCompatResources
import app.tortaza.TortaZaViewModel.ReactionsState
import app.tortaza.TortaZaViewModel.ReactionsState.LoadedState
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.vitastudent.my.R
import app.ui2.ViewUtils

class ReactionTabConfigurator(
    val observer: ReactionsStateObserver,
    val state: ReactionsState
) : TabLayoutMediator.TabConfigurationStrategy {

    public override fun onConfigureTab(
        tab: TabLayout.Tab,
        position: Int
    ) {
        if (position == 0) {
            // The cast holds because the observer builds this configurator inside its LoadedState
            // branch. The text is the list size, so 3 liked reactions give the label "3".
            tab.text = (this.state as LoadedState).reactions
                .likedSections
                .size
                .toString()
            tab.icon = AppCompatResources.getDrawable(
                this.observer.activity,
                R.drawable.ic_tortaza_like
            )
        }
        else if (position == 1) {
            tab.text = (this.state as LoadedState).reactions
                .dislikedSections
                .size
                .toString()
            tab.icon = AppCompatResources.getDrawable(
                this.observer.activity,
                R.drawable.ic_tortaza_dislike
            )
        }
        // Any position other than 0 or 1 gets no text or icon, but it still runs these visibility
        // updates.
        ViewUtils.show(
            this.observer.activity.binding.placeholder
        )
        ViewUtils.show(
            this.observer.activity.binding.pager
        )
        ViewUtils.show(
            this.observer.activity.binding.tabs
        )
        ViewUtils.setVisible(
            this.observer.activity.binding.actionButton,
            this.observer.activity.currentState().selectionEnabled
        )
        ViewUtils.setVisible(
            this.observer.activity.binding.countLabel,
            this.observer.activity.currentState().selectionEnabled
        )
    }
}
