// Lifecycle's MediatorLiveData under a readable name in its shrunken package: the same type as livedata.MergedLiveData.
package ou

typealias MergedLiveData<T> = livedata.MergedLiveData<T>
