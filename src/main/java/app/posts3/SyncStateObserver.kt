/*
 * Updates the PostsView from each sync status. Idle shows loading; any other value, null included,
 * shows content only if the posts content is Ready. Separately, Loading shows the try-again toast,
 * while every other value only logs.
 */
package app.posts3

import com.vitastudent.my.R
import logging.Logger

internal class SyncStateObserver<T>(private val fragment: CydadorPostsFragment) : androidx.lifecycle.Observer<T> {
    override fun onChanged(syncStatus: T) {
        val syncState = syncStatus as PostsViewModel.SyncState?
        Logger.i("Post sync state: $syncState")
        if (syncState == PostsViewModel.SyncState.Idle) {
            fragment.binding!!.postsView.showLoading()
        } else {
            if (fragment.postsViewModel.contentState.value is PostsViewModel.PostsContentState.Ready) {
                fragment.binding!!.postsView.showContent()
            }
        }
        if (syncState == PostsViewModel.SyncState.Loading) {
            fragment.showToastRes(R.string.error_try_again)
        } else {
            Logger.i("Successfully synced post")
        }
    }
}
