/*
 * Forwards each settings change, together with the view model's current padoqs, to the emitter.
 */
package app.explore2

import androidx.lifecycle.Observer
import app.settings.AppSettings

class ExploreConfigObserver<T>(
    val source: ExplorePadoqsEmitter,
    val target: ExploreViewModel
) : Observer<AppSettings> {

    override fun onChanged(settings: AppSettings?) {
        source.emitPadoqs(target.padoqs.value, settings)
    }
}
