/*
 * Starts loading the data for a post preview as soon as the view model is built. The group and
 * post requests and a configuration request are combined and run on the io scheduler.
 * PreviewLoadedHandler turns a result into Success, and PreviewErrorHandler turns a failure into
 * NoInternet or Error, both posted to state. The subscription is added to disposables, which
 * onCleared clears. ViewModelFactory carries the constructor arguments to a ViewModelProvider.
 */
package app.postpreview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.avatar.AvatarRepository
import app.booking2.Booking
import disposables.BoundedBuffer
import app.cards.draft.CardDraft
import events.EventChannel
import app.network.ErrorHandler
import personas.PersonaRepository
import app.post2.PostQueryFactory
import reactive.RemoteFetcher
import rxjava.ext.ZipPairs
import rxjava.ext.subscribeObservableBy
import scheduling.Schedulers
import app.settings.AppSettings

class PostPreviewViewModel(groupId: String,
                           postId: String,
                           groupRepository: PersonaRepository,
                           errorReporter: ErrorHandler,
                           session: RemoteFetcher,
                           postRepository: PostQueryFactory,
                           featureFlags: AvatarRepository) : ViewModel() {
	val disposables = BoundedBuffer(0)
	/**
	 * The activity observes this channel, and CommentsObserver also reads its current value.
	 */
	val state = EventChannel<PostPreviewState>()

	init {
		// The group and post are zipped first, then paired with featureFlags.getConfiguration(). Any failure
		// among the three goes to PreviewErrorHandler; otherwise PreviewLoadedHandler posts
		// Success.
		disposables.add(ZipPairs.zipPairs(
				ZipPairs.zipPairs(session.api.updateStorage(groupId, null), postRepository.api.getPost(postId)),
				featureFlags.getConfiguration()
		)
				.subscribeOn(Schedulers.io)
				.subscribeObservableBy(PreviewErrorHandler(this, errorReporter), PreviewLoadedHandler(this)))
	}

	override fun onCleared() {
		super.onCleared()
		disposables.clear()
	}

	sealed class PostPreviewState {
		data class Success(val previewModel: CardDraft,
		                   val post: Booking,
		                   val mediaState: AppSettings) : PostPreviewState() {
			/**
			 * Replaces the generated data-class toString, which would otherwise list the preview
			 * model, post and settings.
			 */
			override fun toString(): String = "\u2588\u2588"
		}

		object NoInternet : PostPreviewState()
		object Error : PostPreviewState()
	}

	class ViewModelFactory(val groupId: String,
	                       val postId: String,
	                       val groupRepository: PersonaRepository,
	                       val errorReporter: ErrorHandler,
	                       val session: RemoteFetcher,
	                       val postRepository: PostQueryFactory,
	                       val featureFlags: AvatarRepository) : ViewModelProvider.Factory {
		@Suppress("UNCHECKED_CAST")
		override fun <T : ViewModel?> create(modelClass: Class<T>): T {
			return PostPreviewViewModel(groupId, postId, groupRepository, errorReporter, session, postRepository, featureFlags) as T
		}
	}
}
