/*
 * Holds the payment form's inputs (amount, products, currency, pricing type, installments and
 * product models) and merges them into one change signal. Each input is registered with a
 * MediatorLiveData through its own observer, and every observer just sets the mediator to Unit, so
 * a change to any input reaches whoever observes the mediator. The mutable fields and their public
 * aliases are the same objects, so writes through either name trigger the signal.
 */
package app.pricing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.r_2
import app.booking2.Media2
import app.feedback.BaseViewModel
import app.formula.Complexity
import app.item.ParcelableItem
import app.network.ErrorHandler
import persona.PersonaRepository
import java.util.Currency

class PaymentViewModel(
    personaRepository: PersonaRepository,
    errorHandler: ErrorHandler
) : BaseViewModel(personaRepository, errorHandler) {
    val amount = r_2<Double>()
    val products = r_2<List<ParcelableItem>>()
    val currency = r_2<Currency>()
    val pricingTypeMutable = r_2<Complexity>()
    val pricingType: r_2<Complexity> = pricingTypeMutable
    val installmentsMutable = r_2<Int?>()
    val installments: r_2<Int?> = installmentsMutable
    val productModelsMutable = r_2<List<Media2>>()
    val productModels: r_2<List<Media2>> = productModelsMutable
    /**
     * Carries no data, only the fact that some input changed; consumers must read the inputs
     * themselves.
     */
    val mediator = MediatorLiveData<Unit>()

    /**
     * The mediator watches these sources only while it is itself observed.
     */
    init {
        mediator.addSource(amount, AmountObserver(mediator))
        mediator.addSource(products, ProductsObserver(mediator))
        mediator.addSource(currency, CurrencyObserver(mediator))
        mediator.addSource(pricingType, PricingTypeObserver(mediator))
        mediator.addSource(productModels, ProductModelsObserver(mediator))
        mediator.addSource(installments, InstallmentsObserver(mediator))
    }

    /**
     * Builds a PaymentViewModel whatever class is requested, passing session and repository as the
     * persona repository and error handler.
     */
    class Factory(
        private val session: PersonaRepository,
        private val repository: ErrorHandler
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            PaymentViewModel(session, repository) as T
    }

    /**
     * Like the observers below, ignores the value, so a null or repeated value still emits;
     * setting the mediator's value needs the main thread.
     */
    class AmountObserver(private val mediator: MediatorLiveData<Unit>) : Observer<Double> {
        override fun onChanged(value: Double?) {
            mediator.value = Unit
        }
    }

    class ProductsObserver(private val mediator: MediatorLiveData<Unit>) : Observer<List<ParcelableItem>?> {
        override fun onChanged(value: List<ParcelableItem>?) {
            mediator.value = Unit
        }
    }

    class CurrencyObserver(private val mediator: MediatorLiveData<Unit>) : Observer<Currency?> {
        override fun onChanged(value: Currency?) {
            mediator.value = Unit
        }
    }

    class PricingTypeObserver(private val mediator: MediatorLiveData<Unit>) : Observer<Complexity?> {
        override fun onChanged(value: Complexity?) {
            mediator.value = Unit
        }
    }

    private class ProductModelsObserver(private val mediator: MediatorLiveData<Unit>) :
        Observer<List<Media2>?> {
        override fun onChanged(value: List<Media2>?) {
            mediator.value = Unit
        }
    }

    class InstallmentsObserver(private val mediator: MediatorLiveData<Unit>) : Observer<Int?> {
        override fun onChanged(value: Int?) {
            mediator.value = Unit
        }
    }
}
