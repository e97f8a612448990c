package az

// The Kotlin standard library's Function0 under its shrunken name: a function of no argument,
// usable wherever () -> R is asked for.
interface a_2<out R> : () -> R
