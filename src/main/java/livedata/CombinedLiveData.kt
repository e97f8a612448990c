package livedata

/** The merged LiveData under the name the padoq view's count and flag combiners take. */
typealias CombinedLiveData<T> = MergedLiveData<T>
