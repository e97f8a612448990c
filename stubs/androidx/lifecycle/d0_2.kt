// Shrunken name of lifecycle's ViewModel: the same type.
package androidx.lifecycle

typealias d0_2 = ViewModel
