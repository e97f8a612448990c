// Shrunken name of androidx.arch.core.util.Function: the same type.
package o

typealias a_2<I, O> = androidx.arch.core.util.Function<I, O>
