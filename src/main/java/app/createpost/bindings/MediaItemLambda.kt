/*
 * Publishes a picked media item as the only attachment, replacing the previous list. Items whose
 * name is null or blank are dropped.
 */
package app.createpost.bindings

import app.event.MediaItem
import com.cydador.android.ui.createpost.PostDataViewModel

class MediaItemLambda(private val model: PostDataViewModel): (MediaItem) -> Unit {
    override fun invoke(it: MediaItem) {

                if(it.name.isNullOrBlank())
                    return

                model.mutableAttachments.postValue(listOf(it))
    }
}
