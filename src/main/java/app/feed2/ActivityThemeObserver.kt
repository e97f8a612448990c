/*
 * Restyles the posts activity from each non-null card draft. The palette colour tints the back
 * icon and the loading spinner and colours the tab indicator, and the toolbar shows the draft
 * title. A null draft changes nothing.
 */
package app.feed2

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.calendar.tintDrawableRes
import app.cards.draft.CardDraft
import com.cydador.android.ui.main.me.posts.view.CydadorPostsViewActivity
import com.vitastudent.my.R
import kotlinx.android.synthetic.main.activity_cydador_posts_view.*

class ActivityThemeObserver(private val activity: CydadorPostsViewActivity) : Observer<CardDraft>
{
	override fun onChanged(cardDraft: CardDraft?)
	{
		if (cardDraft != null)
		{
			val palette = cardDraft.palette
			val backgroundColor = ContextCompat.getColor(activity, palette.colorRes())
			val textColor = ContextCompat.getColor(activity, R.color.tab_grey)
			activity.toolbar_appv.navigationIcon?.tintDrawableRes(activity, palette.colorRes())
			activity.tl_appv_tabs.setSelectedTabIndicatorColor(backgroundColor)
			// The normal colour comes first and the selected colour second, so only the selected
			// tab label takes the palette colour.
			activity.tl_appv_tabs.setTabTextColors(textColor, backgroundColor)
			activity.pv_apvv_loading.indeterminateDrawable.tintDrawableRes( activity, palette.colorRes())
			activity.toolbar_appv.title = cardDraft.title
		}
	}
}
