// Shrunken name of the fragment library's FragmentActivity: the same type.
package androidx.fragment.app

typealias q_2 = FragmentActivity
