package country

import java.util.Locale

/**
 * The countries a user can give as country of residence: every ISO 3166 code with its name in the
 * device's language, sorted by name. The account screen lists them in this order and stores the
 * code of the one picked.
 */
class CountryRepository {
    val countries: List<Country> = Locale.getISOCountries()
        .map { Country(it, Locale("", it).displayCountry) }
        .sortedBy { it.name }

    data class Country(val code: String, val name: String)
}
