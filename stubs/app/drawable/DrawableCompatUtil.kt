// AndroidX's ResourcesCompat.getDrawable under the name the avatar grid calls (DrawableCompatUtil.create).
package app.drawable

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat

object DrawableCompatUtil {
    @JvmStatic
    fun create(resources: Resources, id: Int, theme: Resources.Theme?): Drawable? =
        ResourcesCompat.getDrawable(resources, id, theme)
}
