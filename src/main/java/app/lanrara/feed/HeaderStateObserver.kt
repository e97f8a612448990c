/*
 * Styles the feed activity's toolbar and app bar from each header state the view model emits. The
 * ALL_PADOQS mode gets a fixed title built from two string resources, a white bar, and dark text
 * and navigation icon. Every other mode takes its title and gradient from the state's own title
 * and palette.
 */
package app.lanrara.feed

import androidx.lifecycle.Observer
import app.calendar.tintDrawableRes
import app.color.ColorResolver
import app.ui2.setGradientBackground
import com.cydador.android.ui.main.me.lanrara.feed.LanraraFeedActivity
import com.vitastudent.my.R

class HeaderStateObserver(private val activity: LanraraFeedActivity) : Observer<LanraraFeedViewModel.HeaderState?> {
    override fun onChanged(headerState: LanraraFeedViewModel.HeaderState?) {
        val state =
            headerState ?: return
        when (state.mode) {
            LanraraFeedActivity.FeedType.ALL_PADOQS -> with(activity) {
                binding.toolbar.title =
                        getString(R.string.all_padoqs, getString(R.string.community_noun_plural).capitalize())
                binding.appBar.setBackgroundColor(ColorResolver.resolve(this, R.color.white))
                binding.toolbar.navigationIcon?.tintDrawableRes(activity, R.color.dark_text)
                binding.toolbar.setTitleTextColor(ColorResolver.resolve(this, R.color.dark_text))
            }
            else -> with(activity) {
                // Only the background and title change here; the text and icon colours set in the
                // ALL_PADOQS branch are not reset.
                binding.appBar.setGradientBackground(state.style.gradient())
                binding.toolbar.title = state.title
            }
        }
    }
}
