// Stands in for lifecycle's MutableLiveData under a second shrunken name; one type with r_2 to callers.
package androidx.lifecycle

open class s_2<T> : r_2<T>()
