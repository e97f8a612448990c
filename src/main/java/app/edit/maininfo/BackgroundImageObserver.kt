/*
 * Mirrors the background image value onto the screen. A null or blank value hides the remove
 * button and any other value shows it. The value is then always loaded into the preview image.
 */
package app.edit.maininfo

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import app.model6.GlideHolder
import com.vitastudent.my.R

class BackgroundImageObserver(private val fragment: CreationFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        fragment.requireView().findViewById<ImageView>(R.id.remove_background_image)
            .setVisibility(if (value.isNullOrBlank()) View.GONE else View.VISIBLE)

        val imageView =
            fragment.requireView().findViewById<ImageView>(R.id.preview_background_image)

        GlideHolder.with(imageView)
            .asDrawable()
            .load(value)
            .into(imageView)
    }
}
