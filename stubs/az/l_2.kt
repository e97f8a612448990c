package az

// The Kotlin standard library's Function1 under its shrunken name: a function of one argument,
// usable wherever (P1) -> R is asked for.
interface l_2<in P1, out R> : (P1) -> R
