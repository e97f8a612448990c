/*
 * Applies the observed color palette across the preview screen: scrollbar, top gradient
 * background, name text color, both list adapters, the create button and the agreement checkbox. A
 * null palette falls back to RED, the same default AcceptanceHintClickListener uses.
 */
package fenroren

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import app.booking2.CommonUtils
import app.calendar.ModelConverters
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.core.ui.views.checkbox.CheckBoxWithTitleAndSubtitle
import com.cydador.android.features.padoqcreation.preview.FenroRenActivity
import com.vitastudent.my.R
import app.category.ColorPalette
import colors.ColorResolver

class ThemeObserver<T : ColorPalette?>(
    val activity: FenroRenActivity,
) : Observer<T> {
    override fun onChanged(colorPalette: T) {
        val context = activity
        val palette = colorPalette ?: ColorPalette.RED
        val defaultRequestCode = FenroRenActivity.defaultRequestCode
        // The scrollbar gets the palette's color resource. The top background then becomes a
        // GradientDrawable running bottom-left to top-right over the palette's gradient colors,
        // resolved from resource ids to color ints.
        ModelConverters.setScrollbarThickness(
            activity.findCachedViewById(R.id.nsv_app_scrolling_root) as NestedScrollView,
            context,
            palette.colorRes()
        )
        (activity.findCachedViewById(R.id.v_app_top_background) as View).background =
            GradientDrawable( /* orientation = */GradientDrawable.Orientation.BL_TR, /* colors = */
                CommonUtils.resolveColorArray(palette.gradient(), context)
            )
        (activity.findCachedViewById(R.id.tv_app_name) as TextView).setTextColor(
            ColorResolver.getColor(
                context,
                palette.colorRes()
            )
        )
        // The interests adapter takes a color resource, while the required-info adapter takes the
        // whole palette. Each adapter is notified so existing rows redraw with the new colors.
        val adapter = activity.interestsAdapter
        adapter.colorRes = palette.colorRes()
        adapter.notifyDataSetChanged()
        val rvadapter = activity.requiredInfoAdapter
        rvadapter.colorScheme = palette
        rvadapter.notifyDataSetChanged()
        (activity.findCachedViewById(R.id.btn_app_create_cydador) as PaletteSolidGradientButton)
            .applyPalette(palette)
        (activity.findCachedViewById(R.id.app_cb_agreement) as CheckBoxWithTitleAndSubtitle)
            .tintThumb(palette.colorRes())
    }
}
