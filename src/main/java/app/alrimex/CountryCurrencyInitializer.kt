package app.alrimex

import app.booking2.CurrencyOption
import com.cydador.android.ui.alrimex.AlriMexViewModel
import com.cydador.android.ui.alrimex.AlriMexViewModel.ScreenState
import kotlin.jvm.internal.Lambda
import java.util.Currency
import java.util.Locale

/**
 * Builds the sorted country list, then picks the default country and currency before publishing
 * the list as the screen state.
 */
internal class CountryCurrencyInitializer(
    private val viewModel: AlriMexViewModel
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * Map values become each pair's first element and keys become its second. If two keys share a
     * value, associateBy keeps the last one.
     */
    override fun invoke(p1: Any?) {
        // Swap keys and values, then sort the resulting pairs by their second element
        val countries = (p1 as Map<String, String>)
            .entries
            .associateBy({ it.value }, { it.key })
            .map { Pair(it.key, it.value) }
            .sortedWith(CountryNameComparator())

        viewModel.countryOptions = countries

        // Device country first, GB as the fallback
        val defaultCountryIndex = countries
            .indexOfFirst { it.first == Locale.getDefault().country }
            .let { if (it < 0) countries.indexOfFirst { it.first == "GB" } else it }

        // The list must contain the device country or GB. Otherwise the index is -1 and this
        // lookup throws.
        val defaultCountry = countries[defaultCountryIndex]
        // This is null if the default locale's country has no ISO currency.
        val defaultCurrency = runCatching { Currency.getInstance(Locale.getDefault()) }.getOrNull()
        // Use the device currency when supported, otherwise derive one from the country
        viewModel.currency = if (defaultCurrency != null && viewModel.currencies.map { it.currencyCode }
                .contains(defaultCurrency.currencyCode)) {
            viewModel.currencies.find { it.currencyCode == defaultCurrency.currencyCode }!!
        } else when (defaultCountry.first) {
            Locale.US.country -> CurrencyOption.USD
            in listOf(
                "AT", "BE", "HR", "BG", "CY", "CZ", "DK", "EE", "FI", "FR", "DE",
                "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT",
                "RO", "SK", "SI", "ES", "SE"
            ) -> CurrencyOption.EUR
            else -> CurrencyOption.GBP
        }

        // Country and nationality both start on the same default entry.
        viewModel.firstOptionIndex = defaultCountryIndex
        viewModel.secondOptionIndex = defaultCountryIndex

        viewModel.creationState.value = ScreenState(items = viewModel.countryOptions)
    }
}
