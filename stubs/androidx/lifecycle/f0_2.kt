// Shrunken name of lifecycle's ViewModelProvider.Factory: the same type.
package androidx.lifecycle

typealias f0_2 = ViewModelProvider.Factory
