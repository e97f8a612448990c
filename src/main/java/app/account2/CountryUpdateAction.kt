package app.account2

/**
 * Put the previous country value back into [AccountViewModel2.countryData]
 */
internal class CountryUpdateAction internal constructor(private val viewModel: AccountViewModel2,
                                                        private val country: String?) : () -> Unit {

    /**
     * The stored country may be null, and is written back as is.
     */
    override fun invoke() {
        viewModel.countryData.value = country
    }
}
