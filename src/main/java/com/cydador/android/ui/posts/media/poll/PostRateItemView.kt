/*
 * Inflates a rating-poll layout into this ConstraintLayout and drives its star bar, average label,
 * submit and close buttons. Children are reached only through findCachedView, so the layout
 * inflated in init must exist before the palette setter or bindState runs. Each bindState call
 * replaces the bar's and submit's listeners with new ones built over the given state.
 */
package com.cydador.android.ui.posts.media.poll

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.category.ColorPalette
import app.calendar.tintDrawableRes
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.vitastudent.my.R
import android.graphics.drawable.LayerDrawable
import app.model8.Selection
import poll.RateItemRatingListener
import poll.RateItemVoteListener

/**
 * Custom view for displaying a rating poll.
 */
class PostRateItemView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    // Created on first lookup; maps a view id to its child so findViewById runs at most once per
    // id.
    private var viewCache: HashMap<Int, View>? = null
    var onVoteClicked: ((Int) -> Unit)? = null
    var onShowResultsClicked: (() -> Unit)? = null
    var onCloseClicked: (() -> Unit)? = null
    var loading: Boolean = false

    init {
        View.inflate(context, R.layout.layout_post_item_rate, this)
    }

    var palette = ColorPalette.DEFAULT
        set(value) {
            field = value
            (findCachedView(R.id.btn_lpair_submit) as PaletteSolidGradientButton)
                .applyPalette(value)
            val rate = findCachedView(R.id.rb_lpir_rates) as RatingBar
            // The progress drawable must be a LayerDrawable with at least three layers: layers 1
            // and 2 take the palette color, layer 0 keeps its own, and a missing layer throws.
            val stars = rate.progressDrawable as LayerDrawable
            stars.getDrawable(1).tintDrawableRes(rate.context,value.colorRes())
            stars.getDrawable(2).tintDrawableRes(rate.context,value.colorRes())
            // Tinting the layers does not redraw the bar by itself, hence the invalidate.
            rate.invalidate()
            (findCachedView(R.id.tv_lpir_average) as TextView)
                .setTextColor(
                ContextCompat.getColor(
                    context,
                    value.colorRes(),
                )
            )
            (findCachedView(R.id.btn_lpair_close) as PaletteSolidGradientButton)
                .applyPalette(value)
        }
    var voted: Boolean = false

    /**
     * Shows the rating's question and its average; while she may rate it (answerable), the stars take her
     * rating and submit sends it (onVoteClicked).
     */
    fun bindState(state: Selection.SingleChoice, answerable: Boolean) {
        val rate = findCachedView(R.id.rb_lpir_rates) as RatingBar
        // In indicator mode the bar shows its value but ignores touches, so a non-answerable
        // rating is read-only.
        rate.setIsIndicator(!answerable)
        rate.onRatingBarChangeListener = RateItemRatingListener(this, state)
        (findCachedView(R.id.tv_lpir_average) as TextView).text = state.info?.weight?.toString().orEmpty()
        val submit = findCachedView(R.id.btn_lpair_submit)
        submit.visibility = if (answerable) View.VISIBLE else View.GONE
        // Submit starts disabled on every bind, whatever answerable is.
        submit.isEnabled = false
        submit.setOnClickListener(RateItemVoteListener(this, state))
        findCachedView(R.id.btn_lpair_close).visibility = View.GONE
    }

    private fun findCachedView(@IdRes id: Int): View {
        if (null == viewCache) {
            viewCache = HashMap()
        }

        var view = viewCache!![id]
        if (null == view) {
            view = this.findViewById(id)
            viewCache!![id] = view
        }
        // Throws if the id is not in the inflated layout, since findViewById then returns null.
        return view!!
    }

}
