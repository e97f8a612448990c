/*
 * Hands the draft's palette to the posts view, and falls back to ColorPalette.DEFAULT when the
 * draft or its palette is null.
 */
package app.feed2

import androidx.lifecycle.Observer
import app.cards.draft.CardDraft
import app.category.ColorPalette
import kotlinx.android.synthetic.main.fragment_posts_view.*

class PalettePostsObserver(val fragment: BasePostsFragment) : Observer<CardDraft>
{
	override fun onChanged(cardDraft: CardDraft?)
	{
		var palette = cardDraft?.palette
		if (palette == null) palette =  ColorPalette.DEFAULT
		fragment.pv_fpv_posts.palette = palette
	}
}
