package app.cydador.sync

import com.cydador.android.data.local.data.model.cydador.LocalCydador
import java.util.concurrent.Callable

class CydadorPromoClear(
    private val scope: CydadorRepository.PromoClearScope,
) : Callable<Unit> {
    /**
     * Reads the stored cydador, clears only its promo image and writes the row back.
     */
    override fun call() {
        val local = scope.repository.localStore.findById(scope.cydadorId).toSingle().blockingGet() as LocalCydador
        local.promoImage = null
        scope.repository.localStore.update(local)
    }
}
