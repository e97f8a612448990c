/*
 * Enumerates ten currencies, each overriding the abstract symbol with a fixed display string.
 */
package currency

enum class Currency2 {
    GBP {
        override val symbol: String
            get() = "£"
    },

    USD {
        override val symbol: String
            get() = "$"
    },

    EUR {
        override val symbol: String
            get() = "€"
    },

    CAD {
        override val symbol: String
            get() = "Can$"
    },

    AUD {
        override val symbol: String
            get() = "A$"
    },

    PLN {
        override val symbol: String
            get() = "zł"
    },

    CHF {
        override val symbol: String
            get() = "Fr"
    },

    /**
     * NOK, SEK and DKK all use kr, so a symbol alone cannot tell them apart; CAD and AUD carry
     * prefixes that keep them apart from USD's $.
     */
    NOK {
        override val symbol: String
            get() = "kr"
    },

    SEK {
        override val symbol: String
            get() = "kr"
    },

    DKK {
        override val symbol: String
            get() = "kr"
    };

    abstract val symbol: String
}
