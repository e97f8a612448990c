package az

// The Kotlin standard library's Function4 under a readable name of the shrunken build: a function of
// four arguments (the list adapter's click listener is one).
typealias QuadFunction<P1, P2, P3, P4, R> = (P1, P2, P3, P4) -> R
