/*
 * Turns each emitted member list into adapter items through itemFactory.intercept and hands them
 * to itemFactory.set in place of the shown list. A null value fails the cast.
 */
package treasurer.ui

import androidx.lifecycle.Observer
import com.cydador.android.core.model.persona.MemberModel
import com.cydador.android.ui.cydador.wallet.settings.treasurer.TransferTreasurerActivity

class TreasurerListObserver<T>(private val activity: TransferTreasurerActivity) : Observer<T> {

    override fun onChanged(t: T) {

        val adapter = activity.itemFactory

        val models = t as List<MemberModel>
        val items = adapter.intercept(models)

        adapter.set(items, true, null)

    }

}
