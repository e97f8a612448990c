package app.createpost.bindings

import app.status2.PaymentCard
import com.cydador.android.ui.createpost.PostDataViewModel

/**
 * Combines the schemes of the loaded cards with the given set into a loaded currency state.
 */
internal object PersonaCombiner : ix.c_2<Any, Any, Any> {
    override fun a(t: Any, u: Any): Any {
        // Element types are erased, so a list of other items fails only when scheme is read.
        @Suppress("UNCHECKED_CAST")
        val cardList = t as List<PaymentCard>
        val ids = u as Set<*>
        // Duplicate schemes collapse into one set entry.
        val currencies =
                cardList.map { it.scheme }
        return PostDataViewModel.CurrencyConfigurationState.CurrencyLoadedState
                .CurrencyCodesState(currencies.toSet(), ids)
    }
}
