// Shrunken name of androidx.core's Pair: the same type.
package k0

typealias b_2<F, S> = androidx.core.util.Pair<F, S>
