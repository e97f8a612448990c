/*
 * After a successful promo image upload, loads the cydador by id, sets its promo image to the
 * uploaded image, saves the row and returns that image.
 */
package app.cydador.sync

import com.cydador.android.data.local.data.model.cydador.LocalCydador
import java.util.concurrent.Callable

class PromoImageSaver(
    private val chain: PromoImageChain,
) : Callable<Any?> {
    override fun call(): Any? {
        val local = chain.repository.localStore.findById(chain.cydadorId).toSingle().blockingGet() as LocalCydador
        local.promoImage = chain.image
        chain.repository.localStore.update(local)
        return chain.image
    }
}
