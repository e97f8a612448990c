/*
 * Loads each new image URL into the background_image view through a Glide request builder bound to
 * that same view.
 */
package fenroren

import android.widget.ImageView
import androidx.lifecycle.Observer
import com.cydador.android.core.glide.AppRequestBuilder
import com.cydador.android.features.padoqcreation.preview.FenroRenActivity
import com.vitastudent.my.R
import app.model6.GlideHolder

class BackgroundImageObserver<T : String?>(
    val activity: FenroRenActivity,
) : Observer<T> {
    override fun onChanged(hugeImageUrl: T) {
        val requestBuilder = GlideHolder.with(activity.findCachedViewById(R.id.background_image) as ImageView)
            .f()
        // load() sets the URL on the builder first; into() then starts the request against the
        // background_image view.
        requestBuilder.load(hugeImageUrl)
        (requestBuilder as AppRequestBuilder<*>)
            .into(activity.findCachedViewById(R.id.background_image) as ImageView)
    }
}
