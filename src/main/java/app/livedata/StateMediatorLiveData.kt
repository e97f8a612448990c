package app.livedata

/** The merged LiveData under the name the posts list's content state takes. */
typealias StateMediatorLiveData<T> = livedata.MergedLiveData<T>
