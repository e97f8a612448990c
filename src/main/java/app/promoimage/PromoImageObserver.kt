/*
 * Loads each observed URL into the promo image view through GlideHolder with the default
 * transition, passing a null URL straight to load.
 */
package app.promoimage

import androidx.lifecycle.Observer
import app.imageloading.Cursor2
import app.model6.GlideHolder
import com.cydador.android.ui.cydador.settings.promoimage.PromoImageSettingsActivity

class PromoImageObserver(activity: PromoImageSettingsActivity) : Observer<String?> {

	val activity: PromoImageSettingsActivity = activity

	override fun onChanged(imageUrl: String?) {
		GlideHolder.with(activity.binding.promoImage)
			.asDrawable()
			.load(imageUrl)
			.transition(Cursor2.defaultTransition())
			.into(activity.binding.promoImage)
	}
}
