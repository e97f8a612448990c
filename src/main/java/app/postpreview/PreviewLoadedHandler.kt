/*
 * Handles a successful preview load. It unpacks the nested pair into the group record, the post
 * event and the settings, then posts Success to the view model's state with the mapped group, the
 * mapped post and the settings.
 */
package app.postpreview

import app.drawer.mapDetail
import app.event.Event
import logging.Logger
import app.mapper.toOrderDefault
import forms.Record
import app.settings.AppSettings

class PreviewLoadedHandler(private val viewModel: PostPreviewViewModel) : (Pair<Pair<Record, Event>, AppSettings>) -> Unit {
	override fun invoke(pair: Pair<Pair<Record, Event>, AppSettings>) {
		val (cardDetail, cardPost) = pair.first
		val mediaState = pair.second

		Logger.instance.d("Group (${cardDetail.summary}) returned with post (${cardPost.title})")
		// The post is linked to its group before it is mapped
		viewModel.state.post(PostPreviewViewModel.PostPreviewState.Success(
				mapDetail(cardDetail),
				toOrderDefault(cardPost.apply {
					approval = cardDetail
				}),
				mediaState
		))
	}
}
