// Shrunken name of recyclerview's DefaultItemAnimator: the same type.
package androidx.recyclerview.widget

typealias h_2 = DefaultItemAnimator
