/*
 * Wraps a loaded set as a CurrencySetState; the input must be a Set.
 */
package app.createpost.bindings

import com.cydador.android.ui.createpost.PostDataViewModel

internal object PersonaSetMapper : ix.h_2<Any, Any> {
    override fun apply(t: Any): Any {
        val personaNames = t as Set<*>
        return PostDataViewModel.CurrencyConfigurationState.CurrencyLoadedState
                .CurrencySetState(personaNames)
    }
}
