/*
 * Publishes the draft for the filter screen through cydadorLiveData. An object configuration
 * publishes its filter immediately. A tag configuration instead loads a Record by tag through
 * cydadorMapper. CydadorLoadErrorHandler and CydadorLoadedConsumer are passed to that load. Its
 * subscription is added to disposables, which onCleared acts on when the model is cleared.
 */
package app.filter.postmode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.s_2
import app.cards.draft.CardDraft
import app.network.ErrorHandler
import com.cydador.android.ui.cydador.filter.FilterPostModeActivity.FilterConfiguration
import dy.e_2
import ey.a_2
import forms.Record
import fx.b_2
import persona.PersonaRepository
import reactive.SourceSelector

class FilterPostModeViewModel(
    config: FilterConfiguration,
    val postRepository: PersonaRepository,
    val filterRepository: ErrorHandler,
    val cydadorMapper: SourceSelector
) : ViewModel() {
    /**
     * Passes its stored dependencies straight to the constructor, so the provider can build a
     * model that has constructor arguments.
     */
    class ViewModelFactory(
        val args: FilterConfiguration,
        val postRepository: PersonaRepository,
        val filterRepository: ErrorHandler,
        val cydadorMapper: SourceSelector
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T: ViewModel?> create(modelClass: Class<T>): T {
            return FilterPostModeViewModel(
                args, postRepository, filterRepository, cydadorMapper
            ) as T
        }
    }

    val disposables = b_2(0)

    val cydadorLiveData = s_2<CardDraft>()

    /**
     * Work starts at construction, so each new instance publishes or reloads once. A tag
     * configuration with a null tag throws here.
     */
    init {
        when (config) {
            is FilterConfiguration.ObjectFilterConfiguration -> {
                cydadorLiveData.j(config.filter)
            }
            is FilterConfiguration.TagFilterConfiguration -> cydadorMapper
                .load<Record>(config.tag!!)
                .w(a_2.c)
                .let { e_2.f(it, CydadorLoadErrorHandler(this), CydadorLoadedConsumer(this)) }
                .let { disposables.b(it); Unit }
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Runs after super.onCleared and hands cleanup to disposables, which holds the tag-load
        // subscription added in init.
        disposables.d()
    }
}
