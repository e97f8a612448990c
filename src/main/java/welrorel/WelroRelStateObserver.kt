/*
 * Reacts to each menu state by tinting the close button and both progress bars with the current
 * palette, then switching the screen between loading, error dialogs and content. The palette comes
 * from the latest value of the view model's event stream, or the default palette when none has
 * been emitted. Loading activates the activity's loadingHelper, and every other state cancels it
 * first. Content either fills the problems and signups adapters or, when there is nothing to list,
 * plays a done animation instead.
 */
package welrorel

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.calendar.AppHelpers
import app.category.ColorPalette
import app.ui2.show
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.vitastudent.my.R
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class WelroRelStateObserver(private val activity: WelroRelActivity) :
    Observer<MenuViewModel.MenuState> {
    override fun onChanged(data: MenuViewModel.MenuState) {
        // When event has no value yet, info is null and the default palette is used for all tints
        // below.
        val info = activity.viewModel.event.value
        val paletteId = info?.palette ?: ColorPalette.DEFAULT

        AppHelpers.tintDrawableRes(
            activity.findViewById<AppCompatImageButton>(R.id.ib_aac_close).drawable,
            activity,
            paletteId.colorRes()
        )

        // currentDrawable can be null, in which case that bar is left untinted.
        activity.findViewById<MaterialProgressBar>(R.id.mpb_aac_problems_loading).currentDrawable?.let {
            AppHelpers.tintDrawableRes(
                it,
                activity,
                paletteId.colorRes()
            )
        }

        activity.findViewById<MaterialProgressBar>(R.id.mpb_aac_signups_loading).currentDrawable?.let {
            AppHelpers.tintDrawableRes(
                it,
                activity,
                paletteId.colorRes()
            )
        }

        when (data) {
            is MenuViewModel.MenuState.Loading -> activity.loadingHelper.setActive()
            else -> {
                // Cancelling first hides the progress bars before any dialog or list is shown.
                activity.loadingHelper.cancel()
                when (data) {
                    MenuViewModel.MenuState.NetworkError ->
                        WelroRelActivity.showErrorDialog(
                            activity,
                            R.string.feature_maintenance_no_internet,
                            paletteId
                        )
                    MenuViewModel.MenuState.Error ->
                        WelroRelActivity.showErrorDialog(
                            activity,
                            R.string.feature_maintenance_error_try_again,
                            paletteId
                        )
                    is MenuViewModel.MenuState.Content -> {
                        // Empty state check. With visibleItems and hiddenItems both empty and
                        // enabled false, the animation is shown. With the same lists and enabled
                        // true, this block is skipped and the steps below simply hide both lists.
                        if (data.visibleItems.isEmpty() && !activity.setting.enabled && data.hiddenItems.isEmpty()) {
                            activity.findViewById<RecyclerView>(R.id.rv_aac_problems).visibility = View.GONE
                            activity.hideSignups()
                            // Both lists are hidden first so only the animation remains on screen.
                            activity.findViewById<LottieAnimationView>(R.id.aiv_aac_animation)
                                .show()
                            // Tints the tick of the animation with the palette colour.
                            activity.findViewById<LottieAnimationView>(R.id.aiv_aac_animation)
                                .addValueCallback(
                                    KeyPath(
                                        "Pre-comp 3",
                                        "Tick",
                                        "Tick",
                                        "Stroke 1"
                                    ),
                                    LottieProperty.COLOR_FILTER,
                                    ColorFilterProvider(
                                        PorterDuffColorFilter(
                                            ContextCompat.getColor(
                                                activity,
                                                paletteId.colorRes()
                                            ),
                                            PorterDuff.Mode.SRC_ATOP
                                        )
                                    )
                                )
                            activity.findViewById<LottieAnimationView>(R.id.aiv_aac_animation)
                                .setAnimation("lottieanimations/clipboard_done.json")
                            activity.findViewById<LottieAnimationView>(R.id.aiv_aac_animation)
                                .playAnimation()
                            // Returns early so the list-filling steps below do not run for the
                            // empty state.
                            return
                        }

                        if (data.visibleItems.isEmpty()) {
                            activity.findViewById<RecyclerView>(R.id.rv_aac_problems).visibility = View.GONE
                        } else {
                            // VISIBLE is set explicitly so a grid hidden by an earlier Content
                            // without visible items comes back once items arrive.
                            activity.findViewById<RecyclerView>(R.id.rv_aac_problems).visibility = View.VISIBLE
                            activity.problemsAdapter.submitList(data.visibleItems)
                        }

                        // Signups stay hidden while setting.enabled is on, matching onCreate, or
                        // when there are no hidden items.
                        if (activity.setting.enabled || data.hiddenItems.isEmpty()) {
                            activity.hideSignups()
                        } else {
                            activity.signupsAdapter.submitList(data.hiddenItems)
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
