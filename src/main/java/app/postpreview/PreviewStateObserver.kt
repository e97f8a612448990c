/*
 * Applies each PostPreviewState to the preview screen. Success tints the toolbar icon, the tabs
 * and the comments list with the preview model's palette, binds the post in preview-detail mode,
 * and starts the comment load the first time. NoInternet and Error each show an error dialog with
 * a matching message, and null does nothing.
 */
package app.postpreview

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import colors.ColorResolver
import com.google.android.material.tabs.TabLayout
import com.cydador.android.ui.padoqprofile.post.PostPreviewActivity
import com.cydador.android.ui.posts.PostView
import com.cydador.android.ui.posts.details.comments.PostCommentsListView
import com.vitastudent.my.R
import app.calendar.AppHelpers

class PreviewStateObserver<T>(private val activity: PostPreviewActivity) : Observer<T> {
	override fun onChanged(t: T) {
		val state = t as PostPreviewViewModel.PostPreviewState?

		when (state) {
			is PostPreviewViewModel.PostPreviewState.Success -> {
				val color = state.previewModel.palette

				// The toolbar may have no navigation icon, and in that case tinting is skipped.
				activity.findViewById<Toolbar>(R.id.toolbar_app).navigationIcon?.let {
					AppHelpers.tintDrawableRes(
							it,
							activity,
							color.colorRes()
					)
				}

				val finalColor = ColorResolver.getColor(activity, color.colorRes())

				activity.findViewById<TabLayout>(R.id.tl_app_tabs).setSelectedTabIndicatorColor(finalColor)
				// Unselected tabs use the grey colour and the selected tab uses the palette
				// colour.
				activity.findViewById<TabLayout>(R.id.tl_app_tabs).setTabTextColors(
						ColorResolver.getColor(activity, R.color.tab_grey),
						finalColor
				)
				activity.findViewById<PostCommentsListView>(R.id.pclv_app_comments).palette = color

				// The preview model is skipped here because it has already supplied the palette.
				val (_, post, mediaState) = state

				activity.findViewById<PostView>(R.id.pv_app_post).bindWithReferences(
						null,
						post,
						PostView.DisplayMode.PREVIEW_DETAIL,
						activity,
						null,
						smoothScroll = true,
						forceDetails = true,
						presenter = activity.presenter,
						mediaState = mediaState
				)

				// Comments are loaded only once per screen
				if (!activity.detailsViewModel.initialized) {
					activity.detailsViewModel.loadComments(post, color)
				}
			}

			is PostPreviewViewModel.PostPreviewState.NoInternet -> activity.showErrorDialog(R.string.no_internet)
			is PostPreviewViewModel.PostPreviewState.Error -> activity.showErrorDialog(R.string.error_try_again)
			null -> {}
		}
	}
}
