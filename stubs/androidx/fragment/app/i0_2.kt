// Shrunken name of the fragment library's FragmentStatePagerAdapter: the same type.
package androidx.fragment.app

typealias i0_2 = FragmentStatePagerAdapter
